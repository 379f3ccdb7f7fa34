package dispatch;

/** The dispatcher a pending continuation is resumed on; no member of it is used here. */
public class HandlerDispatcher {
}
