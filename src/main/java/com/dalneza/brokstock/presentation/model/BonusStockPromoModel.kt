/*
 * Parcelable promo model with a list of PromoCondition, an optional disclaimer, an optional
 * PromoGiftStockModel and a TargetScreenModel. The fields are written into one parcel in
 * declaration order and read back in that same order.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BonusStockPromoModel(
        val conditions: List<PromoCondition>,
        val disclaimer: String?,
        val gift: PromoGiftStockModel?,
        val targetScreen: TargetScreenModel
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix lets createFromParcel rebuild the list. With zero conditions only the 0
        // is written.
        dest.writeInt(conditions.size)
        conditions.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeString(disclaimer)
        // The nullable gift is marked with a presence int: either 1 followed by the gift's fields,
        // or 0 with nothing after it. The reader checks this int to decide whether to call
        // PromoGiftStockModel.CREATOR.
        if (gift != null) {
            dest.writeInt(1)
            gift.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // targetScreen comes last, so its bytes line up only if the gift block before it was read
        // according to its presence int.
        targetScreen.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<BonusStockPromoModel> {
        override fun createFromParcel(source: Parcel): BonusStockPromoModel {
            return BonusStockPromoModel(
                ArrayList<PromoCondition>().apply {
                    repeat(source.readInt()) {
                        this.add(PromoCondition.CREATOR.createFromParcel(source))
                    }
                },
                source.readString(),
                if (source.readInt() != 0)
                    PromoGiftStockModel.CREATOR.createFromParcel(source)
                else
                    null,
                TargetScreenModel.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<BonusStockPromoModel?> {
            return arrayOfNulls(size)
        }
    }
}
