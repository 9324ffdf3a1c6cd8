package com.ixrevan.sns.core.domain.base

/**
 * A use case that returns its result directly and lets failures propagate.
 */
abstract class BaseDirectUseCase<out Type, in Params> {

    abstract suspend fun run(): Type
}
