package E1;

/** An extractor. */
public interface Extractor {
}
