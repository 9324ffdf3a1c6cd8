/*
 * Passes profile requests to the API held by the profile repository and returns each
 * NetworkResponse unchanged, adding only the device id to PIN requests. It also narrows the shared
 * event stream to promo bonus events. The repository is used as the concrete ProfileRepoImpl, and
 * the events repository is cast to EventsRepoImpl.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.data.repository.ProfileRepoImpl
import com.dalneza.brokstock.domain.entity.AboutUsUrlEntity
import com.dalneza.brokstock.domain.entity.ContactsEntity
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.SetPasswordError
import com.dalneza.brokstock.domain.entity.SetPasswordRequestEntity
import com.dalneza.brokstock.domain.entity.SetPinError
import com.dalneza.brokstock.domain.entity.SetPinRequestEntity
import com.dalneza.brokstock.data.repository.EventsRepoImpl
import com.dalneza.brokstock.domain.repository.EventsRepo
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class ProfileInteractorImpl(
    private val repo: ProfileRepoImpl,
    private val eventsRepo: EventsRepo
) : ProfileInteractor {

    /**
     * The language string is passed as the API's theme argument.
     */
    override suspend fun getAboutUsUrl(language: String): NetworkResponse<AboutUsUrlEntity, Unit> =
        repo.profileApi.getAboutUsUrl(theme = language)

    override suspend fun getContacts(): NetworkResponse<ContactsEntity, Unit> =
        repo.profileApi.getContacts()

    /**
     * The password is only wrapped in a SetPasswordRequestEntity; any rejection comes back as
     * SetPasswordError inside the response.
     */
    override suspend fun setPassword(password: String): NetworkResponse<Unit, SetPasswordError> =
        repo.profileApi.setPassword(params = SetPasswordRequestEntity(password))

    /**
     * deviceId is the same device id that unauthorizedClientId returns, so the PIN request
     * always carries that id.
     */
    override suspend fun setPin(pin: String): NetworkResponse<Unit, SetPinError> =
        repo.profileApi.setPin(params = SetPinRequestEntity(
            pin = pin,
            deviceId = repo.deviceIdProvider.getId()
        ))

    /**
     * This is computed on every read by calling deviceIdProvider.getId(), so nothing is stored
     * here.
     */
    override val unauthorizedClientId: String get() = repo.deviceIdProvider.getId()

    override suspend fun getCustomerInfo(): NetworkResponse<CustomerInfoEntity, Unit> =
        repo.profileApi.getCustomerInfo()

    /**
     * The cast requires the injected EventsRepo to be an EventsRepoImpl. The filter passes only
     * events whose type exactly equals PROMO_BONUS_STOCK, so any other type or a different case is
     * dropped.
     */
    override fun ordersPromoBonusChangedEvents(): Flow<EventEntity> =
        (eventsRepo as EventsRepoImpl).events().filter { it.type == "PROMO_BONUS_STOCK" }
}
