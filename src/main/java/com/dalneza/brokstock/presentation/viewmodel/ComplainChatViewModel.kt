/*
 * Backs a support-ticket chat screen: it loads one ticket, holds the draft message and the
 * attached files, and posts new comments. setArgs should run first so that _ticket holds the
 * ticket, because sendMessage adds the server's returned comment to that ticket only when one is
 * already loaded. The draft text and the attachment list both feed sendButtonEnabled, and both are
 * cleared after a successful send. File-related server errors go out through the one-shot
 * filesError event.
 */
package com.dalneza.brokstock.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.data.network.ServiceInterceptor
import com.dalneza.brokstock.domain.DeviceIsSlowProvider
import com.dalneza.brokstock.domain.entity.CreateTicketErrorParamsEntity
import com.dalneza.brokstock.domain.entity.TicketCommentEntity
import com.dalneza.brokstock.domain.entity.TicketDetailEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.fragment.ComplainChatFragmentArgs
import com.dalneza.brokstock.presentation.model.ChatMessage
import com.dalneza.brokstock.presentation.model.TicketDetailModel
import com.dalneza.brokstock.presentation.model.UploadFileModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class ComplainChatViewModel(
    private val interactor: ClientInteractor,
    private val mapper: Mapper<TicketDetailEntity, TicketDetailModel>,
    private val commentMapper: Mapper<TicketCommentEntity, ChatMessage>,
    internal val deviceIsSlowProvider: DeviceIsSlowProvider,
    internal val serviceInterceptor: ServiceInterceptor,
) : FlowViewModel<ComplainChatSharedViewModel>() {

    internal val _isLoading by lazy {
        MutableLiveData<Boolean>()
    }

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val _isMessageSending by lazy {
        MutableLiveData<Boolean>()
    }
    val isMessageSending: LiveData<Boolean>
        get() = _isMessageSending


    val _ticket by lazy {
        MutableLiveData<TicketDetailModel>()
    }

    val ticket: LiveData<TicketDetailModel>
        get() = _ticket

    val _message by lazy {
        MutableLiveData("")
    }
    val message: LiveData<String>
        get() = _message

    val _previewFiles by lazy {
        MutableLiveData<List<UploadFileModel>>()
    }
    val previewFiles: LiveData<List<UploadFileModel>>
        get() = _previewFiles

    /**
     * One-shot event. After a successful send it receives an entity built with null params, which
     * replaces any earlier file error.
     */
    internal val _filesError by lazy {
        SingleLiveEvent<CreateTicketErrorParamsEntity>()
    }
    val filesError: SingleLiveEvent<CreateTicketErrorParamsEntity>
        get() = _filesError

    var photoURI: Uri? = null

    /**
     * Recomputed whenever either source changes, and true when there is text or at least one file.
     * For example, an empty message with one file gives true, while an empty message with an empty
     * list gives false.
     */
    val sendButtonEnabled by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(_previewFiles) {
                this.value = it.isNotEmpty() || !_message.value.isNullOrEmpty()
            }
            addSource(_message) {
                this.value = it.isNotEmpty() || !_previewFiles.value.isNullOrEmpty()
            }
        }
    }

    fun processNewFileUri(fileUri: Uri, previewUri: Uri) {
        val uploadFileModel = UploadFileModel(fileUri, previewUri)
        // Appends to the current list. When no list has been set yet, the file starts a new
        // one-item list.
        _previewFiles.value = _previewFiles.value?.let { it + uploadFileModel } ?: listOf(uploadFileModel)
    }

    fun sendMessage(ticketId: Int) = viewModelScope.launch {
        // Multipart parts are built with no media type, and the text falls back to an empty string
        // when unset.
        val ticketIdBody = ticketId.toString().toRequestBody(null)
        val message = _message.value.orEmpty().toRequestBody(null)
        // Null when no file was ever added, and passed to the interactor as it is.
        val attachments = _previewFiles.value

        interactor.postTicketComment(ticketIdBody, message, attachments)
            .handleResponse(
                errorHandler = {
                    if (!it.params.files.isNullOrEmpty() || it.params.filesStringResId != null) {
                        // Only errors that carry a file list or a string resource id are published
                        // here, with the lambda returning true. Any other error returns false.
                        _filesError.value = it.params
                        true
                    } else {
                        false
                    }
                },
                success = {
                    val chatMessage = commentMapper.map(it)
                    _ticket.value?.let {
                        // Builds a new model with the mapped comment appended so observers receive
                        // a fresh value. If no ticket is loaded, the comment is not shown.
                        _ticket.value = TicketDetailModel(
                            id = it.id,
                            name = it.name,
                            status = it.status,
                            createdAt = it.createdAt,
                            type = it.type,
                            content = it.content,
                            files = it.files,
                            comments = it.comments + chatMessage
                        )
                    }

                    _filesError.value = CreateTicketErrorParamsEntity(null)
                    _previewFiles.value = listOf()
                    _message.value = ""
                },
            )
        // Reset once handleResponse returns, whether the send succeeded or failed.
        _isMessageSending.value = false
    }

    /**
     * Shows loading around the fetch of args.ticketId. On success the mapped ticket replaces
     * _ticket; on error, _ticket keeps its previous value.
     */
    fun setArgs(args: ComplainChatFragmentArgs) = viewModelScope.launch {
        _isLoading.value = true

        interactor.getTicket(args.ticketId)
            .handleResponse(success = {
                _ticket.value = mapper.map(it)
            })

        _isLoading.value = false
    }
}
