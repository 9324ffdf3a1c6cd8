package com.dalneza.brokstock.domain.repository

import com.dalneza.brokstock.domain.entity.ResponseError

interface TradingRepo{

    /**
     * Wraps a ResponseError so a trading failure can be thrown as an Exception.
     */
    data class GetTradingException(val error: ResponseError) : Exception()

}
