/*
 * Shows the open-account intro screen: a title and a list of promo options loaded through the view
 * model, with shimmer placeholders while loading and an error block with a retry button on network
 * failure. onViewCreated wires the buttons and an initial title. onActivityCreated, which runs
 * after it, attaches LiveData observers that switch between shimmer, content and error views.
 * Button taps log an analytics event before handing control to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.AccountPromoOptionsAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.presentation.viewmodel.EventInformViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountInfoViewModel
import com.dalneza.brokstock.presentation.viewmodel.OpenAccountViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenAccountInfoFragment :
    Hilt_OpenAccountInfoFragment() {
    // Shares OpenAccountViewModel with the open-account navigation graph
    override val viewModel: OpenAccountInfoViewModel by flowViewModels<OpenAccountInfoViewModel, OpenAccountViewModel>(R.id.nav_graph_open_account)
    /**
     * Activity-scoped, so messages sent here reach other screens of the same activity.
     */
    private val eventInformViewModel: EventInformViewModel by activityViewModels()

    /**
     * Lives as long as the fragment, longer than its view, so onDestroyView detaches it from the
     * RecyclerView.
     */
    val promoOptionsAdapter = AccountPromoOptionsAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        // Observers are tied to the view lifecycle owner, so they are removed when the view is
        // destroyed and re-added with the next view.
        viewModel.accountCreateApi.requestActivity.observe(this.viewLifecycleOwner) {
            it.onResume(requireActivity())
        }

        viewModel.sharedDataViewModel.isLoadingInitial.observe(this.viewLifecycleOwner) {
            showShimmers(it)
        }
        viewModel.openAccountStartScreen.observe(this.viewLifecycleOwner) {
        }
        // Arriving data hides the shimmers on its own, without waiting for isLoadingInitial to
        // turn false. The title set here replaces the navigation label shown by onViewCreated.
        viewModel.accountCreationPromo.observe(this.viewLifecycleOwner) { model ->
            showShimmers(false)
            this.requireView().findViewById<RecyclerView>(R.id.accountPromoOptionsRecycler)
                ?.adapter = promoOptionsAdapter

            this.requireView().findViewById<TextView>(R.id.titleText).text = model.title
            promoOptionsAdapter.submitList(model.options)
        }
        viewModel._isLoadingOnButton.observe(this.viewLifecycleOwner) {
        }
        // The content is made INVISIBLE rather than GONE, so it keeps its layout space. The error
        // text and button are GONE when there is no error.
        viewModel._networkError.observe(this.viewLifecycleOwner) { networkError ->
            this.requireView().findViewById<ScrollView>(R.id.contentView)
                .setVisibility(if (networkError) View.INVISIBLE else View.VISIBLE)
            this.requireView().findViewById<TextView>(R.id.errorLoadingTextView)
                .setVisibility(if (networkError) View.VISIBLE else View.GONE)
            this.requireView().findViewById<MaterialButton>(R.id.errorRefreshButton)
                .setVisibility(if (networkError) View.VISIBLE else View.GONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fmt_open_account_info, container, false)
    }

    override fun onDestroyView() {
        // Clears the adapter's link to the old RecyclerView so the fragment-lived adapter does not
        // hold the destroyed view.
        view?.findViewById<RecyclerView>(R.id.accountPromoOptionsRecycler)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleText: TextView = requireView().findViewById(R.id.titleText)!!
        val navController = NavHostFragment.findNavController(this)
        // With no label, the title keeps the text from the layout until promo data arrives.
        navController.currentDestination?.label?.let {
            titleText.text = it
        }
        val buttonNext: Button = requireView().findViewById(R.id.nextButton)
        buttonNext.setOnClickListener {
            with(this.viewModel) {
                this.analyticsManager.logEvent(
                    AnalyticsManager.EventName.ACCOUNT_CREATE_BTN_CLICK,
                    AnalyticsManager.ParamName.SCREEN to getScreenForAnalytics().toString()
                )

                onInfoFragmentNextButtonClicked()
            }
        }

        requireView().findViewById<Button>(R.id.stayWithDemoAccountButton).setOnClickListener {
            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.ACCOUNT_START_SCREEN_DEMO_BTN,
                AnalyticsManager.ParamName.SCREEN to viewModel.getScreenForAnalytics().toString()
            )
            viewModel.navigateUp()
        }


        // Retry hides the error block, flags the button as loading, and requests the promo again.
        // postValue delivers the values to observers on the main thread later.
        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).setOnClickListener {
            with(viewModel) {
                _networkError.postValue(false)
                _isLoadingOnButton.postValue(true)
                getAccountCreationPromo()
            }
        }
        // Sent each time a view is created, including after the view is recreated.
        eventInformViewModel.sendMessage(EventInformViewModel.EventInform.UpdateAccountStatus)
    }

    /**
     * For example, true makes the title and list INVISIBLE and shows the title shimmer and the
     * three position shimmers. False shows the title and list and sets all four shimmers to GONE.
     */
    private fun showShimmers(isShow: Boolean) {
        this.requireView().findViewById<TextView>(R.id.titleText)
            .setVisibility(if (isShow) View.INVISIBLE else View.VISIBLE)
        this.requireView().findViewById<ShimmerFrameLayout>(R.id.titleShimmer)
            .setVisibility(if (isShow) View.VISIBLE else View.GONE)
        this.requireView().findViewById<RecyclerView>(R.id.accountPromoOptionsRecycler)
            .setVisibility(if (isShow) View.INVISIBLE else View.VISIBLE)
        this.requireView().findViewById<ShimmerFrameLayout>(R.id.positionShimmer)
            .setVisibility(if (isShow) View.VISIBLE else View.GONE)
        this.requireView().findViewById<ShimmerFrameLayout>(R.id.positionShimmer2)
            .setVisibility(if (isShow) View.VISIBLE else View.GONE)
        this.requireView().findViewById<ShimmerFrameLayout>(R.id.positionShimmer3)
            .setVisibility(if (isShow) View.VISIBLE else View.GONE)

    }

}
