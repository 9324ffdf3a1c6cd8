/*
 * Pairs a list of opened positions with a list of gift stocks.
 */
package com.dalneza.brokstock.presentation.model

data class OpenedPositionsWithGiftsModel(
    private var positions: List<OpenedPositionModel>,
    private var gifts: List<PortfolioGiftStockModel>
)
