package com.dalneza.brokstock.domain.repository

/**
 * Declares no members; it only names the quotes repository type.
 */
interface QuotesRepo
