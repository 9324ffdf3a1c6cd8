package com.dalneza.brokstock.presentation.fragment;

// Marker type taken by the generated directions constructor.
public class LeverageChangeWarningDialogFragmentDirections$1 {
}
