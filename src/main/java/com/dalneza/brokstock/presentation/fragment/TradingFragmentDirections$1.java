/*
 * Empty class whose use here is as the ignored second parameter type of the fullscreen chart
 * action's constructor.
 */
package com.dalneza.brokstock.presentation.fragment;

public class TradingFragmentDirections$1 {}
