/*
 * Shows a chart full screen inside a navigation host and keeps the client's internet flag in step
 * with the device's network state. onCreate builds the chart navigation graph once, giving it a
 * "symbol" default taken from the activity's navigation arguments. It closes the activity when the
 * user is not signed up, is reset to auth, or signs out. onStart and onStop register and
 * unregister one network listener as a pair: a default network callback on API 24 and above, and a
 * connectivity broadcast receiver below that. Both listeners report through
 * clientManager.setInternetIsConnected.
 */
package com.dalneza.brokstock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.core.net.ConnectivityManagerCompat
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.RemoteConfig
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FullscreenChartActivity : Hilt_FullscreenChartActivity() {
    @Inject lateinit var clientManager: ClientManager
    @Inject lateinit var remoteConfig: RemoteConfig
    private val mainActionsViewModel by viewModels<MainActionsViewModel>()
    private val args by navArgs<FullscreenChartActivityArgs>()
    /**
     * Lazy, so the fragment lookup runs only after setContentView has added the nav host; the cast
     * throws if that view is not a NavHostFragment.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.activity_nav_host) as NavHostFragment)
            .navController
    }
    private val networkConnectionReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // If the broadcast carries no network info, the connection flag is left unchanged.
                val networkInfo = ConnectivityManagerCompat.getNetworkInfoFromBroadcast(connMgr, intent)
                networkInfo?.let {
                    clientManager.setInternetIsConnected(networkInfo.isConnected)
                }
            }

        }
    }
    private val networkCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                clientManager.setInternetIsConnected(true)
            }
            override fun onLost(network: Network)                   {clientManager.setInternetIsConnected(false) }
            override fun onUnavailable()                            {clientManager.setInternetIsConnected(false) }
        }
    }

    /**
     * Returns the lazily built delegate, so every call gets the same instance.
     */
    override fun getDelegate(): AppCompatDelegate = appCompatDelegate

    // Below API 24 the default delegate is wrapped to also wrap the base context
    private val appCompatDelegate: AppCompatDelegate by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            super.getDelegate()
        else
            BaseContextWrappingDelegate(
                super.getDelegate()
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_main_screen, theme))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_fullscreen_chart)
        if (!clientManager.isSignedUp){
            finish()
        }
        // Runs only on first creation, so a recreated activity does not build and set the graph
        // again.
        if (savedInstanceState == null) {
            val navGraph = navController.navInflater.inflate(R.navigation.chart_fullscreen)
            // The symbol becomes the default value of a graph-level argument, so the start
            // destination receives it even though setGraph is passed null arguments.
            navGraph.addArgument("symbol", NavArgument.Builder().setDefaultValue(args.symbol).build())
            navController.setGraph(navGraph, null)
        }

        // Either event finishes the activity and leaves the chart.
        mainActionsViewModel.actionResetToAuth.observe(this) { finish() }
        clientManager.signedOutEvent.observe(this) { finish() }
    }

    override fun onStart() {
        super.onStart()
        // Uses the same version check as onStop, so the listener registered here is the one
        // removed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val cm = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            // Only changes to the system's default network reach onAvailable and onLost.
            cm.registerDefaultNetworkCallback(networkCallback)
        } else {
            registerReceiver(networkConnectionReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val cm = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            cm.unregisterNetworkCallback(networkCallback)
        } else {
            // unregisterReceiver throws for a receiver that is not registered, so this depends on
            // onStart having registered it first.
            unregisterReceiver(networkConnectionReceiver)
        }
    }
}
