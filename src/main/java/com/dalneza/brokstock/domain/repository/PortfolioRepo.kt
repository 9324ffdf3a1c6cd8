/*
 * Empty interface without members, so it serves only as a type.
 */
package com.dalneza.brokstock.domain.repository

interface PortfolioRepo
