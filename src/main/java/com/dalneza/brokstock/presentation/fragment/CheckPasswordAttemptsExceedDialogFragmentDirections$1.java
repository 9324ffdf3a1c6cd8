package com.dalneza.brokstock.presentation.fragment;

// Marker type used as the extra parameter of the action constructor.
public class CheckPasswordAttemptsExceedDialogFragmentDirections$1 {}
