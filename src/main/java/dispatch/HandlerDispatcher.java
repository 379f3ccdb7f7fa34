package dispatch;

/** A coroutine dispatcher backed by an android Handler. */
public class HandlerDispatcher {
}
