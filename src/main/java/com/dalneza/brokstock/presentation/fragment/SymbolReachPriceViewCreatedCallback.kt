package com.dalneza.brokstock.presentation.fragment

/**
 * What the price-alert dialog's click listeners capture once its view is created: the dialog itself.
 */
class SymbolReachPriceViewCreatedCallback(val fragment: SymbolReachPriceDialogFragment)
