/*
 * Empty value type; TaskCompletion.complete passes its instances to onSuccess.
 */
package values;

public class CompletedValue {
}
