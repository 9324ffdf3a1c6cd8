/*
 * Shows a dialog with a title and an HTML description, both taken from navigation arguments.
 * onCreate copies the arguments into the view model's live data before any view exists.
 * onActivityCreated then observes that data against the view lifecycle and writes it into the two
 * text views. The OK button hands navigation back to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolEventDescriptionViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TabSymbolEventDescriptionDialog : Hilt_TabSymbolEventDescriptionDialog() {

    private val args: TabSymbolEventDescriptionDialogArgs by navArgs()
    override val viewModel: TabSymbolEventDescriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the observers attach, so each observer gets the stored value as soon as it
        // starts.
        viewModel._title.value = args.title
        viewModel._description.value = args.description
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_symbol_event_detail_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops these observers when the view is destroyed, so a
        // recreated view does not end up with duplicate observers.
        viewModel._title.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.titleTextView).text = it
        }
        viewModel._description.observe(viewLifecycleOwner) {
            // The two-argument Html.fromHtml with a mode flag exists only from API 24 (N). Older
            // devices fall back to the single-argument form.
            requireView().findViewById<TextView>(R.id.descriptionTextView).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    it,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(
                    it
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click only asks the view model to navigate up; the dialog does not dismiss itself
        // here.
        view.findViewById<Button>(R.id.okButton).setOnClickListener {
            viewModel.navigateUp()
        }
    }
}
