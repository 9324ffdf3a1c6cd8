/*
 * Sends one log entry through the log repository and returns failures as Either.Left rather than
 * throwing.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.data.model.LogType
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

/**
 * Sends a log entry to the SDK's server.
 */
internal class SendLogUseCase(locator: ServiceLocator) : BaseUseCase<Unit, SendLogUseCase.Params>(locator.commonRepository) {

    class Params(val type: LogType, val throwable: Throwable?, val message: String?)

    private val logRepository = locator.logRepository

    override suspend fun run(params: Params): Either<Exception, Unit> = try {
        // LogParams turns the failure into its class name and stack trace alongside the message.
        Either.Right(logRepository.send(params.type, LogParams(params.throwable, params.message)))
    } catch (e: Exception) {
        // IOExceptions come back as SNSException.Network, others as Unknown.
        Either.Left(onWrapException(e))
    }
}
