package util;

import android.os.RemoteException;

import wrap.Wrapper;

/**
 * Stand-in for the ads SDK's offline ping scheduler that EventDispatcher hands a wrapped context
 * to.
 */
public interface PingScheduler {
    void schedule(Wrapper<?> context) throws RemoteException;
}
