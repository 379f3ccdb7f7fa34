package S5;

/** Receives a reply. */
public interface MessageReply {
    void reply(Object reply);
}
