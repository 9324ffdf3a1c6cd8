/*
 * Groups client-level requests: signing out, support tickets with attachments, feedback, developer
 * reports and choosing a default account. Each override forwards its arguments unchanged to a
 * Retrofit proxy of ClientApi that is built on the first call.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.ClientApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.FeedbackRequestEntity
import com.dalneza.brokstock.domain.entity.SetDefaultAccountRequestEntity
import dagger.Lazy
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Retrofit
import javax.inject.Inject

class ClientApiService(
    private val retrofit: Retrofit,
    manager: MockManager
) : ClientApi {

    private val retrofitApiDelegate = lazy { retrofit.create(ClientApi::class.java) }
    val api: ClientApi
        get() = retrofitApiDelegate.value

    @Inject
    lateinit var mockApi: Lazy<ClientApi>

    /**
     * The token string is handed on as given; where it goes in the request is decided by the
     * ClientApi declaration.
     */
    override suspend fun signOut(token: String) = api.signOut(token)
    override suspend fun getTicketTypes() = api.getTicketTypes()
    override suspend fun getTickets() = api.getTickets()
    override suspend fun getTicket(id: Int) = api.getTicket(id)
    /**
     * Parts arrive already built as RequestBody and MultipartBody.Part values, so encoding is the
     * caller's job. A null manager or files list is passed through as null.
     */
    override suspend fun createTicket(
        typeId: RequestBody,
        content: RequestBody,
        manager: RequestBody?,
        files: List<MultipartBody.Part>?
    ) = api.createTicket(typeId, content, manager, files)

    override suspend fun feedback(type: Int, entity: FeedbackRequestEntity) =
        api.feedback(type, entity)

    override suspend fun postTicketComment(
        ticketId: RequestBody,
        text: RequestBody,
        files: List<MultipartBody.Part>?
    ) = api.postTicketComment(ticketId, text, files)

    override suspend fun postTicketDevs(body: RequestBody, files: List<MultipartBody.Part>?) =
        api.postTicketDevs(body, files)

    override suspend fun getAccounts() = api.getAccounts()
    override suspend fun setDefaultAccount(entity: SetDefaultAccountRequestEntity) =
        api.setDefaultAccount(entity)
}
