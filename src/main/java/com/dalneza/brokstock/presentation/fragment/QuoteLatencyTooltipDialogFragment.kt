/*
 * A dialog that shows a quote latency tooltip and a trade-mode tag, both fed from navigation
 * arguments. onCreate copies the arguments into the view model's _latency and _tradeMode LiveData
 * before any view exists. onActivityCreated then observes them with the view lifecycle, so each
 * stored value reaches the views as soon as the observer becomes active. The close button hands
 * navigation back to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.brokstock.presentation.model.SymbolTradeModel
import com.dalneza.brokstock.presentation.viewmodel.QuoteLatencyTooltipViewModel
import com.dalneza.bcstrade.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuoteLatencyTooltipDialogFragment : Hilt_QuoteLatencyTooltipDialogFragment() {

    override val viewModel: QuoteLatencyTooltipViewModel by viewModels()

    private val args: QuoteLatencyTooltipDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_quote_latency_tooltip_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The tooltip group is made visible only when a latency value arrives, so with no latency
        // argument it keeps whatever visibility the layout gives it.
        viewModel._latency.observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(R.id.toolTipGroup).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.toolTipTitleTextView).text =
                getString(R.string.quote_latency_tooltip_title, it.toString())
        }

        viewModel._tradeMode.observe(viewLifecycleOwner) {
            // The tag group is hidden only for COMMON. A mode not matched below, other than
            // COMMON, shows the group but leaves the icon and texts as laid out.
            requireView().findViewById<Group>(R.id.tagGroup).visibility =
                if (it != SymbolTradeModel.COMMON) View.VISIBLE else View.GONE
            when (it) {
                SymbolTradeModel.BUY_ONLY -> {
                    setTagData(R.drawable.ic_buy, getString(R.string.trading_buy_title), getString(R.string.trading_buy_text))
                }
                SymbolTradeModel.SELL_ONLY -> {
                    setTagData(R.drawable.ic_sell, getString(R.string.trading_sell_title), getString(R.string.trading_sell_text))
                }
                // These three modes share one icon, title and text.
                SymbolTradeModel.BUY_ONLY_EXISTED, SymbolTradeModel.SELL_ONLY_EXISTED, SymbolTradeModel.BUY_SELL_DISABLED -> {
                    setTagData(R.drawable.ic_trade_tag_existed, getString(R.string.trading_existed_title), getString(R.string.trading_existed_text))
                }
                SymbolTradeModel.TRADE_STOPPED -> {
                    setTagData(R.drawable.ic_stop, getString(R.string.trading_halt_title), getString(R.string.trading_halt_text))
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Closing defers to the view model's navigateUp rather than dismissing the dialog here.
        requireView().findViewById<Button>(R.id.closeToolTipBtn).setOnClickListener {
            viewModel.navigateUp()
        }
    }

    /**
     * Fills the tag block's icon, title and body text, resolving the drawable through the view's
     * own context.
     */
    private fun setTagData(iconResId: Int, title: String, text: String) {
        requireView().findViewById<ImageView>(R.id.tagImageView).apply {
            setImageDrawable(ContextCompat.getDrawable(this.context, iconResId))
        }
        requireView().findViewById<TextView>(R.id.tagTitleTextView).text = title
        requireView().findViewById<TextView>(R.id.tagTextView).text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the first element of the latency argument is used; a null argument leaves _latency
        // unset.
        args.latency?.let {
            viewModel._latency.value = it[0]
        }
        args.tradeMode?.let {
            viewModel._tradeMode.value = args.tradeMode
        }
    }
}
