/*
 * Contract for persisted settings: applicant id, settings-dialog opt-out flag and device id.
 */
package com.ixrevan.sns.core.data.source.settings

interface SettingsRepository {

    fun setApplicantId(applicantId: String)

    fun getApplicantId(): String

    fun getDontShowSettingsDialog(): Boolean

    fun setDontShowSettingsDialog()

    fun getDeviceId(): String
}
