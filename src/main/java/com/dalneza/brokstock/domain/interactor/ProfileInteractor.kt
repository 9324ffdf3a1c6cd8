/*
 * Declares the profile use cases: fetching customer info, setting the PIN and password, and
 * looking up the about-us URL and contacts. Each call reports a NetworkResponse with its own error
 * type, or Unit where no error body is typed. The interface also exposes an unauthorized client id
 * and a stream of events.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.AboutUsUrlEntity
import com.dalneza.brokstock.domain.entity.ContactsEntity
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.SetPasswordError
import com.dalneza.brokstock.domain.entity.SetPinError
import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.flow.Flow

interface ProfileInteractor {

    suspend fun getCustomerInfo(): NetworkResponse<CustomerInfoEntity, Unit>

    suspend fun setPin(pin: String): NetworkResponse<Unit, SetPinError>

    suspend fun setPassword(password: String): NetworkResponse<Unit, SetPasswordError>

    suspend fun getAboutUsUrl(language: String): NetworkResponse<AboutUsUrlEntity, Unit>

    suspend fun getContacts(): NetworkResponse<ContactsEntity, Unit>

    val unauthorizedClientId: String

    fun ordersPromoBonusChangedEvents(): Flow<EventEntity>
}
