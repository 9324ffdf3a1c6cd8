/*
 * Serves every PromoApi call from JSON files bundled in the app assets instead of the network.
 * Each method first suspends for a random delay. It then reads one named asset through
 * readAssetJson on the IO dispatcher and parses it with Gson into the declared type. The result is
 * wrapped in NetworkResponse.Success with HTTP 200. redeemBonusStock reads no file and answers 204
 * with Unit. The class holds no state beyond the injected Context and Gson, so calls can run in
 * any order.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.BonusStockPromoEntity
import com.dalneza.brokstock.domain.entity.DetailedPromoTermsEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.MarketingPromoEntity
import com.dalneza.brokstock.domain.entity.PromoBannerEntity
import com.dalneza.brokstock.domain.entity.RedeemGiftStockEntity
import com.dalneza.brokstock.domain.entity.ReferralDataEntity
import com.dalneza.brokstock.domain.entity.ReferralPromoEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.random.Random

class PromoMockApi(
    private val context: Context,
    private val gson: Gson
): PromoApi {
    override suspend fun getBonusStockPromo(): NetworkResponse<BonusStockPromoEntity, ErrorEntity> {
        // The upper bound is exclusive, so this waits between 750 and 999 ms, longer than the
        // other calls.
        delay(Random.nextLong(750, 1000))
        // Arguments are body, no headers (null) and the status code.
        return NetworkResponse.Success(gson.fromJson(readAssetJson("bonus_stock_promo.json"),
            object : TypeToken<BonusStockPromoEntity>() {}.type), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getDetailedTerms(promoId: Long): NetworkResponse<DetailedPromoTermsEntity, ErrorEntity> {
        delay(Random.nextLong(250, 1000))
        // Only id 1 selects the referral terms, and every other id, including 0 or negatives, gets
        // the bonus stock conditions.
        val json = if (promoId == 1L) "referral_program_terms.json" else "bonus_stock_detailed_conditions.json"
        return NetworkResponse.Success(gson.fromJson(readAssetJson(json),
            object : TypeToken<DetailedPromoTermsEntity>() {}.type), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getMarketingPromoList(): NetworkResponse<MarketingPromoEntity, ErrorEntity> {
        delay(Random.nextLong(250, 1000))
        return NetworkResponse.Success(gson.fromJson(readAssetJson("marketing_promo.json"),
            object : TypeToken<MarketingPromoEntity>() {}.type), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getPromoList(): NetworkResponse<List<PromoBannerEntity>, ErrorEntity> {
        delay(Random.nextLong(250, 1000))
        // The anonymous TypeToken keeps the List element type, so Gson builds PromoBannerEntity
        // items rather than generic maps.
        return NetworkResponse.Success(gson.fromJson(readAssetJson("promo_list.json"),
            object : TypeToken<List<PromoBannerEntity>>() {}.type), null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Unlike the other calls, the error type here is Unit, matching the PromoApi signature.
     */
    override suspend fun getReferralData(): NetworkResponse<ReferralDataEntity, Unit> {
        delay(Random.nextLong(250, 1000))
        return NetworkResponse.Success(gson.fromJson(readAssetJson("referral_data.json"),
            object : TypeToken<ReferralDataEntity>() {}.type), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getReferralPromo(): NetworkResponse<ReferralPromoEntity, ErrorEntity> {
        delay(Random.nextLong(250, 1000))
        return NetworkResponse.Success(gson.fromJson(readAssetJson("referral_promo.json"),
            object : TypeToken<ReferralPromoEntity>() {}.type), null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun redeemBonusStock(entity: RedeemGiftStockEntity): NetworkResponse<Unit, ErrorEntity> {
        delay(Random.nextLong(250, 1000))
        // The response is 204 No Content with a Unit body, and the entity argument is not read.
        return NetworkResponse.Success(Unit, null, HttpURLConnection.HTTP_NO_CONTENT)
    }

    // Reads a bundled mock response from the app assets on the IO dispatcher
    private suspend fun readAssetJson(fileName: String): String {
        Timber.d("Use mock API file: $fileName")
        return withContext(Dispatchers.IO) {
            // use closes the asset stream even if reading fails. A missing file makes
            // AssetManager.open throw IOException, which reaches the caller as an exception, not
            // as a NetworkResponse error.
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        }
    }
}
