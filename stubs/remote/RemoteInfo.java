// Stand-in for the ads SDK's remote object that EventDispatcher asks for a description.
package remote;

import android.os.RemoteException;

public interface RemoteInfo {
    String getDescription() throws RemoteException;
}
