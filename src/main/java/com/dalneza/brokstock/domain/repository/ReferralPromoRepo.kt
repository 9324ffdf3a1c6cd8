/*
 * Empty interface with no members, usable only as a type.
 */
package com.dalneza.brokstock.domain.repository

interface ReferralPromoRepo
