// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), not the real library:
// the settings object its callers build, with only the members they use.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
