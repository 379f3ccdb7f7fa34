package E1;

/** Makes extractors. */
public interface t_2 {
    q_2[] c();
}
