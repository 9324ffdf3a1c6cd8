/*
 * Loads the country list once on creation and reloads the accepted documents whenever the country
 * changes, exposing both as LiveData; selectionFlow holds the final pick. Both loads run in
 * viewModelScope, so they stop when the view model is cleared, and their failures are only logged.
 */
package com.ixrevan.sns.camera.photo.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.core.domain.CountriesUseCase
import com.ixrevan.sns.core.domain.CountryResultData
import com.ixrevan.sns.core.domain.DocumentsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The countries to pick from, the documents accepted from the picked one, and the pick
 * (country, document).
 */
internal class SNSDocumentSelectorViewModel(
    private val countriesUseCase: CountriesUseCase,
    private val documentsUseCase: DocumentsUseCase,
    private val documentType: String,
) : ViewModel() {

    private val _countries = MutableLiveData<CountryResultData>()
    val countries: LiveData<CountryResultData> = _countries

    val documents = MutableLiveData<DocumentsUseCase.Result>()

    val selectionFlow = MutableStateFlow<Pair<String, IdentityType>?>(null)

    private var documentsJob: Job? = null

    /**
     * A failed load is logged and leaves countries with no value, so its observers never fire.
     */
    init {
        viewModelScope.launch {
            try {
                _countries.value = countriesUseCase.run()
            } catch (e: Exception) {
                Timber.e(e, "countries not loaded")
            }
        }
    }

    /** The country typed or picked (null: none of the list). */
    fun onCountryChanged(countryKey: String?) {
        // Cancels the load still running for the previous country, so only the newest request goes
        // on.
        documentsJob?.cancel()
        documentsJob = viewModelScope.launch {
            try {
                // A null key, from text naming no listed country, is passed to the use case as it
                // is.
                documents.value = documentsUseCase(documentType, countryKey)
            } catch (e: Exception) {
                Timber.e(e, "documents not loaded")
            }
        }
    }

    class Factory(private val locator: ServiceLocator, private val documentType: String) : ViewModelProvider.Factory {
        /**
         * Builds the use cases from the locator; the unchecked cast assumes the requested class is
         * this view model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SNSDocumentSelectorViewModel(CountriesUseCase(locator), DocumentsUseCase(locator), documentType) as T
    }
}
