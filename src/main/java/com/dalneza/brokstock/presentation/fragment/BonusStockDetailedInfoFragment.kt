/*
 * Shows a bonus stock promotion screen: a collapsing header with the banner, a list of promotion
 * conditions, an optional disclaimer and a main button that leads to a target screen. The header
 * is filled from the navigation arguments, which onCreate copies into the view model's
 * fragmentArgs. The rest of the screen follows the view model's promo data, detailed info state
 * and detailed terms loading flag, each observed in onActivityCreated. Click handlers set up in
 * onViewCreated call back into the same view model for analytics, navigation, loading the detailed
 * terms and retrying. Promo data emissions can also open the received bonus stock screen once.
 */
package com.dalneza.brokstock.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.TermsOfStockAdapter
import com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailedInfoViewModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BonusStockDetailedInfoFragment : Hilt_BonusStockDetailedInfoFragment() {

    /**
     * Created with viewModels(), so the instance is scoped to this fragment and is shared by every
     * listener and observer below.
     */
    override val viewModel: BonusStockDetailedInfoViewModel by viewModels()
    private val args by navArgs<BonusStockDetailedInfoFragmentArgs>()
    /**
     * Assigned anew on each promo data emission; reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TermsOfStockAdapter

    /**
     * The arguments are pushed into fragmentArgs here, before any observer exists; the
     * fragmentArgs observer in onActivityCreated receives this latest value when it subscribes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel.fragmentArgs.value = args
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_bonus_stock_detailed_info, container, false)

    /**
     * Only attaches listeners and decorations; views are filled later by the observers in
     * onActivityCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireView().findViewById<CollapsingToolbarLayout>(R.id.promoCollapsingToolbarLayout)) {
            // If the collapsing layout already has a valid size, its height is used at once;
            // otherwise a one-shot layout listener waits for it. Either way, the scroll content's
            // bottom padding becomes equal to that height.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val collapsingHeight = height
                with(requireView().findViewById<NestedScrollView>(R.id.promoScrolledContent)) {
                    setPadding(paddingLeft, paddingTop, paddingRight, collapsingHeight)
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed on the first call so the padding is set once and later layout
                        // passes do not reset it.
                        v.removeOnLayoutChangeListener(this)
                        with(requireView().findViewById<NestedScrollView>(R.id.promoScrolledContent)) {
                            setPadding(paddingLeft, paddingTop, paddingRight, v.height)
                        }
                    }
                })
            }
        }

        // Locals captured by the offset listener; the flag keeps the fade and title change to the
        // moment the state flips instead of every scroll step.
        var appBarIsCollapsed = false
        var totalScrollRange = -1
        with(requireView().findViewById<AppBarLayout>(R.id.promoAppBarLayout)) {
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                if (totalScrollRange == -1) {
                    // Cached from the first callback; later changes to the app bar's scroll range
                    // are not picked up.
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                // Percentage of the header still visible. With a range of 400, an offset of -200
                // gives 200*100/400 = 50, which counts as collapsed; -100 gives 75, which counts
                // as expanded.
                if ((totalScrollRange + offset) * 100 / totalScrollRange <= 50L
                ) {
                    if (!appBarIsCollapsed) {
                        appBarIsCollapsed = true
                        requireView().findViewById<ConstraintLayout>(R.id.promoDescriptionLayout)
                            .animate().alpha(0f).duration = 600
                        // When collapsed, the toolbar shows the promo title, since the description
                        // block has faded out; expanding clears it again.
                        requireView().findViewById<CollapsingToolbarLayout>(R.id.promoCollapsingToolbarLayout)
                            .title = requireView().findViewById<TextView>(R.id.promoTitleTextView).text
                    }
                } else {
                    if (appBarIsCollapsed) {
                        appBarIsCollapsed = false
                        requireView().findViewById<ConstraintLayout>(R.id.promoDescriptionLayout)
                            .animate().alpha(1f).duration = 600
                        requireView().findViewById<CollapsingToolbarLayout>(R.id.promoCollapsingToolbarLayout)
                            .title = ""
                    }
                }
            })
        }

        requireView().findViewById<Button>(R.id.mainBtn).setOnClickListener {
            with(viewModel) {
                // Nothing happens when the promo data, its target screen or the screen is null.
                // The analytics event is logged before navigating.
                bonusStockPromoData.value?.targetScreen?.screen?.let { screen ->
                    analyticsManager.logEvent(
                        AnalyticsManager.EventName.GIFT_STOCK_CONDITIONS,
                        Pair(AnalyticsManager.ParamName.TARGET_SCREEN, screen.value)
                    )
                    // Target screens are matched by their position in the Screen enum
                    when (screen.ordinal) {
                        // Any ordinal other than 12, 13 or 14 falls through with no navigation.
                        12 -> {
                            // The calling step callback is registered before goNextStep is called;
                            // the directions that goNextStep passes back go into the global
                            // open-account action.
                            accountCreateApi.setCallingStep { navigateUp() }
                            accountCreateApi.goNextStep { directions -> navigate(ForYouDirections.actionGlobalToOpenAccount(directions)) }
                        }
                        13 -> navigate(
                            ForYouDirections.actionBonusStockDetailedInfoFragmentToReplenishment(
                                true
                            )
                        )
                        14 -> navigate(
                            ActionOnlyNavDirections(R.id.action_bonusStockDetailedInfo_to_collection)
                        )
                    }
                }
            }
        }

        requireView().findViewById<View>(R.id.detailedConditionsView).setOnClickListener {
            with(viewModel) {
                // Flags are reset before the request so the progress view shows at once and an old
                // error is cleared. No request starts when the banner id is null.
                _isDetailedPromoTermsLoading.value = true
                _isDetailedPromoTermsError.value = false
                analyticsManager.logEvent(AnalyticsManager.EventName.GIFT_STOCK_DETAILED_VIEW)
                fragmentArgs.value?.bannerModel?.id?.let { id ->
                    viewModelScope.launch {
                        // Any exception from loadDetailedTerms is caught by runCatching and turned
                        // into the error flag, so the loading flag is still cleared afterwards.
                        _isDetailedPromoTermsError.value = runCatching {
                            loadDetailedTerms(id)
                        }.isFailure
                        _isDetailedPromoTermsLoading.value = false
                    }
                }
            }
        }

        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).setOnClickListener {
            // Retry action for the error group that the detailed info observer shows in the Error
            // state.
            viewModel.reloadStockPromoData()
        }

        // The offset comes from news_items_vertical_margin; getDimensionPixelOffset truncates it
        // to whole pixels.
        requireView().findViewById<RecyclerView>(R.id.termsOfStock)
            .addItemDecoration(
                MarginItemDecoration(
                    0,
                    requireContext().resources.getDimensionPixelOffset(R.dimen.news_items_vertical_margin)
                )
            )

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    // Only the close item is consumed; returning false lets other menu items reach
                    // other handlers.
                    R.id.action_close -> {
                        viewModel.navigateUp()
                        true
                    }
                    else -> false
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // attached again when it is recreated.
        registerViewModel(viewModel, false)
        // Each activity request is handled by calling its onResume with the host activity.
        viewModel.accountCreateApi.requestActivity.observe(viewLifecycleOwner) {
            it.onResume(requireActivity())
        }
        viewModel.fragmentArgs.observe(viewLifecycleOwner) { args ->
            with(requireView()) {
                this.findViewById<SimpleDraweeView>(R.id.promoImageView)
                    .setImageURI(args.bannerModel.imageUrl)
                this.findViewById<TextView>(R.id.promoTitleTextView).text = args.bannerModel.title
                this.findViewById<TextView>(R.id.promoDateTextView).text = args.bannerModel.text
                // Color.parseColor throws IllegalArgumentException when backgroundColor is not a
                // color string it can parse.
                this.findViewById<SimpleDraweeView>(R.id.promoImageView)
                    .setBackgroundColor(Color.parseColor(args.bannerModel.backgroundColor))
            }
        }

        // Runs on every promo data emission: it logs the gift status, may open the received bonus
        // stock screen, then rebinds the conditions list, button text and disclaimer.
        viewModel.bonusStockPromoData.observe(viewLifecycleOwner) { uiState ->

            uiState.gift?.let { gift ->
                with(viewModel) {
                    gift.status?.let { status ->
                        analyticsManager.logEvent(
                            AnalyticsManager.EventName.GIFT_STOCK_STATUS,
                            Pair(AnalyticsManager.ParamName.STOCK_NAME, gift.title),
                            Pair(AnalyticsManager.ParamName.GIFT_STATUS, status.value)
                        )
                    }
                    // Only the gift status at ordinal 1 may open the received bonus stock screen
                    if (gift.status?.ordinal != 1) {
                        Timber.w("model.gift.status == ${gift.status}")
                    } else if (_isLastConditionCompletedScreenSeen.value != true && !clientRepo.hasUserSeenReceivedBonusStockOpened()) {
                        // Reads the view model's current value again rather than uiState;
                        // navigation happens only when both the gift and the disclaimer are
                        // non-null.
                        bonusStockPromoData.value?.gift?.let { giftModel ->
                            bonusStockPromoData.value?.disclaimer?.let { disclaimer ->
                                navigate(
                                    BonusStockDetailedInfoFragmentDirections.actionBonusStockDetailedInfoFragmentToReceivedBonusStockOpened(
                                        giftModel,
                                        disclaimer
                                    )
                                )
                                // Both flags are set right after navigating, so later emissions
                                // fail the check above.
                                clientRepo.setUerSeenReceivedBonusStockOpened()
                                _isLastConditionCompletedScreenSeen.value = true
                            }
                        }
                    }
                }
            }

            // A new adapter replaces the old one each time, so the list shows exactly the latest
            // conditions.
            adapter = TermsOfStockAdapter(uiState.conditions, false)
            requireView().findViewById<RecyclerView>(R.id.termsOfStock).adapter = adapter
            requireView().findViewById<Button>(R.id.mainBtn).text = uiState.targetScreen.buttonTitle
            // When the disclaimer is null the view is hidden and its old text is left in place.
            requireView().findViewById<TextView>(R.id.disclaimerTextView).visibility =
                if (uiState.disclaimer == null) View.GONE else View.VISIBLE
            uiState.disclaimer?.let { text ->
                requireView().findViewById<TextView>(R.id.disclaimerTextView).text = text
            }
        }
        // Only the Default state enables the main button. In Loading and Error the conditions stay
        // INVISIBLE, which keeps their layout space. Any other state leaves the views as they are.
        viewModel.detailedInfoUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == BonusStockDetailedInfoViewModel.DetailedInfoUiState.Loading) {
                requireView().findViewById<View>(R.id.bonusStockShimmer).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.errorLoadingGroup).visibility = View.GONE
                requireView().findViewById<Group>(R.id.detailedConditionsGroup).visibility =
                    View.INVISIBLE
                requireView().findViewById<RecyclerView>(R.id.termsOfStock).visibility =
                    View.INVISIBLE
                requireView().findViewById<Button>(R.id.mainBtn).isEnabled = false
            } else if (uiState == BonusStockDetailedInfoViewModel.DetailedInfoUiState.Error) {
                requireView().findViewById<View>(R.id.bonusStockShimmer).visibility = View.GONE
                requireView().findViewById<Group>(R.id.errorLoadingGroup).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.detailedConditionsGroup).visibility =
                    View.INVISIBLE
                requireView().findViewById<RecyclerView>(R.id.termsOfStock).visibility =
                    View.INVISIBLE
                requireView().findViewById<Button>(R.id.mainBtn).isEnabled = false
            } else if (uiState == BonusStockDetailedInfoViewModel.DetailedInfoUiState.Default) {
                requireView().findViewById<View>(R.id.bonusStockShimmer).visibility = View.GONE
                requireView().findViewById<Group>(R.id.errorLoadingGroup).visibility = View.GONE
                requireView().findViewById<Group>(R.id.detailedConditionsGroup).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.termsOfStock).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.mainBtn).isEnabled = true
            }
        }
        // Driven by the flags that the detailed conditions click handler sets around
        // loadDetailedTerms.
        viewModel._isDetailedPromoTermsLoading.observe(viewLifecycleOwner) { isLoading ->
            requireView().findViewById<View>(R.id.progressBarView).visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
