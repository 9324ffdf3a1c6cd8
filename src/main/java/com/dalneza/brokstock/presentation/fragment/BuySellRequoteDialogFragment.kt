/*
 * Shows a dialog that asks the user to accept or decline a new quoted price for a buy or sell.
 * Navigation arguments go into the shared view model in onCreate. The observer set up in
 * onActivityCreated then turns each uiState into a styled message: a coloured direction word, a
 * highlighted part of the price and an arrow icon. Either button writes its answer into
 * sharedDataViewModel._requotePrice and then navigates up.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.presentation.viewmodel.BuySellRequoteViewModel
import com.dalneza.brokstock.utility.formatWithConstFractionPortion
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuySellRequoteDialogFragment : Hilt_BuySellRequoteDialogFragment() {

    private val args: BuySellRequoteDialogFragmentArgs by navArgs()
    override val viewModel: BuySellRequoteViewModel by flowViewModels(R.id.nav_graph_buy_sell)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the view model has its arguments before any view or observer
        // exists.
        viewModel.args.value = args
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fmt_requote, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.yesBtn).setOnClickListener {
            // If uiState has no value yet, tapping yes does nothing and the dialog stays open.
            viewModel.uiState.value?.let {
                viewModel.sharedDataViewModel._requotePrice.value = it.newPrice
                viewModel.navigateUp()
            }
        }
        requireView().findViewById<Button>(R.id.noBtn).setOnClickListener {
            // Null tells the shared state that the requote was declined, as opposed to the
            // accepted price that yes stores.
            viewModel.sharedDataViewModel._requotePrice.value = null
            viewModel.navigateUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            val volumeString = uiState.volume.formatWithConstFractionPortion(2)
            // Volume always gets two fraction digits, while the price uses the number of digits
            // carried in uiState.
            val newPriceString = uiState.newPrice.formatWithConstFractionPortion(uiState.digits)

            val direction = getString(uiState.buySellDirectionStringResId)
            val message = getString(R.string.requote_dialog_message_format, direction, volumeString, newPriceString)

            // indexOf finds the first place the direction word appears, and only that one is
            // coloured.
            val directionWordIdx = message.indexOf(direction)
            val spannable = SpannableString(message).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), uiState.buySellDirectionColor)),
                    directionWordIdx, directionWordIdx + direction.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // Only the first newPriceDiffIndex characters of the price are highlighted, counted
            // from where the price string begins.
            val newPriceDiffIndex = message.indexOf(newPriceString)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.info_text_color)),
                newPriceDiffIndex, newPriceDiffIndex + uiState.newPriceDiffIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val buySellArrow = AppCompatResources.getDrawable(requireContext(), uiState.buySellDirectionIcon)
            // If the drawable cannot be loaded, the text is still shown, just without an arrow.
            if (buySellArrow != null) {
                // The square bounds match the text's line height, so the icon is the same height
                // as a line.
                buySellArrow.setBounds(
                    0, 0,
                    requireView().findViewById<TextView>(R.id.message).lineHeight,
                    requireView().findViewById<TextView>(R.id.message).lineHeight
                )

                // the direction arrow takes the place of a character just ahead of the trailing price
                spannable.apply {
                    // For a 20-character message and a 6-character price, this covers only index
                    // 12, so one character sits between the arrow and the last six characters.
                    setSpan(
                        ImageSpan(buySellArrow, ImageSpan.ALIGN_BOTTOM),
                        length - newPriceString.length - 2,
                        length - newPriceString.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            requireView().findViewById<TextView>(R.id.message).text = spannable
        }
    }
}
