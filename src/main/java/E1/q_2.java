package E1;

/** An extractor. */
public interface q_2 {
}
