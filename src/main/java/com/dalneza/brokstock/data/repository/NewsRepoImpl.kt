/*
 * Holds the NewsApi that NewsPagingSource reaches through NewsPagingSourceFactory.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.NewsApi
import com.dalneza.brokstock.domain.repository.NewsRepo

class NewsRepoImpl(val api: NewsApi) : NewsRepo
