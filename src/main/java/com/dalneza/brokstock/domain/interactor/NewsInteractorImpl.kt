package com.dalneza.brokstock.domain.interactor

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.dalneza.brokstock.data.repository.NewsPagingSourceFactory
import com.dalneza.brokstock.data.repository.NewsRepoImpl
import com.dalneza.brokstock.domain.entity.NewsEntity
import com.dalneza.brokstock.domain.repository.NewsRepo

import kotlinx.coroutines.flow.Flow

class NewsInteractorImpl(
	private val repo: NewsRepo
) : NewsInteractor {

	override fun newsFlow(query: String?): Flow<PagingData<NewsEntity>> {
		val newsRepo = repo as NewsRepoImpl
		// Paging needs a new source after each invalidation, so the factory builds a fresh
		// NewsPagingSource every time. Pages hold 20 items.
		return Pager(
			config = PagingConfig(
				pageSize = 20
			),
			pagingSourceFactory = NewsPagingSourceFactory(newsRepo, query)
		).flow
	}

}
