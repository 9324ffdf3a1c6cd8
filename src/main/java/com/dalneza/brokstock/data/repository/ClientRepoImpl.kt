/*
 * Keeps client-side flags and values in the private "client" SharedPreferences file and forwards
 * account, feedback, support-ticket and price-following calls to ClientApi and FollowApi,
 * returning their NetworkResponse results. All preference accessors share that one file, so
 * clearUserData wipes every key written here, including the per-analyst subscription flags. The
 * ticket methods turn each UploadFileModel into a multipart part named "files[]" before calling
 * the API. postTicketComment also rewrites a 413 that arrives as an unknown error into a server
 * error the caller can show.
 */
package com.dalneza.brokstock.data.repository

import android.content.Context
import android.content.Context.MODE_PRIVATE

import androidx.core.content.edit

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.data.FirebaseIdProvider
import com.dalneza.brokstock.data.api.ClientApi
import com.dalneza.brokstock.data.api.FollowApi
import com.dalneza.brokstock.domain.entity.AccountListEntity
import com.dalneza.brokstock.domain.entity.CreateTicketErrorEntity
import com.dalneza.brokstock.domain.entity.CreateTicketErrorParamsEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.FeedbackRequestEntity
import com.dalneza.brokstock.domain.entity.GetAccountsError
import com.dalneza.brokstock.domain.entity.SetDefaultAccountRequestEntity
import com.dalneza.brokstock.domain.entity.TicketCommentEntity
import com.dalneza.brokstock.domain.entity.TicketDetailEntity
import com.dalneza.brokstock.domain.entity.TicketEntity
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import com.dalneza.brokstock.domain.repository.ClientRepo
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.presentation.model.UploadFileModel
import com.dalneza.brokstock.utility.ContentUriRequestBody
import com.haroldadmin.cnradapter.NetworkResponse

import java.math.BigDecimal
import java.net.HttpURLConnection

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

class ClientRepoImpl(
    private val context: Context,
    private val clientApi: ClientApi,
    private val deviceIdProvider: FirebaseIdProvider,
    private val followApi: FollowApi
) : ClientRepo {

    /**
     * The device id from deviceIdProvider is sent along with the sign-out request.
     */
    override suspend fun signOut() = clientApi.signOut(deviceIdProvider.getId())

    /**
     * The enum is stored by its name, and a missing key yields null. A stored string that matches
     * no OpenAccountFlow constant makes valueOf throw IllegalArgumentException.
     */
    override fun getOpenAccountFlow(): OpenAccountFlow? =
        context.getSharedPreferences("client", MODE_PRIVATE)
            .getString("open_account_flow", null)
            ?.let { OpenAccountFlow.valueOf(it) }

    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key, so
     * the getter then returns null.
     */
    override fun setOpenAccountFlow(value: OpenAccountFlow?) {
        context.getSharedPreferences("client", MODE_PRIVATE).edit {
            putString("open_account_flow", value?.name)
        }
    }

    override fun getPhoneNumber() =
        context.getSharedPreferences("client", MODE_PRIVATE)
            .getString("phone_number", null)

    override fun setPhoneNumber(value: String) {
        context.getSharedPreferences("client", MODE_PRIVATE).edit {
            putString("phone_number", value)
        }
    }

    /**
     * The file is wiped first and spotlight is then written as false in a separate edit. After
     * this call isSpotlightEnabled returns false instead of its default true. Running the two
     * edits in the other order would let clear() erase the flag.
     */
    override fun clearUserData() {
        Timber.d("clearUserData")
        context.getSharedPreferences("client", MODE_PRIVATE).edit {
            clear()
        }

        context.getSharedPreferences("client", MODE_PRIVATE).edit {
            putBoolean("spotlight", false)
        }
    }

    override fun isForecastSubscribed() =
        context.getSharedPreferences("client", MODE_PRIVATE)
            .getBoolean("forecast_subscribe", false)

    /**
     * edit without commit applies asynchronously: the in-memory value changes at once and the disk
     * write follows later.
     */
    override fun setForecastSubscribe(value: Boolean) =
        context.getSharedPreferences("client", MODE_PRIVATE).edit {
            putBoolean("forecast_subscribe", value)
        }

    override fun isNewsSubscribed() =
        context.getSharedPreferences("client", MODE_PRIVATE)
            .getBoolean("news_subscribe", false)

    override fun setNewsSubscribe(value: Boolean) =
        context.getSharedPreferences("client", MODE_PRIVATE).edit {
            putBoolean("news_subscribe", value)
        }

    /**
     * The key is the bare analyst id as a decimal string, so analyst 42 is stored under "42" in
     * the same file as the named keys.
     */
    override fun isSubscribedForAnalyst(analystId: Long) =
        context.getSharedPreferences("client", MODE_PRIVATE)
            .getBoolean(analystId.toString(), false)

    /**
     * commit = true writes to disk synchronously on the calling thread, unlike the other setters
     * here.
     */
    override fun setSubscribeForAnalyst(analystId: Long, subscribed: Boolean) =
        context.getSharedPreferences("client", MODE_PRIVATE).edit(commit = true) {
            putBoolean(analystId.toString(), subscribed)
        }

    /**
     * Defaults to true, so spotlight stays enabled until clearUserData stores false.
     */
    override fun isSpotlightEnabled() =
        context.getSharedPreferences("client", MODE_PRIVATE)
            .getBoolean("spotlight", true)

    override fun hasUserSeenReceivedBonusStockOpened() =
        context.getSharedPreferences("client", MODE_PRIVATE)
            .getBoolean("bonus_stock_opened", false)

    /**
     * This one-way flag is only ever set to true here and is reset only when clearUserData clears
     * the file.
     */
    override fun setUerSeenReceivedBonusStockOpened() =
        context.getSharedPreferences("client", MODE_PRIVATE).edit {
            putBoolean("bonus_stock_opened", true)
        }

    /**
     * The stored key is "open_account_click_counter", and the count starts at 0 when the key is
     * absent. Any incrementing is done by callers through the setter.
     */
    override fun getInstrumentPromptCounter() =
        context.getSharedPreferences("client", MODE_PRIVATE)
            .getInt("open_account_click_counter", 0)

    override fun setInstrumentPromptCounter(value: Int) {
        context.getSharedPreferences("client", MODE_PRIVATE).edit {
            putInt("open_account_click_counter", value)
        }
    }

    override suspend fun setPrimaryAccountId(accountId: Long) =
        clientApi.setDefaultAccount(SetDefaultAccountRequestEntity(accountId))

    override suspend fun feedback(
        type: Int,
        entity: FeedbackRequestEntity
    ): NetworkResponse<Unit, ErrorEntity> {
        return clientApi.feedback(type, entity)
    }

    override suspend fun getAccounts(): NetworkResponse<AccountListEntity, GetAccountsError> {
        return clientApi.getAccounts()
    }

    /**
     * typeId, content and manager arrive as ready-made RequestBody values. A null files list is
     * passed to the API as null, not as an empty list.
     */
    override suspend fun createTicket(
        typeId: RequestBody,
        content: RequestBody,
        manager: RequestBody?,
        files: List<UploadFileModel>?
    ): NetworkResponse<Unit, CreateTicketErrorEntity> {
        return clientApi.createTicket(
            typeId,
            content,
            manager,
            files?.map {
                // Each part's body is built from the file's URI and the context. Its filename is
                // the URI's last path segment, which can be null.
                val fileBody = ContentUriRequestBody(it.fileUri, context)
                MultipartBody.Part.createFormData(
                    "files[]",
                    it.fileUri.lastPathSegment,
                    fileBody
                )
            }
        )
    }

    override suspend fun getTicketTypes(): NetworkResponse<List<TicketTypeEntity>, ErrorEntity> {
        return clientApi.getTicketTypes()
    }

    override suspend fun getTickets(): NetworkResponse<List<TicketEntity>, ErrorEntity> {
        return clientApi.getTickets()
    }

    override suspend fun getTicket(id: Int): NetworkResponse<TicketDetailEntity, ErrorEntity> {
        return clientApi.getTicket(id)
    }

    override suspend fun postTicketComment(
        ticketId: RequestBody,
        text: RequestBody,
        files: List<UploadFileModel>?
    ): NetworkResponse<TicketCommentEntity, CreateTicketErrorEntity> {
        return clientApi.postTicketComment(
            ticketId,
            text,
            files?.map {
                val fileBody = ContentUriRequestBody(it.fileUri, context)
                MultipartBody.Part.createFormData(
                    "files[]",
                    it.fileUri.lastPathSegment,
                    fileBody
                )
            }
        ).let {
            // 413 (payload too large) is turned into a readable "file is too big" error
            when {
                // For example, an UnknownError with code 413 becomes a ServerError with code 413,
                // params holding the file-too-big string resource id, and the original headers.
                // Every other response, including a 413 already delivered as ServerError, is
                // returned unchanged.
                it is NetworkResponse.UnknownError && it.code == HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> NetworkResponse.ServerError(
                    CreateTicketErrorEntity(
                        code = HttpURLConnection.HTTP_ENTITY_TOO_LARGE,
                        params = CreateTicketErrorParamsEntity(null, R.string.complains_error_file_is_too_big)
                    ),
                    HttpURLConnection.HTTP_ENTITY_TOO_LARGE,
                    it.headers
                )
                else -> it
            }
        }
    }

    /**
     * The price-following methods pass ticker and price straight to FollowApi without any local
     * caching.
     */
    override suspend fun getAllFollowingPrices(ticker: String) =
        followApi.getAllFollowingPrices(ticker)

    override suspend fun addFollowingPrice(ticker: String, price: BigDecimal) =
        followApi.addFollowingPrice(ticker, price)

    override suspend fun isAnyFollowing(ticker: String) = followApi.isAnyFollowing(ticker)

    override suspend fun deleteFollowingPrice(ticker: String, price: BigDecimal) =
        followApi.deleteFollowingPrice(ticker, price)

    override suspend fun postTicketDevs(
        comment: String,
        attachments: List<UploadFileModel>?
    ): NetworkResponse<Unit, CreateTicketErrorEntity> {
        // toRequestBody() encodes the comment as UTF-8 with no content type, and attachments are
        // converted into "files[]" parts just like the ticket files.
        return clientApi.postTicketDevs(
            comment.toRequestBody(),
            attachments?.map {
                val fileBody = ContentUriRequestBody(it.fileUri, context)
                MultipartBody.Part.createFormData(
                    "files[]",
                    it.fileUri.lastPathSegment,
                    fileBody
                )
            }
        )
    }
}
