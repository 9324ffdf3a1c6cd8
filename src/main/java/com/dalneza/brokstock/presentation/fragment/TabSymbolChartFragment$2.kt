/*
 * One click listener class serves the chart fragment's buttons, with capture holding the fragment
 * and the constructor id choosing the action. Most ids forward straight to the view model: ids 0
 * and 9 to 16 set a chart time frame, and 2 and 3 open a sell or buy position. Id 4 refreshes tab
 * info, 5 and 6 both report a tag click, and 8 opens chart settings. Id 1 opens the fullscreen
 * chart for the active symbol. Id 7 opens the reach-price dialog or, with notifications off, a
 * prompt to enable them.
 */
package com.dalneza.brokstock.presentation.fragment

import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.`ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment`
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.viewmodel.ShowPushSubsDialogListener

class `TabSymbolChartFragment$2`(@JvmField val id: Int, @JvmField val capture: Any) : View.OnClickListener {
    override fun onClick(v:View?) {
        // Any id outside 0 to 16 throws NullPointerException, so each listener must be created
        // with an id from that range.
        when (id) {
                              0 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.ONE_MONTH)
        }

      1 ->{
             val viewModel = (capture as TabSymbolChartFragment).viewModel
             // The symbol is read from the shared data view model's _activeSymbol, which the chart
             // tab shares with other screens.
             val symbol = viewModel.sharedDataViewModel._activeSymbol.value
                // While no symbol is active the tap is ignored, since the fullscreen chart needs a
                // symbol to show.
                if (symbol != null) {
                    viewModel.navigate(`TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToFullscreenChartActivity`(symbol, null))
                }
        }

      2 ->{
             (capture as TabSymbolChartFragment).viewModel.onOpenTradingPositionClicked(com.dalneza.brokstock.domain.entity.BuySellDirection.SELL)
        }

      3 ->{
             (capture as TabSymbolChartFragment).viewModel.onOpenTradingPositionClicked(com.dalneza.brokstock.domain.entity.BuySellDirection.BUY)
        }

      4 ->{
             (capture as TabSymbolChartFragment).viewModel.updateTabInfo.value = Unit
        }

      5 ->{
             (capture as TabSymbolChartFragment).viewModel.tagClicked()
        }

      6 ->{
             (capture as TabSymbolChartFragment).viewModel.tagClicked()
        }

      7 ->{
             val viewModel = (capture as TabSymbolChartFragment).viewModel
             // Reach-price alerts rely on notifications, so the system setting is checked first
             // for the fragment's context.
             if(NotificationManagerCompat.from(capture.requireContext()).areNotificationsEnabled()) {
                    viewModel.openReachPriceDialog()
                } else {
                    // With notifications off, the curtain event is logged before navigating, so
                    // analytics records each time the prompt is shown.
                    viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.SUBSCRIBE_PUSH_NOTIF_CURTAIN)
                    // The prompt dialog gets a ShowPushSubsDialogListener built from the view
                    // model and the localized title and message for enabling notifications.
                    viewModel.navigate(`ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment`(
                        ShowPushSubsDialogListener(
                            viewModel,
                            viewModel.resourceHelper.getString(R.string.symbol_reach_price_enable_notifications_dialog_title),
                            viewModel.resourceHelper.getString(R.string.symbol_reach_price_enable_notifications_dialog),
                        ), null))
                }
        }

      8 ->{
             (capture as TabSymbolChartFragment).viewModel.navigate(`TabSymbolChartFragmentDirections$ActionTabSymbolChartFragmentToChartSettingsDialogFragment`(null))
        }

      9 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.ONE_MINUTE)
        }

      10 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.FIVE_MINUTES)
        }

      11 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.FIFTEEN_MINUTES)
        }

      12 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.THIRTY_MINUTES)
        }

      13 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.ONE_HOUR)
        }

      14 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.FOUR_HOURS)
        }

      15 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.ONE_DAY)
        }

      16 ->{
             (capture as TabSymbolChartFragment).viewModel.setTimeFrame(com.dalneza.brokstock.presentation.model.ChartTimeFrameModel.ONE_WEEK)
        }

  else -> throw NullPointerException()
    }

    }
}
