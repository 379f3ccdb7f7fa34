/*
 * A class with no members of its own that implements E1.Extractor.
 */
package m2;

public class d_2 implements E1.Extractor {
}
