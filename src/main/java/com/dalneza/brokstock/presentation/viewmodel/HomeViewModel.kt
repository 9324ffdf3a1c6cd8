/*
 * Exposes the interactor's message events to the home screen as three flows, split by the event's
 * type string and each mapped into its own presentation model. All three read one shared upstream.
 * `shareIn` with `WhileSubscribed` starts collecting on the first subscriber and stops when none
 * remain. It keeps no replay, so a collector that subscribes late misses earlier events.
 * `getMessageText` turns a common event's title and subtitle into display text.
 */
package com.dalneza.brokstock.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.interactor.HomeInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.mapper.PromoBonusStockEvent
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.presentation.model.OrderStateChangedEventModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

/**
 * The type filters match exact, case-sensitive strings, so an event whose type is neither special
 * value lands in `messageEvents`.
 */
class HomeViewModel(
    interactor: HomeInteractor,
    val eventModelMapper: Mapper<EventEntity, EventModel>,
    val promoBonusStockEventMapper: Mapper<EventEntity, PromoBonusStockEvent>,
    val orderStateChangedEventMapper: Mapper<EventEntity, OrderStateChangedEventModel>,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    // region Message Events

    // One upstream subscription shared by all event streams below.
    val events: SharedFlow<EventEntity> = interactor
        .messageEvents()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    // Common events: everything except promo/bonus stock and order state changes.
    val messageEvents: Flow<EventModel> = this.events
        .filter { it.type != "PROMO_BONUS_STOCK" && it.type != "ORDER_STATE_CHANGED" }
        .map(this.eventModelMapper::map)

    /**
     * An empty title or subtitle counts as absent, just like null, but whitespace-only text still
     * counts as present.
     */
    fun getMessageText(context: Context, event: EventModel): String? {
        val title = event.messageTitle?.takeIf { it.isNotEmpty() }
        val subtitle = event.messageSubtitle?.takeIf { it.isNotEmpty() }

        return if (title != null && subtitle != null) {
            // When both parts are present, they are joined through the format resource, with the
            // title as the first argument.
            context.getString(R.string.fmt_event_msg_title_subtitle, title, subtitle)
        } else {
            // Otherwise this returns the one present part, or null when neither is; for example,
            // title "Filled" with subtitle "" returns "Filled".
            title ?: subtitle
        }
    }

    // endregion

    // region Promo/Bonus Stock Events

    val promoBonusStockEvents: Flow<PromoBonusStockEvent> = this.events
        .filter { it.type == "PROMO_BONUS_STOCK" }
        .mapNotNull(promoBonusStockEventMapper::map)

    // endregion

    // region Order State Changed Events

    val orderStateChangedEvents: Flow<OrderStateChangedEventModel> = this.events
        .filter { it.type == "ORDER_STATE_CHANGED" }
        .mapNotNull(orderStateChangedEventMapper::map)

    // endregion
}
