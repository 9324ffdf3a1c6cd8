/*
 * Backs a form for adding a payment card. Four LiveData inputs feed a MediatorLiveData that
 * enables the next button, and onNextButtonClicked sends the collected values to
 * PaymentsInteractor.addCard in viewModelScope. On success, the mapped card is pushed into the
 * shared payments view model and a refresh flag is set before navigating up. On failure, an
 * input-error code posts a message. Both outcomes are logged to the analytics and Adjust managers.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.CardAddError
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.CardEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.CardModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch

class AddCardViewModel(
    private val paymentsInteractor: PaymentsInteractor,
    private val cardModelMapper: Mapper<CardEntity, CardModel>,
    private val analyticsManager: AnalyticsManager,
    private val adjustManager: AdjustManager
) : FlowViewModel<PaymentsSharedViewModel>() {

    // State variables

    internal val _isLoading by lazy { MutableLiveData(false) }

    /**
     * The four inputs start with no value, so the button stays off until each one has been set at
     * least once.
     */
    val _cardNumber by lazy { MutableLiveData<String>() }
    val _cardHolder by lazy { MutableLiveData<String>() }
    val _expMonth by lazy { MutableLiveData<Int>() }
    val _expYear by lazy { MutableLiveData<Int>() }

    // Output states

    internal val _cardNumberError by lazy { MutableLiveData<Int>() }

    internal val _cardHolderError by lazy { MutableLiveData<Int>() }

    internal val _cardExpirationError by lazy { MutableLiveData<Int>() }

    // Recomputed whenever any of the card fields changes
    val nextButtonAvailable by lazy {
        // Each source passes its own new value and reads the other three from their current
        // values. The mediator itself has no value until one input is first set.
        MediatorLiveData<Boolean>().apply {
            addSource(_cardNumber) {
                value = isNextButtonAvailable(it, _cardHolder.value, _expMonth.value, _expYear.value)
            }
            addSource(_cardHolder) {
                value = isNextButtonAvailable(_cardNumber.value, it, _expMonth.value, _expYear.value)
            }
            addSource(_expMonth) {
                value = isNextButtonAvailable(_cardNumber.value, _cardHolder.value, it, _expYear.value)
            }
            addSource(_expYear) {
                value = isNextButtonAvailable(_cardNumber.value, _cardHolder.value, _expMonth.value, it)
            }
        }
    }

    fun onNextButtonClicked(cardName: String) {
        val cardNumber = _cardNumber.value
        val cardHolder = _cardHolder.value
        val expMonth = _expMonth.value
        val expYear = _expYear.value
        // If any field is null, the click does nothing: no loading state and no request.
        if (cardNumber != null && cardHolder != null && expMonth != null && expYear != null) {
            // setValue runs on the calling thread before the coroutine starts, while the result
            // callbacks below use postValue.
            _isLoading.value = true
            viewModelScope.launch {
                paymentsInteractor.addCard(cardNumber, expMonth, expYear, cardHolder, cardName)
                    .handleResponse(
                        { _isLoading.postValue(false) },
                        { err ->
                            logAnalyticsEvent("No", err.code.toString())

                            // This lambda's result is this Boolean: true only for the input-error
                            // code, which is also the only case that posts a user-facing message.
                            val isUserInputError = err.code == CardAddError.CODE_INPUT_ERROR

                            if (isUserInputError) {
                                _errorMessage.postValue(R.string.card_add_input_error)
                            }

                            isUserInputError
                        },
                        onSuccess = { entity ->
                            logAnalyticsEvent("Yes", "null")

                            cardModelMapper.map(entity).let { newCard ->
                                // The new card is appended to a loaded card list and selected;
                                // the screen gone back to (the card list, the Withdraw screen)
                                // loads its cards again on the refresh event.
                                sharedDataViewModel.cardList.value?.apply {
                                    // If cardList has no value yet, the append is skipped, but
                                    // selection and the refresh flag still run. For example, a
                                    // list of two cards becomes three, with the new card last.
                                    sharedDataViewModel._cardList.postValue(this + newCard)
                                }
                                sharedDataViewModel.selectCardId(newCard.id)
                                sharedDataViewModel._cardListNeedRefresh.postValue(true)
                            }

                            navigateUp()
                            _isLoading.postValue(false)
                        }
                    )
            }
        }
    }

    /**
     * Each call logs one analytics event with the SUCCESS and MESSAGE parameters, plus one
     * parameterless Adjust event, so Adjust counts attempts without telling success from failure.
     */
    private fun logAnalyticsEvent(success: String, message: String) {
        analyticsManager.logEvent(
            AnalyticsManager.EventName.CARD_ATTACH_PROFILE,
            AnalyticsManager.ParamName.SUCCESS to success,
            AnalyticsManager.ParamName.MESSAGE to message
        )
        adjustManager.trackEvent(AdjustManager.EventName.ADJUST_CARD_ATTACH)
    }

    /**
     * Length counts characters, so any separators count toward the 16. For example,
     * "1234567812345678", "A", 5, 2027 gives true, while a 15-character number gives false.
     */
    internal fun isNextButtonAvailable(cardNumber: String?, cardHolder: String?, expMonth: Int?, expYear: Int?): Boolean {
        return if (cardNumber == null || cardHolder == null || expMonth == null || expYear == null) {
            false
        } else {
            cardNumber.isNotEmpty() && cardNumber.length >= 16 &&
                    cardHolder.isNotEmpty() &&
                    expMonth > 0 &&
                    expYear > 0
        }
    }

}
