/*
 * Looks up SDK texts by resource id in the given context, with styling kept.
 */
package com.ixrevan.sns.core.data.source.resources

import android.content.Context
import androidx.annotation.StringRes

/** The SDK's texts. */
class StringResourceRepository(private val context: Context) {

    fun getString(@StringRes id: Int): CharSequence = context.getText(id)
}
