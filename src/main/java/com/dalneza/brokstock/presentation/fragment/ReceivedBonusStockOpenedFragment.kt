/*
 * Shows a bonus stock the user has received. The navigation arguments go into the view model's
 * fragmentArgs in onCreate. Once the view exists, an observer on that value fills in the title,
 * icon, price chart and disclaimer, and picks the chart gradient from the sign of the stock's
 * price difference. Two buttons pass navigation requests to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.viewmodel.ReceivedBonusStockOpenedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_received_bonus_stock_opened.*

@AndroidEntryPoint
class ReceivedBonusStockOpenedFragment : Hilt_ReceivedBonusStockOpenedFragment() {

    // Taken from the fragment's own scope, so the same instance survives view recreation while the
    // fragment lives.
    override val viewModel: ReceivedBonusStockOpenedViewModel by viewModels()

    private val args by navArgs<ReceivedBonusStockOpenedFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Putting the args in the view model's LiveData gives the observer in onActivityCreated
        // its single data source; this runs before that observer is attached.
        viewModel.fragmentArgs.value = args
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed and never
        // writes into stale synthetic views.
        viewModel.fragmentArgs.observe(viewLifecycleOwner, {
            // displayTitle is shown when non-null; otherwise the plain title is used.
            bonusStockNameTextView.text = it.promoGiftStock.displayTitle ?: it.promoGiftStock.title
            symbolDraweeView.setImageURI(it.promoGiftStock.icoPath)

            val chartColors = requireContext().run {
                // Each pair is (transparent, solid) and goes to the chart unchanged as its
                // gradient.
                val gain = ContextCompat.getColor(this, R.color.ixvevio_stroke_up_transparent) to
                        ContextCompat.getColor(this, R.color.ixvevio_stroke_up)
                val loss = ContextCompat.getColor(this, R.color.ixvevio_stroke_down_transparent) to
                        ContextCompat.getColor(this, R.color.ixvevio_stroke_down)
                val noChanges = ContextCompat.getColor(this, R.color.ixvevio_stroke_flat_transparent) to
                        ContextCompat.getColor(this, R.color.ixvevio_stroke_flat)

                when {
                    // BigDecimal comparison ignores scale, so 0.00 counts as zero and picks the
                    // flat colors; 1.5 picks gain and -0.2 picks loss.
                    it.promoGiftStock.difference > 0.toBigDecimal() -> gain
                    it.promoGiftStock.difference < 0.toBigDecimal() -> loss
                    else -> noChanges
                }
            }

            chartSurface.apply {
                // One float per bar close, kept in lastBars order.
                points = it.promoGiftStock.lastBars.map { lastBar -> lastBar.close.toFloat() }
                    .toTypedArray()
                gradientColors = chartColors
            }
            disclaimerTextView.text = it.disclaimer
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fmt_received_bonus_stock_opened,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both buttons only delegate to the view model, which decides how navigation is carried
        // out.
        closeScreenImageView.setOnClickListener {
            viewModel.navigateUp()
        }

        goToPortfolioBtn.setOnClickListener {
            viewModel.navigate(Screen.PORTFOLIO)
        }
    }
}
