package core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    /** The live camera state. */
    LiveData state();
}
