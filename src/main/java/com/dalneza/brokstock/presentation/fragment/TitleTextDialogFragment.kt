/*
 * Shows a dialog whose title, HTML body, body alignment and button label all come from one model
 * passed as a navigation argument. onCreate pushes that model into the view model's _data
 * LiveData, onActivityCreated observes it and fills the views, and the OK button asks the view
 * model to navigate up. The observer is bound to viewLifecycleOwner, so a recreated view is filled
 * again from the value already held.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Build
import com.dalneza.brokstock.utility.textOrGone
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.TitleTextDialogModel
import com.dalneza.brokstock.presentation.viewmodel.TitleTextDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class TitleTextDialogFragment :
    Hilt_TitleTextDialogFragment() {

    override val viewModel: TitleTextDialogViewModel by viewModels()
    private val args by navArgs<TitleTextDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before the view exists, so the value is already set when the observer
        // attaches and is delivered on first observation.
        viewModel._data.value = args.model
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_title_text_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            viewModel.navigateUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel._data.observe(viewLifecycleOwner) { data ->
            requireView().findViewById<TextView>(R.id.titleTextView).textOrGone(data.title)

            // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices fall back to the deprecated
            // one-argument overload.
            val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(data.text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(data.text)
            }
            val textView = requireView().findViewById<TextView>(R.id.descriptionTextView)
            // If the HTML parses to nothing, the description view is hidden rather than left as an
            // empty gap.
            if (!text.isNullOrEmpty()) {
                textView.text = text
            } else {
                textView.visibility = View.GONE
            }

            Timber.d("data.textAlignment ${data.textAlignment}")
            // Only LEFT and RIGHT are mapped explicitly; any other alignment value centers the
            // text horizontally.
            textView.gravity = when (data.textAlignment) {
                TitleTextDialogModel.TextAligment.LEFT -> Gravity.LEFT
                TitleTextDialogModel.TextAligment.RIGHT -> Gravity.RIGHT
                else -> Gravity.CENTER_HORIZONTAL
            }

            // A null buttonText keeps whatever label the layout defines.
            data.buttonText?.let {
                requireView().findViewById<Button>(R.id.okButton).text = it
            }
        }
    }
}
