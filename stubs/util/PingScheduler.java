// Stand-in for the ads SDK's offline ping scheduler that EventDispatcher hands a wrapped context to.
package util;

import android.os.RemoteException;

import wrap.Wrapper;

public interface PingScheduler {
    void schedule(Wrapper<?> context) throws RemoteException;
}
