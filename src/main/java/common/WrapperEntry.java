/*
 * Reports the class of input a wrapper entry takes, as a raw Class.
 */
package common;

public interface WrapperEntry {
    Class getInputClass();
}
