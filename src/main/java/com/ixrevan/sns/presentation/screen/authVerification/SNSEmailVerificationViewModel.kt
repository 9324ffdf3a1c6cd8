/*
 * Loads screen configuration and requests verification codes for an email verification screen,
 * publishing results through LiveData fields that the screen observes. getConfig fetches countries
 * and then the app config and publishes both together as one LoadedData. sendVerification routes
 * the use case's Either result to either error or verificationResult. Config failures go to the
 * base class's error event instead of the error field.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.core.domain.CountryResultData
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.domain.RequestCodeUseCase
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

internal class SNSEmailVerificationViewModel(
    private val requestCodeUseCase: RequestCodeUseCase,
    private val commonRepository: CommonRepository,
    private val countriesUseCase: CountriesUseCase
) : SNSBaseViewModel() {

    internal val error = MutableLiveData<Exception>()
    internal val configResult = MutableLiveData<LoadedData>()
    internal val verificationResult = MutableLiveData<RequestCodeResponse>()

    data class LoadedData(
        val appConfig: AppConfig,
        val countriesData: CountryResultData
    )

    internal fun getConfig() {
        viewModelScope.launch {
            try {
                // Countries are fetched first, so if this call throws, the config is never
                // requested and nothing is published to configResult.
                val countries = countriesUseCase.run()
                val configResult = commonRepository.getConfig(null, false)
                // Uses the qualified name because the local val configResult shadows the LiveData
                // field of the same name.
                this@SNSEmailVerificationViewModel.configResult.value = LoadedData(configResult, countries)
            } catch (e: Exception) {
                Timber.e(e)
                // postValue is used here, while the other updates in this class set value
                // directly.
                _throwErrorActionLiveData.postValue(Event(e))
            }
        }
    }

    internal fun sendVerification(
        identifierType: String,
        identifier: String
    ) {
        viewModelScope.launch {
            // Left carries an Exception for the error field, and Right carries the
            // RequestCodeResponse.
            when (val result = requestCodeUseCase.run(identifierType, identifier)) {
                is Either.Left -> error.value = result.a
                is Either.Right -> verificationResult.value = result.b
            }
        }
    }

}
