/*
 * Returns the fragment's arguments bundle. It fails fast with an IllegalStateException naming the
 * fragment when no arguments were set.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgumentsFunction(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
