package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

/**
 * The form of the applicant's data: a field for each one the flow asks for (built by
 * [FieldsObserver]), checked and sent with the button or the keyboard's Done on the last field.
 */
internal class SNSApplicantDataDocumentFragment : SNSBaseFragment<SNSApplicantDataDocumentViewModel>() {

    override val viewModel: SNSApplicantDataDocumentViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSApplicantDataDocumentViewModel(
                serviceLocator,
                mapOf("M" to getStringResource(R.string.sns_data_gender_M), "F" to getStringResource(R.string.sns_data_gender_F)),
            ) as T
        }
    }

    override fun getLayoutId(): Int = R.layout.sns_fragment_preview_applicant_data

    val vgContent: ViewGroup? get() = view?.findViewById(R.id.sns_content)

    /** The countries to pick from, by ISO code; the fields show their names. */
    var countries: Map<String, String> = emptyMap()

    /** The genders to pick from, by the server's key; the fields show their names. */
    var genders: Map<String, String> = emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sns_primary_button)?.setOnClickListener(SubmitClickListener(this))
        viewModel.countries.observe(viewLifecycleOwner, CountriesObserver(this))
        viewModel.genders.observe(viewLifecycleOwner, GendersObserver(this))
        viewModel.fields.observe(viewLifecycleOwner, FieldsObserver(this))
        viewModel.errors.observe(viewLifecycleOwner, ErrorsObserver(this))
        viewModel._showProgressLiveData.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.showContentLiveData.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
        viewModel.moveToVerificationActionLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (activity as? SNSAppActivity)?.viewModel?.onMoveToVerification(true) }
        }
    }

    /** The fields' values, countries and genders by their keys, checked and sent by the view model. */
    fun submitValues() {
        val values = vgContent?.children.orEmpty().map { it as SNSApplicantDataFieldView }.map { view ->
            val field = view.tag as ApplicantDataField
            val shown = view.value?.trim()
            val value = when ((field as? ApplicantDataField.Field)?.name) {
                ApplicantDataField.Field.Name.Country, ApplicantDataField.Field.Name.CountryOfBirth,
                ApplicantDataField.Field.Name.Nationality -> countries.entries.firstOrNull { it.value == shown }?.key
                ApplicantDataField.Field.Name.Gender -> genders.entries.firstOrNull { it.value == shown }?.key
                else -> shown
            }
            SNSApplicantDataDocumentViewModel.ApplicantData(field, value?.takeIf { it.isNotEmpty() })
        }.toList()
        viewModel.submit(values)
    }
}
