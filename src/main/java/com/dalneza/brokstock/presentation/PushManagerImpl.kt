/*
 * Sends the Firebase push token and a device id to the backend. fetchFCMToken requests the current
 * token and on success passes it to onNewFCMToken, which uploads it in a main-dispatcher
 * coroutine.
 */
package com.dalneza.brokstock.presentation

import com.dalneza.brokstock.data.repository.PushRepoImpl
import com.dalneza.brokstock.domain.entity.SetPushTokenEntity
import com.dalneza.brokstock.domain.interactor.PushInteractorImpl
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class PushManagerImpl(
    private val interactor: PushInteractorImpl
) : PushManager {
    /**
     * With a SupervisorJob, one failed upload does not cancel the scope, so later tokens still get
     * sent.
     */
    private val appScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    override fun fetchFCMToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { onNewFCMToken(it.token) }
    }

    fun onNewFCMToken(token: String) {
        appScope.launch {
            val repo = interactor.repo as PushRepoImpl
            Timber.d("setPushToken")
            repo.api.setPushToken(SetPushTokenEntity(token, repo.deviceIdProvider.getId()))
        }
    }
}
