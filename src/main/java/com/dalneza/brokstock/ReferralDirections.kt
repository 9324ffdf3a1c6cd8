/*
 * This file builds navigation directions, creates Scarlet WebSocket service clients, forwards
 * portfolio queries to a PortfolioInteractor, and checks whether an okio Buffer looks like text.
 * Each provide function wraps the shared OkHttpClient in a new ScarletConnectionEstablisher for
 * one endpoint and records a weak reference to it in the interceptor's scarletConnections list. It
 * then builds a Scarlet client whose connection follows the application's foreground lifecycle and
 * decodes messages with Gson into Flow streams. Every provide function needs a
 * ServiceInterceptorImpl and adds one more list entry on each call.
 */
package com.dalneza.brokstock

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.android.tools.r8.GeneratedOutlineSupport
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.data.api.AccountInfoApi
import com.dalneza.brokstock.data.api.EventsApi
import com.dalneza.brokstock.data.api.MarginCoefApi
import com.dalneza.brokstock.data.api.PositionsInfoApi
import com.dalneza.brokstock.data.api.PositionsPLApi
import com.dalneza.brokstock.data.api.QuotesApi
import com.dalneza.brokstock.data.api.SymbolsPLApi
import com.dalneza.brokstock.data.network.ScarletConnectionEstablisher
import com.dalneza.brokstock.data.network.ServiceInterceptor
import com.dalneza.brokstock.data.network.ServiceInterceptorImpl
import com.dalneza.brokstock.domain.entity.TicketFileEntity
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.presentation.fragment.`HistoryOperationsFragmentDirections$ActionHistoryOperationsFragmentToOperationsInfoDialogFragment`
import com.dalneza.brokstock.presentation.model.portfilio.operations.OperationParamsModel
import com.dalneza.brokstock.utility.FlowStreamAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.websocket.okhttp.OkHttpWebSocket
import androidx.navigation.NavDirections
import java.io.EOFException
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import okio.Buffer

object ReferralDirections {

    /**
     * Wraps the model in the generated directions class and passes null as the second constructor
     * argument.
     */
    fun actionHistoryOperationsFragmentToOperationsInfoDialogFragment(
        data: OperationParamsModel
    ): `HistoryOperationsFragmentDirections$ActionHistoryOperationsFragmentToOperationsInfoDialogFragment` {
        return `HistoryOperationsFragmentDirections$ActionHistoryOperationsFragmentToOperationsInfoDialogFragment`(
            data, null
        )
    }

    /**
     * Passes straight through to the interactor. A null account id is forwarded unchanged.
     */
    suspend fun getPortfolioActiveDeals(interactor: PortfolioInteractor, accountId: String? = null): Any? {
        return interactor.getPortfolioActiveDeals(accountId)
    }

    fun positionInfoFlow(
        interactor: PortfolioInteractor,
        accountId: Long? = null,
        positionsSymbols: List<String> = emptyList(),
        ordersSymbols: List<String> = emptyList(),
        giftsSymbols: List<String> = emptyList()
    ): Flow<*> {
        // Passes straight through. With the defaults, accountId is null and all three symbol lists
        // are empty.
        return interactor.positionInfoFlow(accountId, positionsSymbols, ordersSymbols, giftsSymbols)
    }

    @JvmStatic
    fun provideAccountInfoApi(
        client: OkHttpClient,
        application: Application,
        interceptor: ServiceInterceptor
    ): AccountInfoApi {
        // apply runs the configuration with the builder as receiver. build() then create() returns
        // a Scarlet-generated implementation of the interface.
        return Scarlet.Builder().apply {
            // The cast throws ClassCastException for any other ServiceInterceptor. It also
            // smart-casts interceptor so scarletConnections can be reached.
            interceptor as ServiceInterceptorImpl
            val establisher = ScarletConnectionEstablisher(client, "wss://ws.trading.example:8700/v2/account-info")
            // Registration comes before the factory is built, so the interceptor can reach this
            // establisher once sockets open. The WeakReference keeps the list from holding the
            // establisher alive; the OkHttpWebSocket.Factory below keeps a strong reference.
            interceptor.scarletConnections.add(WeakReference(establisher))
            webSocketFactory(OkHttpWebSocket.Factory(establisher))
            // Scarlet opens the socket while the application is in the foreground and closes it
            // when the application goes to the background.
            lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            addMessageAdapterFactory(GsonMessageAdapter.Factory())
            // FlowStreamAdapter.Factory is used as a single object, so every client built here
            // shares the same instance.
            addStreamAdapterFactory(FlowStreamAdapter.Factory)
        }.build().create<AccountInfoApi>()
    }

    /**
     * Built the same way as provideAccountInfoApi, on a different endpoint; calling it twice adds
     * two entries to scarletConnections.
     */
    @JvmStatic
    fun provideEventsApi(
        client: OkHttpClient,
        application: Application,
        interceptor: ServiceInterceptor
    ): EventsApi {
        return Scarlet.Builder().apply {
            interceptor as ServiceInterceptorImpl
            val establisher = ScarletConnectionEstablisher(client, "wss://ws.trading.example:8701/notify")
            interceptor.scarletConnections.add(WeakReference(establisher))
            webSocketFactory(OkHttpWebSocket.Factory(establisher))
            lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            addMessageAdapterFactory(GsonMessageAdapter.Factory())
            addStreamAdapterFactory(FlowStreamAdapter.Factory)
        }.build().create<EventsApi>()
    }

    @JvmStatic
    fun provideGson(): Gson {
        // Default Gson configuration with no custom adapters or naming policy.
        return GsonBuilder().create()
    }

    /**
     * Same construction as the other provide functions, for the margin coefficient stream.
     */
    @JvmStatic
    fun provideMarginCoefApi(client: OkHttpClient, application: Application, interceptor: ServiceInterceptor): MarginCoefApi {
        return Scarlet.Builder().apply {
            interceptor as ServiceInterceptorImpl
            val establisher = ScarletConnectionEstablisher(client, "wss://ws.trading.example:8700/margin-coefficients")
            interceptor.scarletConnections.add(WeakReference(establisher))
            webSocketFactory(OkHttpWebSocket.Factory(establisher))
            lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            addMessageAdapterFactory(GsonMessageAdapter.Factory())
            addStreamAdapterFactory(FlowStreamAdapter.Factory)
        }.build().create<MarginCoefApi>()
    }

    /**
     * Same construction, for the positions info stream.
     */
    @JvmStatic
    fun providePositionInfoApi(client: OkHttpClient, application: Application, interceptor: ServiceInterceptor): PositionsInfoApi {
        return Scarlet.Builder().apply {
            interceptor as ServiceInterceptorImpl
            val establisher = ScarletConnectionEstablisher(client, "wss://ws.trading.example:8700/positions-info")
            interceptor.scarletConnections.add(WeakReference(establisher))
            webSocketFactory(OkHttpWebSocket.Factory(establisher))
            lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            addMessageAdapterFactory(GsonMessageAdapter.Factory())
            addStreamAdapterFactory(FlowStreamAdapter.Factory)
        }.build().create<PositionsInfoApi>()
    }

    /**
     * Same construction, for the positions profit and loss stream.
     */
    @JvmStatic
    fun providePositionsPLApi(
        client: OkHttpClient,
        application: Application,
        interceptor: ServiceInterceptor
    ): PositionsPLApi {
        return Scarlet.Builder().apply {
            interceptor as ServiceInterceptorImpl
            val establisher = ScarletConnectionEstablisher(client, "wss://ws.trading.example:8700/pl")
            interceptor.scarletConnections.add(WeakReference(establisher))
            webSocketFactory(OkHttpWebSocket.Factory(establisher))
            lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            addMessageAdapterFactory(GsonMessageAdapter.Factory())
            addStreamAdapterFactory(FlowStreamAdapter.Factory)
        }.build().create<PositionsPLApi>()
    }

    /**
     * Same construction; this endpoint has no path after the port.
     */
    @JvmStatic
    fun provideQuotesApi(
        client: OkHttpClient,
        application: Application,
        interceptor: ServiceInterceptor
    ): QuotesApi {
        return Scarlet.Builder().apply {
            interceptor as ServiceInterceptorImpl
            val establisher = ScarletConnectionEstablisher(client, "wss://ws.trading.example:8675")
            interceptor.scarletConnections.add(WeakReference(establisher))
            webSocketFactory(OkHttpWebSocket.Factory(establisher))
            lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            addMessageAdapterFactory(GsonMessageAdapter.Factory())
            addStreamAdapterFactory(FlowStreamAdapter.Factory)
        }.build().create<QuotesApi>()
    }

    /**
     * Same construction, for the per-symbol profit and loss stream.
     */
    @JvmStatic
    fun provideSymbolsPLApi(
        client: OkHttpClient,
        application: Application,
        interceptor: ServiceInterceptor
    ): SymbolsPLApi {
        return Scarlet.Builder().apply {
            interceptor as ServiceInterceptorImpl
            val establisher = ScarletConnectionEstablisher(client, "wss://ws.trading.example:8700/v2/pl")
            interceptor.scarletConnections.add(WeakReference(establisher))
            webSocketFactory(OkHttpWebSocket.Factory(establisher))
            lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            addMessageAdapterFactory(GsonMessageAdapter.Factory())
            addStreamAdapterFactory(FlowStreamAdapter.Factory)
        }.build().create<SymbolsPLApi>()
    }


    /**
     * Navigation action that carries a single Long argument, termsId, and is compared and hashed
     * by that value and the action id.
     */
    class ActionGlobalToReferralProgramDetailsDialogFragment(
        termsId: Long
    ) : NavDirections {
        /**
         * Filled only by init, so the map always holds the "termsId" key with a non-null Long.
         */
        private val argumentMap: HashMap<String, Any?> = HashMap()

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Always true for instances of this class, so the Bundle always carries "termsId".
            if (argumentMap.containsKey("termsId")) {
                val termsId = argumentMap["termsId"] as Long?
                result.putLong("termsId", termsId!!)
            }
            return result
        }

        fun getTermsId(): Long {
            // Unboxes the stored Long; the cast would throw if the key were absent, which init
            // prevents.
            return argumentMap["termsId"] as Long
        }

        override fun getActionId(): Int {
            return R.id.action_global_to_referralProgramDetailsDialogFragment
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }
            other as ActionGlobalToReferralProgramDetailsDialogFragment
            // Both sides always have the key, so in practice equality depends only on termsId.
            if (argumentMap.containsKey("termsId") != other.argumentMap.containsKey("termsId")) {
                return false
            }
            if (getTermsId() != other.getTermsId()) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 1
            // With termsId 5, Long.hashCode gives 5, so result becomes 31 * 1 + 5 = 36, and the
            // next step gives 1116 plus the action id.
            result = 31 * result + getTermsId().hashCode()
            result = 31 *
                    result + R.id.action_global_to_referralProgramDetailsDialogFragment
            return result
        }

        /**
         * For termsId 7 this prints the action id between "(actionId=" and "){", followed by
         * "termsId=7}".
         */
        override fun toString(): String {
            return "ActionGlobalToReferralProgramDetailsDialogFragment(actionId=" +
                    R.id.action_global_to_referralProgramDetailsDialogFragment + "){" + "termsId=" +
                    getTermsId() + "}"
        }

        /**
         * Property initializers and init blocks run in declaration order. argumentMap is declared
         * above this block, so it exists here; moving this block above it would throw a
         * NullPointerException.
         */
        init {
            argumentMap["termsId"] = termsId
        }
    }


    /**
     * Looks only at a prefix of the buffer and rejects it if it contains a control character that
     * is not whitespace. An empty buffer counts as text.
     */
    fun Buffer.isProbablyUtf8(): Boolean {
        try {
            val prefix = Buffer()
            // A 1000-byte buffer gives 64; a 10-byte buffer gives 10.
            val byteCount = size.coerceAtMost(64)
            // copyTo leaves the receiver's bytes in place, so the caller can still read the whole
            // body afterward.
            copyTo(prefix, 0, byteCount)
            // At most 16 code points of 1 to 4 bytes each, so decoding never reaches past the 64
            // copied bytes.
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                // A malformed sequence decodes to U+FFFD, which is not an ISO control character,
                // so malformed bytes alone do not make the check fail.
                val codePoint = prefix.readUtf8CodePoint()
                // A tab (9) or a newline (10) is a control character but also whitespace, so it
                // passes; a NUL byte (0) returns false.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (_: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }
}
