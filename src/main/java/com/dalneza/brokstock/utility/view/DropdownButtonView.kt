/*
 * A MaterialButton that toggles a popup list below itself. Styled attributes read once in init set
 * several options: the popup layout, an optional view that bounds the popup's height, whether the
 * popup copies the button's background, and the height of each item. The popup is built lazily on
 * the first click, from the adapter held at that moment. recyclerAdapter must therefore be set
 * before that click; afterwards its setter swaps the adapter on the list the popup already holds.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.R.styleable
import com.google.android.material.button.MaterialButton

class DropdownButtonView(ctx: Context, attrs: AttributeSet?) :
    MaterialButton(ctx, attrs, R.attr.materialButtonStyle) {

    @LayoutRes
    private val popupLayout: Int

    @IdRes
    private val popupDropDownBarrierView: Int

    private val popupApplyButtonBackground: Boolean
    private val recyclerItemHeight: Int
    /**
     * Before the popup is built, recyclerView is null, so the setter only stores the adapter for
     * the lazy builder to pick up.
     */
    var recyclerAdapter: RecyclerView.Adapter<*>? = null
        set(value) {
            recyclerView?.adapter = value
            field = value
        }

    private var recyclerView: RecyclerView? = null

    init {
        ctx.theme
            .obtainStyledAttributes(attrs, styleable.DropdownButtonView, R.attr.materialButtonStyle, 0)
            .apply {
                try {
                    popupLayout = getResourceId(
                        styleable.DropdownButtonView_popupLayout,
                        R.layout.layout_default_dropdown_button_popup
                    )
                    popupDropDownBarrierView =
                        getResourceId(styleable.DropdownButtonView_popupDropDownBarrierView, 0)
                    popupApplyButtonBackground =
                        getBoolean(styleable.DropdownButtonView_popupApplyButtonBackground, false)
                    recyclerItemHeight = getDimensionPixelOffset(
                        styleable.DropdownButtonView_recyclerItemHeight,
                        resources.getDimensionPixelOffset(R.dimen.default_dropdown_button_item_height)
                    )
                } finally {
                    recycle()
                }
            }

        // The first click here triggers the lazy build of popupWindow.
        setOnClickListener {
            if (popupWindow.isShowing) {
                closePopup()
            } else {
                popupWindow.showAsDropDown(this, 0, 0, Gravity.BOTTOM)
            }
        }
    }

    private val popupWindow: PopupWindow by lazy {
        // The width is taken once at the first build; later size changes of the button do not
        // resize the popup.
        val popupWidth = this.width
        val popupWindow = PopupWindow(context)
        val adapter = this@DropdownButtonView.recyclerAdapter

        val popupView = LayoutInflater.from(context)
            .inflate(popupLayout, null, false)

        if (popupApplyButtonBackground) {
            // newDrawable gives the popup its own drawable from the button's constant state, so
            // the two do not share one drawable instance.
            popupView.background = this.background.constantState?.newDrawable()
        }

        if (adapter != null) {
            // The popup layout must contain a RecyclerView with the id android.R.id.list.
            recyclerView = popupView.findViewById(android.R.id.list)
            recyclerView?.adapter = adapter
            popupWindow.width = popupWidth
            val popupDropDownBarrierView: View? =
                if (popupDropDownBarrierView != 0) rootView.findViewById(
                    popupDropDownBarrierView
                )
                else null

            // The height is the gap from the button's bottom to the barrier's top: a barrier top
            // of 900 with a bottom of 300 gives 600. Without a barrier it is WRAP_CONTENT.
            val popupHeight = popupDropDownBarrierView
                ?.let {
                    it.top - this.bottom
                }
                ?: WRAP_CONTENT

            // With 48-pixel items and a 600 limit, 5 items (240) wrap and 20 items (960) are
            // capped at 600. WRAP_CONTENT is -2, so with no barrier the test is never true and the
            // else branch yields WRAP_CONTENT anyway.
            popupWindow.height =
                if (adapter.itemCount * recyclerItemHeight < popupHeight) WRAP_CONTENT
                else popupHeight

            // Outside touch and focus let a tap outside close the popup; the null window
            // background leaves popupView's own background as the only one drawn.
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            popupWindow.setBackgroundDrawable(null)
            popupWindow.contentView = popupView
        } else {
            closePopup()
        }

        popupWindow
    }

    fun closePopup() {
        // Posting defers the dismissal; this matters when the lazy builder calls it, since
        // popupWindow is read only after it has been created.
        post {
            popupWindow.dismiss()
        }
    }
}
