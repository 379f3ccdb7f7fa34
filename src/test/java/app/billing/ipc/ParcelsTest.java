/*
 * Robolectric checks of Parcel handling: a StatusResult round trip that must consume exactly its
 * own bytes, a ServiceProxy sending tokened transactions to a Binder, a zab that rejects a wrong
 * interface token, and a SearchViewSavedState round trip covering its superstate and its text
 * form.
 */
package app.billing.ipc;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import searchview.SearchViewSavedState;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    @Test
    public void statusResultRoundTrip() {
        Parcel p = Parcel.obtain();
        new StatusResult(new Status(7)).writeToParcel(p, 0);
        // The int written after the result proves that createFromParcel reads exactly the bytes
        // writeToParcel wrote; if it read too many or too few, 99 would not come back next.
        p.writeInt(99);
        p.setDataPosition(0);
        assertEquals(7, StatusResult.CREATOR.createFromParcel(p).status.statusCode);
        assertEquals(99, p.readInt());
    }

    @Test
    public void proxyReachesRemote() {
        List<Integer> got = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the proxy wrote the svc token first, so each
                // recorded call proves the token was sent.
                data.enforceInterface("svc");
                got.add(code);
                if (data.dataAvail() > 0) got.add(data.readTypedObject(StatusResult.CREATOR).status.statusCode);
                return true;
            }
        };
        ServiceProxy proxy = new ServiceProxy(remote, "svc", 5);
        proxy.onStatusResult(new StatusResult(new Status(3)));
        proxy.cancel();
        // onStatusResult records code 5 and then status 3, while cancel carries no data and
        // records only code 5, giving 5, 3, 5.
        assertEquals(List.of(5, 3, 5), got);
    }

    @Test
    public void zabDispatchesWithToken() throws Exception {
        List<Integer> calls = new ArrayList<>();
        zab z = new zab("d") {
            @Override
            public boolean a2(int i, Parcel p, Parcel r) {
                return calls.add(i);
            }
        };
        assertSame(z, z.queryLocalInterface("d"));
        Parcel ok = Parcel.obtain();
        ok.writeInterfaceToken("d");
        ok.setDataPosition(0);
        assertTrue(z.onTransact(4, ok, null, 0));
        Parcel bad = Parcel.obtain();
        bad.writeInterfaceToken("x");
        bad.setDataPosition(0);
        // A token other than d throws SecurityException before a2 runs, so calls keeps only code
        // 4.
        assertThrows(SecurityException.class, () -> z.onTransact(6, bad, null, 0));
        assertEquals(List.of(4), calls);
    }

    @Test
    public void searchViewStateRoundTrip() {
        Bundle b = new Bundle();
        b.putInt("q", 1);
        SearchViewSavedState s = new SearchViewSavedState(b);
        s.iconified = true;
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        p.setDataPosition(0);
        SearchViewSavedState r = SearchViewSavedState.CREATOR.createFromParcel(p);
        assertTrue(r.iconified);
        assertEquals(1, ((Bundle) r.getSuperState()).getInt("q"));
        // The text form embeds the instance's identity hash in hex and the iconified flag.
        assertEquals("SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(r)) + " isIconified=true}", r.toString());
    }
}
