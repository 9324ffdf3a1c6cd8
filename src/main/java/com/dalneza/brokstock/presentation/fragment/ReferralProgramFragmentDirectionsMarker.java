package com.dalneza.brokstock.presentation.fragment;

// Extra constructor parameter type of the referral program directions action.
public class ReferralProgramFragmentDirectionsMarker {
}
