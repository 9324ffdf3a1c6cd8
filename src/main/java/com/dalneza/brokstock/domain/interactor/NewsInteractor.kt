/*
 * Declares a paged news stream returned as a Flow; query may be null.
 */
package com.dalneza.brokstock.domain.interactor

import androidx.paging.PagingData

import com.dalneza.brokstock.domain.entity.NewsEntity

import kotlinx.coroutines.flow.Flow

interface NewsInteractor {
	fun newsFlow(query: String?): Flow<PagingData<NewsEntity>>
}
