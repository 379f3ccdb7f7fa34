/*
 * One static AudioManager slot shared by all users, null until assigned.
 */
package audio;

import android.media.AudioManager;

public class AudioManagerHolder {
    public static AudioManager audioManager;
}
