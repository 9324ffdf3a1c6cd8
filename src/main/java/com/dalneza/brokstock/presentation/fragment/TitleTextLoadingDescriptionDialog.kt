/*
 * Shows a dialog with a plain title and a scrollable HTML description, both taken from navigation
 * arguments. onCreate copies the two arguments into separate LiveData fields on the view model,
 * and onActivityCreated attaches one observer per field that writes into its own TextView.
 * Pressing OK delegates to the view model's navigateUp.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.TitleTextLoadingDescriptionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TitleTextLoadingDescriptionDialog :
    Hilt_TitleTextLoadingDescriptionDialog() {

    override val viewModel: TitleTextLoadingDescriptionViewModel by viewModels()

    private val args by navArgs<TitleTextLoadingDescriptionDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel._title.value = args.title
        viewModel._description.value = args.description
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_title_text_loading_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            viewModel.navigateUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets the description TextView scroll long text inside its own bounds instead of relying
        // on an outer scroll container.
        requireView().findViewById<TextView>(R.id.descriptionTextView).movementMethod =
            ScrollingMovementMethod()

        viewModel._title.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.titleTextView).text = it
        }

        viewModel._description.observe(viewLifecycleOwner) {
            // Only the description is parsed as HTML; HtmlCompat picks the right parser for the
            // device's API level.
            requireView().findViewById<TextView>(R.id.descriptionTextView).text =
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
}
