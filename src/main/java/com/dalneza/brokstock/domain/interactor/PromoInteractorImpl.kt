/*
 * Implements PromoInteractor as a pass-through. Each method makes one call on the repository's
 * promoApi and returns that NetworkResponse unchanged, without mapping, caching or retrying. The
 * success and error types callers see are therefore exactly those the API declares.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.data.repository.PromoRepoImpl
import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.MarketingPromoEntity
import com.dalneza.brokstock.domain.entity.PromoBannerEntity
import com.dalneza.brokstock.domain.entity.RedeemGiftStockEntity
import com.dalneza.brokstock.domain.entity.ReferralDataEntity
import com.dalneza.brokstock.domain.entity.ReferralPromoEntity
import com.haroldadmin.cnradapter.NetworkResponse

/**
 * This needs the concrete PromoRepoImpl because its promoApi property is read directly. The class
 * keeps no state of its own, so concurrent calls do not interact here.
 */
class PromoInteractorImpl(private val repository: PromoRepoImpl) : PromoInteractor {

    override suspend fun getBonusStockPromo(): NetworkResponse<BonusStockPromoEntity, ErrorEntity> =
        repository.promoApi.getBonusStockPromo()

    /**
     * The discountId is forwarded as is; the class does no range check, even on zero or negative
     * values.
     */
    override suspend fun getDetailedTerms(discountId: Long): NetworkResponse<DetailedPromoTermsEntity, ErrorEntity> =
        repository.promoApi.getDetailedTerms(discountId)

    override suspend fun getPromoList(): NetworkResponse<List<PromoBannerEntity>, ErrorEntity> =
        repository.promoApi.getPromoList()

    /**
     * The success body is Unit, so a caller only learns whether the redemption succeeded or why it
     * failed.
     */
    override suspend fun redeemBonusStock(request: RedeemGiftStockEntity): NetworkResponse<Unit, ErrorEntity> =
        repository.promoApi.redeemBonusStock(request)

    override suspend fun getMarketingPromoList(): NetworkResponse<MarketingPromoEntity, ErrorEntity> =
        repository.promoApi.getMarketingPromoList()

    override suspend fun getReferralPromo(): NetworkResponse<ReferralPromoEntity, ErrorEntity> =
        repository.promoApi.getReferralPromo()

    override suspend fun getReferralData(): NetworkResponse<ReferralDataEntity, Unit> =
        repository.promoApi.getReferralData()
}
