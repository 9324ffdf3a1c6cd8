/*
 * Suspending operations to list, add and remove followed prices for a symbol and to check whether
 * it has any; the list is returned as observable LiveData.
 */
package com.dalneza.brokstock.data.api

import androidx.lifecycle.LiveData
import java.math.BigDecimal

/**
 * Price alerts kept on the device, per symbol.
 */
interface FollowApi {

    suspend fun getAllFollowingPrices(symbolName: String): LiveData<List<BigDecimal>>

    suspend fun addFollowingPrice(symbolName: String, price: BigDecimal)

    suspend fun deleteFollowingPrice(symbolName: String, price: BigDecimal)

    suspend fun isAnyFollowing(symbolName: String): Boolean
}
