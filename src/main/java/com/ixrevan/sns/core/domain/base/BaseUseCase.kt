package com.ixrevan.sns.core.domain.base

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.model.Either
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A use case: [run] does the work off the main thread and returns the result or the failure.
 */
abstract class BaseUseCase<out Type, in Params>(protected val commonRepository: CommonRepository) {

    abstract suspend fun run(params: Params): Either<Exception, Type>

    suspend operator fun invoke(params: Params): Either<Exception, Type> = withContext(Dispatchers.IO) { run(params) }

    /** Failures leave as SNSExceptions: network failures as Network, anything else as Unknown. */
    protected fun onWrapException(e: Exception): Exception = when (e) {
        is SNSException -> e
        is IOException -> SNSException.Network(e)
        else -> SNSException.Unknown(e)
    }
}
