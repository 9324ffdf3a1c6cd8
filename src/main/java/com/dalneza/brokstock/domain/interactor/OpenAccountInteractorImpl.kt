/*
 * Each method forwards one account-opening request to the openAccountApi held by the injected
 * OpenAccountRepoImpl and returns its NetworkResponse as it comes. Success bodies, server errors
 * and transport failures therefore reach the caller with no mapping, retries or caching. No state
 * is kept between calls. The order of the steps (promo, account creation, token, next step,
 * address lookup and forms) is left to the caller and the server.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.data.repository.OpenAccountRepoImpl
import com.dalneza.brokstock.domain.entity.AccountCreationPromoEntity
import com.dalneza.brokstock.domain.entity.AddressFieldsEntity
import com.dalneza.brokstock.domain.entity.AddressFieldsPostEntity
import com.dalneza.brokstock.domain.entity.AddressSearchEntity
import com.dalneza.brokstock.domain.entity.CreateAccountError
import com.dalneza.brokstock.domain.entity.CreateAccountRequestEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.FieldsEntity
import com.dalneza.brokstock.domain.entity.NextCreationStepEntity
import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity
import com.dalneza.brokstock.domain.entity.SumSubTokenEntity
import com.haroldadmin.cnradapter.NetworkResponse

class OpenAccountInteractorImpl(
	private val repository: OpenAccountRepoImpl
) : OpenAccountInteractor {
	override suspend fun getAccountCreationPromo(): NetworkResponse<AccountCreationPromoEntity, ErrorEntity>{
		return repository.openAccountApi.getAccountCreationPromo()
	}

	/**
	 * This is the only method here whose error side is CreateAccountError instead of ErrorEntity,
	 * so callers need separate handling for its failures.
	 */
	override suspend fun createAccount(entity: CreateAccountRequestEntity): NetworkResponse<Unit, CreateAccountError> {
		return repository.openAccountApi.createAccount(entity)
	}

	override suspend fun getSumSubToken(): NetworkResponse<SumSubTokenEntity, ErrorEntity> {
		return repository.openAccountApi.getSumSubToken()
	}

	override suspend fun getNextCreationStep(): NetworkResponse<NextCreationStepEntity, ErrorEntity> {
		return repository.openAccountApi.getNextCreationStep()
	}

	override suspend fun getAddressFields(entity: AddressFieldsEntity): NetworkResponse<FieldsEntity, ErrorEntity> {
		return repository.openAccountApi.getAddressFields(entity)
	}

	/**
	 * The search text is sent exactly as given. It is not trimmed or checked, so an empty string
	 * also goes to the API.
	 */
	override suspend fun getAddress(address: String): NetworkResponse<AddressSearchEntity, ErrorEntity> {
		return repository.openAccountApi.getAddress(address)
	}

	/**
	 * A Unit success carries no body and only tells the caller that the server accepted the
	 * fields.
	 */
	override suspend fun postAddressFields(entity: AddressFieldsPostEntity): NetworkResponse<Unit, ErrorEntity> {
		return repository.openAccountApi.postAddressFields(entity)
	}

	override suspend fun setApplicantFormData(entity: SetApplicantFormRequestEntity): NetworkResponse<Unit, ErrorEntity> {
		return repository.openAccountApi.setApplicantFormData(entity)
	}
}
