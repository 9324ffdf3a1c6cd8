/*
 * Marks validation errors on the rendered field views, and when any error arrives, shows a single
 * alert saying that validation failed.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import androidx.core.view.children
import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView

internal class ErrorsObserver(private val fragment: SNSApplicantDataDocumentFragment) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each error is matched to a view by its tag, which FieldsObserver sets to the field
        // object, and errors with no matching view are skipped without notice.
        val errors = (value as List<SNSApplicantDataDocumentViewModel.ApplicantDataError>).apply {
            forEach { error ->
                fragment.vgContent?.apply {
                    // Every child is cast, so vgContent must hold only field views, or this throws
                    // ClassCastException.
                    children.map { it as SNSApplicantDataFieldView }
                        .find { it.tag == error.field }
                        ?.setError(fragment.getTextResource(error.error))
                }
            }
        }

        if (errors.isNotEmpty()) {
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setMessage(fragment.getTextResource(R.string.sns_data_alert_validationFailed))
                .setPositiveButton(
                    fragment.getTextResource(R.string.sns_alert_action_ok),
                    DismissClickListener
                )
                .create().show()
        }
    }
}
