/*
 * Declares client operations: accounts, support tickets and their comments, feedback, sign-out,
 * followed prices per symbol, and plain getters and setters for flags, subscriptions, phone number
 * and counters. Network operations suspend and return NetworkResponse. The ticket-creating calls
 * use CreateTicketErrorEntity as their error type, while the others use ErrorEntity or
 * GetAccountsError.
 */
package com.dalneza.brokstock.domain.repository

import androidx.lifecycle.LiveData
import com.dalneza.brokstock.domain.entity.AccountListEntity
import com.dalneza.brokstock.domain.entity.CreateTicketErrorEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.FeedbackRequestEntity
import com.dalneza.brokstock.domain.entity.GetAccountsError
import com.dalneza.brokstock.domain.entity.TicketCommentEntity
import com.dalneza.brokstock.domain.entity.TicketDetailEntity
import com.dalneza.brokstock.domain.entity.TicketEntity
import com.dalneza.brokstock.domain.entity.TicketTypeEntity
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.presentation.model.UploadFileModel
import com.haroldadmin.cnradapter.NetworkResponse
import okhttp3.RequestBody
import java.math.BigDecimal

interface ClientRepo {

    fun clearUserData()

    suspend fun getAccounts(): NetworkResponse<AccountListEntity, GetAccountsError>

    suspend fun getTicket(id: Int): NetworkResponse<TicketDetailEntity, ErrorEntity>

    suspend fun getTickets(): NetworkResponse<List<TicketEntity>, ErrorEntity>

    suspend fun getTicketTypes(): NetworkResponse<List<TicketTypeEntity>, ErrorEntity>

    suspend fun setPrimaryAccountId(accountId: Long): NetworkResponse<Unit, ErrorEntity>

    suspend fun signOut(): NetworkResponse<Unit, ErrorEntity>

    suspend fun feedback(type: Int, feedbackRequest: FeedbackRequestEntity): NetworkResponse<Unit, ErrorEntity>

    /**
     * attachments defaults to null, so a ticket can be posted with only a comment.
     */
    suspend fun postTicketDevs(comment: String, attachments: List<UploadFileModel>? = null): NetworkResponse<Unit, CreateTicketErrorEntity>

    /**
     * ticketId and text arrive as prebuilt RequestBody parts. The caller chooses their
     * encoding.
     */
    suspend fun postTicketComment(
            ticketId: RequestBody,
            text: RequestBody,
            attachments: List<UploadFileModel>? = null
    ): NetworkResponse<TicketCommentEntity, CreateTicketErrorEntity>

    /**
     * This is the read side of setUerSeenReceivedBonusStockOpened, which takes no argument, so a
     * caller cannot pass false through it.
     */
    fun hasUserSeenReceivedBonusStockOpened(): Boolean

    fun setUerSeenReceivedBonusStockOpened()

    /**
     * isAnyFollowing, addFollowingPrice, deleteFollowingPrice and getAllFollowingPrices all key
     * their data by symbol and hold prices as BigDecimal.
     */
    suspend fun isAnyFollowing(symbol: String): Boolean

    suspend fun addFollowingPrice(symbol: String, price: BigDecimal)

    suspend fun deleteFollowingPrice(symbol: String, price: BigDecimal)

    /**
     * Suspends to obtain a LiveData, which then pushes later changes to its observers.
     */
    suspend fun getAllFollowingPrices(symbol: String): LiveData<List<BigDecimal>>

    /**
     * manager is nullable and attachments default to null. typeId and content are always
     * required.
     */
    suspend fun createTicket(
            typeId: RequestBody,
            content: RequestBody,
            manager: RequestBody?,
            attachments: List<UploadFileModel>? = null
    ): NetworkResponse<Unit, CreateTicketErrorEntity>

    fun setNewsSubscribe(subscribed: Boolean)

    fun isNewsSubscribed(): Boolean

    fun setForecastSubscribe(subscribed: Boolean)

    fun isForecastSubscribed(): Boolean

    fun setPhoneNumber(number: String)

    /**
     * May return null, even though setPhoneNumber takes a non-null String.
     */
    fun getPhoneNumber(): String?

    fun getInstrumentPromptCounter(): Int

    /**
     * Paired with getInstrumentPromptCounter as a read and write of one integer.
     */
    fun setInstrumentPromptCounter(count: Int)

    /**
     * Accepts null, and getOpenAccountFlow may return null.
     */
    fun setOpenAccountFlow(flow: OpenAccountFlow?)

    fun getOpenAccountFlow(): OpenAccountFlow?

    fun isSubscribedForAnalyst(analystId: Long): Boolean

    /**
     * Subscription state is kept per analystId and read back by isSubscribedForAnalyst.
     */
    fun setSubscribeForAnalyst(analystId: Long, isSubscribed: Boolean)

    fun isSpotlightEnabled(): Boolean
}
