package com.dalneza.brokstock.presentation.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.MessageData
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
        /** Follows [directions]; with [popUpToInclusive] the destination [popUpTo] is left too. */
        data class To(
            val directions: NavDirections,
            val popUpToInclusive: Boolean = false,
            @IdRes val popUpTo: Int? = null
        ) : NavigationCommand()

        data class PopUpTo(@IdRes val destinationId: Int, val inclusive: Boolean) : NavigationCommand()

        object Up : NavigationCommand()

        /** The session is gone: back to the PIN screen. */
        object ReAuth : NavigationCommand()

        /** Opens [screen] the way a push target does. */
        data class ToScreen(val screen: Screen) : NavigationCommand()
    }

    val _navigationCommands by lazy { SingleLiveEvent<NavigationCommand>() }
    val _errorMessage by lazy { SingleLiveEvent<Int>() }
    val _errorStringMessage by lazy { SingleLiveEvent<String>() }
    val _messageData by lazy { SingleLiveEvent<MessageData>() }
    val _loading by lazy { SingleLiveEvent<Boolean>() }

    fun errorStringMessage(): LiveData<String> = _errorStringMessage

    fun navigate(command: NavigationCommand?) {
        command?.let { _navigationCommands.postValue(it) }
    }

    fun navigate(directions: NavDirections) {
        navigate(NavigationCommand.To(directions))
    }

    fun navigate(screen: Screen) {
        navigate(NavigationCommand.ToScreen(screen))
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
     * The body of a successful [response], else null after [onError] runs and the failure is
     * shown.
     */
    fun <T> handleResponse(
        response: NetworkResponse<T, Any?>,
        onError: (() -> Unit)? = null,
        onSuccess: (T) -> Unit = {}
    ): T? {
        return response.handleResponse(doAfter = null, errorHandler = null, empty = onError?.let { { it(); false } }, onSuccess = onSuccess)
    }

    /**
     * The body of a successful response, passed to [onSuccess] (or [success]), else null. On a
     * server error [errorHandler] may take the error body (true: handled); [empty] runs on every
     * failure (true: handled); what is not handled is shown as an error message. [doAfter] runs
     * last in every case.
     */
    fun <T, E> NetworkResponse<T, E>.handleResponse(
        doAfter: (() -> Unit)? = null,
        errorHandler: ((E) -> Boolean)? = null,
        empty: (() -> Boolean)? = null,
        onSuccess: ((T) -> Unit)? = null,
        success: ((T) -> Unit)? = null
    ): T? {
        val result = when (this) {
            is NetworkResponse.Success -> {
                onSuccess?.invoke(body)
                success?.invoke(body)
                body
            }
            is NetworkResponse.ServerError -> {
                Timber.w("server error %d: %s", code, body)
                val errorBody = body
                val handled = (errorBody != null && errorHandler?.invoke(errorBody) == true) or (empty?.invoke() == true)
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
        doAfter?.invoke()
        return result
    }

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
