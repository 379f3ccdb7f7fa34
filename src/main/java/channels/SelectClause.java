package channels;

/** The handler run once with the cause when a channel closes. */
public interface SelectClause {
    void invoke(Throwable cause);
}
