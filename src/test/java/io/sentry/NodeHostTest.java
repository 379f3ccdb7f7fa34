/*
 * Robolectric tests that build Node objects over host-side pieces: a Messenger method channel, a
 * byte-message channel with a codec, factories, event trackers, a document tree read through the
 * content resolver, an extension loader, a key registry and result listeners. call invokes a
 * method on the per-test Messenger m and reduces the Reply to its value, error message or kind, so
 * results of different shapes can sit in one expected list. chrome builds on call, parsing a JSON
 * fragment inside an array and taking element 0, so that bare tokens and object literals become
 * arguments for SystemChrome methods on flutter/platform.
 */
package io.sentry;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.session.t_2;
import android.util.LongSparseArray;
import common.*;
import datasources.*;
import editing.EditableFactory;
import input.*;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.*;
import java.util.concurrent.*;
import loaders.ExtractorLoader;
import messenger.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboCursor;
import platform.*;
import registry.*;

@RunWith(RobolectricTestRunner.class)
public class NodeHostTest {
    static final Context C = RuntimeEnvironment.getApplication();
    Messenger m = new Messenger();

    /**
     * Returns the value on success, the message on error, and otherwise the kind string, such as
     * "notImplemented".
     */
    Object call(String ch, String method, Object args) {
        Reply r = new Reply();
        m.invokeMethod(ch, new messaging.MethodCall(method, args), r);
        return r.kind.equals("success") ? r.value : r.kind.equals("error") ? r.message : r.kind;
    }

    /**
     * The fragment is wrapped in brackets so that a single bare token or an object literal parses
     * as a JSON array; org.json accepts the unquoted names used below.
     */
    Object chrome(String method, String json) throws JSONException {
        return call("flutter/platform", "SystemChrome." + method, new JSONArray("[" + json + "]").get(0));
    }

    @Test
    public void platformChannels() throws Exception {
        new Node(m, 0); new Node(m, 16);
        String o = "setPreferredOrientations", u = "setEnabledSystemUIOverlays", c = "setEnabledSystemUIMode", d = "DeviceOrientation.";
        // Expected results: two named orientations give 9, an empty list gives -1, and an unknown
        // name gives an error message.
        assertEquals(List.of(9, -1, "No such DeviceOrientation: x"),
                List.of(chrome(o, "[" + d + "portraitDown," + d + "landscapeLeft]"), chrome(o, "[]"), chrome(o, "[x]")));
        // Overlays come back in the order given. A bare "top" is rejected, because the
        // SystemUiOverlay. prefix is required.
        assertEquals(List.of(List.of(UiOverlay.BOTTOM_OVERLAYS, UiOverlay.TOP_OVERLAYS), List.of(), "No such SystemUiOverlay: top"),
                List.of(chrome(u, "[SystemUiOverlay.bottom,SystemUiOverlay.top]"), chrome(u, "[]"), chrome(u, "[top]")));
        String[] modes = {"leanBack", "immersive", "immersiveSticky", "edgeToEdge"};
        // The four modes are expected to map to 1 through 4 in the order of the array.
        for (int i = 0; i < 4; i++) assertEquals(i + 1, chrome(c, "SystemUiMode." + modes[i]));
        assertEquals("No such SystemUiMode: x", chrome(c, "x"));
        String st = "setSystemUIOverlayStyle";
        // Brightness.dark is expected as 2. navigationBarColor, which is not given, stays null.
        OverlayStyle s = (OverlayStyle) chrome(st, "{statusBarColor:1,statusBarIconBrightness:Brightness.dark,systemNavigationBarContrastEnforced:false}");
        assertEquals(Arrays.asList(1, 2, false, null), Arrays.asList(s.statusBarColor, s.statusBarIconBrightness,
                s.navigationBarContrastEnforced, s.navigationBarColor));
        s = (OverlayStyle) chrome(st, "{statusBarColor:null}");
        // An explicit JSON null gives a null statusBarColor, while the absent brightness comes
        // back as 0 rather than null.
        assertEquals(Arrays.asList(null, 0), Arrays.asList(s.statusBarColor, s.statusBarIconBrightness));
        // No handler answers create on flutter/platform_views.
        assertEquals("notImplemented", call("flutter/platform_views", "create", null));
    }

    @Test
    public void keyboardState() {
        // The holder starts with a null source; with no source, even an arbitrary method name gets
        // an empty map.
        var h = new holders.Holder(null, 0);
        m.setMethodCallHandler("k", new Node(h));
        assertEquals(Map.of(), call("k", "any", null));
        KeyboardResponder kr = new KeyboardResponder();
        kr.pressedKeys.put(1L, 2L);
        h.source = new t_2();
        ((t_2) h.source).r = new KeyResponder[]{kr};
        // Once the source holds a responder, getKeyboardState returns that responder's pressed-key
        // map, and other methods are not implemented.
        assertEquals(List.of(Map.of(1L, 2L), "notImplemented"), List.of(call("k", "getKeyboardState", null), call("k", "any", null)));
    }

    @Test
    public void messagesAndFactories() {
        Channel ch = new Channel();
        // The test codec decodes the first byte and encodes by doubling it, so a round trip shows
        // the reply passed through the codec.
        ch.codec = new channels.MessageDecoder() {
            public Object decode(ByteBuffer b) { return b.get(0); }
            public ByteBuffer encode(Object o) { return ByteBuffer.wrap(new byte[]{(byte) ((Byte) o * 2)}); }
        };
        ByteBuffer[] sent = {null};
        // The echo handler returns its message: 4 is decoded, replied and encoded as 8.
        new Node((S5.MessageHandler) (msg, reply) -> reply.reply(msg), 0, ch).handleMessage(ByteBuffer.wrap(new byte[]{4}), b -> sent[0] = b);
        assertEquals(8, sent[0].get(0));
        // sent[0] held the 8 from before, so assertNull only passes if the reply callback was
        // invoked again with null after the handler threw.
        new Node((S5.MessageHandler) (msg, reply) -> { throw new IllegalStateException(); }, 0, ch).handleMessage(ByteBuffer.allocate(1), b -> sent[0] = b);
        assertNull(sent[0]);

        var ctx = new providers.ContextHolder();
        ctx.context = C;
        // Each get is expected to give a DataSourceImpl that has the holder's context and a fresh
        // source from the provider.
        Node f = new Node(ctx, 0, (DataSourceProvider) () -> new DataSource() {});
        DataSourceImpl a = (DataSourceImpl) f.get();
        assertSame(C, a.context);
        assertNotSame(a.source, ((DataSourceImpl) f.get()).source);

        // The set's size is taken as a baseline, because it may already hold entries; the three
        // calls add values "1", "1" and "2", and the duplicate counts once, hence n + 2.
        Set pk = (Set) Node.q().s;
        int n = pk.size();
        for (String v : new String[]{"1", "1", "2"}) Node.q().f("a", v);
        assertEquals(n + 2, pk.size());
        Node ts = new Node(new StringBuilder());
        // Value comes first and name second; the expected string shows the wrapped object's simple
        // class name with its pairs in insertion order.
        ts.e(1, "a"); ts.e(2, "b");
        assertEquals("StringBuilder{a=1, b=2}", ts.toString());

        var msg = new metadata.Message();
        msg.title = "ab"; msg.category = "c"; msg.endTime = 2; msg.data = new byte[]{7, 8, 9};
        Node enc = new Node(12);
        // l is called twice and only the second result is checked, so the expected bytes must hold
        // on a repeat call.
        enc.l(msg);
        byte[] b = enc.l(msg);
        assertEquals("ab\0c\0", new String(b, 0, 5));
        // The title and category are NUL-terminated in the first 5 bytes. The array is 24 bytes
        // long, the data 7, 8, 9 ends it, so b[23] is 9, and b[20] is expected to be 2.
        assertEquals(List.of(24, 2, 9), List.of(b.length, (int) b[20], (int) b[23]));
    }

    @Test
    public void queuesAndTrackers() {
        ConfigGeneration g1 = new ConfigGeneration(), g2 = new ConfigGeneration();
        t_2 h = new t_2();
        h.r = new ConcurrentLinkedQueue<>(List.of(g1, g2));
        // Finishing g1 is expected to remove it from the shared queue and leave g2.
        new Node(g1, 0, h).onGenerationDone(null);
        assertEquals(List.of(g2), new ArrayList<>((Collection) h.r));

        Node tr = new Node(7);
        // Events with ids 3, 5 and 7 are stored by id in r, and the ids are queued in s.
        for (long id = 3; id < 8; id += 2) {
            ((LongSparseArray) tr.r).put(id, android.view.MotionEvent.obtain(id, 0, 0, 0, 0, 0));
            ((PriorityQueue) tr.s).add(id);
        }
        TrackedEvent te = new TrackedEvent();
        te.id = 5;
        assertEquals(5, tr.u(te).getDownTime());
        // After the lookup for 5, a second lookup for 5 finds nothing. 7 is now the queue head and
        // one event remains, so ids 3 and 5 were both dropped.
        assertEquals(Arrays.asList(null, 7L, 1), Arrays.asList(tr.u(te), ((PriorityQueue) tr.s).peek(), ((LongSparseArray) tr.r).size()));

        Node list = new Node(13);
        // With r empty, the shared Collections.EMPTY_LIST is expected; once r has items, a copy
        // that is not r itself.
        assertSame(Collections.EMPTY_LIST, list.p());
        ((List) list.r).add(1);
        assertEquals(List.of(1), list.p());
        assertNotSame(list.r, list.p());
        assertNull(list.n("k"));
    }

    static void setRows(Uri uri, String... v) {
        // Each value becomes a single-column row of a RoboCursor that the shadow resolver returns
        // for uri.
        RoboCursor c = new RoboCursor();
        c.setResults(Arrays.stream(v).map(s -> new Object[]{s}).toArray(Object[][]::new));
        Shadows.shadowOf(C.getContentResolver()).setCursor(uri, c);
    }

    @Test
    public void documentTree() {
        Uri doc = Uri.parse("content://a/tree/root/document/root");
        Node node = new Node(null, C, doc);
        // Before any cursor is set, m() and s() are false and t() is empty.
        assertEquals(List.of(false, false, 0), List.of(node.m(), node.s(), node.t().length));
        setRows(doc, "vnd.android.document/directory");
        setRows(Uri.parse(doc + "/children"), "x", "y");
        Node[] kids = node.t();
        // The directory MIME type makes m() and s() true. The child rows "x" and "y" become child
        // nodes whose URIs reuse the tree with document id y.
        assertEquals(List.of(true, true, 2, Uri.parse("content://a/tree/root/document/y")), List.of(node.m(), node.s(), kids.length, kids[1].r()));
    }

    /**
     * Ext has only a String constructor, so a loader that asks for a no-arg constructor throws
     * inside the loader.
     */
    public static class Ext implements extractors.StreamExtractor {
        public Ext(String s) {}
    }

    @Test
    public void extensionLoaderAndRegistry() throws Exception {
        Node ok = new Node((ExtractorLoader) () -> Ext.class.getConstructor(String.class));
        assertTrue(ok.o("a") instanceof Ext);
        // An Integer argument does not fit the String constructor, and IllegalStateException is
        // expected.
        assertThrows(IllegalStateException.class, () -> ok.o(1));
        assertEquals("Error instantiating extension", assertThrows(RuntimeException.class,
                () -> new Node((ExtractorLoader) () -> Ext.class.getConstructor()).o()).getMessage());
        int[] asks = {0};
        Node gone = new Node((ExtractorLoader) () -> { asks[0]++; throw new ClassNotFoundException(); });
        // A missing class gives null, and the loader is asked only once across both calls.
        assertEquals(Arrays.asList(null, null, 1), Arrays.asList(gone.o(), gone.o(), asks[0]));

        Node r = new Node(new Registry());
        ConstructorEntry ce = new ConstructorEntry(String.class);
        // Registering the same entry twice is accepted and stored under the String and
        // KeyPrimitive key; a different entry for the same class throws GeneralSecurityException.
        r.v(ce); r.v(ce);
        assertSame(ce, ((Map) r.r).get(new RegistryKey(String.class, primitives.KeyPrimitive.class)));
        assertThrows(GeneralSecurityException.class, () -> r.v(new ConstructorEntry(String.class)));
        WrapperEntry we = () -> String.class;
        r.w(we); r.w(we);
        assertThrows(GeneralSecurityException.class, () -> r.w(() -> String.class));
        assertThrows(NullPointerException.class, () -> r.w(null));
    }

    @Test
    public void workStopListenersAndSearchField() {
        List<Runnable> queued = new ArrayList<>();
        Channel ch = new Channel();
        ch.executor = (workers.OrderedExecutor) queued::add;
        // The executor only records what is posted, so the assertion can see that a WorkStarter
        // was queued.
        new Node(new work.ListenerRegistry(), ch).x(new work.Event(), 3);
        assertTrue(queued.get(0) instanceof workers.WorkStarter);

        Node y = new Node(27);
        List<Object> got = new ArrayList<>();
        ((Map) y.s).put((listeners.ResultListener) got::add, true);
        ((Map) y.r).put((listeners.ResultListener) got::add, false);
        var st = new com.google.android.gms.common.api.Status(8);
        y.y(false, st);
        assertSame(st, ((api.ApiResult) got.get(0)).status);
        // One delivery follows y(false, ...) and two more follow y(true, ...), for three in all.
        y.y(true, st);
        assertEquals(3, got.size());

        new Node(new searchview.SearchEditText(C));
        EditableFactory f = EditableFactory.INSTANCE;
        new Node(new searchview.SearchEditText(C));
        // Building a second Node on a new SearchEditText leaves the shared EditableFactory
        // instance unchanged.
        assertSame(f, EditableFactory.INSTANCE);
        assertEquals("android.text.DynamicLayout$ChangeWatcher", EditableFactory.changeWatcherClass.getName());
    }
}
