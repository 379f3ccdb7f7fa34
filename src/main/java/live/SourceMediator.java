package live;

import androidx.lifecycle.C_2;

import arch.SafeLinkedMap;

/** A live value fed by other live values, its sources. */
public class SourceMediator extends C_2 {
    public final SafeLinkedMap sources = new SafeLinkedMap();
    public int activeCount;
}
