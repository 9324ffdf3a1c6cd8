/*
 * Keeps the applicant id, a settings-dialog opt-out flag and a device id in SharedPreferences,
 * writing each change with synchronous commit.
 */
package com.ixrevan.sns.core.data.source.settings

import android.content.SharedPreferences

import java.util.UUID

internal class RealSettingsRepository(private val preferences: SharedPreferences) : SettingsRepository {

    override fun setApplicantId(applicantId: String) {
        with(preferences.edit()) {
            putString("applicant_id", applicantId)
            commit()
        }
    }

    override fun getApplicantId(): String {
        // Returns an empty string when no applicant id is stored.
        return preferences.getString("applicant_id", "") ?: ""
    }

    override fun getDontShowSettingsDialog(): Boolean {
        return preferences.getBoolean("dont_show_settings_dialog", false)
    }

    override fun setDontShowSettingsDialog() {
        with(preferences.edit()) {
            putBoolean("dont_show_settings_dialog", true)
            commit()
        }
    }

    override fun getDeviceId(): String {
        var deviceId: String? = preferences.getString("device_id", null)
        // A missing or empty stored id is replaced by a random UUID, so later calls read back that
        // same id.
        if (deviceId.isNullOrEmpty()) deviceId = UUID.randomUUID().toString()
        // The id is written back on every call, even when unchanged.
        with(preferences.edit()) {
            putString("device_id", deviceId)
            commit()
        }
        return deviceId
    }
}
