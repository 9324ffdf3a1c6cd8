/*
 * Gives fragments shared plumbing: each view model it is handed gets its error and message
 * snackbars and navigation wired to this fragment, every resume is logged as a screen view, and a
 * reusable account header can be set up. A process-wide map ties shared view models to the
 * fragment that last registered them. That lets another fragment asking for the same class get
 * that instance, and onStop prunes the map. The header needs onAccountHeaderViewCreated before
 * onAccountHeaderActivityCreated, because the second casts the pager adapter that the first
 * installs.
 */
package com.dalneza.brokstock.presentation.base

import com.dalneza.brokstock.utility.getColorFromAttr
import com.dalneza.brokstock.utility.setupNavigation
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.dalneza.bcstrade.BuildConfig
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.AccountViewPagerAdapter
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.viewmodel.AccountHeaderViewModel
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel
import com.dalneza.brokstock.utility.AccountPageChangeCallback
import com.google.android.material.snackbar.Snackbar
import unnamed.AccountHeaderActionLambda
import unnamed.AccountHeaderClickListener
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class BaseFragment : Fragment() {

    /**
     * Values are weak references, so the map does not keep a fragment alive; entries whose
     * fragment was collected stay until some fragment's onStop removes them.
     */
    companion object {
        /**
         * View models obtained through [getViewModel] with a class, mapped to the fragment
         * that registered them.
         */
        @JvmField
        val otherStaticModels: MutableMap<BaseViewModel, WeakReference<BaseFragment>> = mutableMapOf()
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Activity-scoped, so every fragment of the activity passes the same instance to
     * setupNavigation; it is handed over lazily through a lambda.
     */
    private val mainActionsViewModel: MainActionsViewModel by activityViewModels()

    /**
     * Subclasses override this with false to skip the screen-view event logged in onResume.
     */
    open val importantForAnalytics: Boolean = true

    /**
     * Registered in onActivityCreated without entering the shared map; it is also the view model
     * that navigates after a message snackbar, whichever view model emitted the message.
     */
    abstract val viewModel: BaseViewModel

    /**
     * Returns the NavController of the nearest parent [NavHostFragment] whose id is [id],
     * or null if there is none.
     */
    open fun findNavControllerById(@IdRes id: Int): NavController? {
        // The walk starts at the parent, so this fragment is never matched itself; a nearer
        // NavHostFragment with another id is skipped and the search goes on upward.
        var parent = parentFragment
        while (parent != null) {
            if (parent is NavHostFragment && parent.id == id) {
                return parent.navController
            }
            parent = parent.parentFragment
        }
        return null
    }

    fun <T : BaseViewModel> getViewModel(viewModelClass: KClass<T>): T {
        // Takes the first map entry whose exact runtime class equals viewModelClass. With no
        // match, it falls back to this fragment's own AccountHeaderViewModel, whatever class was
        // asked for.
        val vm: BaseViewModel =
            otherStaticModels.entries.filter { it.key::class == viewModelClass }.map { it.key }.firstOrNull()
                ?: viewModels<AccountHeaderViewModel>().value
        // Re-registers only when the view model is unmapped or mapped to another fragment. Each
        // registration adds new observers, so repeating it for the same fragment would show every
        // message once per call. Example: fragment A registered the header model and B asks for
        // it; B gets A's instance and the entry now points to B.
        if ((otherStaticModels[vm] == null || otherStaticModels[vm]?.get() != this)) {
            registerViewModel(vm, true)
        }
        return vm as T
    }

    /**
     * The account header: a page per account (paging to one makes it the primary account), the
     * profit and balance clicks of the pages and the header's actions.
     */
    fun onAccountHeaderViewCreated() {
        // Must run once the view exists, since requireView throws before that.
        val headerViewModel = getViewModel(AccountHeaderViewModel::class)
        requireView().findViewById<ViewPager2>(R.id.accountViewPager).apply {
            adapter = AccountViewPagerAdapter().apply {
                // The profit click carries 0 and the balance click carries 1, each bound to the
                // same header view model.
                onProfitClick = AccountHeaderActionLambda(0, headerViewModel)
                onBalanceClick = AccountHeaderActionLambda(1, headerViewModel)
            }
            registerOnPageChangeCallback(AccountPageChangeCallback(this@BaseFragment))
        }
        // Each button gets its own listener built from its int and this fragment.
        mapOf(0 to R.id.accountDepositButton, 1 to R.id.accountAnalysisButton, 2 to R.id.accountWithdrawButton,
            3 to R.id.accountHistoryButton, 4 to R.id.accountReloadButton, 6 to R.id.accountSettingsButton
        ).forEach { (id, viewId) -> requireView().findViewById<View>(viewId).setOnClickListener(AccountHeaderClickListener(id, this)) }
    }

    /**
     * Shows the header's state (loading, the error with its reload, or the accounts' pages on the
     * primary account's) and the primary account's profit and balance; returns that state.
     */
    fun onAccountHeaderActivityCreated(): LiveData<AccountHeaderViewModel.AccountUiState> {
        val headerViewModel = getViewModel(AccountHeaderViewModel::class)
        val pager = requireView().findViewById<ViewPager2>(R.id.accountViewPager)
        // The cast relies on onAccountHeaderViewCreated having already installed this adapter.
        val adapter = pager.adapter as AccountViewPagerAdapter
        headerViewModel.accountUiState.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<View>(R.id.accountHeaderView).isInvisible = state !is AccountHeaderViewModel.AccountUiState.Data
            requireView().findViewById<View>(R.id.accountLoadingView).isVisible = state == AccountHeaderViewModel.AccountUiState.Loading
            requireView().findViewById<View>(R.id.accountErrorView).isVisible = state == AccountHeaderViewModel.AccountUiState.Error
            if (state is AccountHeaderViewModel.AccountUiState.Data) {
                // The page is selected in the commit callback so the index is looked up after the
                // new list is applied, without a scroll animation.
                adapter.submitList(state.accountList) {
                    pager.setCurrentItem(state.accountList.indexOfFirst { it.id == state.account.id }, false)
                }
            }
        }
        // Both type toggles rebind every page with no payload, so each item is fully redrawn.
        headerViewModel.isProfitTypeDaily.observe(viewLifecycleOwner) {
            adapter.isProfitTypeDaily = it
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        headerViewModel._isBalanceTypeEquity.observe(viewLifecycleOwner) {
            adapter.isBalanceTypeEquity = it
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        headerViewModel.profit.observe(viewLifecycleOwner) {
            adapter.profitModel = it
            // Profit and equity changes pass a bundle payload so the adapter can update only that
            // part of each page; the equity model is not stored on the adapter, only sent in the
            // payload.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, bundleOf("key_profit_model" to it))
        }
        headerViewModel.equityModel.observe(viewLifecycleOwner) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount, bundleOf("key_balance_model" to it))
        }
        // Returned so the caller can add its own observers to the same state.
        return headerViewModel.accountUiState
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view exists by now, so the observers below can use viewLifecycleOwner.
        registerViewModel(viewModel, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (importantForAnalytics) {
            // Both screen name and screen class are the subclass's simple class name;
            // analyticsManager must be injected before the first resume.
            analyticsManager.logEvent(
                AnalyticsManager.EventName.SCREEN_VIEW,
                Pair(AnalyticsManager.ParamName.SCREEN_NAME, this::class.java.simpleName),
                Pair(AnalyticsManager.ParamName.SCREEN_CLASS, this::class.java.simpleName)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // drop view models whose fragment is gone or is this one
        val removeKeys = otherStaticModels.entries.map {
            val fragment = it.value.get()
            if (fragment == null || fragment == this) {
                it.key
            } else {
                null
            }
        }.filterNotNull()
        removeKeys.forEach {
            otherStaticModels.remove(it)
        }
    }

    fun openSettings(settingsResult: ActivityResultLauncher<Intent>) {
        // open the app's system settings so notifications can be enabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, BuildConfig.APPLICATION_ID)
            settingsResult.launch(
                intent
            )
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:${BuildConfig.APPLICATION_ID}")
            intent.data = uri
            settingsResult.launch(
                intent
            )
        }
    }

    fun registerViewModel(vm: BaseViewModel, addToStatic: Boolean) {
        this.setupNavigation(vm) { mainActionsViewModel }
        if (addToStatic) {
            // Overwrites any earlier fragment for the same view model, so a model maps to one
            // fragment at a time.
            otherStaticModels[vm] = WeakReference(this)
        }
        // This value is a string resource id resolved here; both error observers skip the snackbar
        // when the view is gone.
        vm._errorMessage.observe(viewLifecycleOwner) { value ->

            view?.let {
                showErrorSnackBar(it, requireContext().getString(value))
            }
        }

        vm.errorStringMessage().observe(viewLifecycleOwner) { value ->

            view?.let {
                showErrorSnackBar(it, value)
            }
        }

        vm._messageData.observe(viewLifecycleOwner) { message ->
            val text: CharSequence
            // A message with neither an id nor a string is ignored entirely, including its
            // navigation command; when both are set the resource id wins.
            if (message.messageId != null || message.messageString != null) {
                if (message.messageId != null) {
                    text = requireContext().resources.getText(message.messageId)
                    showMessageSnackBar(
                        message.navCommand != null,
                        text,
                        message.snackBarOnClickAction
                    )
                } else {
                    message.messageString?.let { messageText ->
                        showMessageSnackBar(
                            message.navCommand != null,
                            messageText,
                            message.snackBarOnClickAction
                        )
                    }
                }
                // Called even when navCommand is null, and always on this fragment's viewModel
                // rather than vm.
                viewModel.navigate(message.navCommand)
            }
        }
    }

    fun showErrorSnackBar(view: View, messageText: CharSequence) {
        Snackbar.make(view, messageText, Snackbar.LENGTH_LONG)
            .apply {
                setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.layer_2
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.snack_bar_text_color
                    )
                )
            }.show()
    }

    fun showMessageSnackBar(isNavigating: Boolean, text: CharSequence, snackBarOnClickAction: SnackBarOnClickAction?) {
        // When a navigation follows, or the fragment has no view, the snackbar attaches to the
        // activity's containerView instead of this fragment's view, which navigating may replace.
        Snackbar.make((if (isNavigating) null else this.view) ?: requireActivity().findViewById<View>(R.id.containerView), text, Snackbar.LENGTH_LONG)
            .apply {
                setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.layer_2
                    )
                )
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.snack_bar_text_color
                    )
                )
                setActionTextColor(
                    requireContext().getColorFromAttr(R.attr.colorPrimary
                    )
                )
                // The nav controller is resolved when the snackbar is built, not on click. On
                // click, navDirection is used first; otherwise navId goes to the first child
                // fragment if that is a NavHostFragment. With neither set, clicking just
                // dismisses.
                snackBarOnClickAction?.let { action ->
                    NavHostFragment.findNavController(this@BaseFragment)
                        .let { navController ->
                            setAction(action.resId) {
                                action.navDirection?.let {
                                    navController.navigate(it)
                                } ?: action.navId?.let {
                                    (this@BaseFragment.childFragmentManager.fragments.firstOrNull() as? NavHostFragment)
                                        ?.navController?.navigate(it)
                                }
                            }
                        }
                }
            }.show()
    }
}
