/*
 * Declares the client operations beyond authentication: sign-up state, the open-account flow,
 * local user data and the phone number, accounts, support tickets with file uploads, feedback, a
 * prompt counter, followed prices per symbol, account-change events, analyst subscriptions and a
 * spotlight flag. Network operations are suspend functions returning a NetworkResponse with a
 * typed error. Local settings are plain synchronous getters and setters.
 */
package com.dalneza.brokstock.domain.interactor

import androidx.lifecycle.LiveData
import com.dalneza.brokstock.domain.entity.AccountListEntity
import com.dalneza.brokstock.domain.entity.CreateTicketErrorEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.FeedbackRequestEntity
import com.dalneza.brokstock.domain.entity.GetAccountsError
import com.dalneza.brokstock.domain.entity.TicketCommentEntity
import com.dalneza.brokstock.domain.entity.TicketDetailEntity
import com.dalneza.brokstock.domain.entity.TicketEntity
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.presentation.model.UploadFileModel
import com.haroldadmin.cnradapter.NetworkResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface ClientInteractor {
    fun isSignedUp(): Boolean

    /**
     * The result is nullable, and setOpenAccountFlow also accepts null.
     */
    fun getOpenAccountFlow(): OpenAccountFlow?

    fun setOpenAccountFlow(openAccountFlow: OpenAccountFlow?)

    fun clearUserData()

    fun setPhoneNumber(phoneNumber: String)

    suspend fun getAccountsWithMetaData(): NetworkResponse<AccountListEntity, GetAccountsError>

    suspend fun signOut(): NetworkResponse<Unit, ErrorEntity>

    suspend fun getTicketTypes():NetworkResponse<List<TicketTypeEntity>, ErrorEntity>

    suspend fun getTickets():NetworkResponse<List<TicketEntity>, ErrorEntity>

    suspend fun getTicket(id:Int):NetworkResponse<TicketDetailEntity, ErrorEntity>

    /**
     * Callers build the multipart bodies. manager and files may be null when not sent.
     */
    suspend fun createTicket(typeId: RequestBody, content: RequestBody, manager: RequestBody?, files: List<UploadFileModel>?):NetworkResponse<Unit, CreateTicketErrorEntity>

    /**
     * Unlike createTicket, this returns the created comment on success.
     */
    suspend fun postTicketComment(ticketId: RequestBody, text: RequestBody, files: List<UploadFileModel>?):NetworkResponse<TicketCommentEntity, CreateTicketErrorEntity>

    /**
     * This takes plain text rather than a RequestBody, unlike the other ticket calls.
     */
    suspend fun postTicketDevs(text:String, files: List<UploadFileModel>?):NetworkResponse<Unit, CreateTicketErrorEntity>

    suspend fun feedback(type: Int, feedback: FeedbackRequestEntity): NetworkResponse<Unit, ErrorEntity>

    fun getInstrumentPromptCounter(): Int

    fun setInstrumentPromptCounter(value: Int)

    /**
     * It returns LiveData, so callers observe the price list for the symbol instead of getting a
     * single snapshot.
     */
    suspend fun getAllFollowingPrices(symbol: String): LiveData<List<BigDecimal>>

    suspend fun addFollowingPrice(symbol: String, price: BigDecimal)

    suspend fun deleteFollowingPrice(symbol: String, price: BigDecimal)

    suspend fun isAnyFollowing(symbol: String): Boolean

    /**
     * The events arrive as a Flow, so they are only received while it is being collected.
     */
    fun accountsChangedEvents(): Flow<EventEntity>

    suspend fun setPrimaryAccountId(accountId: Long): NetworkResponse<Unit, ErrorEntity>

    fun isSubscribedForAnalyst(analystId: Long): Boolean

    /**
     * The subscription state is kept per analystId.
     */
    fun setSubscribeForAnalyst(analystId: Long, isSubscribed: Boolean)

    fun isSpotlightEnabled(): Boolean
}
