/*
 * Stands in for a network ClientApi: each call first suspends for a random delay, then returns a
 * NetworkResponse.Success, and no call ever builds an error response. Read calls load a fixed JSON
 * file from the app's assets on the IO dispatcher and parse it with the injected Gson into the
 * declared body type. Write calls ignore their inputs and return Unit with HTTP 201 or 204.
 * Posting a comment echoes the submitted text back as a new comment entity. Calls share no state
 * besides the context and Gson.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.AccountListEntity
import com.dalneza.brokstock.domain.entity.CreateTicketErrorEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.FeedbackRequestEntity
import com.dalneza.brokstock.domain.entity.GetAccountsError
import com.dalneza.brokstock.domain.entity.SetDefaultAccountRequestEntity
import com.dalneza.brokstock.domain.entity.TicketCommentEntity
import com.dalneza.brokstock.domain.entity.TicketDetailEntity
import com.dalneza.brokstock.domain.entity.TicketEntity
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import timber.log.Timber

/**
 * The context is used only to reach the assets, and Gson only to parse them.
 */
class ClientMockApi(
    val context: Context,
    val gson: Gson
) : ClientApi {
    override suspend fun createTicket(
        typeId: RequestBody,
        content: RequestBody,
        manager: RequestBody?,
        files: List<MultipartBody.Part>?
    ): NetworkResponse<Unit, CreateTicketErrorEntity> {
        // nextLong's upper bound is exclusive, so the wait is 250 to 999 ms. delay suspends
        // without blocking a thread and throws CancellationException if the caller's coroutine is
        // cancelled.
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_CREATED)
    }

    /**
     * The type and entity arguments are ignored, and the result is always 204.
     */
    override suspend fun feedback(type: Int, entity: FeedbackRequestEntity): NetworkResponse<Unit, ErrorEntity> {
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_NO_CONTENT)
    }

    override suspend fun getAccounts(): NetworkResponse<AccountListEntity, GetAccountsError> {
        // This call waits 250 to 749 ms, a shorter range than the other calls.
        val delay = Random.nextLong(250, 750)
        delay(delay)

        val filename = "account_list.json"
        Timber.d("Use mock API file: %s", filename)
        // AssetManager.open blocks, so it runs on Dispatchers.IO. use closes the reader even when
        // reading fails. A missing asset throws an IOException out of this call instead of
        // returning an error response.
        val value = withContext(Dispatchers.IO) { context.assets.open(filename).bufferedReader().use { it.readText() } }
        val type = object : TypeToken<AccountListEntity>() {}.type
        val body = gson.fromJson<AccountListEntity>(value, type)

        return NetworkResponse.Success(body, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * The id is ignored, so every id yields the same ticket from ticket.json.
     */
    override suspend fun getTicket(id: Int): NetworkResponse<TicketDetailEntity, ErrorEntity> {
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        val filename = "ticket.json"
        Timber.d("Use mock API file: %s", filename)
        val value = withContext(Dispatchers.IO) { context.assets.open(filename).bufferedReader().use { it.readText() } }
        val type = object : TypeToken<TicketDetailEntity>() {}.type
        val body = gson.fromJson<TicketDetailEntity>(value, type)

        return NetworkResponse.Success(body, null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getTicketTypes(): NetworkResponse<List<TicketTypeEntity>, ErrorEntity> {
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        val filename = "ticket_types.json"
        Timber.d("Use mock API file: %s", filename)
        val value = withContext(Dispatchers.IO) { context.assets.open(filename).bufferedReader().use { it.readText() } }
        // The anonymous TypeToken subclass keeps the element type. Without it, Gson would fill the
        // list with generic maps instead of TicketTypeEntity objects.
        val type = object : TypeToken<List<TicketTypeEntity>>() {}.type
        val body = gson.fromJson<List<TicketTypeEntity>>(value, type)

        return NetworkResponse.Success(body, null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getTickets(): NetworkResponse<List<TicketEntity>, ErrorEntity> {
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        val filename = "tickets.json"
        Timber.d("Use mock API file: %s", filename)
        val value = withContext(Dispatchers.IO) { context.assets.open(filename).bufferedReader().use { it.readText() } }
        val type = object : TypeToken<List<TicketEntity>>() {}.type
        val body = gson.fromJson<List<TicketEntity>>(value, type)

        return NetworkResponse.Success(body, null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun postTicketComment(
        ticketId: RequestBody,
        comment: RequestBody,
        attachments: List<MultipartBody.Part>?
    ): NetworkResponse<TicketCommentEntity, CreateTicketErrorEntity> {
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        // The comment RequestBody is written into an okio Buffer to recover its text. If writeTo
        // throws, the exception is swallowed and the text is whatever was written before the
        // failure, possibly empty.
        val buffer = Buffer()
        try {
            comment.writeTo(buffer)
        } catch (e: IOException) {
            // no-op
        }
        // createdAt is in whole seconds. For example, 12_345 ms becomes 12.
        val date = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val text = buffer.readUtf8()

        // The id is fixed and the file list is empty. ticketId and attachments are never read, so
        // repeated posts return comments with the same id.
        val entity = TicketCommentEntity(
            id = 6754,
            isCustomer = true,
            manager = null,
            text = text,
            createdAt = date,
            files = listOf()
        )
        return NetworkResponse.Success(entity, null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun postTicketDevs(
        request: RequestBody,
        attachments: List<MultipartBody.Part>?
    ): NetworkResponse<Unit, CreateTicketErrorEntity> {
        // request and attachments are not read, and the call returns 201 like createTicket.
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_CREATED)
    }

    override suspend fun setDefaultAccount(entity: SetDefaultAccountRequestEntity): NetworkResponse<Unit, ErrorEntity> {
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_NO_CONTENT)
    }

    /**
     * The auth value is not read, and the call returns 204 after the delay.
     */
    override suspend fun signOut(auth: String): NetworkResponse<Unit, ErrorEntity> {
        val delay = Random.nextLong(250, 1000)
        delay(delay)

        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_NO_CONTENT)
    }
}
