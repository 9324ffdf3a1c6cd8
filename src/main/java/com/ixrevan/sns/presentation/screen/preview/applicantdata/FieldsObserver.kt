/*
 * Rebuilds the form from scratch each time the field list changes: it clears vgContent, creates
 * one view per entry and appends the views in list order. Standard fields get a widget and input
 * type chosen by the field name's ordinal, along with a localized label and a required or optional
 * hint. Custom fields always get a plain text view. Country and gender pickers are filled from the
 * maps the fragment holds at that moment, so those maps should be set before the list is emitted.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.text.InputType
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.common.CountryComparator
import com.ixrevan.sns.core.common.FocusRunnable
import com.ixrevan.sns.core.common.getStringIdentifier
import com.ixrevan.sns.core.common.getTextResource
import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.core.widget.SNSApplicantDataCalendarFieldView
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionFieldView

import java.text.Collator

internal class FieldsObserver(private val fragment: SNSApplicantDataDocumentFragment) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(applicantDataList: Any?) {
        val fields = applicantDataList as List<SNSApplicantDataDocumentViewModel.ApplicantData>
        // Clearing first means a repeated emission replaces the form instead of adding a second
        // copy.
        fragment.vgContent?.removeAllViews()
        // This is -1 for an empty list, so no view gets the submit action; with a single field,
        // that view is both first and last.
        val lastFieldIndex = fields.size - 1

        fields.forEachIndexed { index, applicantData ->

            val view = fragment.vgContent ?: return@forEachIndexed
            with(view) {
                val context = fragment.requireContext()

                val view = when (val field = applicantData.field)  {
                    is ApplicantDataField.Field -> {
                        val currentField = field
                        // Views are chosen by the ordinal of the field name
                        val view = when (currentField.name.ordinal) {
                            0, 1, 2 ->
                                SNSApplicantDataFieldView(context).apply {
                                    value = applicantData.value
                                    editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                                }
                            3 ->
                                SNSApplicantDataFieldView(context).apply {
                                    value = applicantData.value
                                    editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                }
                            5, 11, 12 -> {
                                val countriesList = fragment.countries.entries.toList()
                                SNSApplicantDataSelectionCountryFieldView(context).apply {
                                    items = countriesList.map { Country(it.key, it.value) }.sortedWith(CountryComparator())
                                    // applicantData.value is a key into the map, so the picker
                                    // shows that key's display name, or empty text when the key is
                                    // missing or the map is still empty.
                                    value = fragment.countries[applicantData.value] ?: ""
                                }
                            }
                            7 ->
                                SNSApplicantDataCalendarFieldView(context).apply {
                                    value = applicantData.value
                                }
                            10 ->
                                SNSApplicantDataSelectionFieldView(context).apply {
                                    // Options are the map's display values, sorted with
                                    // locale-aware collation for the SDK locale, and the current
                                    // key is shown as its mapped value or as empty text.
                                    items = fragment.genders.values
                                        .sortedWith(Collator.getInstance(SNSMobileSDK.locale))
                                        .toTypedArray()
                                    value = fragment.genders[applicantData.value] ?: ""
                                }
                            4 ->
                                SNSApplicantDataFieldView(context).apply {
                                    value = applicantData.value
                                    editText?.inputType = InputType.TYPE_CLASS_PHONE
                                    // Assigning this array replaces any filters the view already
                                    // had, which leaves PhoneFilter as the only one.
                                    editText?.filters = arrayOf(PhoneFilter())
                                }
                            6, 8, 9, 13, 14, 17, 18, 19 ->
                                SNSApplicantDataFieldView(context).apply {
                                    value = applicantData.value
                                    editText?.inputType =
                                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                                }
                            else -> SNSApplicantDataFieldView(context).apply {
                                value = applicantData.value
                            }
                        }.apply {
                            val fieldName = currentField.name.value
                            // A result of -1 makes the label the raw field name, and any other
                            // result uses that resource's text. Required fields get a trailing "
                            // *", so a required field named abc with no resource is labelled "abc
                            // *".
                            val fieldId = context.getStringIdentifier("sns_data_field_$fieldName")
                            val label = when (fieldId) {
                                -1 -> "$fieldName"
                                else -> "${fragment.getTextResource(fieldId)}"
                            }.plus(if (currentField.isRequired) " *" else "")

                            setLabel(label)
                            // ErrorsObserver later uses this tag to find the view that belongs to
                            // an error.
                            tag = currentField
                            setHint(
                                fragment.getTextResource(
                                    when (currentField.isRequired) {
                                    true -> R.string.sns_data_placeholder_required
                                    else -> R.string.sns_data_placeholder_optional
                                })
                            )
                        }
                        view
                    }
                    is ApplicantDataField.CustomField -> {
                        SNSApplicantDataFieldView(context).apply {
                            val customFieldId = "sns_data_custom_field_${field.name}"
                            // A missing or empty resource falls back to displayName, and unlike
                            // standard fields, no " *" is added even when the field is required.
                            val label = context.getTextResource(customFieldId, "")
                                .ifEmpty { null } ?: field.displayName

                            setLabel(label)
                            tag = field
                            setHint(
                                fragment.getTextResource(
                                    when (field.isRequired) {
                                    true -> R.string.sns_data_placeholder_required
                                    else -> R.string.sns_data_placeholder_optional
                                })
                            )
                            value = applicantData.value
                        }
                    }
                }

                if (index == 0) {
                    // Only the first view requests focus.
                    view.editText?.requestFocus()
                }

                if (index == lastFieldIndex) {
                    // The Done action and the submit callback on the last field let the keyboard
                    // submit the form, which does the same work as SubmitClickListener.
                    view.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                    view.setOnSubmitForm(SubmitRunnable(fragment))
                }

                addView(
                    view, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )

            }
        }

        // Once every view has been added, the view that currently has focus is passed to
        // FocusRunnable after the platform's short animation delay; nothing is posted when no view
        // has focus.
        val focusedView = fragment.requireActivity().currentFocus
        focusedView?.postDelayed(FocusRunnable(focusedView), focusedView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())

        fragment.vgContent?.let { SNSMobileSDK }
    }
}
