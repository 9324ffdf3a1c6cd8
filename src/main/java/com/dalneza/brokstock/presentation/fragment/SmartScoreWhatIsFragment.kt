/*
 * Shows the Smart Score description screen, with an optional chart comparing two dated series,
 * driven by one view-model state stream. Each view creation starts a load, and the observed state
 * switches between the shimmer, error and data layouts. On data, the HTML description is rendered,
 * optionally collapsed to ten lines, and the chart surface's fields are set before it is redrawn.
 * Retry, expand/collapse, toolbar and back-press listeners either call back into the view model or
 * toggle the text view locally.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.viewmodel.SmartScoreWhatIsViewModel
import com.dalneza.brokstock.utility.toPx
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.android.synthetic.main.fmt_smart_score_what_is.*

@AndroidEntryPoint
class SmartScoreWhatIsFragment : Hilt_SmartScoreWhatIsFragment() {

    override val viewModel: SmartScoreWhatIsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fmt_smart_score_what_is, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning from the back stack loads the description
        // again.
        viewModel.loadSmartScoreDescription()

        // Observing with the view lifecycle owner stops updates to the synthetic view references
        // once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == SmartScoreWhatIsViewModel.UiState.Loading) {
                smartScoreWhatIsShimmer.isVisible = true
                // Invisible rather than gone, so the data group keeps its layout space while
                // loading or on error.
                smartScoreWhatIsDataGroup.isInvisible = true
                smartScoreWhatIsChartGroup.isGone = true
                smartScoreWhatIsErrorGroup.isGone = true
            } else if (uiState is SmartScoreWhatIsViewModel.UiState.Error) {
                smartScoreWhatIsShimmer.isGone = true
                smartScoreWhatIsDataGroup.isInvisible = true
                smartScoreWhatIsChartGroup.isGone = true
                smartScoreWhatIsErrorGroup.isVisible = true
            } else if (uiState is SmartScoreWhatIsViewModel.UiState.Data) {
                smartScoreWhatIsShimmer.isGone = true
                smartScoreWhatIsDataGroup.isVisible = true
                // The chart group is shown when both of the series have points
                smartScoreWhatIsChartGroup.isVisible =
                    !uiState.data.smartScoreChartPoints.isNullOrEmpty() &&
                            !uiState.data.spChartPoints.isNullOrEmpty()
                smartScoreWhatIsErrorGroup.isGone = true

                smartScoreWhatIsBodyTextView.text =
                    HtmlCompat.fromHtml(uiState.data.description, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // The limit counts characters of the raw HTML string, tags included, not the
                // rendered text; a 600-character markup string gets the toggle even if it renders
                // shorter.
                if (uiState.data.description.length > 500) {
                    smartScoreWhatIsHideTextView.isVisible = true
                    // Starts collapsed; this matches the unchecked state of the toggle, which also
                    // sets ten lines.
                    smartScoreWhatIsBodyTextView.maxLines = 10
                } else {
                    smartScoreWhatIsHideTextView.isGone = true
                    smartScoreWhatIsBodyTextView.maxLines = Int.MAX_VALUE
                }

                val smartScoreChartPoints = uiState.data.smartScoreChartPoints
                val spChartPoints = uiState.data.spChartPoints

                if (!smartScoreChartPoints.isNullOrEmpty() && !spChartPoints.isNullOrEmpty()) {
                    smartScoreWhatIsChartSurface.apply {
                        // Takes the later of the two series' last elements as the right edge of
                        // the chart.
                        newestChartPointDate = max(
                            smartScoreChartPoints.last().dateInMillis,
                            spChartPoints.last().dateInMillis
                        )
                        // Only the last six years of points are drawn
                        oldestChartPointDate = newestChartPointDate - TimeUnit.DAYS.toMillis(365) * 6

                        // Kept points are strictly newer than the cutoff and sorted by date, so a
                        // point exactly six 365-day years old is dropped.
                        this.spChartPoints = spChartPoints
                            .filter { it.dateInMillis > oldestChartPointDate }
                            .sortedBy { it.dateInMillis }

                        this.smartScoreChartPoints = smartScoreChartPoints
                            .filter { it.dateInMillis > oldestChartPointDate }
                            .sortedBy { it.dateInMillis }

                        // Both series share one y range, so their lines are drawn on a common
                        // scale.
                        maxY = (this.spChartPoints + this.smartScoreChartPoints).maxOf { it.value }
                        minY = (this.spChartPoints + this.smartScoreChartPoints).minOf { it.value }

                        // The surface's own calendar converts the newest timestamp into the year
                        // value used for the axis label.
                        calendar.timeInMillis = newestChartPointDate
                        newestYear = calendar.get(Calendar.YEAR)

                        // The newest year's text, for example "2024" as four characters, is
                        // measured into yearTextBound only to get its height.
                        xAxisLabelPaint.getTextBounds(
                            newestYear.toString(),
                            0,
                            newestYear.toString().length,
                            yearTextBound
                        )
                        // The vertical offset is the year label height plus 8 converted by toPx,
                        // leaving room for the x-axis labels.
                        yShift = (yearTextBound.height() + 8.toPx()).toFloat()

                        // Forces a redraw so the fields set above take effect.
                        invalidate()
                    }
                }
            }
        }

        // Re-runs the same load that was started when the view was created.
        smartScoreWhatIsErrorRefreshButton.setOnClickListener {
            viewModel.loadSmartScoreDescription()
        }

        smartScoreWhatIsHideTextView.setOnClickListener { view ->
            val btn = (view as MaterialButton)
            // The checked state flips on each tap before this listener reads it; checked means
            // expanded, with unlimited lines and an up arrow.
            if (btn.isChecked) {
                btn.text = btn.context.getString(R.string.smart_score_hide)
                btn.icon = AppCompatResources.getDrawable(btn.context, R.drawable.ic_arrow_up)
                smartScoreWhatIsBodyTextView.maxLines = Int.MAX_VALUE
            } else {
                btn.text = btn.context.getString(R.string.smart_score_show)
                btn.icon = AppCompatResources.getDrawable(btn.context, R.drawable.ic_arrow_down)
                // Collapses back to the same ten-line limit used for long descriptions.
                smartScoreWhatIsBodyTextView.maxLines = 10
            }
        }

        smartScoreWhatIsToolbar.setNavigationOnClickListener {
            // Logs the close event before navigating up; the back-press callback below repeats
            // this pair of calls.
            viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.SMART_SCORE_WHAT_IS_CLOSE_BTN)
            viewModel.navigateUp()
        }

        // The callback is bound to this fragment's view lifecycle. A back press and the toolbar's
        // navigation button log the same close event before navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.SMART_SCORE_WHAT_IS_CLOSE_BTN)
            viewModel.navigateUp()
        }
    }
}
