/*
 * Provides the shared base for sheet-style dialog fragments: in landscape it builds a side sheet
 * and otherwise a bottom sheet, and opens either one fully when it is shown. Once the activity
 * exists, it connects the fragment's view model to navigation and turns its error and message
 * streams into snackbars, which can carry an action that navigates. Subclasses supply `viewModel`
 * and may call `onCreateDialogExpanded` to size the sheet or react to its state. Each resume logs
 * a screen-view event unless `importantForAnalytics` is overridden to false.
 */
package com.dalneza.brokstock.presentation.base

import com.dalneza.brokstock.utility.getColorFromAttr
import com.dalneza.brokstock.utility.setupNavigation
import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel
import com.dalneza.brokstock.utility.SideSheetBehavior
import com.dalneza.brokstock.utility.SideSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to the host activity, so every fragment in that activity gets the same instance.
     */
    private val mainActionsViewModel: MainActionsViewModel by activityViewModels()

    abstract val viewModel: BaseViewModel

    open val importantForAnalytics: Boolean = true

    open fun getContentViewForError(): View = requireActivity().findViewById(R.id.containerView)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hands the fragment's view model and a supplier of the activity-scoped actions view model
        // to the shared navigation setup.
        this.setupNavigation(viewModel) {
            mainActionsViewModel
        }


        // Observers are bound to `viewLifecycleOwner`, so they stop when the view is destroyed,
        // not when the fragment is.
        viewModel._errorMessage.observe(viewLifecycleOwner, Observer {
            showErrorSnackbar(Snackbar.make(getContentViewForError(), it, Snackbar.LENGTH_LONG))
        })

        viewModel.errorStringMessage().observe(viewLifecycleOwner, Observer {
            showErrorSnackbar(Snackbar.make(getContentViewForError(), it, Snackbar.LENGTH_LONG))
        })


        viewModel._messageData.observe(viewLifecycleOwner, Observer {
            val messageId = it.messageId
            val messageString = it.messageString
            // If both the id and the text are null, nothing is shown and no navigation is
            // requested. If both are set, both messages are shown, the resource id first.
            if (messageId != null || messageString != null) {
                val navCommand = it.navCommand
                // The id is converted to Int and resolved as a string resource. A pending
                // `navCommand` makes the snackbar anchor to the activity container instead of this
                // fragment's view.
                messageId?.toInt()?.let { id ->
                    showMessage(isNavigating = navCommand != null, requireContext().getString(id), it.snackBarOnClickAction)
                }
                messageString?.let { mess ->
                    showMessage(isNavigating = navCommand != null, mess, it.snackBarOnClickAction)
                }
                // Navigation is requested only after the snackbar is built, so the snackbar was
                // already placed on a view that outlives this sheet.
                viewModel.navigate(navCommand)
            }
        })

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialogInner(theme)
    }
    /**
     * Null `setDraggable` or `setFitToContents` leaves the behavior's own setting unchanged.
     * `isFullScreen`, the drag and fit flags, and `onShowListener` take effect only for the
     * bottom-sheet variant.
     */
    protected fun onCreateDialogExpanded(bundle: Bundle?, isFullScreen: Boolean = false, onExpandedCallback: (() -> Unit)? = null, onShowListener: ((Dialog) -> Unit)? = null, setDraggable: Boolean? = null, setFitToContents: Boolean? = null): Dialog {

        val dialog = onCreateDialogInner(theme)

        when (dialog)  {
            is BottomSheetDialog -> {
                // Replaces the show listener set in `onCreateDialogInner`, because a dialog keeps
                // only one show listener.
                dialog.setOnShowListener { dialogInterface ->

                    val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                    val behavior: BottomSheetBehavior<FrameLayout>? = BottomSheetBehavior.from(bottomSheet)
                    setDraggable?.let {behavior?.isDraggable = it}
                    setFitToContents?.let{behavior?.setFitToContents(it)}
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    if (isFullScreen) {
                        // A full-screen sheet peeks at the whole screen height, for example 2340
                        // px on a 1080×2340 portrait display.
                        behavior?.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    }

                    // The callback removes itself on the first state change of any kind, so
                    // `onExpandedCallback` runs once.
                    onExpandedCallback?.let { function: () -> Unit ->
                        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                behavior?.removeBottomSheetCallback(this)
                                function()
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }
                        }
                        behavior?.addBottomSheetCallback(callback)
                    }
                    if (isFullScreen) {
                        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        bottomSheet.layoutParams = layoutParams
                    }
                    // Runs last, after the sheet has been expanded and resized.
                    onShowListener?.let { it(dialogInterface as Dialog) }
                }
            }
            is SideSheetDialog -> {
                dialog.setOnShowListener {
                    val parent = dialog.findViewById<View>(R.id.design_side_sheet) as FrameLayout
                    val layoutParams = parent.layoutParams
                    // The side sheet must sit in a CoordinatorLayout with a `SideSheetBehavior`;
                    // otherwise showing the dialog throws.
                    if (layoutParams !is CoordinatorLayout.LayoutParams) {
                        throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                    } else {
                        val behavior = layoutParams.behavior
                        if (behavior !is SideSheetBehavior) {
                            throw IllegalArgumentException("The view is not associated with SideSheetBehavior")
                        } else {
                            behavior.run {
                                // expanded
                                state = SideSheetBehavior.STATE_EXPANDED
                                onExpandedCallback?.let { function: () -> Unit ->
                                    val callback = object : SideSheetBehavior.SideSheetCallback() {
                                        override fun onStateChanged(sheet: View, newState: Int) {
                                            behavior.callbacks.remove(this)
                                            function()
                                        }

                                        override fun onSlide(sheet: View, slideOffset: Float) {
                                        }
                                    }
                                    // Clearing drops every callback registered earlier, so the
                                    // one-shot expansion callback is the only one left.
                                    callbacks.clear()
                                    callbacks.add(callback)
                                }
                            }
                        }
                    }
                }
            }
        }

        return dialog
    }

    /** Opens a side sheet fully once it is shown. */
    private fun fixExpanded(dialog: SideSheetDialog) {
        dialog.behavior.state = SideSheetBehavior.STATE_EXPANDED
    }

    /** Opens a bottom sheet fully once it is shown; a full-screen sheet fills the screen. */
    private fun configureBottomSheet(dialog: BottomSheetDialog, isFullScreen: Boolean) {
        // Returns without doing anything if the sheet container is missing.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (isFullScreen) {
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        }
    }

    /**
     * Only landscape gives a side sheet; portrait and any other orientation value give a bottom
     * sheet. Sheets built here are never full screen.
     */
    fun onCreateDialogInner(theme: Int): Dialog {
        val dialog = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val sheetDialog = SideSheetDialog(requireContext(), theme)
            sheetDialog.setOnShowListener { fixExpanded(sheetDialog) }
            sheetDialog
        } else {
            val sheetDialog = BottomSheetDialog(requireContext(), theme)
            sheetDialog.setOnShowListener { configureBottomSheet(sheetDialog, false) }
            sheetDialog
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Uses the runtime subclass's simple name for both the screen name and the screen class.
        if(importantForAnalytics) {
            analyticsManager.logEvent(
                AnalyticsManager.EventName.SCREEN_VIEW,
                Pair(AnalyticsManager.ParamName.SCREEN_NAME, this.javaClass.simpleName),
                Pair(AnalyticsManager.ParamName.SCREEN_CLASS, this.javaClass.simpleName)
            )
        }
    }


    /**
     * Applies the shared layer and text colours before showing, so error snackbars match message
     * snackbars.
     */
    fun showErrorSnackbar(snackbar: Snackbar) {
        snackbar.setBackgroundTint(ContextCompat.getColor(
            requireContext(),
            R.color.layer_2
        ))
        snackbar.setTextColor(ContextCompat.getColor(
            requireContext(),
            R.color.snack_bar_text_color
        ))
        snackbar.show()
    }


    fun showMessage(isNavigating: Boolean, messageText: CharSequence, snackBarOnClickAction: SnackBarOnClickAction?){
        // When navigating, this sheet's view may go away, so the activity container is used.
        // Otherwise the fragment view is used, falling back to the container if the view is null.
        val view: View = (if (isNavigating) {
           null
        } else {
            this.view
        }) ?: requireActivity().findViewById(R.id.containerView)

        // When navigating, the controller comes from the parent fragment and is null if there is
        // none. In that case no action button is added.
        val navController: NavController? = if (isNavigating) {
            parentFragment?.let { NavHostFragment.findNavController(it) }
        } else {
            NavHostFragment.findNavController(this)
        }


        val snackbar = Snackbar.make(view, messageText, Snackbar.LENGTH_LONG)

        snackbar.setBackgroundTint(ContextCompat.getColor(
            requireContext(),
            R.color.layer_2
        ))
        snackbar.setTextColor(ContextCompat.getColor(
            requireContext(),
            R.color.snack_bar_text_color
        ))

        // The action text takes the theme's `colorPrimary`.
        snackbar.setActionTextColor(requireContext().getColorFromAttr(R.attr.colorPrimary))

        snackBarOnClickAction?.let { action ->
            if (navController != null) {
                snackbar.setAction(action.resId) {
                    val navDirection = action.navDirection
                    // A `navDirection` takes precedence over `navId`. If both are null, the action
                    // button still appears but tapping it navigates nowhere.
                    if (navDirection != null) {
                        navController.navigate(navDirection)
                    } else {
                        action.navId?.let { navId -> navController.navigate(navId, null)}
                    }
                }
            }
        }
        snackbar.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
