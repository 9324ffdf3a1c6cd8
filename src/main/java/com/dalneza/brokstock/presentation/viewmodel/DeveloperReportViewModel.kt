/*
 * Backs a developer report form, collecting attached file previews, the description text and the
 * ticket type selected in the shared view model, and sending them as a ticket. complainFormUiState
 * merges the loading flag, the selected ticket type and the text into one Loading or Data state.
 * send posts the message with the current previews, routes file-related API errors to _filesError,
 * and on success shows a message and navigates up.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.handleResponse

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.data.network.ServiceInterceptor
import com.dalneza.brokstock.domain.DeviceIsSlowProvider
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.UploadFileModel
import com.dalneza.brokstock.domain.entity.CreateTicketErrorParamsEntity
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch

class DeveloperReportViewModel(
    private val clientInteractor: ClientInteractor,
    val deviceIsSlowProvider: DeviceIsSlowProvider,
    val serviceInterceptor: ServiceInterceptor
) : FlowViewModel<ComplainsSharedViewModel>() {

    sealed class ComplainFormUiState {
        object Loading : ComplainFormUiState()
        data class Data(
            val canSend: Boolean,
            val selectedTicketType: String?
        ) : ComplainFormUiState()
    }

    internal val _isLoading by lazy { MutableLiveData(false) }
    internal val _descriptionText by lazy { MutableLiveData<String>() }

    val _previewFiles by lazy { MutableLiveData<List<UploadFileModel>>() }
    var photoURI: Uri? = null
    val _filesError by lazy {
        SingleLiveEvent<CreateTicketErrorParamsEntity>()
    }
    /**
     * Appends to the current previews, starting a one-element list when none exist yet; duplicates
     * are not filtered.
     */
    fun processNewFileUri(uri: Uri, previewUri: Uri) {
        val newModel = UploadFileModel(uri, previewUri)
        _previewFiles.value = _previewFiles.value?.plus(newModel) ?: listOf(newModel)
    }


    /**
     * Built lazily, so sharedDataViewModel is first read when this state is first accessed.
     */
    val complainFormUiState: LiveData<ComplainFormUiState> by lazy {
        MediatorLiveData<ComplainFormUiState>().also {
            // Loading wins over everything else; otherwise canSend is true only for non-blank
            // text, e.g. "  " gives false and "hi" gives true.
            fun compileUiState(
                isLoading: Boolean,
                selectedTicketType: TicketTypeEntity?, //sharedDataViewModel
                text: String?
            ) =
                if(isLoading) {
                    ComplainFormUiState.Loading
                } else {
                    ComplainFormUiState.Data(
                        !text.isNullOrBlank(),
                        selectedTicketType?.title
                    )
                }
            // Each source rebuilds the whole state from the latest values of the other two, and
            // postValue applies it asynchronously on the main thread.
            it.addSource(_isLoading) { isLoading ->
                it.postValue(
                    compileUiState(
                        isLoading,
                        sharedDataViewModel.selectedTicketType.value,
                        _descriptionText.value
                    )
                )
            }
            it.addSource(sharedDataViewModel.selectedTicketType) { selectedTicketType ->
                it.postValue(
                    compileUiState(
                        _isLoading.value ?: false,
                        selectedTicketType,
                        _descriptionText.value
                    )
                )
            }
            // Only recompute when the text switches between empty and non-empty
            it.addSource(_descriptionText) { text ->
                (complainFormUiState.value as? ComplainFormUiState.Data).let { state ->
                    if (state == null) return@let
                    // Example: a state with canSend true and new text "" is rebuilt, but canSend
                    // true with "abc" is skipped. While the state is Loading or unset, text
                    // changes are ignored until another source emits.
                    if(state.canSend && text.isNullOrEmpty() || !state.canSend && !text.isNullOrEmpty()) {
                        it.postValue(
                            compileUiState(
                                _isLoading.value ?: false,
                                sharedDataViewModel.selectedTicketType.value,
                                text
                            )
                        )
                    }
                }
            }
        }
    }

    fun send(
        msg: String
    ) {
        viewModelScope.launch {
            var response = clientInteractor.postTicketDevs(
                msg,
                files = _previewFiles.value
            )
            // onApiError returns true only when the error names files or a file message string,
            // after publishing those params to _filesError.
            handleResponse(
                response = response,
                onApiError = {
                    if (it.params.files?.isNotEmpty() == true
                        || it.params.filesStringResId != null
                    ) {
                        _filesError.value = it.params
                        true
                    } else {
                        false
                    }
                },
                onSuccess = {
                    showMessage(R.string.complains_form_send_success)
                    navigateUp()
                }
            )
            // Runs after handleResponse returns, whichever branch it took.
            _isLoading.value = false
        }
    }
}
