package player;

/** A video decoder's counters; its monitor guards them. */
public class DecoderStats {
}
