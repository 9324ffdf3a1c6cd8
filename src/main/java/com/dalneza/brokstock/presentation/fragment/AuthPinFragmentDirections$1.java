package com.dalneza.brokstock.presentation.fragment;

// Tag type for the directions' secondary constructors.
public class AuthPinFragmentDirections$1 {
}
