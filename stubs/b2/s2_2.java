package b2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.vv;

/**
 * Stand-in for the ads SDK's settings object behind r2_2.f. Both calls may throw RemoteException
 * in the SDK; here they do nothing.
 */
public class s2_2 {

    public void e4(q2_2 listener) throws RemoteException {
    }

    public void w1(vv adapter) throws RemoteException {
    }
}
