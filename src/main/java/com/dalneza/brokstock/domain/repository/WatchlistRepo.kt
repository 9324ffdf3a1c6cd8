/*
 * Only holds an Exception carrying a GetWatchListError; no operations are declared.
 */
package com.dalneza.brokstock.domain.repository

import com.dalneza.brokstock.domain.entity.GetWatchListError

interface WatchlistRepo {

    data class GetWatchListException(val error: GetWatchListError) : Exception()

}
