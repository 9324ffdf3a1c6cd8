/*
 * Empty class with no members. The payments history action constructor takes it as an extra
 * parameter.
 */
package com.dalneza.brokstock.presentation.fragment;

public class PaymentsHistoryFragmentDirections$1 {}
