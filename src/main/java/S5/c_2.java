package S5;

/** Receives a reply. */
public interface c_2 {
    void k(Object obj);
}
