// Stand-in for saschpe android-customtabs (not served), not the real library.
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** A service a custom-tabs browser binds to so that the app's process stays alive meanwhile. */
public class KeepAliveService extends Service {
    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
