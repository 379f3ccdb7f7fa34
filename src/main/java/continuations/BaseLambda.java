package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** A suspend lambda: its arity plus kotlin's continuation (create/invokeSuspend). */
public abstract class BaseLambda extends ContinuationImpl {
    public final int arity;

    public BaseLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }
}
