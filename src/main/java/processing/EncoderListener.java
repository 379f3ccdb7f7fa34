/*
 * An interface that declares no methods.
 */
package processing;

public interface EncoderListener {
}
