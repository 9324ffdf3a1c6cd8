/*
 * Hands back the fragment itself as a view model store owner.
 */
package com.dalneza.brokstock.presentation.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerFunction(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
