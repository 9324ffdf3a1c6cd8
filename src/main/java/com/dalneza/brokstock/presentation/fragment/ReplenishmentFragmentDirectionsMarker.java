package com.dalneza.brokstock.presentation.fragment;

// Extra constructor parameter type of the replenishment directions action.
public class ReplenishmentFragmentDirectionsMarker {
}
