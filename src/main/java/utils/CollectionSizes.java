/*
 * Gives a Collection's size without iterating; null or any other Iterable gives the fallback.
 */
package utils;

import java.util.Collection;

public final class CollectionSizes {
    public static int sizeOrDefault(Iterable items, int orElse) {
        return items instanceof Collection ? ((Collection) items).size() : orElse;
    }
}
