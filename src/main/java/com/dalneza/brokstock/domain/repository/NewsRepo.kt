/*
 * Wraps a GetNewsError in an Exception so news failures can be thrown.
 */
package com.dalneza.brokstock.domain.repository

import com.dalneza.brokstock.domain.entity.GetNewsError

interface NewsRepo {

    data class GetNewsException(val error: GetNewsError) : Exception()

}
