/*
 * Declares text rendering that takes an Android Context, so implementers can build the text from
 * that context.
 */
package com.dalneza.brokstock.domain.entity

import android.content.Context

interface Stringable {
    fun toString(context: Context): String
}
