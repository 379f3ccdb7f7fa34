/*
 * Robolectric checks of SwitchHandler, whose behaviour is chosen by the integer kind it is built
 * with, and of CacheClearHandler. They cover app and package queries, apply, focus and factory
 * variants, Scope clearing, value producers, a channel reply and cache-clear messages with their
 * replies. A fresh handler is built for each call, so the kind being checked is visible at each
 * assertion.
 */
package app.sentry.glue;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import io.sentry.Scope;
import java.lang.ref.WeakReference;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    /**
     * Builds a handler of the given kind and returns whatever its queryAppInfo yields for the
     * context.
     */
    static Object q(int kind, Context c) {
        return new SwitchHandler(kind).queryAppInfo(c);
    }

    @Test
    public void queryAppInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // Kind 9 returns the global device_name setting, null until the test writes Tab.
        assertNull(q(9, app));
        Settings.Global.putString(app.getContentResolver(), "device_name", "Tab");
        assertEquals("Tab", q(9, app));
        // Kinds 11 and 12 yield a PackageInfo, 14 and 0 an ApplicationInfo for the app's own
        // package, and 13 a fixed string.
        assertEquals(app.getPackageName(), ((PackageInfo) q(11, app)).packageName);
        assertEquals(app.getPackageName(), ((PackageInfo) q(12, app)).packageName);
        assertEquals("Bird ID", q(13, app));
        assertEquals(app.getPackageName(), ((ApplicationInfo) q(14, app)).packageName);
        assertEquals(app.getPackageName(), ((ApplicationInfo) q(0, app)).packageName);
        // A context reporting an unknown package and no ApplicationInfo makes every lookup kind
        // return null instead of throwing.
        Context gone = new ContextWrapper(app) {
            public String getPackageName() { return "no.such.app"; }
            public ApplicationInfo getApplicationInfo() { return null; }
        };
        for (int kind : new int[] {11, 12, 13, 14, 0}) assertNull(q(kind, gone));
    }

    @Test
    public void applyFocusAndFactories() {
        m1.q_2 source = new m1.q_2();
        source.Y.b.addAll(List.of("a", "b", "c"));
        // Kinds 25, 28 and 19 return the list held by their argument; kind 0 returns true for null
        // and throws ClassCastException for a String.
        assertEquals(List.of("a", "b", "c"), new SwitchHandler(25).apply(source));
        x1.g_2 x = new x1.g_2();
        x.g = List.of(1, 2);
        assertEquals(List.of(1, 2), new SwitchHandler(28).apply(x));
        assertEquals(List.of(1, 2), new SwitchHandler(19).apply(x));
        assertEquals(true, new SwitchHandler(0).apply(null));
        assertThrows(ClassCastException.class, () -> new SwitchHandler(0).apply("x"));

        View view = new View(RuntimeEnvironment.getApplication());
        // Kind 0's b is false for a fresh view and turns true only after the view is made
        // focusable and requests focus; its f returns null.
        assertFalse(new SwitchHandler(0).b(view));
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        assertTrue(new SwitchHandler(0).b(view));
        assertNull(new SwitchHandler(0).f());

        // Kinds 20 to 25 each create a one-element array whose element's class is types[kind -
        // 20], e.g. kind 23 gives an l2.A_2.
        Class<?>[] types = {l2.a_2.class, l2.c_2.class, l2.d_2.class, l2.A_2.class, l2.E_2.class, m2.d_2.class};
        for (int kind = 20; kind <= 25; kind++) {
            E1.Extractor[] made = new SwitchHandler(kind).create();
            assertEquals(1, made.length);
            assertSame(types[kind - 20], made[0].getClass());
        }
    }

    @Test
    public void scope() {
        Scope k0 = new Scope();
        // Kind 3 resets the four fields b, c, d and j to null and empties all six collections;
        // kind 16 then sets c to SentryId.EMPTY_ID.
        k0.b = k0.c = k0.d = k0.j = 1;
        for (Collection<Object> l : List.of(k0.e, k0.f, k0.i, k0.p)) l.add(1);
        k0.g.put("t", 1);
        k0.h.put("x", 1);
        new SwitchHandler(3).run(k0);
        assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(k0.b, k0.c, k0.d, k0.j));
        assertTrue(k0.e.isEmpty() && k0.f.isEmpty() && k0.i.isEmpty() && k0.p.isEmpty() && k0.g.isEmpty() && k0.h.isEmpty());
        new SwitchHandler(16).run(k0);
        assertSame(io.sentry.protocol.SentryId.EMPTY_ID, k0.c);
        // After kind 0, the first element of i, cast to h1.c_2, has r pointing back at the same
        // scope.
        new SwitchHandler(0).run(k0);
        assertSame(k0, ((h1.c_2) k0.i.get(0)).r);
    }

    @Test
    public void values() {
        // Kind 0's map has 7 * 7 = 49 entries keyed by pairs such as sample_rate and error; the
        // checked counter starts at 0, and clear throws because the map is unmodifiable.
        assertTrue(new SwitchHandler(5).h() instanceof io.sentry.T0_2);
        assertTrue(new SwitchHandler(6).h() instanceof io.sentry.metrics.b_2);
        assertEquals(true, new SwitchHandler(10).h());
        Map<io.sentry.clientreport.ClientReportKey, AtomicLong> counters = (Map) new SwitchHandler(0).h();
        assertEquals(7 * 7, counters.size());
        assertEquals(0, counters.get(new io.sentry.clientreport.ClientReportKey("sample_rate", "error")).get());
        assertThrows(UnsupportedOperationException.class, counters::clear);
    }

    @Test
    public void channelReply() {
        SwitchHandler h = new SwitchHandler(0);
        // A three-element list starting with an Integer makes kind 0's reply throw
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> h.reply(List.of(1, "message", "details")));
    }

    /**
     * Captures the reply list passed to it so the cache-clear checks can inspect it.
     */
    static class Listener extends io.sentry.internal.debugmeta.c_2 {
        List<?> reply;
        Listener() { super(null, null, 0, false); }
        public void reply(Object obj) { reply = (List<?>) obj; }
    }

    @Test
    public void cacheClear() {
        X5.o_2 o = new X5.o_2();
        boolean[] destroyed = {false};
        Destroyable x = () -> destroyed[0] = true;
        // Ids 1 to 3 go in both c, weakly, and d, strongly; id 2 holds a Destroyable that flags
        // its own destruction.
        for (long id = 1; id <= 3; id++) {
            Object v = id == 2 ? x : "v" + id;
            o.c.put(id, new WeakReference<>(v));
            o.d.put(id, v);
        }
        Listener l = new Listener();
        // Clearing id 2 replies with a single null, destroys its value and drops it from d,
        // keeping 1 and 3.
        new CacheClearHandler(o, 0).onMessage(List.of(2L), l);
        assertEquals(Collections.singletonList(null), l.reply);
        assertTrue(destroyed[0]);
        assertEquals(Set.of(1L, 3L), o.d.keySet());

        // When f throws, the handler replies with the exception's simple class name and its
        // toString as the first two elements instead of propagating it.
        X5.o_2 failing = new X5.o_2() {
            public Object f(long id) { throw new IllegalStateException("boom"); }
        };
        new CacheClearHandler(failing, 0).onMessage(List.of(1L), l);
        assertEquals(List.of("IllegalStateException", "java.lang.IllegalStateException: boom"), l.reply.subList(0, 2));

        // Kind 1 ignores the message, empties all four maps b, c, d and f, and replies with a
        // single null.
        o.b.put("v1", 1L);
        o.f.put(new WeakReference<>("v1"), 1L);
        new CacheClearHandler(o, 1).onMessage(null, l);
        assertEquals(Collections.singletonList(null), l.reply);
        assertTrue(o.b.isEmpty() && o.c.isEmpty() && o.d.isEmpty() && o.f.isEmpty());
    }
}
