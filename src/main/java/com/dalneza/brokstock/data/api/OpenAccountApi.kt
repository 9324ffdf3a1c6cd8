/*
 * Retrofit endpoints behind account opening: submitting applicant data and addresses, fetching a
 * token, creating the account, searching addresses and their fields, and reading the next creation
 * step and promo. Every call is a suspend function returning NetworkResponse, so server errors
 * come back as typed error bodies instead of exceptions.
 */
package com.dalneza.brokstock.data.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OpenAccountApi {
    /**
     * A Unit success type means only the outcome matters and no result data is read.
     */
    @POST("v1/profile/set-application-data")
    suspend fun setApplicantFormData(@Body data: SetApplicantFormRequestEntity):
        NetworkResponse<Unit, ErrorEntity>

    @GET("v3/profile/get-sumsub-token")
    suspend fun getSumSubToken():
        NetworkResponse<SumSubTokenEntity, ErrorEntity>

    /**
     * Only this call decodes failures as CreateAccountError, while every other endpoint uses
     * ErrorEntity.
     */
    @POST("v2/account/create-account")
    suspend fun createAccount(@Body data: CreateAccountRequestEntity):
        NetworkResponse<Unit, CreateAccountError>

    /**
     * The raw search text goes out as the q query parameter, and Retrofit URL-encodes it.
     */
    @GET("v1/profile/get-address")
    suspend fun getAddress(@Query("q") addressStroke: String):
        NetworkResponse<AddressSearchEntity, ErrorEntity>

    /**
     * The body is POSTed and the reply parses to FieldsEntity, while values are written back
     * separately through postAddressFields.
     */
    @POST("v1/profile/get-address-fields")
    suspend fun getAddressFields(@Body data: AddressFieldsEntity):
        NetworkResponse<FieldsEntity, ErrorEntity>

    @POST("v1/profile/set-address")
    suspend fun postAddressFields(@Body postFields: AddressFieldsPostEntity):
        NetworkResponse<Unit, ErrorEntity>

    @GET("v2/account/next-creation-step")
    suspend fun getNextCreationStep():
        NetworkResponse<NextCreationStepEntity, ErrorEntity>

    @GET("v1/account/creation-promo")
    suspend fun getAccountCreationPromo():
        NetworkResponse<AccountCreationPromoEntity, ErrorEntity>
}
