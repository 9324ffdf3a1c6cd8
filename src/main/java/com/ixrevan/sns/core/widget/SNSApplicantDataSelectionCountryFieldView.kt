/*
 * Turns an applicant data field into a country field: focusing or tapping it opens a full-screen
 * dialog whose autocomplete box is filtered over items by BitapFilterAdapter. Every text change in
 * that box is copied into the field's value, so whatever is typed or picked when the dialog closes
 * is what remains. Choosing a suggestion or pressing the keyboard action closes the dialog.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.dalneza.bcstrade.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.BitapFilterAdapter

internal class SNSApplicantDataSelectionCountryFieldView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
    defStyleRes: Int = 0
) : SNSApplicantDataFieldView(context, set, defStyleAttr = defStyleAttr) {

    /**
     * This is read only when a dialog opens, so changing it affects the next dialog, not one
     * already shown.
     */
    var items: List<Country> = listOf()

    init {
        inputLayout.editText?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDialog(null)
            }
        }

        inputLayout.editText?.setOnClickListener { showDialog(null) }
    }

    /**
     * The optional listener lets a caller react whenever the dialog closes, including on a back
     * press, since the dialog is cancelable.
     */
    fun showDialog(onDismissListener: DialogInterface.OnDismissListener?) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.sns_country_selector, null)
        val alertBuilder = MaterialAlertDialogBuilder(context)
        alertBuilder.setView(dialogView)
        alertBuilder.setCancelable((true))
        val alert = alertBuilder.create()
        val countryInput = dialogView.findViewById<TextInputLayout>(R.id.sns_country_input)
        val edCountry: AppCompatAutoCompleteTextView? = countryInput?.editText as? AppCompatAutoCompleteTextView
        val adapter = BitapFilterAdapter(context, R.layout.sns_countries_list_item, items)
        edCountry?.setAdapter(adapter)
        // The chosen suggestion's text is already in the box, and through the watcher in value,
        // before this runs.
        edCountry?.setOnItemClickListener { _, _, _, _ ->
            edCountry.clearFocus()
            alert.dismiss()
        }
        edCountry?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                value = edCountry.text.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        edCountry?.setOnClickListener { edCountry.showDropDown() }
        edCountry?.setOnEditorActionListener { _, _, _ ->
            alert.dismiss()
            true
        }
        // This runs after the watcher is attached, so opening the dialog also clears the field's
        // value to empty text.
        edCountry?.setText(null)

        val window = alert.window
        // Window features must be requested before the dialog's content is installed, which
        // happens on show, so this block has to stay before alert.show().
        if (window != null) {
            // Remove default window title.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            // Make the background of the window transparent.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Let the window fill the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        if (onDismissListener != null) {
            alert.setOnDismissListener(onDismissListener)
        }
        alert.show()
        // The dropdown and focus are requested only after show, so the autocomplete box is already
        // attached to a window.
        edCountry?.showDropDown()
        edCountry?.requestFocus()
    }
}
