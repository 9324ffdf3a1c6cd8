package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.view.View

import com.ixvevio.charting.modifiers.TooltipModifierWithAxisLabelsBase
import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehavior
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs

class CustomRolloverModifier(context: Context)
    : TooltipModifierWithAxisLabelsBase(CustomRolloverBehavior(context), AxisTooltipsBehavior(
    CustomRolloverModifier::class.java)) {

    /**
     * Returns the base result from dispatchTouch unchanged. It only adds the parent interception block.
     */
    override fun onTouchMove(args: ModifierTouchEventArgs?): Boolean {
        val handled = dispatchTouch(args, moveAction)

        // The interception block applies only while the modifier is enabled.
        if (isEnabled) {
            val surface = parentSurface

            // Keep parent views (e.g. a ScrollView) from intercepting the gesture
            (surface as View).parent.requestDisallowInterceptTouchEvent(true)
        }

        return handled
    }

}
