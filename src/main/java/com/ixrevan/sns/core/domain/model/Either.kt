package com.ixrevan.sns.core.domain.model

/**
 * The outcome of a use case: Left holds the failure, Right the result.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
