/*
 * Hands back the given fragment itself as the store owner for the fallback path.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment

internal class DetachedFragmentOwnerFunction(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
