package com.dalneza.brokstock.presentation.fragment;

/**
 * Marker type accepted by the generated welcome direction constructors.
 */
public class WelcomeFragmentDirections$1 {
}
