/*
 * Shows the referral program screen by observing one state stream from the view model and
 * switching the layout between a shimmer placeholder, the loaded content and an error panel. Click
 * listeners and the list divider are set up once in onViewCreated, while the observer started in
 * onActivityCreated rewrites visibility and text on every emission. The info menu action and the
 * link click both read the view model's current state and act only when it holds Data. Retry, the
 * header and the info action hand control back to the view model, to reload or to navigate.
 */
package com.dalneza.brokstock.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.ReferralProgramContributorAdapter
import com.dalneza.brokstock.presentation.viewmodel.ReferralProgramViewModel
import com.dalneza.brokstock.presentation.viewmodel.ReferralProgramViewModel.ReferralProgramState
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class ReferralProgramFragment : Hilt_ReferralProgramFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and is shared by the observer and every click listener below.
     */
    override val viewModel: ReferralProgramViewModel by viewModels()

    /**
     * onActivityCreated runs after onViewCreated, so requireView() is safe inside the observer and
     * the listeners are already attached when the first state arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // Called before the observer is registered.
        viewModel.openReferralPromoIfNeeded()

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed and
        // re-added with a new view; each emission fully rewrites visibility, so views must not
        // keep state from an earlier branch.
        viewModel.referralProgramState.observe(viewLifecycleOwner) { state ->

            when (state) {
                // Loading keeps contentContainer visible but makes its parts invisible (keeping
                // their layout space) under the shimmer, so the page does not jump when data
                // arrives.
                ReferralProgramState.Loading -> {
                    with(requireView().findViewById<Toolbar>(R.id.toolbar)) {
                        // Loading and Error clear the toolbar menu so the info action exists only
                        // while Data is shown; the Data branch inflates it again.
                        menu.clear()
                        requireView().findViewById<Group>(R.id.referralLinkGroup).isInvisible = true
                        requireView().findViewById<TextView>(R.id.referralHeaderDescription).isInvisible = true
                        requireView().findViewById<TextView>(R.id.awardsTitleTextView).isInvisible = true
                        requireView().findViewById<TextView>(R.id.awardsFriendsValueTextView).isInvisible = true
                        requireView().findViewById<TextView>(R.id.awardsMoneyValueTextView).isInvisible = true
                        requireView().findViewById<View>(R.id.awardsFriendsView).isInvisible = true
                        requireView().findViewById<View>(R.id.awardsMoneyView).isInvisible = true
                        requireView().findViewById<TextView>(R.id.awardsFriendsTitleView).isInvisible = true
                        requireView().findViewById<TextView>(R.id.awardsMoneyTitleView).isInvisible = true
                        // The list uses isGone rather than isInvisible, so it takes no space while
                        // the shimmer is up.
                        requireView().findViewById<RecyclerView>(R.id.contributorsRecyclerView).isGone = true
                        requireView().findViewById<ImageView>(R.id.noReferralsImageView).isInvisible = true
                        requireView().findViewById<TextView>(R.id.noReferralsHintTextView).isInvisible = true
                        requireView().findViewById<ConstraintLayout>(R.id.contentContainer).isVisible = true
                        requireView().findViewById<Group>(R.id.errorGroup).isGone = true
                        requireView().findViewById<Group>(R.id.shimmerGroup).isVisible = true
                        requireView().findViewById<ShimmerFrameLayout>(R.id.headerShimmer).isVisible = true
                    }
                }
                is ReferralProgramState.Data -> {
                    val data = state.data

                    // Inflates the info button menu, which the Loading and Error branches cleared.
                    requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_toolbar_info_button)

                    // show and update referral link information
                    val referralLink = data.referralLink
                    // A null link hides the link group entirely and shows
                    // promotionsCompletedTextView in its place.
                    if (referralLink != null) {
                        requireView().findViewById<Group>(R.id.referralLinkGroup).isVisible = true
                        requireView().findViewById<TextView>(R.id.referralLinkTextView).text = referralLink
                    } else {
                        requireView().findViewById<Group>(R.id.referralLinkGroup).isGone = true
                        requireView().findViewById<TextView>(R.id.promotionsCompletedTextView).isVisible = true
                    }
                    with(requireView().findViewById<TextView>(R.id.referralHeaderDescription)) {
                        isVisible = true
                        text = data.referralLinkDescription
                    }

                    // With no contributors the awards group and list are made invisible rather
                    // than gone, keeping their space while the empty-state image and hint show.
                    if (data.contributors.isEmpty()) { // no one from the partner program signed up with the referral link
                        requireView().findViewById<TextView>(R.id.awardsTitleTextView).isVisible = true
                        requireView().findViewById<Group>(R.id.awardsGroup).isInvisible = true
                        requireView().findViewById<RecyclerView>(R.id.contributorsRecyclerView).isInvisible = true
                        requireView().findViewById<ImageView>(R.id.noReferralsImageView).isVisible = true
                        requireView().findViewById<TextView>(R.id.noReferralsHintTextView).isVisible = true
                    } else {
                        val contributors = data.contributors
                        val profitCurrency = data.profitCurrency

                        // Explicitly hides the empty-state views in case an earlier Data emission
                        // had no contributors.
                        requireView().findViewById<ImageView>(R.id.noReferralsImageView).isInvisible = true
                        requireView().findViewById<TextView>(R.id.noReferralsHintTextView).isInvisible = true

                        requireView().findViewById<TextView>(R.id.awardsTitleTextView).isVisible = true
                        requireView().findViewById<Group>(R.id.awardsGroup).isVisible = true
                        requireView().findViewById<RecyclerView>(R.id.contributorsRecyclerView).isVisible = true

                        with(requireView().findViewById<TextView>(R.id.awardsFriendsValueTextView)) {
                            // The friends counter is simply the number of contributors, e.g. three
                            // contributor entries show "3".
                            text = contributors.size.toString()
                        }

                        // Sums every contributor's BigDecimal profit starting from zero; for
                        // profits 150 and 250.5 the total is 400.5, which is then formatted with
                        // zero fraction digits.
                        val totalProfit = contributors.fold(BigDecimal.valueOf(0)) { totalProfit, contributorData ->
                            totalProfit + contributorData.profit
                        }

                        with(requireView().findViewById<TextView>(R.id.awardsMoneyValueTextView)) {

                            // Only a strictly positive total gets the currency and the buy color;
                            // a total of 0 (signum 0) or a negative sum takes the else branch,
                            // formatted without currency and styled with TextApp_H4.
                            if (totalProfit.signum() > 0) {
                                text = totalProfit.formatAmount(profitCurrency, fractionDigits = 0)
                                requireView().findViewById<TextView>(R.id.awardsMoneyValueTextView)
                                    .setTextColor(requireContext().getColor(R.color.color_buy))
                            } else {
                                // Passing null as the currency formats the bare number, e.g. a
                                // zero total is shown without a currency sign.
                                text = totalProfit.formatAmount(null, fractionDigits = 0)
                                requireView().findViewById<TextView>(R.id.awardsMoneyValueTextView)
                                    .setTextAppearance(R.style.TextApp_H4)
                            }
                        }

                        with(requireView().findViewById<RecyclerView>(R.id.contributorsRecyclerView)) {
                            // A new adapter is created on each Data emission; currency is set
                            // before submitList so rows are bound with the right currency.
                            adapter = ReferralProgramContributorAdapter().apply {
                                currency = profitCurrency
                                submitList(contributors)
                            }
                        }
                    }

                    // Shared tail of the Data branch: content on, error and both shimmer views
                    // off, regardless of which contributor branch ran.
                    requireView().findViewById<ConstraintLayout>(R.id.contentContainer).isVisible = true
                    requireView().findViewById<Group>(R.id.errorGroup).isGone = true
                    requireView().findViewById<Group>(R.id.shimmerGroup).isGone = true
                    requireView().findViewById<ShimmerFrameLayout>(R.id.headerShimmer).isGone = true
                }
                ReferralProgramState.Error -> {
                    with(requireView().findViewById<Toolbar>(R.id.toolbar)) {
                        menu.clear()
                        requireView().findViewById<TextView>(R.id.referralHeaderDescription).isInvisible = true
                        requireView().findViewById<Group>(R.id.referralLinkGroup).isInvisible = true
                        requireView().findViewById<TextView>(R.id.awardsTitleTextView).isInvisible = true
                        requireView().findViewById<Group>(R.id.awardsGroup).isInvisible = true
                        requireView().findViewById<RecyclerView>(R.id.contributorsRecyclerView).isGone = true
                        // Error hides the whole content container with isGone, and the error group
                        // with its retry button takes its place.
                        requireView().findViewById<ConstraintLayout>(R.id.contentContainer).isGone = true
                        requireView().findViewById<Group>(R.id.errorGroup).isVisible = true
                        requireView().findViewById<Group>(R.id.shimmerGroup).isGone = true
                        requireView().findViewById<ShimmerFrameLayout>(R.id.headerShimmer).isGone = true
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fmt_referral_program, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Configures the toolbar once per view; its menu items change later through the state
        // observer.
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.action_info -> {
                    // показываем диалог с полными условиями
                    val referralProgramState = viewModel._referralProgramState.value
                    // The full terms id exists only in loaded data, so the details dialog can open
                    // only after a Data emission.
                    if (referralProgramState is ReferralProgramState.Data) {
                        viewModel.navigate(
                            ReferralProgramFragmentDirections
                                .actionReferralProgramFragmentToReferralProgramDetailsDialogFragment(
                                    fullTermsId = referralProgramState.data.fullTermsId
                                )
                        )
                    }

                    true
                }
                else -> false
            }
        }

        // set up event listeners
        requireView().findViewById<TextView>(R.id.referralLinkTextView).setOnClickListener {

            // Reads the current state at click time rather than capturing it, so the latest loaded
            // link is shared.
            val referralProgramState = viewModel.referralProgramState.value
            if (referralProgramState is ReferralProgramState.Data) {
                val referralLink = referralProgramState.data.referralLink

                // The click is logged only when data is loaded, before the share chooser opens.
                analyticsManager.logEvent(AnalyticsManager.EventName.REFERRAL_LINK_CLICKED)

                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // link as EXTRA_TEXT.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, referralLink)
                    type = "text/plain"
                }

                // Wrapping in a chooser with a null title makes the system show the app picker
                // every time instead of a remembered default.
                val shareIntent = Intent.createChooser(sendIntent, null)
                requireActivity().startActivity(shareIntent)
            }
        }

        requireView().findViewById<Button>(R.id.retryButton).setOnClickListener {
            // The view model reloads, and the resulting Loading, Data or Error emissions drive the
            // observer above.
            viewModel.reloadDataClicked()
        }

        // Tapping the header always opens the promo screen, whatever the current state.
        requireView().findViewById<ConstraintLayout>(R.id.headerConstrainLayout).setOnClickListener {
            viewModel.navigate(
                ReferralProgramFragmentDirections.actionReferralProgramFragmentToReferralPromoFragment()
            )
        }

        // The divider is added here, once per view, because adding it in the observer would stack
        // another decoration on every Data emission.
        with(requireView().findViewById<RecyclerView>(R.id.contributorsRecyclerView)) {
            addItemDecoration(HorizontalDividerItemDecoration(requireContext()))
        }
    }
}
