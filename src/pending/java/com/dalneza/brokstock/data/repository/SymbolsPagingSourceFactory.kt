package com.dalneza.brokstock.data.repository

import androidx.paging.PagingSource
import com.dalneza.brokstock.domain.entity.SymbolsSortingType
import com.dalneza.brokstock.domain.entity.WatchlistSymbol

class SymbolsPagingSourceFactory(
    val repo: WatchlistRepoImpl,
    val categoryId: Long,
    val sort: SymbolsSortingType,
) : () -> PagingSource<Int, WatchlistSymbol> {
    /**
     * Builds a fresh source on every call, because Paging needs a new instance after each
     * invalidation.
     */
    override fun invoke(): PagingSource<Int, WatchlistSymbol> = SymbolsPagingSource(this)
}
