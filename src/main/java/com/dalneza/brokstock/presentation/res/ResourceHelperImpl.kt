/*
 * Implements ResourceHelper by passing both lookups straight to the held Android Context.
 */
package com.dalneza.brokstock.presentation.res

import android.content.Context

class ResourceHelperImpl(val context: Context) : ResourceHelper {

    override fun getString(resId: Int) = context.getString(resId)

    override fun getString(resId: Int, arg: Any) = context.getString(resId, arg)
}
