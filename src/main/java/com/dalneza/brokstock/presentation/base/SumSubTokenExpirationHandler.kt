package com.dalneza.brokstock.presentation.base

import com.dalneza.brokstock.domain.entity.SumSubTokenEntity
import com.dalneza.brokstock.domain.interactor.OpenAccountInteractor
import com.haroldadmin.cnradapter.NetworkResponse
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import kotlinx.coroutines.runBlocking

/**
 * Fetches a fresh SumSub access token when the SDK reports that the current one expired.
 */
class SumSubTokenExpirationHandler(private val interactor: OpenAccountInteractor) :
        TokenExpirationHandler {
    /**
     * Blocks the calling thread until the token request finishes. Returns null on any non-success
     * response or when the body is not a SumSubTokenEntity.
     */
    override fun onTokenExpired(): String? = runBlocking {
        val response = interactor.getSumSubToken()
        (response as? NetworkResponse.Success)?.let { (it.body as? SumSubTokenEntity)?.token }
    }
}
