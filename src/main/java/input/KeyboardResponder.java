package input;

import java.util.HashMap;
import java.util.Map;

/** Tracks the keys held down now. */
public class KeyboardResponder implements KeyResponder {
    public final Map pressedKeys = new HashMap<>();
}
