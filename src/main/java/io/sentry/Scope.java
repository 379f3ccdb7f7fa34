package io.sentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A scope: b level, c id, d user, e fingerprint, f breadcrumbs, g tags, h extras, i callbacks, j transaction, p attachments. */
public class Scope {
    public Object b;
    public Object c;
    public Object d;
    public Object j;
    public final List<Object> e = new ArrayList<>();
    public final List<Object> f = new ArrayList<>();
    public final Map<String, Object> g = new HashMap<>();
    public final Map<String, Object> h = new HashMap<>();
    public final List<Object> i = new ArrayList<>();
    public final List<Object> p = new ArrayList<>();

    public void a() {
        f.clear();
    }

    public void b() {
        j = null;
    }

    public void c(io.sentry.protocol.SentryId id) {
        c = id;
    }

    public void e(h1.c_2 callback) {
        i.add(callback);
    }
}
