/*
 * onCreate copies the dialog model from the navigation arguments into the view model's live data.
 * Once the activity is created, the fragment observes that data for the view's lifetime. It fills
 * the title and text views and points the submit button at the model's onClick. Any later value
 * set on the same live data redraws the texts and replaces the click handler.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.InfoWithSubmitButtonViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the title and text of the [com.dalneza.brokstock.presentation.model.InfoButtonListener]
 * it is opened with; the submit button runs that listener's onClick.
 */
@AndroidEntryPoint
class InfoWithSubmitButtonDialogFragment : Hilt_InfoWithSubmitButtonDialogFragment() {

    override val viewModel: InfoWithSubmitButtonViewModel by viewModels()

    private val args: InfoWithSubmitButtonDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the value is already there when the observer below is registered.
        // When the fragment is created again, the value is set again from the same arguments.
        viewModel._data.value = args.dialogModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_info_with_submit_button_dialog, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel._data.observe(viewLifecycleOwner) { model ->
            requireView().findViewById<TextView>(R.id.infoTitleTextView).text = model.title
            requireView().findViewById<TextView>(R.id.infoTextView).text = model.text
            requireView().findViewById<Button>(R.id.infoSubmitButton).setOnClickListener { model.onClick() }
        }
    }
}
