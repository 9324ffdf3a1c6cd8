/*
 * Groups pending orders, opened positions and gifts under one icon, title and subtitle, and every
 * field may be null.
 */
package com.dalneza.brokstock.presentation.model

data class ActiveDealsModel(
	val iconUrl: String?,
	val title: String?,
	val subtitle: String?,
	/**
	 * Pending Orders
	 */
	val orders: List<PendingOrderModel>?,
	/**
	 * Opened Positions
	 */
	val positions: List<OpenedPositionModelNew>?,
	/**
	 * Gifts
	 */
	val gifts: List<GiftModel>?
)
