/*
 * Shows a paged news list for one symbol. Setting _symbol builds a new stream from the interactor,
 * maps each entity to a NewsModel and injects a single subscribe item. Click handlers turn user
 * actions into navigation commands. The yes/no dialog callbacks log analytics and flip the news
 * subscription held by clientRepo. dialogEvent holds one pending event until the dialog side calls
 * dialogEventHandled.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections.actionGlobalToTabSymbolFragment
import com.dalneza.brokstock.`ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment`
import com.dalneza.brokstock.domain.entity.NewsEntity
import com.dalneza.brokstock.domain.interactor.NewsInteractor
import com.dalneza.brokstock.domain.repository.ClientRepo
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.NewsFragmentDirections
import com.dalneza.brokstock.presentation.model.InfoButtonListener
import com.dalneza.brokstock.presentation.model.NewsModel
import com.dalneza.brokstock.presentation.model.SubscribeNewsModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.SymbolsTradingModel
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

open class NewsViewModel(
    val resourceHelper: ResourceHelper,
    val clientRepo: ClientRepo,
    private val interactor: NewsInteractor,
    private val mapper: Mapper<NewsEntity, NewsModel>,
    val analyticsManager: AnalyticsManager
) : BaseViewModel(), IYesNoDialogConnectable {

    val _symbol by lazy { SingleLiveEvent<String>() }
    /**
     * This flag is shared by every paging load and every symbol. Once it is true, no later page or
     * stream gets a subscribe item, because nothing in this class sets it back to false.
     */
    val isSubsButtonAdded = MutableLiveData(false)
    val _isSubscribedToPush by lazy { MutableLiveData<Boolean>() }
    val _settings by lazy { MutableLiveData<Unit>() }
    val _subsClick by lazy { MutableLiveData<Any>() }

    /**
     * Each new _symbol value makes switchMap drop the previous LiveData and build a new pipeline.
     * cachedIn keeps the loaded pages in viewModelScope.
     */
    val _news by lazy {
        _symbol
            .switchMap {
                interactor.newsFlow(it)
                    .map { it.map { mapper.map(it) } }
                    .map {
                        // The subscribe item is inserted only once, at the first separator slot
                        it.insertSeparators { _, _ ->
                            if (isSubsButtonAdded.value == true) {
                                // Returning null means no separator is placed between this pair of
                                // items.
                                null
                            } else {
                                // The flag is set before the item is created, so every later
                                // separator slot sees true and returns null.
                                isSubsButtonAdded.value = true
                                // The item takes the subscription state at the moment of
                                // insertion, not a live value.
                                SubscribeNewsModel(clientRepo.isNewsSubscribed())
                            }
                        }
                    }
                    .cachedIn(viewModelScope)
                    .asLiveData(viewModelScope.coroutineContext)
            }
    }

    /**
     * A null value means no event is waiting for the dialog.
     */
    private val _dialogEvent = MutableStateFlow<YesNoDialogViewModel.IncomingEvent?>(null)
    override val dialogEvent = _dialogEvent.asStateFlow()
    override fun dialogEventHandled() {
        _dialogEvent.value = null
    }

    open fun onNewsClickListener(news: NewsModel) {
        navigate(NewsFragmentDirections.actionNewsFragmentToNewsDetailFragment(news))
    }

    open fun onEmptyNews() {
        navigate(
            NavigationCommand.PopUpTo(
                destinationId = R.id.collectionsFragment,
                isInclusive = false
            )
        )
    }

    open fun onTradingClickListener(symbols: List<SymbolTradingModel>) {
        // A list with exactly one symbol opens that symbol's tab directly. An empty list or a list
        // with several symbols takes the else branch to the selection dialog.
        if (symbols.size == 1) {
            navigate(actionGlobalToTabSymbolFragment(symbols.first()))
        } else {
            navigate(
                NewsFragmentDirections.actionNewsFragmentToSymbolSelectDialogFragment(
                    SymbolsTradingModel(symbols)
                )
            )
        }
    }

    /** Asks, in the info dialog, to turn notifications on; its button opens the settings. */
    fun showPushSubsDialog() = navigate(
        `ForYouDirections$ActionGlobalInfoWithSubmitButtonDialogFragment`(
            showPushSubsDialog(
                resourceHelper.getString(R.string.news_enable_notifications_dialog_title),
                resourceHelper.getString(R.string.news_enable_notifications_dialog)
            ),
            null
        )
    )

    fun showPushSubsDialog(title: String, message: String): InfoButtonListener =
        object : InfoButtonListener(title, message) {
            override fun onClick() {
                analyticsManager.logEvent(
                    AnalyticsManager.EventName.SUBSCRIBE_PUSH_NOTIF_ENABLE_BTN,
                    Pair(AnalyticsManager.ParamName.SCREEN, "news")
                )
                // Each assignment is a payload-free signal for observers of _settings.
                _settings.value = Unit
                // The dialog is closed only after the signal has been emitted.
                navigateUp()
            }
        }

    override fun onPositiveDialogClick() {
        analyticsManager.logEvent(
            AnalyticsManager.EventName.SUBSCRIBE_YES_BTN_CLICK,
            Pair(AnalyticsManager.ParamName.SCREEN, "news")
        )
        // The subscription is toggled before Close is published, so the new state is already
        // stored when the dialog goes away.
        subscribeSwitch()
        _dialogEvent.value = YesNoDialogViewModel.IncomingEvent.Close
    }

    /**
     * Cancel only logs the event. The subscription stays as it was, and no Close event is sent
     * from here.
     */
    override fun onNegativeDialogClick() {
        analyticsManager.logEvent(
            AnalyticsManager.EventName.SUBSCRIBE_CANCEL_BTN_CLICK,
            Pair(AnalyticsManager.ParamName.SCREEN, "news")
        )
    }

    fun subscribeSwitch() {
        // The method reads the current state and stores its opposite, then reads it back so the
        // LiveData mirrors what the repo holds. For example, false becomes true and
        // _isSubscribedToPush becomes true.
        clientRepo.setNewsSubscribe(!clientRepo.isNewsSubscribed())
        _isSubscribedToPush.value = clientRepo.isNewsSubscribed()
    }
}
