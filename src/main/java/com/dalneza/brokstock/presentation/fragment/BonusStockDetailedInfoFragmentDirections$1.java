/*
 * Empty class whose only shown use is as an unused constructor parameter type.
 */
package com.dalneza.brokstock.presentation.fragment;

public class BonusStockDetailedInfoFragmentDirections$1 {}
