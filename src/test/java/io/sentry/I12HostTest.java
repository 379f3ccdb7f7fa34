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
public class I12HostTest {
    static final Context C = RuntimeEnvironment.getApplication();
    Messenger m = new Messenger();

    Object call(String ch, String method, Object args) {
        Reply r = new Reply();
        m.invokeMethod(ch, new messaging.MethodCall(method, args), r);
        return r.kind.equals("success") ? r.value : r.kind.equals("error") ? r.message : r.kind;
    }

    Object chrome(String method, String json) throws JSONException {
        return call("flutter/platform", "SystemChrome." + method, new JSONArray("[" + json + "]").get(0));
    }

    @Test
    public void platformChannels() throws Exception {
        new i1_2(m, 0); new i1_2(m, 16);
        String o = "setPreferredOrientations", u = "setEnabledSystemUIOverlays", c = "setEnabledSystemUIMode", d = "DeviceOrientation.";
        assertEquals(List.of(9, -1, "No such DeviceOrientation: x"),
                List.of(chrome(o, "[" + d + "portraitDown," + d + "landscapeLeft]"), chrome(o, "[]"), chrome(o, "[x]")));
        assertEquals(List.of(List.of(UiOverlay.BOTTOM_OVERLAYS, UiOverlay.TOP_OVERLAYS), List.of(), "No such SystemUiOverlay: top"),
                List.of(chrome(u, "[SystemUiOverlay.bottom,SystemUiOverlay.top]"), chrome(u, "[]"), chrome(u, "[top]")));
        String[] modes = {"leanBack", "immersive", "immersiveSticky", "edgeToEdge"};
        for (int i = 0; i < 4; i++) assertEquals(i + 1, chrome(c, "SystemUiMode." + modes[i]));
        assertEquals("No such SystemUiMode: x", chrome(c, "x"));
        String st = "setSystemUIOverlayStyle";
        OverlayStyle s = (OverlayStyle) chrome(st, "{statusBarColor:1,statusBarIconBrightness:Brightness.dark,systemNavigationBarContrastEnforced:false}");
        assertEquals(Arrays.asList(1, 2, false, null), Arrays.asList(s.statusBarColor, s.statusBarIconBrightness,
                s.navigationBarContrastEnforced, s.navigationBarColor));
        s = (OverlayStyle) chrome(st, "{statusBarColor:null}");
        assertEquals(Arrays.asList(null, 0), Arrays.asList(s.statusBarColor, s.statusBarIconBrightness));
        assertEquals("notImplemented", call("flutter/platform_views", "create", null));
    }

    @Test
    public void keyboardState() {
        var h = new holders.Holder(null, 0);
        m.setMethodCallHandler("k", new i1_2(h));
        assertEquals(Map.of(), call("k", "any", null));
        KeyboardResponder kr = new KeyboardResponder();
        kr.pressedKeys.put(1L, 2L);
        h.source = new t_2();
        ((t_2) h.source).r = new KeyResponder[]{kr};
        assertEquals(List.of(Map.of(1L, 2L), "notImplemented"), List.of(call("k", "getKeyboardState", null), call("k", "any", null)));
    }

    @Test
    public void messagesAndFactories() {
        Channel ch = new Channel();
        ch.codec = new channels.MessageDecoder() {
            public Object decode(ByteBuffer b) { return b.get(0); }
            public ByteBuffer encode(Object o) { return ByteBuffer.wrap(new byte[]{(byte) ((Byte) o * 2)}); }
        };
        ByteBuffer[] sent = {null};
        new i1_2((S5.b_2) (msg, reply) -> reply.k(msg), 0, ch).handleMessage(ByteBuffer.wrap(new byte[]{4}), b -> sent[0] = b);
        assertEquals(8, sent[0].get(0));
        new i1_2((S5.b_2) (msg, reply) -> { throw new IllegalStateException(); }, 0, ch).handleMessage(ByteBuffer.allocate(1), b -> sent[0] = b);
        assertNull(sent[0]);

        var ctx = new providers.ContextHolder();
        ctx.context = C;
        i1_2 f = new i1_2(ctx, 0, (DataSourceProvider) () -> new DataSource() {});
        DataSourceImpl a = (DataSourceImpl) f.get();
        assertSame(C, a.context);
        assertNotSame(a.source, ((DataSourceImpl) f.get()).source);

        Set pk = (Set) i1_2.q().s;
        int n = pk.size();
        for (String v : new String[]{"1", "1", "2"}) i1_2.q().f("a", v);
        assertEquals(n + 2, pk.size());
        i1_2 ts = new i1_2(new StringBuilder());
        ts.e(1, "a"); ts.e(2, "b");
        assertEquals("StringBuilder{a=1, b=2}", ts.toString());

        var msg = new metadata.Message();
        msg.title = "ab"; msg.category = "c"; msg.endTime = 2; msg.data = new byte[]{7, 8, 9};
        i1_2 enc = new i1_2(12);
        enc.l(msg);
        byte[] b = enc.l(msg);
        assertEquals("ab\0c\0", new String(b, 0, 5));
        assertEquals(List.of(24, 2, 9), List.of(b.length, (int) b[20], (int) b[23]));
    }

    @Test
    public void queuesAndTrackers() {
        ConfigGeneration g1 = new ConfigGeneration(), g2 = new ConfigGeneration();
        t_2 h = new t_2();
        h.r = new ConcurrentLinkedQueue<>(List.of(g1, g2));
        new i1_2(g1, 0, h).onGenerationDone(null);
        assertEquals(List.of(g2), new ArrayList<>((Collection) h.r));

        i1_2 tr = new i1_2(7);
        for (long id = 3; id < 8; id += 2) {
            ((LongSparseArray) tr.r).put(id, android.view.MotionEvent.obtain(id, 0, 0, 0, 0, 0));
            ((PriorityQueue) tr.s).add(id);
        }
        TrackedEvent te = new TrackedEvent();
        te.id = 5;
        assertEquals(5, tr.u(te).getDownTime());
        assertEquals(Arrays.asList(null, 7L, 1), Arrays.asList(tr.u(te), ((PriorityQueue) tr.s).peek(), ((LongSparseArray) tr.r).size()));

        i1_2 list = new i1_2(13);
        assertSame(Collections.EMPTY_LIST, list.p());
        ((List) list.r).add(1);
        assertEquals(List.of(1), list.p());
        assertNotSame(list.r, list.p());
        assertNull(list.n("k"));
    }

    static void setRows(Uri uri, String... v) {
        RoboCursor c = new RoboCursor();
        c.setResults(Arrays.stream(v).map(s -> new Object[]{s}).toArray(Object[][]::new));
        Shadows.shadowOf(C.getContentResolver()).setCursor(uri, c);
    }

    @Test
    public void documentTree() {
        Uri doc = Uri.parse("content://a/tree/root/document/root");
        i1_2 node = new i1_2(null, C, doc);
        assertEquals(List.of(false, false, 0), List.of(node.m(), node.s(), node.t().length));
        setRows(doc, "vnd.android.document/directory");
        setRows(Uri.parse(doc + "/children"), "x", "y");
        i1_2[] kids = node.t();
        assertEquals(List.of(true, true, 2, Uri.parse("content://a/tree/root/document/y")), List.of(node.m(), node.s(), kids.length, kids[1].r()));
    }

    public static class Ext implements extractors.StreamExtractor {
        public Ext(String s) {}
    }

    @Test
    public void extensionLoaderAndRegistry() throws Exception {
        i1_2 ok = new i1_2((ExtractorLoader) () -> Ext.class.getConstructor(String.class));
        assertTrue(ok.o("a") instanceof Ext);
        assertThrows(IllegalStateException.class, () -> ok.o(1));
        assertEquals("Error instantiating extension", assertThrows(RuntimeException.class,
                () -> new i1_2((ExtractorLoader) () -> Ext.class.getConstructor()).o()).getMessage());
        int[] asks = {0};
        i1_2 gone = new i1_2((ExtractorLoader) () -> { asks[0]++; throw new ClassNotFoundException(); });
        assertEquals(Arrays.asList(null, null, 1), Arrays.asList(gone.o(), gone.o(), asks[0]));

        i1_2 r = new i1_2(new Registry());
        ConstructorEntry ce = new ConstructorEntry(String.class);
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
        new i1_2(new work.ListenerRegistry(), ch).x(new work.Event(), 3);
        assertTrue(queued.get(0) instanceof workers.WorkStarter);

        i1_2 y = new i1_2(27);
        List<Object> got = new ArrayList<>();
        ((Map) y.s).put((listeners.ResultListener) got::add, true);
        ((Map) y.r).put((listeners.ResultListener) got::add, false);
        var st = new com.google.android.gms.common.api.Status(8);
        y.y(false, st);
        assertSame(st, ((api.ApiResult) got.get(0)).status);
        y.y(true, st);
        assertEquals(3, got.size());

        new i1_2(new searchview.SearchEditText(C));
        EditableFactory f = EditableFactory.INSTANCE;
        new i1_2(new searchview.SearchEditText(C));
        assertSame(f, EditableFactory.INSTANCE);
        assertEquals("android.text.DynamicLayout$ChangeWatcher", EditableFactory.changeWatcherClass.getName());
    }
}
