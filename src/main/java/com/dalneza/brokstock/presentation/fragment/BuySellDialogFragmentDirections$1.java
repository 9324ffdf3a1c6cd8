/*
 * Empty class with no members; both buy-sell action constructors take it as their last parameter
 * and never read it.
 */
package com.dalneza.brokstock.presentation.fragment;

public class BuySellDialogFragmentDirections$1 {
}
