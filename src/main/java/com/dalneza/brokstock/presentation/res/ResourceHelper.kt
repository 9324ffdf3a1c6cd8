/*
 * Declares string-resource lookup, either plain or formatted with one argument.
 */
package com.dalneza.brokstock.presentation.res

interface ResourceHelper {

    fun getString(resId: Int): String

    fun getString(resId: Int, arg: Any): String
}
