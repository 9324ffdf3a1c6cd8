/*
 * Loads the debug log through DebugInteractor and exposes it as a UiState that begins as Loading
 * and becomes Content. Content carries the plain log and, on API 28 and later when textParams are
 * set, a PrecomputedText version for faster display.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import android.annotation.SuppressLint
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.P
import android.text.PrecomputedText
import com.dalneza.brokstock.domain.interactor.DebugInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogViewModel(private val debugInteractor: DebugInteractor) :
    BaseViewModel() {

    val uiState by lazyLiveData(UiState.Loading) {
        val plainLog = debugInteractor.getLog()
        // textParams is read only here, so if it is still null when this block runs, Content gets
        // no precomputed text.
        val precomputed = textParams?.let { precomputeText(it, plainLog) }
        UiState.Content(plainLog, precomputed)
    }

    var textParams: PrecomputedText.Params? = null

    /**
     * The NewApi warning is suppressed because the SDK_INT check guards the PrecomputedText call.
     */
    @SuppressLint("NewApi")
    suspend fun precomputeText(textParams: PrecomputedText.Params?, longString: String) =
        if (SDK_INT >= P && textParams != null)
            /**
             * Text layout runs on the Default dispatcher, off the caller's thread.
             */
            withContext(Dispatchers.Default) { PrecomputedText.create(longString, textParams) }
        else null


    sealed class UiState {
            object Loading : UiState()
            data class Content(
                val plainLog: String,
                val precomputedText: PrecomputedText?
                ) : UiState()
    }
}
