/*
 * Declares the suspending network steps for opening an account: creation, applicant form and
 * address data, the promo, the SumSub token and the next creation step. Each step returns a
 * NetworkResponse, so failures arrive as error values. Only createAccount uses CreateAccountError;
 * the other steps use ErrorEntity. The interface does not impose any order of calls.
 */
package com.dalneza.brokstock.domain.interactor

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

interface OpenAccountInteractor {
	suspend fun createAccount(entity: CreateAccountRequestEntity): NetworkResponse<Unit, CreateAccountError>
	suspend fun setApplicantFormData(data: SetApplicantFormRequestEntity): NetworkResponse<Unit, ErrorEntity>
	suspend fun getAddress(query: String): NetworkResponse<AddressSearchEntity, ErrorEntity>
	/**
	 * Takes an AddressFieldsEntity and returns a FieldsEntity, while postAddressFields sends an
	 * AddressFieldsPostEntity and returns only success or an error.
	 */
	suspend fun getAddressFields(fields: AddressFieldsEntity): NetworkResponse<FieldsEntity, ErrorEntity>
	suspend fun postAddressFields(data: AddressFieldsPostEntity): NetworkResponse<Unit, ErrorEntity>
	suspend fun getAccountCreationPromo(): NetworkResponse<AccountCreationPromoEntity, ErrorEntity>
	suspend fun getSumSubToken(): NetworkResponse<SumSubTokenEntity, ErrorEntity>
	suspend fun getNextCreationStep(): NetworkResponse<NextCreationStepEntity, ErrorEntity>
}
