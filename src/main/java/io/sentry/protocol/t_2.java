package io.sentry.protocol;

/** An id; r is the empty one. */
public class t_2 {
    public static final t_2 r = new t_2();
}
