/*
 * Empty class whose only shown use is as the gift-stock sell action's extra constructor parameter
 * type.
 */
package com.dalneza.brokstock.presentation.fragment;

public class GiftStockTradingSessionClosedFragmentDialogDirections$1 {
}
