/*
 * Counts down to a gift stock's trading start and, once that time has passed, hands the stock to
 * the view model. onCreate stores the navigation arguments in viewModel.fragmentArgs. The observer
 * on fragmentArgs in onActivityCreated starts a view-scoped coroutine that rewrites the title each
 * second. Once trading has begun, the coroutine calls onTradeStarts and then cancels itself. The
 * OK button only asks the view model to navigate up.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.GiftStockTradingSessionClosedViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.sql.Timestamp
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fmt_gift_stock_trading_session_closed.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GiftStockTradingSessionClosedFragmentDialog :
    Hilt_GiftStockTradingSessionClosedFragmentDialog() {

    companion object {
        /**
         * One second in milliseconds. The loop delays before each refresh, so the first title
         * appears a second after the observer fires.
         */
        val UPDATE_TRADE_TIME_DELAY: Long = TimeUnit.SECONDS.toMillis(1)
    }

    override val viewModel: GiftStockTradingSessionClosedViewModel by viewModels()

    private val args: GiftStockTradingSessionClosedFragmentDialogArgs by navArgs()

    /**
     * Handle of the running countdown loop; the loop sets it to null after cancelling itself once
     * trading has begun.
     */
    private var updateTradeTimeJob: Job? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null tradeStart returns from the observer, so no loop starts and the title keeps its
        // layout text.
        viewModel.fragmentArgs.observe(viewLifecycleOwner) { argsData ->
            val tradeStart: Long = argsData.giftStock.tradeStart?.toLong() ?: return@observe
            // Trade start is given in seconds
            val dateTradeStart = Date(Timestamp(tradeStart).time * 1_000L)
            // Refresh the countdown every second while the view is at least started
            updateTradeTimeJob = viewLifecycleOwner.lifecycleScope.launch {
                while (true) {
                    delay(UPDATE_TRADE_TIME_DELAY)
                    // The comparison and the view writes run only while the view is at least
                    // STARTED; below that state, the coroutine suspends here instead of touching
                    // views.
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                        val dateNow = Date()
                        if (dateTradeStart > dateNow) {
                            // The remaining time is passed in milliseconds: a start 90 seconds
                            // ahead of now gives 90_000.
                            val title = TradingFragment.formatTradeStart(
                                requireContext(),
                                dateTradeStart.time - dateNow.time,
                                R.string.trading_start
                            )
                            titleTextView.text = title
                        } else if (dateTradeStart <= dateNow) {
                            viewModel.fragmentArgs.value?.giftStock?.let { giftStock ->
                                viewModel.onTradeStarts(giftStock)
                            }
                            // Cancelling its own job ends the loop: the current block finishes,
                            // and the next delay throws a cancellation.
                            updateTradeTimeJob?.cancel()
                            updateTradeTimeJob = null
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fragmentArgs.value = args
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fmt_gift_stock_trading_session_closed,
            container,
            /* attachToRoot: */ false
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        okBtn.setOnClickListener {
            viewModel.navigateUp()
        }
    }
}
