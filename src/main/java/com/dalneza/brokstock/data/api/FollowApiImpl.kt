/*
 * Keeps followed prices per symbol in a SharedPreferences file named after that symbol, storing
 * each price's string form as a key. Add and delete commit synchronously and, on success, reread
 * the whole file into one shared LiveData, which getAllFollowingPrices refreshes and returns.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Followed prices are kept as keys of a SharedPreferences file named after the symbol.
class FollowApiImpl(private val context: Context) : FollowApi {

    /**
     * One instance serves every symbol, so it holds the list from whichever symbol was refreshed
     * last.
     */
    private val allPrices: MutableLiveData<List<BigDecimal>> by lazy {
        MutableLiveData()
    }

    override suspend fun getAllFollowingPrices(symbolName: String): LiveData<List<BigDecimal>> = allPrices.apply {
        updateLiveData(symbolName)
    }

    suspend fun updateLiveData(symbolName: String) {
        coroutineScope {
            launch {
                // Keys are parsed back to BigDecimal because addFollowingPrice writes
                // price.toString() as the key; postValue lets this run off the main thread.
                allPrices.postValue(
                    context.getSharedPreferences(symbolName, Context.MODE_PRIVATE).all.keys.map { BigDecimal(it as String) }
                )
            }
        }
    }

    override suspend fun addFollowingPrice(symbolName: String, price: BigDecimal) {
        coroutineScope {
            launch {
                // Prices with different string forms, such as 1.0 and 1.00, become separate keys;
                // an equal string just overwrites.
                if (context.getSharedPreferences(symbolName, Context.MODE_PRIVATE).edit()
                        .putString(price.toString(), price.toString()).commit()
                ) {
                    updateLiveData(symbolName)
                }
            }
        }
    }

    override suspend fun deleteFollowingPrice(symbolName: String, price: BigDecimal) {
        coroutineScope {
            launch {
                if (context.getSharedPreferences(symbolName, Context.MODE_PRIVATE).edit()
                        .remove(price.toString()).commit()
                ) {
                    updateLiveData(symbolName)
                }
            }
        }
    }

    /**
     * True as soon as the symbol's file holds any entry.
     */
    override suspend fun isAnyFollowing(symbolName: String): Boolean = coroutineScope {
        !context.getSharedPreferences(symbolName, Context.MODE_PRIVATE).all.isEmpty()
    }

}
