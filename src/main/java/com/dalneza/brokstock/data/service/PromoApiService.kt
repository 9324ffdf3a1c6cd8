/*
 * Forwards promo, referral and bonus-stock calls to a PromoApi proxy that Retrofit generates, so
 * callers depend only on the PromoApi interface. The proxy is built the first time api is read and
 * is then reused by all seven methods. None of the methods change their arguments or results, and
 * each error side is typed per call.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.PromoApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.MarketingPromoEntity
import com.dalneza.brokstock.domain.entity.PromoBannerEntity
import com.dalneza.brokstock.domain.entity.RedeemGiftStockEntity
import com.dalneza.brokstock.domain.entity.ReferralDataEntity
import com.dalneza.brokstock.domain.entity.ReferralPromoEntity
import com.haroldadmin.cnradapter.NetworkResponse
import dagger.Lazy
import retrofit2.Retrofit

class PromoApiService(
    private val retrofit: Retrofit,
    manager: MockManager
) : PromoApi {

    lateinit var mockApi: Lazy<PromoApi>

    /**
     * retrofit.create builds a dynamic proxy from PromoApi's annotations, and by lazy makes that
     * happen once, on the first call, under the default synchronized mode.
     */
    val api: PromoApi by lazy { retrofit.create(PromoApi::class.java) }

    override suspend fun getBonusStockPromo(): NetworkResponse<BonusStockPromoEntity, ErrorEntity> {
        return api.getBonusStockPromo()
    }

    override suspend fun getDetailedTerms(id: Long): NetworkResponse<DetailedPromoTermsEntity, ErrorEntity> {
        return api.getDetailedTerms(id)
    }

    override suspend fun getMarketingPromoList(): NetworkResponse<MarketingPromoEntity, ErrorEntity> {
        return api.getMarketingPromoList()
    }

    override suspend fun getPromoList(): NetworkResponse<List<PromoBannerEntity>, ErrorEntity> {
        return api.getPromoList()
    }

    /**
     * Unlike the other calls here, the error type is Unit, so a failure carries no ErrorEntity
     * body.
     */
    override suspend fun getReferralData(): NetworkResponse<ReferralDataEntity, Unit> {
        return api.getReferralData()
    }

    override suspend fun getReferralPromo(): NetworkResponse<ReferralPromoEntity, ErrorEntity> {
        return api.getReferralPromo()
    }

    /**
     * Success carries Unit, so the caller learns whether redeeming worked only from which kind of
     * NetworkResponse comes back.
     */
    override suspend fun redeemBonusStock(entity: RedeemGiftStockEntity): NetworkResponse<Unit, ErrorEntity> {
        return api.redeemBonusStock(entity)
    }
}
