/*
 * Hosts dialog content inside a side sheet. Each setContentView variant wraps the content in a
 * side-sheet frame inside a lazily inflated container, and that container becomes the dialog's
 * real content view. The sheet's behavior is fetched lazily from the frame's CoordinatorLayout
 * params and given this dialog's callback, which cancels the dialog once the sheet is hidden. The
 * local cancelable flag is mirrored into the behavior's hideable flag. It also gates outside-tap
 * and accessibility dismissal. Whether an outside tap cancels comes from the theme on the first
 * tap, unless it was set explicitly.
 */
package com.dalneza.brokstock.utility

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dalneza.bcstrade.R

/**
 * A themeResId of 0 is replaced by the resolved theme from resolveSideSheetTheme before the base
 * dialog is built.
 */
class SideSheetDialog(context: Context, themeResId: Int) : AppCompatDialog(context, resolveSideSheetTheme(context, themeResId)) {
    /**
     * Local copy of cancelable, read by the tap and accessibility handlers; it starts true,
     * matching the behavior's initial hideable flag.
     */
    private var cancelable = true
    /**
     * Only trusted once canceledOnTouchOutsideSet is true; otherwise the first outside tap
     * overwrites it from the theme.
     */
    var canceledOnTouchOutsideInner = true
    var canceledOnTouchOutsideSet = false

    /**
     * Inflated without a parent; behavior, the coordinator and the touch_outside view are all
     * looked up inside it.
     */
    val container: FrameLayout by lazy {
        LayoutInflater.from(context).inflate(R.layout.design_side_sheet_dialog, null) as FrameLayout
    }

    /**
     * Throws IllegalArgumentException unless the side-sheet frame is a CoordinatorLayout child
     * carrying a SideSheetBehavior.
     */
    val behavior: SideSheetBehavior by lazy {
        val layoutParams = container.findViewById<FrameLayout>(R.id.design_side_sheet).layoutParams
        require(layoutParams is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
        val sheetBehavior = layoutParams.behavior
        require(sheetBehavior is SideSheetBehavior) { "The view is not associated with SideSheetBehavior" }
        sheetBehavior.apply {
            // Clearing first leaves this dialog's callback as the only one registered.
            callbacks.clear()
            callbacks.add(sideSheetCallback)
            isHideable = cancelable
        }
    }

    private val sideSheetCallback: SideSheetBehavior.SideSheetCallback = object : SideSheetBehavior.SideSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            // The sheet has been hidden
            if (newState == SideSheetBehavior.STATE_HIDDEN) {
                // Cancelling turns hiding the sheet into dismissing the dialog, which also fires
                // any cancel listener.
                cancel()
            }
        }

        override fun onSlide(view: View, slideOffset: Float) {}
    }

    init {
        // Done in init because window features must be requested before any content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun cancel() {
        super.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Matching the parent makes the window fill the screen instead of wrapping the sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onStart() {
        super.onStart()
        // Bring a hidden sheet back when the dialog is shown again
        if (behavior.state == SideSheetBehavior.STATE_HIDDEN) {
            behavior.state = SideSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Only a real change touches behavior, so repeating the same value doesn't force its lazy
        // lookup.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            behavior.isHideable = cancelable
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // The outside-tap handler checks cancelable first, so allowing outside cancel must also
        // make the dialog cancelable.
        if (cancel && !cancelable) {
            cancelable = true
        }
        canceledOnTouchOutsideInner = cancel
        // Marks the value as explicit so the first outside tap won't replace it with the theme's
        // value.
        canceledOnTouchOutsideSet = true
    }

    override fun setContentView(layoutResId: Int) {
        super.setContentView(wrapInSideSheet(layoutResId, null, null))
    }

    /**
     * Returns the container, not the content, so callers pass it to the base setContentView. A
     * given view wins over layoutResId.
     */
    fun wrapInSideSheet(layoutResId: Int, view: View?, params: ViewGroup.LayoutParams?): View {
        var sheetContent = view

        if (layoutResId != 0 && sheetContent == null) {
            // attachToRoot false gives the content layout params from the coordinator without
            // adding it there.
            sheetContent = layoutInflater.inflate(layoutResId, container.findViewById<CoordinatorLayout>(R.id.coordinator), false)
        }
        val sideSheet: FrameLayout = container.findViewById(R.id.design_side_sheet)
        // Clearing first makes each setContentView replace the sheet's content rather than stack
        // it.
        sideSheet.removeAllViews()
        if (params == null) {
            sideSheet.addView(sheetContent)
        } else {
            sideSheet.addView(sheetContent, params)
        }
        // Tapping outside the sheet cancels the dialog when allowed
        container.findViewById<View>(R.id.touch_outside).setOnClickListener { if (cancelable && isShowing) {
            // Example: with no explicit setCanceledOnTouchOutside call and no
            // windowCloseOnTouchOutside in the theme, getBoolean returns its default true and the
            // tap cancels.
            if (!canceledOnTouchOutsideSet) {
                val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                canceledOnTouchOutsideInner = typedArray.getBoolean(0, true)
                typedArray.recycle()
                canceledOnTouchOutsideSet = true
            }
            if (canceledOnTouchOutsideInner) {
                cancel()
            }
        } }
        // Handle accessibility events
        ViewCompat.setAccessibilityDelegate(
            sideSheet,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Dismiss is offered to accessibility services only while cancelable, matching
                    // performAccessibilityAction below.
                    if (cancelable) {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.isDismissable = true
                    } else {
                        info.isDismissable = false
                    }
                }

                override fun performAccessibilityAction(host: View?, action: Int,
                                                        args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                        cancel()
                        return true
                    }
                    // Other actions, and dismiss while not cancelable, get the default handling.
                    return super.performAccessibilityAction(host, action, args)
                }
            }
        )
        sideSheet.setOnTouchListener { _, _ -> // Consume the event and prevent it from falling through
             true
        }
        return container
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInSideSheet(0, view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInSideSheet(0, view, params))
    }


    companion object {
        /**
         * Example: themeResId 0 yields the current theme's bottomSheetDialogTheme, or the light
         * bottom-sheet dialog style if that attribute is missing; any nonzero id is returned
         * unchanged.
         */
        fun resolveSideSheetTheme(context: Context, themeResId: Int): Int {
            return themeResId.takeIf { it != 0 } ?: TypedValue().run {
                return@run if (context.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, this, true)) {
                    this.resourceId
                } else {
                    R.style.Theme_Design_Light_BottomSheetDialog
                }
            }
        }
    }
}
