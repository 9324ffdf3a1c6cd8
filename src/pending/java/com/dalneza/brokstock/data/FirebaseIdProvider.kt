package com.dalneza.brokstock.data

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId

class FirebaseIdProvider {

    fun getId(): String {
        val fsStore = FirebaseInstanceId.getStore()
        val fs = FirebaseInstanceId.getInstance(FirebaseApp.getInstance())
        FirebaseInstanceId.checkRequiredFirebaseOptions(fs.app)
        val storedToken = fs.getTokenWithoutTriggeringSync()
        if (fs.tokenNeedsRefresh(storedToken)) {
            // Only sync with Instance server if Iid token is missing or expired
            fs.startSync()
        }
        // The ID is read from the local store, so this call does not wait for any sync started
        // above.
        return fs.getIdWithoutTriggeringSync()
    }
}
