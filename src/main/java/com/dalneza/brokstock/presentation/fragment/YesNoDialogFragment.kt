/*
 * A yes/no dialog whose state and click result live in an activity-scoped view model, so another
 * screen can react to the answer. onCreate seeds the state with the title from navigation args,
 * and onActivityCreated observes it. Loading shows a progress bar, Data shows the title and
 * buttons, and Dismiss closes the dialog. A positive click only posts the event, while a negative
 * click also dismisses.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_yes_no_dialog.*

@AndroidEntryPoint
class YesNoDialogFragment : Hilt_YesNoDialogFragment() {

    // Shared across the activity, so state left over from an earlier dialog is still here when
    // this one opens.
    override val viewModel: YesNoDialogViewModel by activityViewModels()

    private val args: YesNoDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_yes_no_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        positiveButton.setOnClickListener {
            // The dialog stays open here until some other code sets Loading or Dismiss.
            viewModel._clickEvent.value = YesNoDialogViewModel.ClickEvent.Positive
        }
        negativeButton.setOnClickListener {
            viewModel._clickEvent.value = YesNoDialogViewModel.ClickEvent.Negative
            // The Negative event is posted before Dismiss, so click observers see it before the
            // dialog closes.
            viewModel._state.value = YesNoDialogViewModel.UIState.Dismiss
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel._state.observe(viewLifecycleOwner, Observer {
            when (it) {
                YesNoDialogViewModel.UIState.Loading -> {
                    progressBar.visibility = View.VISIBLE
                    // INVISIBLE keeps the buttons' space, so the dialog does not shrink while
                    // loading.
                    buttonsGroup.visibility = View.INVISIBLE
                }
                is YesNoDialogViewModel.UIState.Data -> {
                    progressBar.visibility = View.GONE
                    buttonsGroup.visibility = View.VISIBLE

                    titleTextView.text = it.title
                }
                YesNoDialogViewModel.UIState.Dismiss -> { dismiss() }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeding Data here replaces any Dismiss left in the shared state, which would otherwise
        // close the dialog as soon as the observer attaches.
        viewModel._state.value = YesNoDialogViewModel.UIState.Data(args.title)
    }
}
