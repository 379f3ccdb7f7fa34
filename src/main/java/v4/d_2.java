package v4;

/** A function. */
public interface d_2 {
    Object apply_2(Object obj);
}
