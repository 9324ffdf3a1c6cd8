// Stand-in for the Groupie library's kotlin-android-extensions module (not served), not the real
// library: a view holder whose synthetic views are looked up in its row view.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import kotlinx.android.extensions.LayoutContainer

open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer
