package com.dalneza.brokstock.presentation.fragment;

// Only used to tell apart the constructors of the generated direction classes.
public class TabSymbolChartFragmentDirectionsMarker {
}
