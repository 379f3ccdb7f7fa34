/*
 * Holds a mutable, ordered list of untyped configuration entries.
 */
package config;

import java.util.ArrayList;

public class ConfigHolder {
    public final ArrayList<Object> entries = new ArrayList<>();
}
