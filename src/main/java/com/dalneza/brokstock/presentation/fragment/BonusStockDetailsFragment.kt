/*
 * Shows the details of one bonus stock. onCreate hands the navigation arguments to the view model.
 * From onActivityCreated, the view model's screen model is observed and fills in the title, the
 * HTML description, an optional disclaimer, the name, the icon, a lock badge and a price chart.
 * The main button starts unclickable and becomes clickable only when the observed model's target
 * screen has one of a fixed set of ordinals. Tapping the button navigates through the view model,
 * and the close image calls navigateUp.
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
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.BonusStockDetailsViewModel
import com.dalneza.brokstock.utility.ixvevio.SimpleChartView
import com.facebook.drawee.view.SimpleDraweeView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BonusStockDetailsFragment : Hilt_BonusStockDetailsFragment() {

    override val viewModel: BonusStockDetailsViewModel by viewModels()

    private val args : BonusStockDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_bonus_stock_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before any view exists, so fragmentArgs is already set when the main button's
        // click handler later reads it.
        viewModel.fragmentArgs.value = args
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<ImageView>(R.id.closeScreenImageView).setOnClickListener {
            viewModel.navigateUp()
        }

        // The handler takes the target screen from fragmentArgs' screen model, not from the
        // observed model, and a null screen makes the tap do nothing. setOnClickListener makes the
        // button clickable, so the reset to false must come after this call.
        requireView().findViewById<Button>(R.id.mainButton).setOnClickListener {
            viewModel.apply {
                fragmentArgs.value?.apply {
                    bonusStockDetailsScreenModel.targetScreen.screen?.run {
                        navigate(this)
                    }
                }
            }
        }
        // enabled once the screen model tells where the button leads
        requireView().findViewById<Button>(R.id.mainButton).isClickable = false

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // rewrites every view below, so the last model shown wins.
        viewModel.bonusStockDetailsScreenModel.observe(viewLifecycleOwner, Observer {


            requireView().findViewById<TextView>(R.id.titleTextView).apply{
                text = it.title
            }

            requireView().findViewById<TextView>(R.id.descriptionTextView).apply{
                text = HtmlCompat.fromHtml(it.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }

            requireView().findViewById<TextView>(R.id.disclaimerTextView).apply{

                // The inner it is the non-null disclaimer text, shadowing the screen model. A null
                // disclaimer hides the view with GONE, and any string sets the text and makes it
                // VISIBLE.
                visibility = it.disclaimer?.let {
                    requireView().findViewById<TextView>(R.id.disclaimerTextView).apply {
                        text = it
                    }
                    View.VISIBLE
                } ?: run {
                    View.GONE
                }

            }

            requireView().findViewById<TextView>(R.id.bonusStockNameTextView).apply{
                // Uses title whenever displayTitle is null.
                text = it.bonusStockDetailsModel.displayTitle ?: it.bonusStockDetailsModel.title
            }

            requireView().findViewById<SimpleDraweeView>(R.id.symbolDraweeView).apply{
                setImageURI(it.bonusStockDetailsModel.icoPath)
            }

            val difference = it.bonusStockDetailsModel.difference
            val collectionLinesToDraw = it.bonusStockDetailsModel.lastBars



            val upGradColorTransparent = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_up_transparent)
            val upGradColor = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_up)
            val downGradColorTransparent = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_down_transparent)
            val downGradColor = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_down)
            val neutralGradColorTransparent = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_flat_transparent)
            val neutralGradColor = ContextCompat.getColor(requireContext(), R.color.ixvevio_stroke_flat)

            val colorUp = Pair(upGradColorTransparent, upGradColor)
            val colorDown = Pair(downGradColorTransparent, downGradColor)
            val colorNeutral = Pair(neutralGradColorTransparent, neutralGradColor)

            // Only the sign of difference picks the pair, and each pair is ordered transparent
            // first, then solid. A difference of -0.5 has signum -1 and selects colorDown, while
            // zero selects colorNeutral.
            val gradientColors = when {
                difference.signum() > 0 -> colorUp
                difference.signum() < 0 -> colorDown
                else -> colorNeutral
            }
            val chartSurface = requireView().findViewById<SimpleChartView>(R.id.chartSurface)
            // Keeps the bar order and uses only each bar's close price. Bars closing at 10, 11 and
            // 9 give [10.0, 11.0, 9.0], and an empty bar list gives an empty array.
            val floatList = collectionLinesToDraw.map { it.close.toFloat() }.toTypedArray()
            chartSurface.points = floatList
            chartSurface.gradientColors = gradientColors

                requireView().findViewById<ImageView>(R.id.symbolLockImageView).apply{
                    // The lock shows only while the stock is not available.
                    visibility = if(it.bonusStockDetailsModel.available) View.GONE else View.VISIBLE
                }

                requireView().findViewById<Button>(R.id.mainButton).apply{
                    text = it.targetScreen.buttonTitle
                }

                requireView().findViewById<Button>(R.id.mainButton).apply{

                    // only these screens (by Screen ordinal) can be opened from the main button
                    isClickable = when(it.targetScreen.screen?.ordinal){

                        // A null screen gives a null ordinal, which falls through to false.
                        // Ordinal 15 matches 13..18 and makes the button clickable, while 12 or 19
                        // leave it unclickable.
                        5,
                        11,
                        in 13..18,
                        20,
                        21 -> true
                        else -> false
                    }

                }

        })

    }



}
