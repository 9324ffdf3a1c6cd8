/*
 * Wraps one page of news together with the total count and paging numbers.
 */
package com.dalneza.brokstock.domain.entity

data class NewsWithMetaEntity(
    val count: Int,
    val page: Int,
    val perPage: Int,
    val lastPage: Int,
    val news: List<NewsEntity>
)
