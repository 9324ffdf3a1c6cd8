// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), not the real library:
// written from this project's callers, with only the members they use. It keeps the defaults from
// an XML resource; this build has no Remote Config backend, so a fetch fails and the defaults stay.
package com.google.firebase.remoteconfig

import android.content.Context
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = mutableMapOf<String, String>()
    /** The settings carry nothing this stand-in uses. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Reads a defaults file: <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>. */
    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void?> {
        val parsed = mutableMapOf<String, String>()
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) parsed[key!!] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        synchronized(defaults) { defaults.clear(); defaults.putAll(parsed) }
        return Tasks.forResult(null)
    }

    /** No backend to fetch from: the task fails and the defaults remain the active values. */
    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IllegalStateException("No Remote Config backend in this build"))

    /** Like the library: "1", "true", "t", "yes", "y", "on" (any case) are true; anything else or a missing key is false. */
    fun getBoolean(key: String): Boolean {
        val value = synchronized(defaults) { defaults[key] } ?: return false
        return value.trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    }

    companion object {
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: synchronized(this) {
                instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
            }
    }
}
