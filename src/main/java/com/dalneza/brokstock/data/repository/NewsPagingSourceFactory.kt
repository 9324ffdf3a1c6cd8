/*
 * Each invoke builds a new NewsPagingSource, which reads the repo's API and the nullable symbol
 * from this object.
 */
package com.dalneza.brokstock.data.repository

import androidx.paging.PagingSource

import com.dalneza.brokstock.domain.entity.NewsEntity

class NewsPagingSourceFactory(
  val repo: NewsRepoImpl,
  val symbol: String?,
) : () -> PagingSource<Int, NewsEntity> {
  override fun invoke(): PagingSource<Int, NewsEntity> {
    return NewsPagingSource(this)
  }
}
