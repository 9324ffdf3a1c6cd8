/*
 * Turns an applicant data field into a pick-one field: focusing or tapping it opens a list dialog
 * of items.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import com.dalneza.bcstrade.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class SNSApplicantDataSelectionFieldView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
    defStyleRes: Int = 0
) : SNSApplicantDataFieldView(context, set, defStyleAttr = defStyleAttr) {

    var items: Array<String> = arrayOf()

    init {
        inputLayout.editText?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDialog()
            }
        }

        inputLayout.editText?.setOnClickListener { showDialog() }
    }

    /**
     * The dialog lists the array as it is now; a tap stores the chosen string in value by its
     * index, and dismissing without a tap leaves value unchanged.
     */
    fun showDialog() {
        MaterialAlertDialogBuilder(context)
            .setItems(items) { _, which -> value = items[which] }
            .create()
            .show()
    }

}
