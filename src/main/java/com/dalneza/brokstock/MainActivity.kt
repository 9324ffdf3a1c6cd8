/*
 * Hosts the app's navigation graph, picks its start screen, routes incoming intents to target
 * screens, plays a spotlight walkthrough over the UI and reports connectivity changes to the
 * client manager. On a fresh launch for a user who has not signed up, the graph's start
 * destination becomes a welcome or signup screen depending on the default country; otherwise the
 * graph starts normally, with any target screen from the launching intent passed as an argument.
 * Each spotlights event from the view model builds one Spotlight target per screen, wires tap,
 * gesture and skip handlers, then starts it. Connectivity is watched only between onStart and
 * onStop.
 */
package com.dalneza.brokstock

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.ConnectivityManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.CountryProvider
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.PushManager
import com.dalneza.brokstock.presentation.RemoteConfig
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.presentation.spotlight.OutlinedCircle
import com.dalneza.brokstock.presentation.spotlight.SpotlightGestureDetectorListener
import com.dalneza.brokstock.presentation.spotlight.SpotlightListener
import com.dalneza.brokstock.presentation.spotlight.SpotlightNoAction
import com.dalneza.brokstock.presentation.spotlight.SpotlightOverlayTouchListener
import com.dalneza.brokstock.presentation.spotlight.SpotlightSkipClickListener
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel
import com.dalneza.brokstock.utility.NavigateUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import unnamed.SpotlightActionLambda

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var clientManager: ClientManager
    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    lateinit var countryProvider: CountryProvider
    @Inject
    lateinit var pushManager: PushManager

    /**
     * Controller whose destinations are watched; fragmentListener swaps it when a fragment's view
     * belongs to another controller, and onNewIntent navigates with it.
     */
    var navController: NavController? = null

    val mainActionsViewModel: MainActionsViewModel by viewModels()

    val fragmentListener: FragmentManager.FragmentLifecycleCallbacks
            = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Registration is recursive, so this runs for nested fragments too; the destination
        // listener is moved from the old controller to the new one, so only one controller holds
        // it at a time.
        override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
            val fragmentNavController = fragment.findNavController()
            if (navController != fragmentNavController) {
                navController?.removeOnDestinationChangedListener(destinationListener)
                fragmentNavController.addOnDestinationChangedListener(destinationListener)
                navController = fragmentNavController
            }
        }
    }

    val destinationListener = NavController.OnDestinationChangedListener { controller: NavController, destination: NavDestination, args: Bundle? ->
    }

    /**
     * Used only below API 24; lazy so the same instance registered in onStart is the one
     * unregistered in onStop.
     */
    private val networkConnectionReceiver by lazy {
        object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // If the broadcast carries no NetworkInfo, the connection state is left unchanged.
                ConnectivityManagerCompat.getNetworkInfoFromBroadcast(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, intent)?.let {
                    clientManager.setInternetIsConnected(it.isConnected)
                }
            }
        }
    }

    /**
     * Used on API 24 and up; lazy because unregisterNetworkCallback must receive the very object
     * that was registered.
     */
    private val networkCallback by lazy {
        object: ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                clientManager.setInternetIsConnected(true)
            }

            override fun onUnavailable() {
                clientManager.setInternetIsConnected(false)
            }

            override fun onLost(network: Network) {
                clientManager.setInternetIsConnected(false)
            }
        }
    }

    /**
     * Below API 24 the delegate is wrapped in BaseContextWrappingDelegate; lazy so getDelegate
     * returns one instance on every call.
     */
    private val appCompatDelegate: AppCompatDelegate by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.getDelegate()
        } else {
            BaseContextWrappingDelegate(super.getDelegate())
        }
    }

    override fun getDelegate(): AppCompatDelegate {
        return appCompatDelegate
    }

    /**
     * Returns null when the intent, its extras or the "target_key" entry is missing.
     */
    fun getTargetScreen(intent: Intent?): TargetScreenModel? {
        return intent?.extras?.getParcelable("target_key")
    }

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        // Forwards to the dispatcher so registered back callbacks get to handle the press.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background is set before super.onCreate, ahead of fragment restoration and
        // layout inflation.
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_main_screen, theme))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_main)
        navController = (supportFragmentManager.findFragmentById(R.id.activity_nav_host) as NavHostFragment).navController
        navController = (supportFragmentManager.findFragmentById(R.id.activity_nav_host) as NavHostFragment).navController

        // The true flag makes child fragment managers report to fragmentListener as well.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentListener, true)
        navController = (supportFragmentManager.findFragmentById(R.id.activity_nav_host) as NavHostFragment).navController

        // The start destination is replaced only on a fresh start for a user who has not signed
        // up; a restored activity or a signed-up user takes the else branch with the graph's own
        // start destination.
        if (savedInstanceState == null && clientManager.isSignedUp.not()) {
            val isSouthAfrica = countryProvider.isDefaultCountrySouthAfrica()
            if (isSouthAfrica) {
                Timber.d("startWithWelcome")
                // The graph is inflated by hand so its start destination can be changed before
                // setGraph; no start arguments are passed.
                navController?.navInflater?.inflate(R.navigation.main)?.let { graph ->
                    graph.setStartDestination(R.id.welcomeFragment)
                    navController?.setGraph(graph, null)
                }
            } else {
                Timber.d("startWithSignup")
                navController?.navInflater?.inflate(R.navigation.main)?.let { graph ->
                    graph.setStartDestination(R.id.signupFragment)
                    navController?.setGraph(graph, null)
                }
            }
        } else {
            val targetScreen = getTargetScreen(intent)
            // The target screen may be null, in which case the bundle holds null under
            // "target_screen".
            navController?.setGraph(R.navigation.main, bundleOf("target_screen" to targetScreen))
        }

        mainActionsViewModel.spotlights.observe(this) { spotlights ->
            val container = findViewById<CoordinatorLayout>(R.id.containerView)
            val onTap = SpotlightActionLambda(0, this, spotlights)
            val onFinish = SpotlightActionLambda(1, this, spotlights)

            val targets = spotlights.screens.mapIndexed { index, screen ->
                // Move the anchor into the container's coordinate space
                val anchor = screen.anchor.apply {
                    val containerLocation = IntArray(2)
                    container.getLocationInWindow(containerLocation)
                    offset((-containerLocation[0]).toFloat(), (-containerLocation[1]).toFloat())
                }

                // Anchors in the upper half get the top layout: with a container height of 1600, y
                // 420 ≤ 800 picks anchor_top.
                val view = layoutInflater.inflate(
                    if (anchor.y <= container.height / 2f) R.layout.layout_spotlight_overlay_anchor_top
                    else R.layout.layout_spotlight_overlay_anchor_bottom, container, false)

                with(view) {
                    val isBubbleLeftSide = anchor.x <= container.width / 2f

                    // The space view is sized to the circle's bounding square and centred on the
                    // anchor: radius 60 at (300, 420) gives 120×120 at left 240, top 360.
                    // Reassigning layoutParams makes the view take the new size.
                    findViewById<View>(R.id.space).apply {
                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            width = (screen.radius * 2).toInt()
                            height = width
                            topMargin = (anchor.y - screen.radius).toInt()
                            leftMargin = (anchor.x - screen.radius).toInt()
                        }.also {
                            layoutParams = it
                        }
                    }

                    // Text aligns to the start when the anchor is in the left half (x ≤ width /
                    // 2), otherwise to the end.
                    val gravity = if (isBubbleLeftSide) Gravity.START else Gravity.END

                    findViewById<TextView>(R.id.titleTextView).apply {
                        // screen.title and screen.text are string resource ids.
                        text = resources.getString(screen.title)
                        setGravity(gravity)
                    }

                    findViewById<TextView>(R.id.textTextView).apply {
                        text = resources.getString(screen.text)
                        setGravity(gravity)
                    }

                    // The last screen has nothing to skip
                    findViewById<View>(R.id.skipButton).visibility = if (index < spotlights.screens.size - 1) View.VISIBLE else View.GONE
                }

                // The outlined circle takes the screen's radius plus outline colour, outline width
                // and reveal duration read from resources.
                Target.Builder()
                    .setAnchor(anchor)
                    .setOverlay(view)
                    .setShape(OutlinedCircle(
                        screen.radius,
                        getColor(R.color.spotlight_outline_color),
                        resources.getDimensionPixelSize(R.dimen.spotlight_outline_width).toFloat(),
                        resources.getInteger(R.integer.spotlight_reveal_duration).toLong()))
                    .build()
            }

            val spotlightListener = SpotlightListener(this)
            val spotlight = Spotlight.Builder(this)
                .setTargets(targets)
                .setBackgroundColor(getColor(R.color.bg_spotlight))
                .setDuration(resources.getInteger(R.integer.spotlight_screen_reveal_duration).toLong())
                .setContainer(container)
                .setOnSpotlightListener(spotlightListener)
                .build()

            // The listener gets the Spotlight only after it is built, because the builder itself
            // needs the listener first.
            spotlightListener.spotlight = spotlight

            // Handlers are wired after the Spotlight exists because each one needs it. targets is
            // mapped from screens, so both lists have the same length and the getOrNull guard
            // finds a screen for each index.
            targets.forEachIndexed { index, target ->
                val screen = spotlights.screens.getOrNull(index) ?: return@forEachIndexed
                val overlay = target.overlay ?: return@forEachIndexed
                val anchor = screen.anchor
                val gestureDetector = GestureDetector(
                        overlay.context,
                        SpotlightGestureDetectorListener(
                                anchor,
                                screen.radius,
                                spotlight,
                                onTap,
                                if (index == targets.size - 1) onFinish
                                else SpotlightNoAction))
                overlay.setOnTouchListener(SpotlightOverlayTouchListener(gestureDetector))

                // The listener is attached even on the last target, where the skip button is GONE;
                // the safe call covers overlays without a skip button.
                overlay.findViewById<View>(R.id.skipButton)?.setOnClickListener(
                        SpotlightSkipClickListener(
                                screen,
                                target,
                                index,
                                spotlight,
                                spotlightListener,
                                targets,
                                spotlights.screens,
                                onTap,
                                onFinish))
            }

            spotlight.start()
        }

        // Resets the back stack to the auth PIN screen and passes the current intent's target
        // screen along, so a pending deep target survives.
        mainActionsViewModel.actionResetToAuth.observe(this) {
            (supportFragmentManager.findFragmentById(R.id.activity_nav_host) as NavHostFragment).navController.apply {
                navigate(NavGraphMainDirections.actionGlobalResetStackOpenAuthPinFragment(getTargetScreen(intent)))
            }
        }

        // Sign-out clears the stack to the signup screen with its back button hidden and password
        // recovery off.
        clientManager.signedOutEvent.observe(this) {
            (supportFragmentManager.findFragmentById(R.id.activity_nav_host) as NavHostFragment).navController.navigate(R.id.action_global_reset_stack_open_signupFragment, bundleOf(
                    "back_button_hidden" to true,
                    "is_password_recovery" to false))
        }

        // The log button is hidden on every creation.
        findViewById<FloatingActionButton>(R.id.logButton).apply {
            visibility = View.GONE
        }

        // Remote values and the push token are requested after navigation is set up, on every
        // onCreate including recreation.
        remoteConfig.fetchValues()
        pushManager.fetchFCMToken()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val targetScreen = getTargetScreen(intent)
        // Stored so later getTargetScreen(intent) calls, such as the reset-to-auth handler, read
        // this intent rather than the launching one.
        setIntent(intent)
        if (targetScreen != null) {
            navController?.apply {
                // When already on home, home is navigated to again carrying the target; anywhere
                // else NavigateUtil routes to the target screen, adding "target_section" only when
                // a section is present. A null target causes no navigation.
                if (currentDestination?.id == R.id.homeFragment) {
                    navigate(R.id.homeFragment, bundleOf("target_screen" to targetScreen))
                } else {
                    NavigateUtil.navigate(this, targetScreen.screen, bundleOf().apply {
                        targetScreen.section?.let {
                            putString("target_section", it)
                        }
                    })
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The same API check chooses between callback and receiver here and in onStop, so each
        // registration has a matching unregistration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback)
        else
            registerReceiver(networkConnectionReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onStop() {
        super.onStop()

        // Unregistering here pairs with onStart, so no network callback or receiver stays
        // registered while the activity is stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        else
            unregisterReceiver(networkConnectionReceiver)
    }

}
