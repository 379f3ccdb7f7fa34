/*
 * Holds one SuspendedWaiter; toString wraps the waiter's own text as WaiterEB(...).
 */
package channels;

import coroutines.SuspendedWaiter;

public final class WaiterWrapper
{
    public final SuspendedWaiter waiter;
    public WaiterWrapper(final SuspendedWaiter eb)
    {
        this.waiter = eb;
    }

    @Override
    public final String toString()
    {
        return "WaiterEB(" + this.waiter + ")";
    }
}
