/*
 * Declares the promo operations callers use. Each one is a suspend call that returns a
 * NetworkResponse, with a success body typed per call. Six of the seven calls use ErrorEntity as
 * the error body.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.MarketingPromoEntity
import com.dalneza.brokstock.domain.entity.PromoBannerEntity
import com.dalneza.brokstock.domain.entity.RedeemGiftStockEntity
import com.dalneza.brokstock.domain.entity.ReferralDataEntity
import com.dalneza.brokstock.domain.entity.ReferralPromoEntity
import com.haroldadmin.cnradapter.NetworkResponse

interface PromoInteractor {

    suspend fun getBonusStockPromo(): NetworkResponse<BonusStockPromoEntity, ErrorEntity>

    /**
     * The terms are fetched for a single discountId, so each promo needs its own call.
     */
    suspend fun getDetailedTerms(discountId: Long): NetworkResponse<DetailedPromoTermsEntity, ErrorEntity>

    suspend fun getPromoList(): NetworkResponse<List<PromoBannerEntity>, ErrorEntity>

    suspend fun redeemBonusStock(request: RedeemGiftStockEntity): NetworkResponse<Unit, ErrorEntity>

    suspend fun getMarketingPromoList(): NetworkResponse<MarketingPromoEntity, ErrorEntity>

    suspend fun getReferralPromo(): NetworkResponse<ReferralPromoEntity, ErrorEntity>

    /**
     * This is the only call whose error body is Unit, so a failed response carries no parsed error
     * detail.
     */
    suspend fun getReferralData(): NetworkResponse<ReferralDataEntity, Unit>
}
