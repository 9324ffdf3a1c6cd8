/*
 * Shows the about tab for a symbol. onCreate hands the symbol from the navigation arguments to the
 * view model, and the view model's description is then observed for the lifetime of the view. When
 * a non-null description arrives, the shimmer placeholder is hidden and up to two title/value rows
 * are filled from its fields. Its HTML text is rendered into descriptionTextView.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolAboutViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_tab_symbol_about.*

@AndroidEntryPoint
class TabSymbolAboutFragment : Hilt_TabSymbolAboutFragment() {

    private val args : TabSymbolAboutFragmentArgs by navArgs()
    override val viewModel : TabSymbolAboutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel._symbol.value = args.symbol
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fmt_tab_symbol_about, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed. A null description changes nothing and leaves the shimmer
        // showing.
        viewModel.description.observe(viewLifecycleOwner, { description ->
            description?.let {
                shimmerGroup.visibility = View.GONE

                // Only indices 0 and 1 have rows, so the third field onward is skipped. With a
                // single field, the second row keeps whatever visibility the layout gives it.
                for ((i, f) in description.fields.withIndex()) {
                    when (i) {
                        0 -> {
                            firstFieldTitleTextView.visibility = View.VISIBLE
                            firstFieldValueTextView.visibility = View.VISIBLE

                            firstFieldTitleTextView.text = f.title
                            firstFieldValueTextView.text = f.value
                        }
                        1 -> {
                            secondFieldTitleTextView.visibility = View.VISIBLE
                            secondFieldValueTextView.visibility = View.VISIBLE

                            secondFieldTitleTextView.text = f.title
                            secondFieldValueTextView.text = f.value
                        }
                    }
                }

                // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API 24 (N);
                // older devices fall back to the one-argument overload.
                descriptionTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(it.description, Html.FROM_HTML_MODE_COMPACT)
                else
                    Html.fromHtml(it.description)
            }
        })
    }

}
