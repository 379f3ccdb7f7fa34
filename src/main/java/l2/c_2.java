/*
 * A class implementing E1.Extractor that adds no members of its own.
 */
package l2;

public class c_2 implements E1.Extractor {
}
