package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Maps every entity of the flow to its presentation model. */
internal fun <E, M> Flow<E>.toModel(mapper: Mapper<E, M>): Flow<M> = map { mapper.map(it) }
