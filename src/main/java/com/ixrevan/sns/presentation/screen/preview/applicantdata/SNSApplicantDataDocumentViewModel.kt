package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import kotlinx.coroutines.launch

/**
 * The applicant's data the flow asks for: the fields with the values the server has, the
 * countries and genders to pick from; the values given are checked, then sent.
 */
internal class SNSApplicantDataDocumentViewModel(
    private val serviceLocator: ServiceLocator,
    genderNames: Map<String, String>,
) : SNSBaseViewModel() {

    data class ApplicantData(val field: ApplicantDataField, val value: String?)

    data class ApplicantDataError(val field: ApplicantDataField, @StringRes val error: Int)

    val fields = MutableLiveData<List<ApplicantData>>()
    val errors = MutableLiveData<List<ApplicantDataError>>()
    val countries = MutableLiveData<Map<String, String>>()
    val genders = MutableLiveData(genderNames)

    /** The form shows once its fields are loaded, and hides while it is sent. */
    val showContentLiveData = MutableLiveData(false)

    /** The data is sent: back to the documents. */
    val moveToVerificationActionLiveData = MutableLiveData<Event<Unit>>()

    private val commonRepository = serviceLocator.commonRepository

    init {
        viewModelScope.launch {
            _showProgressLiveData.value = true
            try {
                val config = commonRepository.getConfig(serviceLocator.session.flowName)
                val applicant = commonRepository.getApplicantById(serviceLocator.settingsRepository.getApplicantId(), true)
                countries.value = config.countries.orEmpty()
                fields.value = ApplicantDataField.of(config, serviceLocator.gson).map { ApplicantData(it, applicant.fixedInfo?.get(key(it))) }
                showContentLiveData.value = true
            } catch (e: Exception) {
                onHandleError(Error.Common(e))
            }
            _showProgressLiveData.value = false
        }
    }

    /** A required field must be given and an email must look like one; only then are the values sent. */
    fun submit(values: List<ApplicantData>) {
        val found = values.mapNotNull { (field, value) ->
            when {
                value.isNullOrEmpty() -> if (field.isRequired) ApplicantDataError(field, R.string.sns_data_error_fieldIsRequired) else null
                field is ApplicantDataField.Field && field.name == ApplicantDataField.Field.Name.Email &&
                    !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> ApplicantDataError(field, R.string.sns_data_error_fieldIsNotValid)
                else -> null
            }
        }
        errors.value = found
        if (found.isNotEmpty()) return
        viewModelScope.launch {
            _showProgressLiveData.value = true
            showContentLiveData.value = false
            try {
                commonRepository.setApplicantData(serviceLocator.settingsRepository.getApplicantId(), values.associate { key(it.field) to it.value })
                moveToVerificationActionLiveData.value = Event(Unit)
            } catch (e: Exception) {
                showContentLiveData.value = true
                onHandleError(Error.Common(e))
            }
            _showProgressLiveData.value = false
        }
    }

    private fun key(field: ApplicantDataField): String = when (field) {
        is ApplicantDataField.Field -> field.name.value
        is ApplicantDataField.CustomField -> field.name
    }
}
