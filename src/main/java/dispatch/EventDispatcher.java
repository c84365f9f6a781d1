/*
 * A single class whose int kind decides which of several unrelated jobs its two untyped slots,
 * primary and secondary, serve. Each constructor fixes kind and fills the slots with the objects
 * that a matching method later casts back. So an instance should only receive the calls that fit
 * how it was built. The callbacks g, w and c branch on kind, while a_7 and c_4 ignore kind and
 * assume fixed slot types. Other kinds act as holders instead: list appends feed buildResult, a
 * flag set backs contains, and a TextView backs getTextClassifier.
 */
package dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import base.ItemList;

import com.google.android.gms.internal.ads.a01;
import com.google.android.gms.internal.ads.a42;
import com.google.android.gms.internal.ads.af1;
import com.google.android.gms.internal.ads.ag2;
import com.google.android.gms.internal.ads.ed1;
import com.google.android.gms.internal.ads.fj1;
import com.google.android.gms.internal.ads.gc2;
import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.h32;
import com.google.android.gms.internal.ads.hc2;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.j80;
import com.google.android.gms.internal.ads.kd0;
import com.google.android.gms.internal.ads.ki1;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.le1;
import com.google.android.gms.internal.ads.m4;
import com.google.android.gms.internal.ads.md2;
import com.google.android.gms.internal.ads.mg1;
import com.google.android.gms.internal.ads.ng0;
import com.google.android.gms.internal.ads.nk2;
import com.google.android.gms.internal.ads.ot1;
import com.google.android.gms.internal.ads.qe1;
import com.google.android.gms.internal.ads.qv0;
import com.google.android.gms.internal.ads.s70;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.uo0;
import com.google.android.gms.internal.ads.vf2;
import com.google.android.gms.internal.ads.w40;
import com.google.android.gms.internal.ads.w70;
import com.google.android.gms.internal.ads.wa1;
import com.google.android.gms.internal.ads.zf2;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.ads.zo0;
import com.google.android.gms.internal.ads.zu0;
import com.google.android.gms.internal.ads.zz0;

import core.AdsServices;

import remote.AppEventListener;
import remote.FlagRegistry;
import remote.RemoteInfo;

import util.LogUtil;
import util.PingScheduler;
import util.ServiceHelper;

import wrap.Wrapper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;
import java.util.Objects;

public final class EventDispatcher
    implements h32, ot1, mg1, ed1, wa1 {
    /**
     * Set once at construction; every switch below reads it, and any value not listed in a switch
     * takes that switch's default branch.
     */
    public final int kind;
    /**
     * Contents depend on kind, and every method casts them, so the constructor used must match the
     * methods later called.
     */
    public Object primary, secondary;

    public EventDispatcher(int kind) {
        this.kind = kind;
        // Kind 14 pairs a new fj1 with an ng0 built around it, and kind 18 leaves both slots null.
        // Any other kind gets a buffer with 512 bytes of initial capacity in primary, wrapped by a
        // DataOutputStream in secondary, so writes through secondary collect in primary.
        switch (kind) {
            case 14:
                primary = new fj1();
                secondary = new ng0(14, (fj1) primary);
                return;
            case 18:
                return;
            default:
                primary = new ByteArrayOutputStream(512);
                secondary = new DataOutputStream((ByteArrayOutputStream)primary);
        }
    }

    /**
     * Argument order is swapped here: obj goes to secondary and obj2 to primary, unlike the
     * constructor that takes kind last.
     */
    public EventDispatcher(int kind, Object obj, Object obj2) {
        this.kind = kind;
        secondary = obj;
        primary = obj2;
    }

    /**
     * The description is fetched once, so toString makes no remote call. If fetching throws
     * RemoteException, the error goes to w40.e and primary stays null, so toString then returns
     * null.
     */
    public EventDispatcher(RemoteInfo info) {
        kind = 1;
        secondary = info;
        String description;
        try {
            description = info.getDescription();
        } catch (RemoteException e) {
            w40.e("", e);
            description = null;
        }
        primary = description;
    }

    public EventDispatcher(int first, int second) {
        kind = 16;
        primary = zm.z(first);
        secondary = zm.z(second);
    }

    /**
     * For each of the flagSet.b() keys given by flagSet.a(i), copies the matching zf2 from lookup
     * into a new array sized to that count. A key missing from lookup makes requireNonNull throw
     * NullPointerException, so construction fails instead of storing a gap.
     */
    public EventDispatcher(m4 flagSet, SparseArray lookup) {
        kind = 19;
        primary = flagSet;
        SparseArray mapped = new SparseArray(flagSet.b());
        for (int i = 0; i < flagSet.b(); i++) {
            int key = flagSet.a(i);
            zf2 entry = (zf2) lookup.get(key);
            Objects.requireNonNull(entry);
            mapped.append(key, entry);
        }
        secondary = mapped;
    }

   /**
    * The fixed string in primary is later passed to owner.z when g runs for kind 8.
    */
   public EventDispatcher(uo0 owner) {
       kind = 8;
       primary = "Google";
       secondary = owner;
   }

    public EventDispatcher(zf2 entry, String label) {
        kind = 21;
        primary = entry;
        secondary = label;
    }

    public EventDispatcher(Object obj, Object obj2, int i) {
        kind = i;
        primary = obj;
        secondary = obj2;
    }

    public EventDispatcher(String str, ks handler) {
        kind = 9;
        primary = str;
        secondary = handler;
    }

    /**
     * Secondary stays null, so getTextClassifier uses the system service unless secondary is set
     * later.
     */
    public EventDispatcher(TextView textView) {
        kind = 0;
        Objects.requireNonNull(textView);
        primary = textView;
    }

    /**
     * The three-argument constructor puts its first object into secondary, so the ItemList(6)
     * lands in secondary and the empty ItemList() in primary.
     */
    public static EventDispatcher createDefault() {
        return new EventDispatcher(2, new ItemList(6), new ItemList());
    }

    @Override
    public final a42 a_7() {
        // Asks the wrapped h32 for its result first, then wraps it in an s70 along with source's
        // context, x and y, and a vf2 built with 7 around source.
        w70 source = (w70) primary;
        h32 inner = (h32) secondary;
        a42 result = inner.a_7();
        vf2 callback = new vf2(7, source);
        String x = source.x;
        int y = source.y;
        Context context = source.k;
        return new s70(context, result, x, y, source, callback);
    }

    @Override
    public final Object c_4(Object obj) {
        // Stores one row in offline_buffered_pings, then asks for the ping sender to be scheduled.
        // The argument must be an open SQLiteDatabase, and the method always returns null.
        zz0 store = (zz0) primary;
        a01 ping = (a01) secondary;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(ping.a));
        values.put("gws_query_id", ping.b);
        values.put("url", ping.c);
        // Written one lower than ping.d, so a d of 1 is stored as 0.
        values.put("event_state", Integer.valueOf(ping.d - 1));
        database.insert("offline_buffered_pings", null, values);
        ServiceHelper helper = AdsServices.instance.serviceHelper;
        Context context = store.i;
        PingScheduler scheduler = ServiceHelper.getPingScheduler(context);
        // When no scheduler is returned, the row is stored without scheduling. A RemoteException
        // is logged and not rethrown.
        if (scheduler != null) {
            try {
                scheduler.schedule(new Wrapper<>(context));
            } catch (RemoteException e) {
                LogUtil.error("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    @Override
    public final void g(Object obj) {
        switch (this.kind) {
            // Passes the received string as the value to builder.b, along with primary and the
            // response's d list, and hands the result to sink. The kind 6 branch of w does the
            // same with null as the value.
            case 6: {
                kd0 source = (kd0) secondary;
                String value = (String) obj;
                af1 sink = source.p;
                gi1 builder = source.o;
                qe1 request = source.m;
                le1 response = source.n;
                List details = response.d;
                sink.a(builder.b(request, response, false, (String) primary, value, details));
                return;
            }
            case 8: {
                uo0 owner = (uo0) secondary;
                j80 view = (j80) obj;
                owner.k.p(view);
                zo0 state = owner.k;
                i50 pending;
                // The i50 is read while holding the zo0's own lock, matching any other code that
                // guards n with that lock.
                synchronized (state) {
                    pending = state.n;
                }
                ki1 session = owner.z((String) primary, true);
                // The pending i50 gets the session when both exist. It is cancelled with false
                // when only the session is missing, and nothing happens when it is null.
                if (session != null && pending != null) {
                    pending.a(session);
                } else if (pending != null) {
                    pending.cancel(false);
                }
                return;
            }
            case 9:
                ((j80) obj).C0((String) primary, (ks) secondary);
                return;
            // Every kind not listed above, including 2 and 19, treats obj as zu0 and secondary as
            // qv0.
            default:
                ((zu0) obj).t = true;
                ((qv0) secondary).l.b((String) primary);
                return;
        }
    }

    /**
     * Meaningful only for kind 19, where primary holds the m4; looks index up in its a collection.
     */
    public final boolean contains(int index) {
        return ((m4) primary).a.get(index);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // For kind 1 this is the description cached at construction, which may be null.
                return (String) primary;
            default:
                return super.toString();
        }
    }

    @Override
    public final void w(Throwable e) {
        switch (this.kind) {
            case 6: {
                kd0 source = (kd0) secondary;
                af1 sink = source.p;
                gi1 builder = source.o;
                qe1 request = source.m;
                le1 response = source.n;
                List details = response.d;
                sink.a(builder.b(request, response, false, (String) primary, null, details));
                return;
            }
            // Passes the throwable on only while the um.y4 flag reads true in the registry;
            // otherwise the failure is dropped.
            case 8: {
                km flag = um.y4;
                if ((Boolean) FlagRegistry.instance.store.get(flag)) {
                    AdsServices.instance.exceptionReporter.report("omid native display exp", e);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * With createDefault this fills the ItemList(6), which buildResult passes second.
     */
    public final void addToSecondList(gc2 item) {
        ((List) secondary).add(item);
    }

    public final void addToPrimaryList(gc2 item) {
        ((List) primary).add(item);
    }

    @Override
    public final void c(Object obj) {
        // Kinds 20 and 21 return without touching obj.
        switch (this.kind) {
            case 12:
                ((AppEventListener)obj).onAppEvent((String)primary, (String)secondary);
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                ((ag2)obj).a((zf2)primary, (nk2)secondary);
                return;
            // Any other kind calls ag2.j with secondary, which must be an md2.
            default:
                ((ag2)obj).j((md2)secondary);
        }
    }

    /**
     * Primary is passed first and secondary second, matching addToPrimaryList and addToSecondList.
     */
    public final hc2 buildResult() {
        return new hc2((List)primary, (List)secondary);
    }

    public final TextClassifier getTextClassifier() {
        // When secondary is null, the service is looked up again on every call, since nothing is
        // cached. TextClassifier.NO_OP is returned when the context gives no
        // TextClassificationManager.
        if ((TextClassifier)secondary == null) {
            TextClassificationManager service = ((TextView)primary).getContext().getSystemService(TextClassificationManager.class);
            if (service != null) {
                return service.getTextClassifier();
            }
            else {
                return TextClassifier.NO_OP;
            }
        }
        else {
            return (TextClassifier)secondary;
        }
    }
}
