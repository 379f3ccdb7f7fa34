package E1;

/** Makes extractors. */
public interface ExtractorsFactory {
    Extractor[] create();
}
