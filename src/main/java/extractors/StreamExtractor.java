/*
 * A marker interface for a stream extractor that declares no methods.
 */
package extractors;

public interface StreamExtractor {
}
