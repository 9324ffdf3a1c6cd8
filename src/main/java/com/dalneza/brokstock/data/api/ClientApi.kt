/*
 * Declares the Retrofit endpoints for support tickets, logout, trading accounts and feedback. Each
 * suspend method returns a NetworkResponse that holds either the typed success body or the typed
 * error body declared for that endpoint. Multipart endpoints take prebuilt RequestBody and
 * MultipartBody.Part values, so callers must encode text and files before calling.
 */
package com.dalneza.brokstock.data.api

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
import com.haroldadmin.cnradapter.NetworkResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientApi {

    @GET("v1/tickets/types")
    suspend fun getTicketTypes(): NetworkResponse<List<TicketTypeEntity>, ErrorEntity>

    @GET("v1/tickets")
    suspend fun getTickets(): NetworkResponse<List<TicketEntity>, ErrorEntity>

    /**
     * The ticketId is substituted into the {id} segment, so ticket 42 is requested as
     * v1/tickets/42.
     */
    @GET("v1/tickets/{id}")
    suspend fun getTicket(@Path("id") ticketId: Int): NetworkResponse<TicketDetailEntity, ErrorEntity>

    /**
     * Retrofit skips null parts, so a null manager or null files list leaves those parts out of
     * the form. File parts carry their own names from MultipartBody.Part.
     */
    @Multipart
    @POST("v1/tickets")
    suspend fun createTicket(
        @Part("typeId") typeId: RequestBody,
        @Part("content") content: RequestBody,
        @Part("manager") manager: RequestBody?,
        @Part files: List<MultipartBody.Part>?
    ): NetworkResponse<Unit, CreateTicketErrorEntity>

    /**
     * On success the server's comment is returned as a TicketCommentEntity, unlike createTicket,
     * which returns Unit.
     */
    @Multipart
    @POST("v1/tickets/comments")
    suspend fun postTicketComment(
        @Part("ticketId") ticketId: RequestBody,
        @Part("text") text: RequestBody,
        @Part files: List<MultipartBody.Part>?
    ): NetworkResponse<TicketCommentEntity, CreateTicketErrorEntity>

    /**
     * The device id is sent as a query parameter, not in the body.
     */
    @POST("v1/profile/logout")
    suspend fun signOut(@Query("deviceId") deviceId: String): NetworkResponse<Unit, ErrorEntity>

    @POST("v1/trade/set-default-account")
    suspend fun setDefaultAccount(@Body data: SetDefaultAccountRequestEntity): NetworkResponse<Unit, ErrorEntity>

    @GET("v3/trade/accounts")
    suspend fun getAccounts(): NetworkResponse<AccountListEntity, GetAccountsError>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than appending
     * it to the base URL's path.
     */
    @Multipart
    @POST("/v1/tickets/tickets-devs")
    suspend fun postTicketDevs(
        @Part("content") message: RequestBody,
        @Part files: List<MultipartBody.Part>?
    ): NetworkResponse<Unit, CreateTicketErrorEntity>

    /**
     * The feedback type goes in the query string, while the body is serialized by the configured
     * converter.
     */
    @POST("v1/marketing/feedback")
    suspend fun feedback(
        @Query("type") type: Int,
        @Body data: FeedbackRequestEntity
    ): NetworkResponse<Unit, ErrorEntity>
}
