/*
 * Empty type, used only as the unused marker parameter of action constructors.
 */
package com.dalneza.brokstock.presentation.fragment;

public class PortfolioFragmentDirections$1 {
}
