/*
 * Creates a new popular-symbols paging source each time it is called as a function, and the source
 * reads the repo and sort from this object; a pager needs a fresh source after each invalidation.
 */
package com.dalneza.brokstock.data.repository

import androidx.paging.PagingSource
import com.dalneza.brokstock.domain.entity.SymbolsSortingType
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity

class PopularSymbolsPagingSourceFactory(
    val repo: WatchlistRepoImpl,
    val sort: SymbolsSortingType,
) : () -> PagingSource<Int, WatchlistSymbolEntity> {
    override fun invoke(): PagingSource<Int, WatchlistSymbolEntity> = PopularSymbolsPagingSource(this)
}
