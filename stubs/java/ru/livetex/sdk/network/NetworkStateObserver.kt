// Stand-in for the LiveTex chat SDK's network-state classes (ru.livetex.sdk.network), not the real
// library. Only the members the app calls: the app registers the callback or the receiver, which
// report whether the device is online.
package ru.livetex.sdk.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.subjects.BehaviorSubject

class NetworkStateObserver {
    /** true while the device has a network. */
    val connectionStatusSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    var networkChangeBroadcastReceiver: NetworkChangeBroadcastReceiver? = null
}

class NetworkChangeCallback(
    private val connectionStatusSubject: BehaviorSubject<Boolean>,
    private val connectivityManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        connectionStatusSubject.onNext(true)
    }

    override fun onLost(network: Network) {
        connectionStatusSubject.onNext(connectivityManager.activeNetwork != null)
    }
}

class NetworkChangeBroadcastReceiver(
    private val connectionStatusSubject: BehaviorSubject<Boolean>
) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectionStatusSubject.onNext(manager.activeNetworkInfo?.isConnected == true)
    }
}
