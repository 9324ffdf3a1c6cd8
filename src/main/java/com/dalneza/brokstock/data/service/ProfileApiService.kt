/*
 * Fulfils ProfileApi for customer info, contacts, the about-us link, and password and PIN changes.
 * Each call is delegated unchanged to a Retrofit proxy of the same interface, created on first
 * use. The three read calls declare Unit as their error type, so a failed response carries no
 * typed error body. setPassword and setPin report failures as SetPasswordError and SetPinError.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.ProfileApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.AboutUsUrlEntity
import com.dalneza.brokstock.domain.entity.ContactsEntity
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.domain.entity.SetPasswordError
import com.dalneza.brokstock.domain.entity.SetPasswordRequestEntity
import com.dalneza.brokstock.domain.entity.SetPinError
import com.dalneza.brokstock.domain.entity.SetPinRequestEntity
import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.Retrofit

class ProfileApiService(
    private val retrofit: Retrofit,
    manager: MockManager,
) : ProfileApi {

    lateinit var mockApi: dagger.Lazy<ProfileApi>
    private val retrofitApi: ProfileApi by lazy { retrofit.create(ProfileApi::class.java) }

    val api: ProfileApi
        get() = retrofitApi

    /**
     * lang is forwarded exactly as given, with no locale lookup or fallback here.
     */
    override suspend fun getAboutUsUrl(lang: String): NetworkResponse<AboutUsUrlEntity, Unit> =
        api.getAboutUsUrl(lang)

    override suspend fun getContacts(): NetworkResponse<ContactsEntity, Unit> =
        api.getContacts()

    override suspend fun getCustomerInfo(): NetworkResponse<CustomerInfoEntity, Unit> =
        api.getCustomerInfo()

    override suspend fun setPassword(entity: SetPasswordRequestEntity): NetworkResponse<Unit, SetPasswordError> =
        api.setPassword(entity)

    override suspend fun setPin(entity: SetPinRequestEntity): NetworkResponse<Unit, SetPinError> =
        api.setPin(entity)

}
