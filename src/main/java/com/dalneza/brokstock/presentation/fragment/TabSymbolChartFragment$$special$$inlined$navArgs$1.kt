/*
 * Supplies the fragment's arguments Bundle for reading navigation arguments. It throws
 * IllegalStateException naming the fragment when no arguments were set.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class `TabSymbolChartFragment$$special$$inlined$navArgs$1`(@JvmField val fragment: Fragment) : Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
