/*
 * Drives the account-opening flow: promos, address lookup and address fields, the next creation
 * step, the SumSub token, applicant form data and final account creation. Each call is forwarded
 * unchanged to a Retrofit proxy of OpenAccountApi built on first use.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.OpenAccountApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.AddressFieldsEntity
import com.dalneza.brokstock.domain.entity.AddressFieldsPostEntity
import com.dalneza.brokstock.domain.entity.CreateAccountRequestEntity
import com.dalneza.brokstock.domain.entity.SetApplicantFormRequestEntity
import dagger.Lazy
import retrofit2.Retrofit
import javax.inject.Inject

class OpenAccountService(
    private val retrofit: Retrofit,
    manager: MockManager
) : OpenAccountApi {
    @Inject
    lateinit var mockApi: Lazy<OpenAccountApi>

    /**
     * Synchronized by default, so retrofit.create runs once even if several coroutines make their
     * first request together.
     */
    private val apiDelegate = lazy { retrofit.create(OpenAccountApi::class.java) }
    val api: OpenAccountApi
        get() = apiDelegate.value

    override suspend fun getAccountCreationPromo() = api.getAccountCreationPromo()
    override suspend fun getAddressFields(entity: AddressFieldsEntity) = api.getAddressFields(entity)
    override suspend fun getAddress(query: String) = api.getAddress(query)
    override suspend fun getNextCreationStep() = api.getNextCreationStep()
    override suspend fun getSumSubToken() = api.getSumSubToken()
    override suspend fun postAddressFields(entity: AddressFieldsPostEntity) = api.postAddressFields(entity)
    override suspend fun setApplicantFormData(entity: SetApplicantFormRequestEntity) =
        api.setApplicantFormData(entity)

    /**
     * This class enforces no order between the creation calls; each request goes out on its own
     * whenever it is invoked.
     */
    override suspend fun createAccount(entity: CreateAccountRequestEntity) = api.createAccount(entity)
}
