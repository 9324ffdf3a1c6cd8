package com.dalneza.brokstock.presentation.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.CollectionsTargetModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.PromoBannerModel
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.utility.SingleLiveEvent
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber

/**
 * Base of the screens' view models: one-shot navigation commands, error and message events that
 * the base fragments show as snackbars, and the handling of network responses.
 */
abstract class BaseViewModel : ViewModel() {

    sealed class NavigationCommand {
        /** Follows [directions]; with [popUpToInclusive] the destination [popUpTo] (else the current one) is left too. */
        data class To(
            val directions: NavDirections,
            val popUpToInclusive: Boolean = false,
            @IdRes val popUpTo: Int? = null
        ) : NavigationCommand()

        data class PopUpTo(@IdRes val destinationId: Int, val isInclusive: Boolean) : NavigationCommand()

        /** Opens a server-named [screen] (a banner's or push's target), with its [target] or promo [banner], through NavigateUtil. */
        data class ToScreen @JvmOverloads constructor(val screen: Screen, val target: CollectionsTargetModel? = null, val banner: PromoBannerModel? = null) : NavigationCommand()

        object Up : NavigationCommand()

        /** The session is gone: back to the PIN screen. */
        object ReAuth : NavigationCommand()
    }

    val _navigationCommands by lazy { SingleLiveEvent<NavigationCommand>() }
    val _errorMessage by lazy { SingleLiveEvent<Int>() }
    val _errorStringMessage by lazy { SingleLiveEvent<String>() }
    val _messageData by lazy { SingleLiveEvent<MessageData>() }

    fun errorStringMessage(): LiveData<String> = _errorStringMessage

    fun navigate(command: NavigationCommand?) {
        command?.let { _navigationCommands.postValue(it) }
    }

    fun navigate(directions: NavDirections) {
        navigate(NavigationCommand.To(directions))
    }

    /** Follows [directions]; with [popBackstack] the current screen is left off the back stack. */
    fun navigate(directions: NavDirections, popBackstack: Boolean) {
        navigate(NavigationCommand.To(directions, popUpToInclusive = popBackstack))
    }

    /** Opens [screen] with its [target] ([bannerTarget] is another name of it) or the promo banner it came from; nothing happens for null. */
    fun navigate(screen: Screen?, target: CollectionsTargetModel? = null, bannerTarget: CollectionsTargetModel? = null, promoBannerInfo: PromoBannerModel? = null) {
        screen?.let { navigate(NavigationCommand.ToScreen(it, target ?: bannerTarget, promoBannerInfo)) }
    }

    fun navigateUp() {
        navigate(NavigationCommand.Up)
    }

    /** Opens the tooltip dialog with [tooltipMessage] and an optional [tooltipTitle] (0: none). */
    fun showTooltip(@StringRes tooltipMessage: Int, @StringRes tooltipTitle: Int = 0) {
        navigate(object : NavDirections {
            override fun getActionId(): Int = R.id.action_global_open_tooltip_dialog
            override fun getArguments(): Bundle = Bundle().apply {
                putInt("tooltip_string_res_id", tooltipMessage)
                putInt("tooltip_title_string_res_id", tooltipTitle)
            }
        })
    }

    fun showError(@StringRes messageId: Int) {
        _errorMessage.postValue(messageId)
    }

    fun showError(message: String) {
        _errorStringMessage.postValue(message)
    }

    fun showMessage(@StringRes messageId: Int) {
        _messageData.postValue(MessageData(messageId = messageId))
    }

    fun showMessage(message: CharSequence) {
        _messageData.postValue(MessageData(messageString = message))
    }

    /**
     * The body of a successful [response], else null after [onError] (or [onFailure]) runs and the
     * failure is shown.
     */
    fun <T> handleResponse(
        networkResponse: NetworkResponse<T, Any?>,
        onError: (() -> Unit)? = null,
        onSuccess: (T) -> Unit = {},
        onFailure: (() -> Unit)? = null,
        success: ((T) -> Unit)? = null
    ): T? {
        return networkResponse.handleResponse(doAfter = null, errorHandler = null, empty = (onError ?: onFailure)?.let { { it(); false } }, onSuccess = onSuccess, success = success)
    }

    /** Cases of a response for [handleResponse]: [success] takes the body, [done] runs after any outcome. */
    class Branch {
        fun <T> success(block: (T) -> Unit): Case<T> = Case(onSuccess = block)
        fun done(block: () -> Unit): Case<Any?> = Case(onDone = block)

        class Case<in T>(val onSuccess: ((T) -> Unit)? = null, val onDone: (() -> Unit)? = null)
    }

    /** The body of a successful [networkResponse], given to every success case; the done cases run last. */
    fun <T> handleResponse(networkResponse: NetworkResponse<T, Any?>, vararg branches: Branch.Case<T>): T? =
        networkResponse.handleResponse(
            doAfter = { branches.forEach { it.onDone?.invoke() } },
            onSuccess = { body -> branches.forEach { it.onSuccess?.invoke(body) } }
        )

    /**
     * [handleResponse] in the form other view models call it: [errorAction] / [failureAction] /
     * [doOnError] / [error] run on every failure; a server error body goes to [networkHandler],
     * [tradingErrorAction], [onFailure] or [doOnBusinessError] (true: handled, else it is shown);
     * [onPostExecute] runs last in every case.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("handleResponseNamed")
    fun <T, E> handleResponse(
        response: NetworkResponse<T, E>,
        errorAction: (() -> Unit)? = null,
        failureAction: (() -> Unit)? = null,
        doOnError: (() -> Unit)? = null,
        networkHandler: ((E) -> Boolean)? = null,
        tradingErrorAction: ((E) -> Boolean)? = null,
        onFailure: ((E) -> Boolean)? = null,
        doOnBusinessError: ((E) -> Boolean)? = null,
        onPostExecute: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        doOnSuccess: ((T) -> Unit)? = null,
        error: (() -> Unit)? = null,
        success: ((T) -> Unit)? = null,
        successAction: ((T) -> Unit)? = null
    ): T? = response.handleResponse(
        doAfter = onPostExecute,
        errorHandler = { e ->
            listOfNotNull(networkHandler, tradingErrorAction, onFailure, doOnBusinessError).any { it(e) }
        },
        empty = { errorAction?.invoke(); failureAction?.invoke(); doOnError?.invoke(); error?.invoke(); false },
        onSuccess = onSuccess ?: doOnSuccess ?: success,
        success = successAction
    )

    /**
     * The body of a successful [response], else null: a server error's body goes to
     * [onErrorResult] (true: handled); a failure that brought no data runs [onNoDataResult].
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("handleResponseOrNoData")
    fun <T, E> handleResponse(
        response: NetworkResponse<T, E>,
        onNoDataResult: () -> Unit,
        onErrorResult: (E) -> Boolean
    ): T? = response.handleResponse(
        errorHandler = onErrorResult,
        empty = { if (response !is NetworkResponse.ServerError) onNoDataResult(); false }
    )

    /**
     * The body of a successful response, passed to [onSuccess] (or [success]), else null. On a
     * server error [errorHandler] may take the error body (true: handled); [empty] runs on every
     * failure (true: handled); what is not handled is shown as an error message. [doAfter] runs
     * last in every case. [onError] is another name of [errorHandler], [responseSuccess] and
     * [onResult] of [success], [networkRequestState] of [doAfter]; [onFinish] runs after a success
     * is handled, [onFinished] and [onFail] after a failure is handled. [finallyHandler] is another name of [doAfter], [successHandler] of
     * [success].
     */
    fun <T, E> NetworkResponse<T, E>.handleResponse(
        doAfter: (() -> Unit)? = null,
        errorHandler: ((E) -> Boolean)? = null,
        empty: (() -> Boolean)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((E) -> Boolean)? = null,
        responseSuccess: ((T) -> Unit)? = null,
        onResult: ((T) -> Unit)? = null,
        networkRequestState: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        onFinished: (() -> Unit)? = null,
        finallyHandler: (() -> Unit)? = null,
        successHandler: ((T) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
        success: ((T) -> Unit)? = null
    ): T? {
        val result = when (this) {
            is NetworkResponse.Success -> {
                onSuccess?.invoke(body)
                success?.invoke(body)
                responseSuccess?.invoke(body)
                onResult?.invoke(body)
                onFinish?.invoke()
                successHandler?.invoke(body)
                body
            }
            is NetworkResponse.ServerError -> {
                Timber.w("server error %d: %s", code, body)
                val errorBody = body
                val handled = (errorBody != null && (errorHandler ?: onError)?.invoke(errorBody) == true) or (empty?.invoke() == true)
                if (!handled) {
                    if (code == HTTP_UNAUTHORIZED) navigate(NavigationCommand.ReAuth)
                    else showError(R.string.msg_unknown_error)
                }
                null
            }
            is NetworkResponse.NetworkError -> {
                Timber.w(error)
                if (empty?.invoke() != true) showError(R.string.msg_unknown_error)
                null
            }
            is NetworkResponse.UnknownError -> {
                Timber.w(error)
                if (empty?.invoke() != true) showError(R.string.msg_unknown_error)
                null
            }
        }
        if (this !is NetworkResponse.Success) { onFinished?.invoke(); onFail?.invoke() }
        doAfter?.invoke()
        networkRequestState?.invoke()
        finallyHandler?.invoke()
        return result
    }

    /** [handleResponse] with [onFailure] run on any failure (which is still shown), the body to [success]. */
    fun <T, E> NetworkResponse<T, E>.handleResponse(onFailure: () -> Unit, success: (T) -> Unit): T? =
        handleResponse(empty = { onFailure(); false }, success = success)

    /** [handleResponse] with the server error body to [handleResponseError], the body to [handleResponseSuccess]. */
    // Chosen only where the forms above do not apply, so positional calls keep resolving to them.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("handleResponseErrorSuccess")
    fun <T, E> NetworkResponse<T, E>.handleResponse(
        handleResponseError: (E) -> Boolean,
        handleResponseSuccess: (T) -> Unit
    ): T? = handleResponse(errorHandler = handleResponseError, onSuccess = handleResponseSuccess)

    /** [handleResponse] with the server error body to [onError], the body to [onSuccess] or [onResult]. */
    // Chosen only where the forms above do not apply, so positional calls keep resolving to them.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("handleResponseOnErrorResult")
    fun <T, E> NetworkResponse<T, E>.handleResponse(
        onError: (E) -> Boolean,
        onSuccess: ((T) -> Unit)? = null,
        onResult: ((T) -> Unit)? = null
    ): T? = handleResponse(errorHandler = onError, onSuccess = onSuccess, success = onResult)

    /** [response] handled: the body to [onAuthSuccess], the server error body to [onAuthError]; [onSuccess] runs last in every case. */
    // Chosen only where the forms above do not apply, so positional calls keep resolving to them.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("handleResponseAuth")
    fun <T, E> handleResponse(
        response: NetworkResponse<T, E>,
        onSuccess: () -> Unit,
        onAuthError: (E) -> Boolean,
        onAuthSuccess: (T) -> Unit
    ): T? = response.handleResponse(errorHandler = onAuthError, success = onAuthSuccess, doAfter = onSuccess)

    /** [response] handled as with [onError] and [onSuccess]; [doOnStateChanged] runs last in every case. */
    // Chosen only where the forms above do not apply, so positional calls keep resolving to them.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("handleResponseStateChanged")
    fun <T, E> handleResponse(
        response: NetworkResponse<T, E>,
        onError: (E) -> Boolean,
        doOnStateChanged: (() -> Unit)? = null,
        onSuccess: (T) -> Unit
    ): T? = response.handleResponse(doAfter = doOnStateChanged, errorHandler = onError, onSuccess = onSuccess)

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}

/**
 * [BaseViewModel.handleResponse] with [onFinally] run last in every case. An extension, so calls
 * that don't name [onFinally] resolve to the members.
 */
fun <T, E> BaseViewModel.handleResponse(
    response: NetworkResponse<T, E>,
    onFinally: () -> Unit,
    onSuccess: (T) -> Unit
): T? = response.handleResponse(doAfter = onFinally, onSuccess = onSuccess)

/**
 * [BaseViewModel.handleResponse] where [onApiError] may take the server's error body (true:
 * handled). An extension, so calls that don't name [onApiError] resolve to the members.
 */
fun <T, E> BaseViewModel.handleResponse(
    response: NetworkResponse<T, E>,
    onApiError: (E) -> Boolean,
    onSuccess: (T) -> Unit
): T? = response.handleResponse(errorHandler = onApiError, onSuccess = onSuccess)

/**
 * [BaseViewModel.handleResponse] with the body to [doOnSuccess], the server error body to [doOnError].
 * An extension, so a no-argument [doOnError] resolves to the member form.
 */
@JvmName("handleResponseDoOn")
fun <T, E> BaseViewModel.handleResponse(
    response: NetworkResponse<T, E>,
    doOnSuccess: (T) -> Unit,
    doOnError: (E) -> Boolean
): T? = response.handleResponse(errorHandler = doOnError, onSuccess = doOnSuccess)
