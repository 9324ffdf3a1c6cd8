/*
 * Expands a sheet dialog when it is shown, acting on the dialog held in the field rather than the
 * one passed to onShow. The bottom sheet gets its behavior through BottomSheetBehavior.from. The
 * side sheet's behavior is read by hand from its CoordinatorLayout params.
 */
package unnamed

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.utility.SideSheetBehavior
import com.dalneza.brokstock.utility.SideSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Puts the bottom sheet (id 1) or side sheet (id 0) of the shown dialog into state 3 (expanded).
 */
class SheetStateShowListener(
    @JvmField val id: Int,
    @JvmField val sheetDialog: Any
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        if (id == 1) {
            // The cast to a non-null FrameLayout throws if the dialog has no view with
            // design_bottom_sheet as its id.
            val bottomSheet = (sheetDialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
        } else if (id == 0) {
            val sideSheetView = (sheetDialog as SideSheetDialog).findViewById<FrameLayout>(R.id.design_side_sheet) as FrameLayout
            val params = sideSheetView.layoutParams
            // The behavior can only be reached through CoordinatorLayout.LayoutParams; if either
            // check fails, IllegalArgumentException is thrown with a message saying which one.
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.getBehavior()
                if (behavior is SideSheetBehavior) {
                    behavior.setState(SideSheetBehavior.STATE_EXPANDED)
                } else {
                    throw IllegalArgumentException("The view is not associated with SideSheetBehavior")
                }
            } else {
                throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            }
        } else {
            // Any id other than 0 or 1 throws NullPointerException.
            throw NullPointerException()
        }
    }
}
