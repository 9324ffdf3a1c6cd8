/*
 * Holds a PromoApi for callers and declares no methods.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.PromoApi

class PromoRepoImpl(val promoApi: PromoApi)
