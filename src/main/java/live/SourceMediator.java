package live;

import androidx.lifecycle.LiveData;

import arch.SafeLinkedMap;

/** A live value fed by other live values, its sources. */
public class SourceMediator extends LiveData {
    public final SafeLinkedMap sources = new SafeLinkedMap();
    public int activeCount;
}
