/*
 * Shows a full-height bottom sheet that holds a country selection field and reports the chosen
 * country to its caller. When shown, the dialog is stretched to the display height and expanded.
 * Once the view exists, the field is filled from the config's country map and its value is
 * cleared, and its own dialog opens after a short delay. Closing that dialog dismisses the sheet
 * and passes the matching Country, or null, to onCountrySelectedListener.
 */
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dalneza.bcstrade.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.getCountries
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView

internal class CountryPickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Must be set before the selector dialog closes, or the result is not delivered; it receives
     * null when no country matches.
     */
    internal var onCountrySelectedListener: ((Country?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bsd = BottomSheetDialog(requireContext(), theme).apply {
            // Runs each time the dialog is shown. It sets the sheet container to the full display
            // height in pixels, then forces the expanded state so the sheet opens fully instead of
            // peeking.
            setOnShowListener { d ->
                val sheet = (d as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(sheet)
                val layoutParams = sheet.layoutParams
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height =
                    displayMetrics.heightPixels
                layoutParams?.height = height
                sheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bsd
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_country_bottom_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "config" argument is required; if it is absent, casting null to AppConfig throws.
        val config = arguments?.getParcelable<AppConfig>("config") as AppConfig
        val countrySelector = view.findViewById<SNSApplicantDataSelectionCountryFieldView>(R.id.sns_country_field)!!
        // Each map entry becomes Country(code, name). The list is ordered by plain string
        // comparison of names, not by locale collation.
        countrySelector.items = getCountries(config)
            .orEmpty()
            .entries
            .toList()
            .map { (code, name) ->
                Country(code, name)
            }.sortedBy { it.countryName }
        countrySelector.value = ""
        // Open the country dialog shortly after the view has been created
        countrySelector.postDelayed({
            // On dismiss the sheet closes first. The listener then gets the first item whose name
            // equals the field's value, or null if none does.
            countrySelector.showDialog(DialogInterface.OnDismissListener {
                dismiss()

                // report the country matching the selected value
                onCountrySelectedListener?.invoke(countrySelector.items.find { country ->
                    country.countryName == countrySelector.value
                })
            })
        }, 50L)
    }
}
