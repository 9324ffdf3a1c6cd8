/*
 * Holds one gift stock entry of a portfolio as an immutable value that can pass between Android
 * components as a Parcelable. writeToParcel puts the fields into the parcel in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always change together. equals and hashCode cover the same fourteen constructor fields, and
 * toString prints all of them, private ones included.
 */
package com.dalneza.brokstock.presentation.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Currency

class PortfolioGiftStockModel(
    val title: String,
    private val displayTitle: String?,
    private val icoPath: String,
    private val action: PortfolioOperationAction,
    val digits: Int,
    private val priceOpen: BigDecimal,
    val volume: BigDecimal,
    val promoId: Long,
    private val expirationDate: Long,
    private val lastBid: BigDecimal,
    private val volumePrecision: Int,
    val tradeStart: Long?,
    val targetScreen: TargetScreenModel,
    val currency: Currency?
) : Parcelable {

    /**
     * Compares every constructor field one by one. BigDecimal equality also checks scale, so a
     * priceOpen of 1.0 and one of 1.00 make two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PortfolioGiftStockModel) return false

        if (title != other.title) return false
        if (displayTitle != other.displayTitle) return false
        if (icoPath != other.icoPath) return false
        if (action != other.action) return false
        if (digits != other.digits) return false
        if (priceOpen != other.priceOpen) return false
        if (volume != other.volume) return false
        if (promoId != other.promoId) return false
        if (expirationDate != other.expirationDate) return false
        if (lastBid != other.lastBid) return false
        if (volumePrecision != other.volumePrecision) return false
        if (tradeStart != other.tradeStart) return false
        if (targetScreen != other.targetScreen) return false
        if (currency != other.currency) return false

        return true
    }

    /**
     * Mixes the same fields that equals checks, multiplying by 31 at each step and using 0 for a
     * null. This keeps equal models hashing alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (displayTitle?.hashCode() ?: 0)
        result = 31 * result + icoPath.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + digits
        result = 31 * result + priceOpen.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + promoId.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + lastBid.hashCode()
        result = 31 * result + volumePrecision
        result = 31 * result + (tradeStart?.hashCode() ?: 0)
        result = 31 * result + targetScreen.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. requireNotNull makes a missing
     * title, icoPath or action name throw, and valueOf throws if the stored name matches no
     * constant. A 0 flag before tradeStart yields null; otherwise the long that follows is read.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        parcel.readString(),
        requireNotNull(parcel.readString()),
        PortfolioOperationAction.valueOf(requireNotNull(parcel.readString())),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        TargetScreenModel.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Currency?
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(displayTitle)
        parcel.writeString(icoPath)
        // The action is stored by constant name, not by ordinal or actionCode, so reading it back
        // depends on the names staying unchanged.
        parcel.writeString(action.name)
        parcel.writeInt(digits)
        parcel.writeSerializable(priceOpen)
        parcel.writeSerializable(volume)
        parcel.writeLong(promoId)
        parcel.writeLong(expirationDate)
        parcel.writeSerializable(lastBid)
        parcel.writeInt(volumePrecision)
        // Presence flag followed by the value when tradeStart is set
        tradeStart
            ?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
            ?: parcel.writeInt(0)
        // targetScreen writes its fields inline with no type header. The constructor must
        // therefore read them back with TargetScreenModel.CREATOR at this same position.
        targetScreen.writeToParcel(parcel, 0)
        // currency may be null here; the constructor casts the read value to Currency? so a null
        // is accepted.
        parcel.writeSerializable(currency)
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android uses to rebuild
     * instances. newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PortfolioGiftStockModel> {
        override fun createFromParcel(parcel: Parcel): PortfolioGiftStockModel =
            PortfolioGiftStockModel(parcel)

        override fun newArray(size: Int): Array<PortfolioGiftStockModel?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "PortfolioGiftStockModel(title=$title, " +
                "displayTitle=$displayTitle, " +
                "icoPath=$icoPath, " +
                "action=$action, " +
                "digits=$digits, " +
                "priceOpen=$priceOpen, " +
                "volume=$volume, " +
                "promoId=$promoId, " +
                "expirationDate=$expirationDate, " +
                "lastBid=$lastBid, " +
                "volumePrecision=$volumePrecision, " +
                "tradeStart=$tradeStart, " +
                "targetScreen=$targetScreen, " +
                "currency=$currency)"
    }
}
