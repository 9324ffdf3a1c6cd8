package com.dalneza.brokstock.data

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId

class FirebaseIdProvider {

    fun getId(): String {
        val fs = FirebaseInstanceId.getInstance(FirebaseApp.getInstance())
        // The public getId() checks the required options, syncs with the Instance server only if
        // the Iid token is missing or expired, and reads the ID from the local store, so it does
        // not wait for that sync.
        return fs.id
    }
}
