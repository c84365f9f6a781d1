/*
 * Exercises EventDispatcher's separate behaviours, each reached through its own constructor: the
 * text classifier it reports, its description, writing and scheduling an offline ping, mapping
 * keys through a SparseArray, forwarding an event to a listener, and building a result from two
 * lists. The only state shared between tests is the static ServiceHelper.pingScheduler, which the
 * ping test replaces and the @After method clears. The ping test builds an in-memory SQLite table
 * by hand, so its read-back shows which columns the dispatcher fills.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.google.android.gms.internal.ads.a01;
import com.google.android.gms.internal.ads.ag2;
import com.google.android.gms.internal.ads.gc2;
import com.google.android.gms.internal.ads.hc2;
import com.google.android.gms.internal.ads.m4;
import com.google.android.gms.internal.ads.md2;
import com.google.android.gms.internal.ads.nk2;
import com.google.android.gms.internal.ads.zf2;
import com.google.android.gms.internal.ads.zz0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.ServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    /**
     * The Robolectric application serves as Context for the view and the ping test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * pingScheduler is static, so without this reset the throwing scheduler from the ping test
     * would stay in place for later tests.
     */
    @After
    public void noScheduler() {
        ServiceHelper.pingScheduler = null;
    }

    @Test
    public void textClassifierComesFromTheSystemUnlessOneIsGiven() {
        TextView view = new TextView(context);
        // With only a view a classifier is still returned; one passed in comes back as the same
        // instance.
        assertNotNull(new EventDispatcher(view).getTextClassifier());
        assertSame(TextClassifier.NO_OP, new EventDispatcher(0, TextClassifier.NO_OP, view).getTextClassifier());
    }

    @Test
    public void descriptionIsTheRemoteTextOrNullWhenTheCallFails() {
        // toString gives the supplier's text, and a RemoteException from the supplier becomes null
        // rather than escaping.
        assertEquals("banner", new EventDispatcher(() -> "banner").toString());
        assertNull(new EventDispatcher(() -> {
            throw new RemoteException("gone");
        }).toString());
    }

    @Test
    public void offlinePingIsWrittenThenScheduledAndKeptWhenSchedulingFails() {
        // SQLiteDatabase.create(null) opens an in-memory database; the table has the four columns
        // read back below.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_buffered_pings (timestamp INTEGER, gws_query_id TEXT, url TEXT, event_state INTEGER)");
        zz0 store = new zz0();
        // This context is the value the first scheduling call is expected to receive.
        store.i = context;
        a01 ping = new a01();
        ping.a = 1234L;
        ping.b = "query";
        ping.c = "https://ping.example/";
        ping.d = 1;
        List<Object> scheduled = new ArrayList<>();
        // The scheduler records what it is handed: one write leads to one scheduling call carrying
        // the context.
        ServiceHelper.pingScheduler = wrapped -> scheduled.add(wrapped.value);
        new EventDispatcher(store, ping, 3).c_4(db);
        assertEquals(Arrays.asList(context), scheduled);

        // Now scheduling throws RemoteException; c_4 does not pass it on, and the row count of 2
        // shows both calls left a row.
        ServiceHelper.pingScheduler = wrapped -> {
            throw new RemoteException("no scheduler");
        };
        new EventDispatcher(store, ping, 3).c_4(db);
        Cursor rows = db.rawQuery("SELECT timestamp, gws_query_id, url, event_state FROM offline_buffered_pings", null);
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        // The row holds the ping's 1234, "query" and URL, while event_state is 0 rather than
        // ping.d's 1.
        assertEquals("1234 query https://ping.example/ 0",
                rows.getLong(0) + " " + rows.getString(1) + " " + rows.getString(2) + " " + rows.getInt(3));
        rows.close();
    }

    @Test
    public void keysAreMappedInOrderAndAMissingKeyThrows() {
        // flags gets keys 7 (true) and 2 (false); the lookup also holds 5, which flags lacks.
        m4 flags = new m4();
        flags.a.put(7, true);
        flags.a.put(2, false);
        zf2 two = new zf2();
        zf2 seven = new zf2();
        SparseArray<zf2> lookup = new SparseArray<>();
        lookup.put(7, seven);
        lookup.put(2, two);
        lookup.put(5, new zf2());
        // Only keys in flags are kept, so 5 is dropped; SparseArray sorts keys, so 2 comes first
        // though 7 was put first, and values are the lookup's own instances.
        SparseArray<?> mapped = (SparseArray<?>) new EventDispatcher(flags, lookup).secondary;
        assertEquals(2, mapped.size());
        assertEquals(2, mapped.keyAt(0));
        assertSame(two, mapped.valueAt(0));
        assertSame(seven, mapped.get(7));
        // contains gives the value put for that key in flags: true for 7, false for 2.
        assertEquals(true, new EventDispatcher(flags, lookup).contains(7));
        assertEquals(false, new EventDispatcher(flags, lookup).contains(2));

        // Key 2 is still in flags but gone from the lookup, so construction throws
        // NullPointerException.
        lookup.remove(2);
        assertThrows(NullPointerException.class, () -> new EventDispatcher(flags, lookup));
    }

    @Test
    public void callbacksForwardTheEventByKind() {
        List<String> events = new ArrayList<>();
        // The name and data given to the constructor reach the listener joined as name=data.
        new EventDispatcher("reward", "10", 12).c((remote.AppEventListener) (name, data) -> events.add(name + "=" + data));
        assertEquals(Arrays.asList("reward=10"), events);

        zf2 entry = new zf2();
        nk2 detail = new nk2();
        ag2 listener = new ag2();
        // This construction makes c call ag2.a with the entry and detail; the next, with a null
        // entry and an md2, makes it call j.
        new EventDispatcher(entry, detail, 22).c(listener);
        assertSame(entry, listener.entry);
        assertSame(detail, listener.detail);
        md2 value = new md2();
        new EventDispatcher(null, value, 5).c(listener);
        assertSame(value, listener.value);
        ag2 ignored = new ag2();
        // This two-argument form's c leaves the listener untouched.
        new EventDispatcher(entry, "label").c(ignored);
        assertNull(ignored.entry);
    }

    @Test
    public void listsAreBuiltIntoTheResult() {
        // Each add goes to its own list, and buildResult hands them over as hc2's first and
        // second.
        EventDispatcher lists = EventDispatcher.createDefault();
        gc2 first = new gc2();
        gc2 second = new gc2();
        lists.addToPrimaryList(first);
        lists.addToSecondList(second);
        hc2 result = lists.buildResult();
        assertEquals(Arrays.asList(first), result.first);
        assertEquals(Arrays.asList(second), result.second);
    }
}
