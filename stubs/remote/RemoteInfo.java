package remote;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote object that EventDispatcher asks for a description.
 */
public interface RemoteInfo {
    String getDescription() throws RemoteException;
}
