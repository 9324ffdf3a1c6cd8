/*
 * Shows a bottom-sheet screen for a referral promotion whose content follows the view model's
 * referralPromoState: Loading shows a shimmer, Data fills the title, description, terms text and
 * conditions list, and Error shows an error group. The share button reads the current state at tap
 * time and sends the referral link through a system chooser. In the terms text, the first link is
 * rewired to open the terms details screen. Click listeners are attached in onViewCreated, and the
 * state is observed from onActivityCreated, after the promo is marked as shown.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.core.text.HtmlCompat.fromHtml
import androidx.fragment.app.viewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ReferralDirections
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.ReferralConditionsAdapter
import com.dalneza.brokstock.presentation.base.BaseBottomSheetDialogFragment
import com.dalneza.brokstock.presentation.model.ReferralPromoModel
import com.dalneza.brokstock.presentation.viewmodel.ReferralPromoViewModel
import com.dalneza.brokstock.utility.view.MarginHorizontalVerticalDecoration

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fmt_referral_promo.*

@AndroidEntryPoint
class ReferralPromoDialogFragment : Hilt_ReferralPromoDialogFragment() {

    override val viewModel: ReferralPromoViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialogExpanded(savedInstanceState, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_referral_promo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        closeReferralPromoImageView.setOnClickListener { viewModel.navigateUp() }
        retryButton.setOnClickListener {
            viewModel.reloadDataClicked()
        }
        referralPromoShareLinkButton.setOnClickListener {
            // The event is logged on every tap, but the share intent is only built when the
            // current state is Data; in any other state the tap does nothing more.
            analyticsManager.logEvent(AnalyticsManager.EventName.INVITE_A_FRIEND_SHARE_LINK_BTN)
            (viewModel.referralPromoState.value as? ReferralPromoViewModel.ReferralPromoState.Data)?.data?.let { data ->
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, data.referralLink)
                    type = "text/plain"
                }

                // A null title leaves the chooser with its default title, and the chooser is
                // started from the hosting activity.
                val chooserIntent = Intent.createChooser(sendIntent, null)
                requireActivity().startActivity(chooserIntent)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The promo is marked as shown before observation starts, so this happens even if loading
        // later fails.
        viewModel.setReferralPromoShown()
        viewModel.referralPromoState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ReferralPromoViewModel.ReferralPromoState.Loading -> {
                    // Passing null for footer and scroll makes them INVISIBLE, so they keep their
                    // layout space while the shimmer shows; error and conditions fall back to
                    // false and are hidden.
                    setUiVisibility(showShimmer = true, showFooter = null, showScroll = null)
                }
                is ReferralPromoViewModel.ReferralPromoState.Data -> {
                    // showShimmer and showError keep their false defaults here, so the shimmer and
                    // the error group are hidden once data arrives.
                    setUiVisibility(
                        showFooter = true, showScroll = true, showConditions = true
                    )
                    state.data.let { data ->
                        onReferralDataReady(data)
                    }
                }
                ReferralPromoViewModel.ReferralPromoState.Error -> {
                    // The shimmer and conditions are hidden, and the footer and scroll become
                    // INVISIBLE rather than GONE.
                    setUiVisibility(showFooter = null, showScroll = null, showError = true)
                }
            }
        }
    }

    private fun onReferralDataReady(data: ReferralPromoModel) {
        // With no link there is nothing to share, so the button is disabled and relabelled as
        // expired.
        if (data.referralLink == null) {
            referralPromoShareLinkButton.isEnabled = false
            referralPromoShareLinkButton.text = getString(R.string.referral_promotion_expired)
        }

        referralPromoShareLinkDescriptionTextView.text =
            fromHtml(getString(R.string.referral_program_terms), FROM_HTML_MODE_COMPACT)

        // Tapping the terms always logs analytics, but navigation happens only when fullTermsId is
        // non-null.
        val onTermsClick: (View) -> Unit = {
            viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.INVITE_A_FRIEND_INFO_BTN_CLICK)
            viewModel.fullTermsId?.let { fullTermsId ->
                viewModel.navigate(
                    ReferralDirections.ActionGlobalToReferralProgramDetailsDialogFragment(fullTermsId)
                )
            }
        }

        // Replace the first URL in the terms text with the terms click handler
        val descriptionTextView: TextView = referralPromoShareLinkDescriptionTextView
        val spannable = SpannableString.valueOf(descriptionTextView.text)
        // LinkMovementMethod is what lets the ClickableSpan below receive taps; without it the
        // terms text would not react.
        descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        // If the HTML has no link, no span is found and the text stays as set, with no terms click
        // handler.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).firstOrNull()?.let { urlSpan ->
            val spanStart = spannable.getSpanStart(urlSpan)
            val spanEnd = spannable.getSpanEnd(urlSpan)
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTermsClick(widget)
                }
            }
            spannable.removeSpan(urlSpan)
            // The click span covers exactly the range of the removed link, so the same words stay
            // tappable.
            spannable.setSpan(clickSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // BufferType.SPANNABLE keeps the text as a Spannable with the new span attached.
            descriptionTextView.setText(spannable, TextView.BufferType.SPANNABLE)
        }

        referralPromoTitleTextView.text = data.title
        referralPromoTitleDescriptionTextView.text = data.description

        // With an empty list the recycler gets no adapter and no decoration.
        if (data.conditions.isNotEmpty()) {
            val conditions = data.conditions
            // Nested scrolling is turned off so the list moves together with the enclosing scroll
            // view rather than scrolling on its own.
            referralConditionsRecyclerView.isNestedScrollingEnabled = false
            referralConditionsRecyclerView.addItemDecoration(
                MarginHorizontalVerticalDecoration(
                    referralConditionsRecyclerView.resources.getDimensionPixelOffset(R.dimen.content_margin_horizontal),
                    referralConditionsRecyclerView.resources.getDimensionPixelOffset(R.dimen.content_margin_bottom),
                    0,
                    0
                )
            )
            val adapter = ReferralConditionsAdapter()
            adapter.submitList(conditions)
            referralConditionsRecyclerView.adapter = adapter
        }
    }

    // A null argument means different things per view: shimmer, error and conditions keep their
    // current visibility, while footer and scroll become INVISIBLE. For example, the Loading call
    // (true, null, null, defaults) gives shimmer VISIBLE, footer INVISIBLE, scroll INVISIBLE,
    // error GONE and conditions GONE.
    private fun setUiVisibility(
        showShimmer: Boolean? = false,
        showFooter: Boolean? = false,
        showScroll: Boolean? = false,
        showConditions: Boolean? = false,
        showError: Boolean? = false,
    ) {
        showShimmer?.let {
            promoShimmersContainer.visibility = if (showShimmer) View.VISIBLE else View.GONE
        }
        if (showFooter != null) {
            referralPromoFooterContainer.visibility = if (showFooter) View.VISIBLE else View.GONE
        } else {
            referralPromoFooterContainer.visibility = View.INVISIBLE
        }

        if (showScroll != null) {
            referralPromoDataContainerScrollView.visibility = if (showScroll) View.VISIBLE else View.GONE
        } else {
            referralPromoDataContainerScrollView.visibility = View.INVISIBLE
        }

        showError?.apply {
            errorGroup.visibility = if (showError) View.VISIBLE else View.GONE
        }

        showConditions?.apply {
            referralConditionsRecyclerView.visibility = if (showConditions) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
