/*
 * A congratulations screen for a bonus stock the user received. onCreate stores the navigation
 * arguments in the view model's fragmentArgs LiveData, and the observer set up in
 * onActivityCreated renders them: name, subtitle, icon and a small price chart. The chart's
 * gradient colors are chosen by the sign of the stock's price difference. Two click handlers
 * either close the screen or move to the portfolio screen through the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.viewmodel.ReceivedBonusStockCongratsViewModel
import com.dalneza.brokstock.utility.ixvevio.SimpleChartView
import com.dalneza.bcstrade.R
import com.facebook.drawee.view.SimpleDraweeView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReceivedBonusStockCongratsFragment : Hilt_ReceivedBonusStockCongratsFragment() {

    override val viewModel: ReceivedBonusStockCongratsViewModel by viewModels()

    private val args: ReceivedBonusStockCongratsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_received_bonus_stock_congrats, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.fragmentArgs.observe(viewLifecycleOwner) { queueEvent ->
            val bonusStockName = queueEvent.promoGiftStock.displayTitle ?: queueEvent.promoGiftStock.title
            requireView().findViewById<TextView>(R.id.bonusStockNameTextView).text = bonusStockName
            requireView().findViewById<TextView>(R.id.subtitleTextView).text =
                getString(R.string.received_bonus_stock_congrats_subtitle, bonusStockName)
            // The stock icon is loaded by the drawee view straight from icoPath.
            requireView().findViewById<SimpleDraweeView>(R.id.symbolDraweeView).setImageURI(queueEvent.promoGiftStock.icoPath)
            val priceChange = queueEvent.promoGiftStock.difference
            val lastBars = queueEvent.promoGiftStock.lastBars
            // Each pair below holds the transparent color first and the solid stroke color second,
            // the order gradientColors receives.
            val colorUpTransp = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_up_transparent)
            val colorUp = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_up)
            val colorDownTransp = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_down_transparent)
            val colorDown = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_down)
            val colorFlatTransp = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_flat_transparent)
            val colorFlat = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_flat)
            // The initial value is only the up pair; one of the three branches below always
            // overwrites colors.
            var colors = Pair(colorUpTransp, colorUp)

            val colorsUp = colors
            val colorsDown = Pair(colorDownTransp, colorDown)
            val colorsFlat = Pair(colorFlatTransp, colorFlat)
            // Only the sign matters: a difference of 2.5 gives signum 1 and the up colors, -0.3
            // gives -1 and the down colors, and exactly zero gives the flat colors.
            if (priceChange.signum() > 0) {
                colors = colorsUp
            } else if (priceChange.signum() < 0) {
                colors = colorsDown
            } else
                colors = colorsFlat

            val chartView = requireView().findViewById<SimpleChartView>(R.id.chartSurface)
            // Each bar's close price becomes one chart point, in the order lastBars holds them; an
            // empty list yields an empty array.
            chartView.points = (
                lastBars.map { it.close.toFloat() }.toTypedArray()
            )
            chartView.gradientColors = colors
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.closeCongratsScreenImageView).setOnClickListener {
            viewModel.navigateUp()
        }
        requireView().findViewById<Button>(R.id.goToPortfolioBtn).setOnClickListener {
            // Navigation to the portfolio goes through the view model with the PORTFOLIO screen
            // value.
            viewModel.navigate(Screen.PORTFOLIO)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are set here, before onActivityCreated attaches the observer, so the
        // observer receives them once it becomes active.
        viewModel.fragmentArgs.value = args
    }
}
