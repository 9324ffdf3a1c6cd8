/*
 * Empty type that appears only as the unused last parameter of the action constructors.
 */
package com.dalneza.brokstock.presentation.fragment;

public class CheckPasswordFragmentDirections$1 {
}
