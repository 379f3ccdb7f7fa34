package editing;

import android.text.Editable;

/** The one Editable.Factory shared by the search fields. */
public class EditableFactory extends Editable.Factory {
    public static volatile EditableFactory INSTANCE;
    public static final Object LOCK = new Object();
    public static Class changeWatcherClass;
}
