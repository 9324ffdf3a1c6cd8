package com.dalneza.brokstock.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Parcelled by hand. decimalDigits is filled from the JSON field "digits".
 */
data class OpenTradingPositionEntity(
    val swapMode: Int, // Способ расчета свопа 0 - в % год., 1 - в пунктах, 2 - в валюте
    val swapShort: BigDecimal, // Своп на продажу
    val swapLong: BigDecimal, // Своп на покупку
    val stopsLevel: BigDecimal, // Расстояние в стоп уровнях -позиция не может быть открыта если близко к текущей цене
    val volumeMin: BigDecimal, // Минимальный объем
    val volumeMax: BigDecimal, // Максимальный объем
    val volumeStep: BigDecimal, // Шаг объема
    val volumePrecision: Int, // Число цифр после десятичной точки (разрядность объема)
    val volumeDefault: BigDecimal, // Объем по умолчанию
    @SerializedName(value = "digits")
    val decimalDigits: Int, // Число знаков после запятой для цены
    val tierMode: Int?, // Способ расчета уровней объема 0 - ненаправленные, 1- сверхлимитные. Доступно при работе в режиме ведения маржинальных счетов
    val tierType: Int?, // Способ взимания комиссии при маржинальном торговли 0 - в % годовых, 1 - в % с оборота, 2 - в денежном выражении
    val tierValue: BigDecimal?, // Значение комиссии, если %-я ставка то в виде 0.15 (=15%)
    val rangeMode: Int?, // Определяет способ вычисления границ диапазона для дополнительной комиссии 0 - ++ 1 - +- 2 - -- 3 - -+
    val chargeMode: Int?, // Способ взимания комиссии 0 - с нетто-позицией, 1- с каждой сделкой
    val turnoverCurrency: String?, // Валюта, в которой берутся %-ые ставки, если не задана то используется валюта счета
    val commissions: List<OpenPositionComissionsEntity>?
) : Parcelable {

    // Write order is the parcel layout. createFromParcel reads fields in exactly this order, so
    // adding, removing or moving a field means changing both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(swapMode)
        parcel.writeSerializable(swapShort)
        parcel.writeSerializable(swapLong)
        parcel.writeSerializable(stopsLevel)
        parcel.writeSerializable(volumeMin)
        parcel.writeSerializable(volumeMax)
        parcel.writeSerializable(volumeStep)
        parcel.writeInt(volumePrecision)
        parcel.writeSerializable(volumeDefault)
        parcel.writeInt(decimalDigits)
        // Nullable Ints carry a presence flag: 1 and then the value, or only 0. For example,
        // tierMode = 2 writes 1, 2, while null writes 0.
        if (tierMode != null) {
            parcel.writeInt(1)
            parcel.writeInt(tierMode)
        } else {
            parcel.writeInt(0)
        }
        if (tierType != null) {
            parcel.writeInt(1)
            parcel.writeInt(tierType)
        } else {
            parcel.writeInt(0)
        }
        // Nullable BigDecimal and String fields need no flag, because writeSerializable and
        // writeString encode null themselves.
        parcel.writeSerializable(tierValue)
        if (rangeMode != null) {
            parcel.writeInt(1)
            parcel.writeInt(rangeMode)
        } else {
            parcel.writeInt(0)
        }
        if (chargeMode != null) {
            parcel.writeInt(1)
            parcel.writeInt(chargeMode)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(turnoverCurrency)
        // A null list writes only 0, while an empty list writes 1, 0. This keeps null and empty
        // distinct after a round trip.
        if (commissions != null) {
            parcel.writeInt(1)
            parcel.writeInt(commissions.size)
            for (commission in commissions) {
                // Elements are written inline with no class name and read back through
                // OpenPositionComissionsEntity.createFromParcel. That class's field order is
                // therefore part of this layout.
                commission.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenTradingPositionEntity> {
        override fun createFromParcel(parcel: Parcel): OpenTradingPositionEntity {
            val swapMode = parcel.readInt()
            val swapShort = parcel.readSerializable() as BigDecimal
            val swapLong = parcel.readSerializable() as BigDecimal
            val stopsLevel = parcel.readSerializable() as BigDecimal
            val volumeMin = parcel.readSerializable() as BigDecimal
            val volumeMax = parcel.readSerializable() as BigDecimal
            val volumeStep = parcel.readSerializable() as BigDecimal
            val volumePrecision = parcel.readInt()
            val volumeDefault = parcel.readSerializable() as BigDecimal
            val digits = parcel.readInt()

            // The flag is read first, and the value only when the flag is non-zero, mirroring the
            // writer so the read position stays aligned.
            val tierMode =
                if (parcel.readInt() != 0) parcel.readInt() else null
            val tierType =
                if (parcel.readInt() != 0) parcel.readInt() else null
            val tierValue =
                parcel.readSerializable() as BigDecimal?
            val rangeMode =
                if (parcel.readInt() != 0) parcel.readInt() else null
            val chargeMode =
                if (parcel.readInt() != 0) parcel.readInt() else null
            val turnoverCurrency = parcel.readString()

            val commissions: ArrayList<OpenPositionComissionsEntity>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<OpenPositionComissionsEntity>(size)
                    var i = size
                    // Counts down from size. A size of 0 yields an empty list.
                    while (i != 0) {
                        list.add(
                            OpenPositionComissionsEntity.createFromParcel(
                                parcel
                            )
                        )
                        i--
                    }
                    list
                } else null

            return OpenTradingPositionEntity(
                swapMode,
                swapShort,
                swapLong,
                stopsLevel,
                volumeMin,
                volumeMax,
                volumeStep,
                volumePrecision,
                volumeDefault,
                digits,
                tierMode,
                tierType,
                tierValue,
                rangeMode,
                chargeMode,
                turnoverCurrency,
                commissions
            )
        }

        override fun newArray(size: Int): Array<OpenTradingPositionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
