/*
 * Holds a raw-typed Consumer reference, null until assigned.
 */
package capture;

import java.util.function.Consumer;

public class Dispatcher {
    public Consumer consumer;
}
