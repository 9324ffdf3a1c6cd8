/*
 * Shows referral program details as HTML text in a full-screen dialog, with a shimmer placeholder
 * while the text loads. The navigation arguments go to the view model in onCreate, and the view
 * model's state LiveData then decides which views are visible: loading shows the shimmer, data
 * shows the scrollable text, and error hides both. The close button leaves navigation to the view
 * model rather than dismissing the dialog itself.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.brokstock.presentation.viewmodel.ReferralProgramDetailsViewModel
import com.dalneza.bcstrade.R
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralProgramDetailsDialogFragment :
    Hilt_ReferralProgramDetailsDialogFragment() {

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it is kept across
     * configuration changes.
     */
    override val viewModel: ReferralProgramDetailsViewModel by viewModels()

    private val args: ReferralProgramDetailsDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are handed over in onCreate, which runs before observation starts in
        // onActivityCreated, so the view model has its input before any state is rendered.
        viewModel.setDialogArg(args)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Perform the observation
        viewModel.programDetailsState.observe(viewLifecycleOwner, { state ->
            when (state) {
                // While loading, the shimmer takes the place of the scroll view.
                ReferralProgramDetailsViewModel.ProgramDetailsState.Loading -> {
                    requireView().findViewById<ShimmerFrameLayout>(R.id.mainContentShimmer).visibility = View.VISIBLE
                    requireView().findViewById<NestedScrollView>(R.id.mainScrollView).visibility = View.GONE
                }
                is ReferralProgramDetailsViewModel.ProgramDetailsState.Data -> {
                    requireView().findViewById<ShimmerFrameLayout>(R.id.mainContentShimmer).visibility = View.GONE
                    requireView().findViewById<NestedScrollView>(R.id.mainScrollView).visibility = View.VISIBLE
                    // On API 24 (N) and later the compact HTML mode is used; older devices fall
                    // back to the single-argument fromHtml.
                    requireView().findViewById<TextView>(R.id.mainTextView).text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(state.text, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            Html.fromHtml(state.text)
                        }
                }
                // On error both the placeholder and the content stay hidden.
                ReferralProgramDetailsViewModel.ProgramDetailsState.Error -> {
                    requireView().findViewById<ShimmerFrameLayout>(R.id.mainContentShimmer).visibility = View.GONE
                    requireView().findViewById<NestedScrollView>(R.id.mainScrollView).visibility = View.GONE
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.fmt_referral_program_details_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.closeBtn).setOnClickListener {
            viewModel.navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is always built through onCreateDialogExpanded as a full-screen sheet.
        return onCreateDialogExpanded(savedInstanceState, isFullScreen = true)
    }
}
