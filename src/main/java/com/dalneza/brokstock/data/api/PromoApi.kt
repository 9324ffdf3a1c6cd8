/*
 * Declares the Retrofit endpoints for marketing data as suspend calls, each wrapped in the
 * adapter's NetworkResponse. HTTP failures therefore return as values with an ErrorEntity body,
 * except for getReferralData, whose error body type is Unit. Paths are relative to the configured
 * base URL, and only the bonus-stock call uses v2.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.MarketingPromoEntity
import com.dalneza.brokstock.domain.entity.PromoBannerEntity
import com.dalneza.brokstock.domain.entity.RedeemGiftStockEntity
import com.dalneza.brokstock.domain.entity.ReferralDataEntity
import com.dalneza.brokstock.domain.entity.ReferralPromoEntity
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PromoApi {

    @GET("v1/marketing/banners")
    suspend fun getPromoList(): NetworkResponse<List<PromoBannerEntity>, ErrorEntity>

    @GET("v1/marketing/terms")
    suspend fun getDetailedTerms(@Query("id") id: Long):
            NetworkResponse<DetailedPromoTermsEntity, ErrorEntity>

    @GET("v1/marketing/promo-list")
    suspend fun getMarketingPromoList(): NetworkResponse<MarketingPromoEntity, ErrorEntity>

    @GET("v2/marketing/bonus-stock-promo")
    suspend fun getBonusStockPromo(): NetworkResponse<BonusStockPromoEntity, ErrorEntity>

    @GET("v1/marketing/referral")
    suspend fun getReferralData(): NetworkResponse<ReferralDataEntity, Unit>

    @GET("v1/marketing/referral-promo")
    suspend fun getReferralPromo(): NetworkResponse<ReferralPromoEntity, ErrorEntity>

    @POST("v1/marketing/redeem")
    suspend fun redeemBonusStock(@Body param: RedeemGiftStockEntity):
            NetworkResponse<Unit, ErrorEntity>
}
