/*
 * Interface fields are implicitly static and final, so DEFAULT is one shared BasicDefaults
 * instance.
 */
package streamconfig;

public interface ConfigDefaults {
    BasicDefaults DEFAULT = new BasicDefaults();
}
