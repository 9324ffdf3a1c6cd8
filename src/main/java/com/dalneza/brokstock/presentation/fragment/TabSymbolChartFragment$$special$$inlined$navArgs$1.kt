package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Fails fast with IllegalStateException when the fragment has no arguments bundle.
 */
class `TabSymbolChartFragment$$special$$inlined$navArgs$1`(@JvmField val `$this_navArgs`: Fragment) : Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle = `$this_navArgs`.arguments ?: throw IllegalStateException("Fragment ${`$this_navArgs`} has null arguments")
}
