/*
 * Implements ConfigDefaults without declaring any members of its own.
 */
package streamconfig;

public class BasicDefaults implements ConfigDefaults {
}
