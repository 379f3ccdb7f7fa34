package androidx.lifecycle;

/** A lifecycle event and the state it leads to. */
public enum m_2 {
    ON_PAUSE("STARTED"),
    ON_STOP("CREATED");

    public final String target;

    m_2(String target) {
        this.target = target;
    }
}
