/*
 * Implements ClientInteractor mostly by forwarding each call to ClientRepo, covering accounts, the
 * open-account flow, analyst subscriptions, followed prices, tickets, feedback, the instrument
 * prompt counter and sign-out. Two methods add logic of their own: accountsChangedEvents takes the
 * raw stream from EventsRepo and filters it through AccountsChangedEventsFlow, and isSignedUp
 * derives its answer from the stored phone number. Network results stay wrapped in
 * NetworkResponse, so errors reach the caller as values and are not handled here.
 */
package com.dalneza.brokstock.domain.interactor

import androidx.lifecycle.LiveData

import com.dalneza.brokstock.data.repository.EventsRepoImpl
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
import com.dalneza.brokstock.domain.repository.ClientRepo
import com.dalneza.brokstock.domain.repository.EventsRepo
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.presentation.model.UploadFileModel
import com.haroldadmin.cnradapter.NetworkResponse

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

class ClientInteractorImpl(
	private val repo: ClientRepo,
	private val eventsRepo: EventsRepo
) : ClientInteractor {

	override fun accountsChangedEvents(): Flow<EventEntity> {
		// A new filtering wrapper is built on each call, and each collection of it runs events()
		// once. The cast requires the injected EventsRepo to be an EventsRepoImpl.
		return AccountsChangedEventsFlow((eventsRepo as EventsRepoImpl).events())
	}

	/**
	 * Returns repo.getAccounts() as is, adding nothing on top.
	 */
	override suspend fun getAccountsWithMetaData(): NetworkResponse<AccountListEntity, GetAccountsError> {
		return repo.getAccounts()
	}

	override fun getOpenAccountFlow(): OpenAccountFlow? = repo.getOpenAccountFlow()

	override fun setOpenAccountFlow(openAccountFlow: OpenAccountFlow?) {
		repo.setOpenAccountFlow(openAccountFlow)
	}

	override fun isSignedUp(): Boolean {
		// null and "" both count as not signed up; any stored number of one or more characters
		// counts as signed up.
		return !repo.getPhoneNumber().isNullOrEmpty()
	}

	override fun setPhoneNumber(phoneNumber: String) {
		repo.setPhoneNumber(phoneNumber)
	}

	override fun setSubscribeForAnalyst(analystId: Long, value: Boolean) {
		repo.setSubscribeForAnalyst(analystId, value)
	}

	override fun isSubscribedForAnalyst(analystId: Long): Boolean {
		return repo.isSubscribedForAnalyst(analystId)
	}

	override suspend fun isAnyFollowing(symbol: String): Boolean {
		return repo.isAnyFollowing(symbol)
	}

	override suspend fun addFollowingPrice(symbol: String, price: BigDecimal) {
		repo.addFollowingPrice(symbol, price)
	}

	override suspend fun deleteFollowingPrice(symbol: String, price: BigDecimal) {
		repo.deleteFollowingPrice(symbol, price)
	}

	override suspend fun getAllFollowingPrices(symbol: String): LiveData<List<BigDecimal>> {
		return repo.getAllFollowingPrices(symbol)
	}

	override fun clearUserData() {
		repo.clearUserData()
	}

	override suspend fun setPrimaryAccountId(accountId: Long): NetworkResponse<Unit, ErrorEntity> {
		return repo.setPrimaryAccountId(accountId)
	}

	override suspend fun getTickets(): NetworkResponse<List<TicketEntity>, ErrorEntity> {
		return repo.getTickets()
	}

	override suspend fun getTicket(id: Int): NetworkResponse<TicketDetailEntity, ErrorEntity> {
		return repo.getTicket(id)
	}

	override suspend fun getTicketTypes(): NetworkResponse<List<TicketTypeEntity>, ErrorEntity> {
		return repo.getTicketTypes()
	}

	override suspend fun feedback(type: Int, entity: FeedbackRequestEntity): NetworkResponse<Unit, ErrorEntity> {
		return repo.feedback(type,  entity)
	}

	/**
	 * manager and files may be null; they are passed on as given, with no defaulting here.
	 */
	override suspend fun createTicket(typeId: RequestBody, content: RequestBody, manager: RequestBody?, files: List<UploadFileModel>?): NetworkResponse<Unit, CreateTicketErrorEntity> {
		return repo.createTicket(typeId, content, manager, files)
	}

	override suspend fun postTicketComment(ticketId: RequestBody, text: RequestBody, files: List<UploadFileModel>?): NetworkResponse<TicketCommentEntity, CreateTicketErrorEntity> {
		return repo.postTicketComment(ticketId, text, files)
	}

	/**
	 * Unlike postTicketComment, the text arrives as a plain String, so building any request body
	 * from it is left to the repository.
	 */
	override suspend fun postTicketDevs(text: String, files: List<UploadFileModel>?): NetworkResponse<Unit, CreateTicketErrorEntity> {
		return repo.postTicketDevs(text, files)
	}

	override fun isSpotlightEnabled(): Boolean {
		return repo.isSpotlightEnabled()
	}

	override fun getInstrumentPromptCounter(): Int = repo.getInstrumentPromptCounter()

	/**
	 * The value goes to the repository unchecked, so zero, negative or any other Int is stored as
	 * given.
	 */
	override fun setInstrumentPromptCounter(value: Int) { repo.setInstrumentPromptCounter(value) }

	/**
	 * Only the repository's signOut runs here; clearUserData is a separate method that this one
	 * does not call.
	 */
	override suspend fun signOut(): NetworkResponse<Unit, ErrorEntity> {
		return repo.signOut()
	}
}
