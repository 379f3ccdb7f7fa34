package cameras;

import java.util.HashMap;
import java.util.Map;

public class CombinationTable {
    /** Camera id to its SupportedCombination. */
    public final Map combinationsByCamera = new HashMap();
}
