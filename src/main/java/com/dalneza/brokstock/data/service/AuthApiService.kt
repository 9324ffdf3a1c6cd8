/*
 * Carries the authentication requests by forwarding each AuthApi call to a Retrofit proxy created
 * on first use. These are the PIN, document, password and SMS-code checks, sending an SMS code and
 * fetching support contacts. Each override returns exactly what the proxy returns, so response
 * types and error handling come from the AuthApi declarations.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.AuthApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.AuthPinRequestEntity
import com.dalneza.brokstock.domain.entity.CheckDocumentRequestEntity
import com.dalneza.brokstock.domain.entity.CheckPasswordRequestEntity
import com.dalneza.brokstock.domain.entity.CheckSmsCodeRequestEntity
import com.dalneza.brokstock.domain.entity.SendSmsCodeRequestEntity
import dagger.Lazy
import retrofit2.Retrofit
import javax.inject.Inject

class AuthApiService(
    private val retrofit: Retrofit,
    manager: MockManager
) : AuthApi {

    private val retrofitApiDelegate = lazy { retrofit.create(AuthApi::class.java) }
    /**
     * Every override goes through this getter; only the first read of the lazy delegate runs
     * retrofit.create.
     */
    val api: AuthApi
        get() = retrofitApiDelegate.value

    @Inject
    lateinit var mockApi: Lazy<AuthApi>

    override suspend fun authByPin(entity: AuthPinRequestEntity) = api.authByPin(entity)
    override suspend fun checkDocument(entity: CheckDocumentRequestEntity) = api.checkDocument(entity)
    override suspend fun checkPassword(entity: CheckPasswordRequestEntity) = api.checkPassword(entity)
    override suspend fun checkSmsCode(entity: CheckSmsCodeRequestEntity) = api.checkSmsCode(entity)
    override suspend fun sendSmsCode(entity: SendSmsCodeRequestEntity) = api.sendSmsCode(entity)
    override suspend fun getSupportContacts() = api.getSupportContacts()
}
