/*
 * Drives a complaint form by gathering a type chosen in the shared view model, a description and
 * attached files, then submitting them through ClientInteractor. complainFormUiState merges
 * loading, the selected type and the description into one state that says whether the form may be
 * sent. onSelectTypeClicked stores the loaded types in the shared view model before it navigates
 * to the picker. send builds a submit function whose coroutine sets _isLoading around the request
 * and routes file-related API errors to _filesError.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.base.handleResponse

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.data.network.ServiceInterceptor
import com.dalneza.brokstock.domain.entity.CreateTicketErrorParamsEntity
import com.dalneza.brokstock.domain.DeviceIsSlowProvider
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.UploadFileModel
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class ComplainsViewModel(
    private val clientInteractor: ClientInteractor,
    internal val deviceIsSlowProvider: DeviceIsSlowProvider,
    internal val serviceInterceptor: ServiceInterceptor,
) : FlowViewModel<ComplainsSharedViewModel>() {

    /**
     * Loading carries no form data; Data holds whether sending is allowed and the title of the
     * chosen type, which may be null.
     */
    sealed class ComplainFormUiState {
        data class Data(val canSend: Boolean, val selectedTicketType: String?) :
            ComplainFormUiState()

        object Loading : ComplainFormUiState()
    }

    internal val _isLoading by lazy { MutableLiveData(false) }
    internal val _descriptionText by lazy { MutableLiveData<String>() }
    internal val _previewFiles by lazy { MutableLiveData<List<UploadFileModel>>() }
    /**
     * Set when a failed send reports file-related parameters, so the view can show them.
     */
    internal val _filesError by lazy { SingleLiveEvent<CreateTicketErrorParamsEntity>() }

    val complainFormUiState: LiveData<ComplainFormUiState> by lazy {
        MediatorLiveData<ComplainFormUiState>().apply {
            addSource(_isLoading) {
                postValue(compileUiState(it, sharedDataViewModel.selectedTicketType.value, _descriptionText.value))
            }
            addSource(sharedDataViewModel.selectedTicketType) {
                postValue(compileUiState(_isLoading.value ?: false, it, _descriptionText.value))
            }
            addSource(_descriptionText) {
                // Reads the mediator's own last value, so description changes are ignored until
                // the loading or type source has produced a Data state. Because postValue is
                // asynchronous, this value may lag behind a pending post.
                val descriptionCurrent = complainFormUiState.value
                if (descriptionCurrent is ComplainFormUiState.Data) {
                    // Recompute only when the description switches between blank and non-blank
                    if (descriptionCurrent.canSend && it.isNullOrBlank() || !descriptionCurrent.canSend && !it.isNullOrBlank()) {
                        // Example: with canSend true, changing the text from "a" to "ab" posts
                        // nothing, while changing it from "a" to "" posts canSend false.
                        postValue(
                            compileUiState(
                                _isLoading.value ?: false,
                                sharedDataViewModel.selectedTicketType.value,
                                it,
                            )
                        )
                    }
                }
            }
        }
    }

    var photoURI: Uri? = null

    var loadedTicketTypes = false

    private fun compileUiState(
        loading: Boolean,
        selectedTicketType: TicketTypeEntity?,
        description: String?
    ): ComplainFormUiState {
        // Example: loading false, a selected type and description "  " gives Data(canSend=false,
        // title); loading true gives Loading whatever the other inputs are.
        return if (loading) ComplainFormUiState.Loading else ComplainFormUiState.Data(
            canSend = selectedTicketType != null && !description.isNullOrBlank(),
            selectedTicketType = selectedTicketType?.title
        )
    }

    /**
     * Fetches the types on every click. On success it stores them in the shared view model before
     * navigating, so the picker screen can read them. onFinally resets loading for any outcome.
     */
    fun onSelectTypeClicked() {
        viewModelScope.launch {
            val response = clientInteractor.getTicketTypes()

            handleResponse(
                response = response, onFinally = { _isLoading.postValue(false) },
                onSuccess = { list ->
                    loadedTicketTypes = true
                    sharedDataViewModel._ticketTypes.value = list
                    _isLoading.postValue(false)

                    navigate(ActionOnlyNavDirections(R.id.action_complainsFragment_to_complainsSelectTypeFragment))
                })
        }
    }

    fun processNewFileUri(photoURI: Uri, convertedURI: Uri) {
        val item = UploadFileModel(photoURI, convertedURI)

        // Appends to a copy and assigns a new list, so observers see the change; if no list exists
        // yet, it starts a one-element list.
        _previewFiles.value = _previewFiles.value?.toMutableList()?.apply {
            add(item)
        } ?: listOf(item)
    }

    /**
     * Captures the manager now and takes the type and description later from the caller. Each call
     * sets loading synchronously on the caller's thread and starts its own coroutine.
     */
    fun send(manager: String?): (TicketTypeEntity, String) -> Job = { type: TicketTypeEntity, description: String ->
        _isLoading.value = true
        viewModelScope.launch {
            // A null media type sends each part without a content type; the type is sent as the
            // text of its id.
            val type = type.id.toString().toRequestBody(null)
            val description = description.toRequestBody(null)
            val manager = manager?.toRequestBody(null)
            // The files are read when the coroutine runs, not when send was called.
            val photos = _previewFiles.value

            val response = clientInteractor.createTicket(type, description, manager, photos)

            handleResponse(
                response = response,
                onApiError = { apiError ->
                    apiError.params.files?.let { files ->
                        if (files.isNotEmpty()) {
                            _filesError.value = apiError.params
                            return@handleResponse true
                        }
                    }

                    if(apiError.params.filesStringResId!=null){
                        _filesError.value = apiError.params
                        return@handleResponse true
                    }

                    return@handleResponse false
                },
                onSuccess = {
                    showMessage(R.string.complains_form_send_success)
                    navigateUp()
                })

            // Cleared after handleResponse returns, whichever callback ran.
            _isLoading.value = false
        }
    }
}
