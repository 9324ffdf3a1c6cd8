/*
 * Base class for dialog fragments that turns a screen's view-model output into Snackbars and
 * navigation. After the activity is created, it wires navigation through setupNavigation and
 * observes three view-model streams: resource-id errors, string errors and message data. Each one
 * is shown as a styled long Snackbar. Message data can also carry a navigation command, which goes
 * to viewModel.navigate after the message is shown. In landscape the dialog becomes a side sheet,
 * and on resume a screen-view event is logged; analyticsManager is lateinit and must be assigned
 * before onResume.
 */
package com.dalneza.brokstock.presentation.base

import com.dalneza.brokstock.utility.getColorFromAttr
import com.dalneza.brokstock.utility.setupNavigation
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel
import com.dalneza.brokstock.utility.SideSheetBehavior
import com.dalneza.brokstock.utility.SideSheetDialog
import com.google.android.material.snackbar.Snackbar

abstract class BaseDialogFragment: DialogFragment() {

    /**
     * Provided by each subclass; its LiveData feed every observer registered in onActivityCreated.
     */
    protected abstract val viewModel: BaseViewModel

    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance;
     * setupNavigation receives it lazily.
     */
    protected val mainActionsViewModel: MainActionsViewModel by activityViewModels()

    /**
     * A subclass overrides this with false to skip the screen-view event in onResume.
     */
    protected open val importantForAnalytics: Boolean = true

    lateinit var analyticsManager: AnalyticsManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.setupNavigation(viewModel) { mainActionsViewModel }
        // Errors are anchored to the activity's containerView, not the dialog's own view. Because
        // viewLifecycleOwner is used, delivery stops once this view is destroyed.
        viewModel._errorMessage.observe(viewLifecycleOwner, Observer { messageId: Int ->
            requireActivity()
                .findViewById<View>(R.id.containerView)
                .let { container ->
                    val message = container.resources.getText(messageId)
                    Snackbar.make(
                        container,
                        message,
                        Snackbar.LENGTH_LONG
                    ).showErrorSnackbar()
                }
        })
        viewModel.errorStringMessage().observe(viewLifecycleOwner, Observer { message: String ->
            requireActivity()
                .findViewById<View>(R.id.containerView)
                .let {
                    Snackbar.make(
                        it,
                        message,
                        Snackbar.LENGTH_LONG
                    ).showErrorSnackbar()
                }
        })
        viewModel._messageData.observe(viewLifecycleOwner, Observer {
            val messageId = it.messageId
            val messageString = it.messageString
            // Data with neither an id nor a string is ignored, including its navCommand. If both
            // are present, showMessage runs twice and two Snackbars are made.
            if (messageId != null || messageString != null) {
                // A non-null command tells showMessage that the screen is leaving, so it anchors
                // outside this dialog and uses the parent's controller for actions.
                val navCommand = it.navCommand
                messageId?.toInt()?.let { messageResId ->
                    showMessage(navCommand != null, requireContext().getString(messageResId), it.snackBarOnClickAction)
                }
                if (messageString != null) showMessage(navCommand != null, messageString, it.snackBarOnClickAction)
                // Runs after the Snackbar is shown; a null navCommand is passed on unchanged.
                viewModel.navigate(navCommand)
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // In landscape the dialog is shown as a side sheet, expanded once shown
        if (resources.configuration.orientation==Configuration.ORIENTATION_LANDSCAPE){
            val dialog = SideSheetDialog(requireContext(), theme)

            dialog.setOnShowListener {
                // Unchecked cast: it throws if the sheet view is missing or is not a FrameLayout.
                val sheet = dialog.findViewById<View>(R.id.design_side_sheet) as FrameLayout
                val params = sheet.layoutParams as? CoordinatorLayout.LayoutParams
                    ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                val behavior = params.behavior as? SideSheetBehavior
                    ?: throw IllegalArgumentException("The view is not associated with SideSheetBehavior")
                behavior.state=3
            }

            return dialog
        }
        else return super.onCreateDialog(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The class's simple name is sent as both screen name and screen class, so renaming a
        // subclass changes what is reported.
        if (importantForAnalytics) {
            analyticsManager.logEvent(
                AnalyticsManager.EventName.SCREEN_VIEW,
                AnalyticsManager.ParamName.SCREEN_NAME to this::class.java.simpleName,
                AnalyticsManager.ParamName.SCREEN_CLASS to this::class.java.simpleName
            )
        }
    }

    /**
     * Uses the same colours as showMessage but adds no action button.
     */
    private fun Snackbar.showErrorSnackbar() {
        setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.layer_2))
        setTextColor(ContextCompat.getColor(requireContext(), R.color.snack_bar_text_color))
        show()
    }

    private fun showMessage(
        isNavigating: Boolean,
        messageText: CharSequence,
        snackBarOnClickAction: SnackBarOnClickAction?
    ) {
        // Falls back to the activity container when the dialog has no view yet or is being
        // navigated away from, so the Snackbar is not tied to a view that is going away.
        val snackBarView: View =
            if (view == null || isNavigating)
            {
                requireActivity().findViewById<View>(R.id.containerView)
            }
            else
            {
                requireView()
            }
        val navController = if (isNavigating){
            // This is null when there is no parent fragment, and then no action button is added.
            parentFragment?.let { NavHostFragment.findNavController(it) }
        } else {
            NavHostFragment.findNavController(this)
        }
        Snackbar.make(
            snackBarView,
            messageText,
            Snackbar.LENGTH_LONG
        )
            .apply {
                setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.layer_2))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.snack_bar_text_color))
                setActionTextColor(requireContext().getColorFromAttr(R.attr.colorPrimary))
                snackBarOnClickAction?.let { actionData ->
                    navController?.let { navController->
                        setAction(actionData.resId,
                            View.OnClickListener {
                                // navDirection takes priority over navId; if both are null, the
                                // click navigates nowhere.
                                actionData.navDirection?.let(navController::navigate)
                                    ?: actionData.navId?.let{ navController.navigate(it.toInt(), null, null) }
                            })
                    }
                }
            }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
