package buffers;

/** Where an audio source writes its samples. */
public class AudioBuffer {
}
