/*
 * Shows a tooltip dialog whose body text and optional title come from string resource IDs passed
 * as navigation arguments. onCreate copies those arguments into the view model's LiveData.
 * onActivityCreated observes that LiveData for the view's lifetime to fill in the inflated layout,
 * and onViewCreated makes the close button navigate up. onCreate runs before onActivityCreated, so
 * the values are already set when the observers attach, and LiveData delivers its latest value to
 * each new observer.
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
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.ToolTipDialogViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ToolTipDialogFragment: Hilt_ToolTipDialogFragment() {
    override val viewModel: ToolTipDialogViewModel by viewModels()
    private val args: ToolTipDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.also { vM ->
            with(args) {
                vM.tooltipStringResId.value = tooltipStringResId
                // A title ID of 0 means there is no title: the title LiveData stays unset, its
                // observer never fires, and the title view keeps the visibility given in the
                // layout.
                if (tooltipTitleStringResId != 0) {
                    vM.tooltipTitleStringResId
                        .value = tooltipTitleStringResId
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_tooltip_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.also { vM ->
            vM.tooltipTitleStringResId.observe(viewLifecycleOwner) {
                requireView().findViewById<TextView>(R.id.toolTipTitleTextView).apply {
                    visibility = View.VISIBLE
                    text = getString(it)
                }
                requireView().findViewById<TextView>(R.id.toolTipTextView).alpha = 0.5f
            }
            vM.tooltipStringResId.observe(viewLifecycleOwner) {
                requireView().findViewById<TextView>(R.id.toolTipTextView)
                    .text = getString(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.closeToolTipBtn).setOnClickListener {
            viewModel.navigateUp()
        }
    }
}
