/*
 * Holds a mutable AudioSource reference, which is null until assigned.
 */
package recording;

import audiosource.AudioSource;

public class AudioController {
    public AudioSource source;
}
