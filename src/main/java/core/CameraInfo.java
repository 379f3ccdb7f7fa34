package core;

import androidx.lifecycle.C_2;

public interface CameraInfo {
    /** The live camera state. */
    C_2 state();
}
