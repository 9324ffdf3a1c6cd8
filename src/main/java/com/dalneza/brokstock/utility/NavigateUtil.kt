/*
 * Turns a Screen value into a single navigation call on the given NavController, with the enum's
 * ordinal choosing the destination or global action. For ordinals 0, 1 and 3, a model built from
 * the collection info is put into the bundle under the key "model" before navigating. The other
 * listed ordinals pass the caller's bundle through untouched. A null screen or an ordinal the when
 * does not list opens the promo banner details, and does nothing if no promo info was given.
 */
package com.dalneza.brokstock.utility

import android.os.Bundle

import androidx.navigation.NavController

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.model.BannerModel
import com.dalneza.brokstock.presentation.model.CollectionsTargetModel
import com.dalneza.brokstock.presentation.model.MonoBannerArgsModel
import com.dalneza.brokstock.presentation.model.PromoBannerModel
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.model.TitleTextDialogModel

/**
 * Holds no state; navigate is called through the companion object, and each branch makes at most
 * one navigate call.
 */
class NavigateUtil {
    companion object {
        fun navigate(
            controller: NavController,
            screenForOfferCollection: Screen? = null,
            originBundle: Bundle?,
            promoBannerInfo: PromoBannerModel? = null,
            collectionFullInfo: CollectionsTargetModel? = null
        ) {
            // Screens are matched by their position in the Screen enum; unhandled or missing screens
            // fall back to the promo banner details
            when (screenForOfferCollection?.ordinal) {
                0 -> {
                    // The caller's bundle is reused as the same object, so the "model" entry is
                    // written into the caller's Bundle; a new Bundle is made only when none was
                    // passed.
                    val args = originBundle ?: Bundle()
                    // Without collection info the destination still opens, just with no "model"
                    // entry in its arguments.
                    collectionFullInfo?.let {
                        // The dialog model gets no title, only the collection's description and
                        // button title.
                        args.putParcelable(
                            "model",
                            TitleTextDialogModel(null, it.description, it.buttonTitle)
                        )
                    }
                    controller.navigate(R.id.titleTextDialogFragment, args, null)
                }
                1 -> {
                    val args = originBundle ?: Bundle()
                    collectionFullInfo?.let {
                        args.putParcelable("model", BannerModel(it))
                    }
                    controller.navigate(R.id.bannerPreviewFragment, args, null)
                }
                3 -> {
                    val args = originBundle ?: Bundle()
                    collectionFullInfo?.let {
                        // A null description is passed on as an empty string, and the fourth field
                        // is always null.
                        args.putParcelable(
                            "model",
                            MonoBannerArgsModel(
                                it.collectionId,
                                it.description ?: "",
                                it.icoPath,
                                null,
                                it.buttonTitle,
                                it.target
                            )
                        )
                    }
                    controller.navigate(R.id.monoBannerFragment, args, null)
                }
                // These branches hand originBundle on as it is, which may be null.
                5 -> controller.navigate(R.id.pending_order, originBundle, null)
                6 -> controller.navigate(R.id.historyOperationsFragment, originBundle, null)
                7 -> controller.navigate(
                    R.id.action_global_portfolioGiftStockDetailedFragmentDialog,
                    originBundle,
                    null
                )
                10 -> controller.navigate(R.id.support, originBundle, null)
                11, 21 -> controller.navigate(R.id.portfolio, originBundle, null)
                // This branch ignores originBundle and always opens account creation through the
                // generated direction.
                12 -> controller.navigate(ForYouDirections.actionGlobalToOpenAccount(AccountScreen.ACCOUNT_CREATION))
                13 -> controller.navigate(
                    R.id.action_global_to_replenishmentFragment,
                    originBundle,
                    null
                )
                14 -> controller.navigate(R.id.for_you, originBundle, null)
                15 -> controller.navigate(R.id.news, originBundle, null)
                16 -> controller.navigate(R.id.profile, originBundle, null)
                17 -> controller.navigate(
                    R.id.action_global_to_referralProgramFragment,
                    originBundle,
                    null
                )
                18 -> controller.navigate(
                    R.id.action_global_to_referralOpenAccountDialogFragment,
                    originBundle,
                    null
                )
                // Ordinal 20 opens the same destination as 11 and 21 above.
                20 -> controller.navigate(R.id.portfolio, originBundle, null)
                else -> if (promoBannerInfo != null) {
                    // Reached for a null screen and for ordinals 2, 4, 8, 9, 19 or above 21; only
                    // the promo model is passed, and originBundle is not used.
                    controller.navigate(
                        ForYouDirections.actionGlobalToBonusStockDetailedInfoFragment(promoBannerInfo)
                    )
                }
            }
        }
    }
}
