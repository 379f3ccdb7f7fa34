/*
 * A mutable holder of a single integer id, with no behaviour.
 */
package platform;

public class ConfigGeneration {
    public int id;
}
