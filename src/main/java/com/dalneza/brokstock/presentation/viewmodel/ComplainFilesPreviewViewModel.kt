/*
 * Shows a ticket's files one at a time and lets the user fetch a file's details or download it.
 * loadFileMetadata runs a GET on an IO thread, builds a FileMetadata state from the response
 * headers, stores the name and image flag back on the entity and posts the state. downloadFile
 * reads files[position], so files must be assigned first, and emits a DownloadManager.Request
 * carrying the token for the screen to enqueue. Failures on either path go through showError.
 */
package com.dalneza.brokstock.presentation.viewmodel

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.data.network.ServiceInterceptor
import com.dalneza.brokstock.domain.entity.TicketFileEntity
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ComplainFilesPreviewViewModel(
    private val okHttpClient: OkHttpClient,
    private val serviceInterceptor: ServiceInterceptor,
) : BaseViewModel() {

    /**
     * Starts as Loading, and views observe it through uiState.
     */
    internal val _uiState: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>(UiState.Loading) }
    internal val _downloadFileRequest: MutableLiveData<DownloadManager.Request> by lazy { MutableLiveData() }

    sealed class UiState {
        object Loading : UiState()
        data class Data(val items: List<TicketFileEntity>, val position: Position) : UiState()
        data class FileMetadata(
            val url: String,
            val isImage: Boolean,
            val name: String,
            val size: Long
        ) : UiState()
        data class Position(val page: Int, val count: Int) : UiState()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var files: List<TicketFileEntity>
    /**
     * Index into files that downloadFile uses, with no range check of its own.
     */
    var position: Int = 0

    // Builds the file metadata from the response headers; the file name gets an extension derived from the content type.
    private fun getMetadata(url: String, response: Response): UiState.FileMetadata {
        val contentType = response.headers["Content-Type"]
        val contentDisposition = response.headers["Content-Disposition"]
        val fileName = contentDisposition?.let {
            // Only a quoted value is taken, so attachment; filename="report v1.pdf" yields report
            // v1.pdf, while an unquoted or missing value leaves the name empty.
            Regex("filename=\"([^\"]+)\"").find(it)?.groupValues?.get(1)
        }?.let {
            // Every character that is not a letter, digit or underscore becomes an underscore,
            // including the dot, so report v1.pdf becomes report_v1_pdf.
            Pattern.compile("[^\\w\\d]").matcher(it).replaceAll("_")
        }?.let { name ->
            val extension = when {
                contentType?.startsWith("image/") == true ->
                    contentType.removePrefix("image/")
                contentType?.startsWith("application/") == true ->
                    contentType.removePrefix("application/")
                else -> null
            }?.replace('/', '_')?.replace('\\', '_')
            if (extension != null && !name.endsWith(".$extension")) {
                "${name.trimEnd('.')}.$extension"
            } else {
                name
            }
        }

        return UiState.FileMetadata(
            url = url,
            name = fileName ?: "",
            isImage = contentType?.startsWith("image/") == true,
            size = (response.headers["Content-Length"] ?: "0").toLong()
        )
    }

    val uiState: LiveData<UiState> get() = _uiState
    val downloadFileRequest: LiveData<DownloadManager.Request> get() = _downloadFileRequest

    fun downloadFile() {
        val file = files[position]

        // With a null url no request is emitted and an error is shown instead.
        file.url?.let { url ->
            _downloadFileRequest.value = DownloadManager.Request(Uri.parse(url)).apply {
                serviceInterceptor.applyTokenToDownloadManagerRequest(this)
                // With no usable name no destination is set, so DownloadManager uses its default
                // location.
                file.fileName?.takeIf { it.isNotEmpty() }?.let { name ->
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
                }
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
        } ?: run {
            showError(R.string.error_loading_data)
        }
    }

    fun loadFileMetadata(file: TicketFileEntity) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    FirebasePerfOkHttpClient.execute(
                        okHttpClient.newCall(Request.Builder().url(file.url!!).build())
                    ).use { response ->
                        if (response.isSuccessful) {
                            val metadata = getMetadata(file.url, response)
                            response.close()
                            // Storing these on the entity lets downloadFile later save under the
                            // derived name.
                            file.isImage = metadata.isImage
                            file.fileName = metadata.name
                            // postValue is needed because this runs on an IO thread.
                            _uiState.postValue(metadata)
                        }
                    }
                }
            } catch (e: IOException) {
                showError(R.string.error_loading_data)
            }
        }
    }
}
