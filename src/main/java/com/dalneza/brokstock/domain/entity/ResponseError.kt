/*
 * Enumerates the failure kinds a loaded response can end in.
 */
package com.dalneza.brokstock.domain.entity

enum class ResponseError {
    FAILED_TO_LOAD,
    EMPTY_LIST,
    UNAUTHORIZED
}
