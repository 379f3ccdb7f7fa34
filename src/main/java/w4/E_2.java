package w4;

import java.util.AbstractList;

/** An immutable collection. */
public abstract class E_2 extends AbstractList<Object> {
}
