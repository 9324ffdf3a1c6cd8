package com.dalneza.brokstock.presentation.fragment;

// Marker type passed to the directions constructor to tell it apart from other overloads.
public class ProfileAccountsFragmentDirections$1 {
}
