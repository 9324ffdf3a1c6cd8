/*
 * Models the rows of an operations history as one sealed type in which every row has a date. Each
 * subtype wraps one payload entity, and Payment also carries the account. OperationsDate holds
 * only a date. Because the type is sealed, a when over it must cover all seven subtypes.
 */
package com.dalneza.brokstock.domain.entity

import com.dalneza.brokstock.domain.entity.portfolio.operations.AccountEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.CommissionEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.DealEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.DividendsEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.GiftEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.PaymentOperationEntity
import com.dalneza.brokstock.domain.entity.portfolio.operations.ReferEntity
import java.util.Date

/**
 * Each subclass overrides date with its own constructor parameter, so the data class equality and
 * copy functions include the date.
 */
sealed class OperationsEntity(open val date: Date) {

    data class Deal(val dealEntity: DealEntity, override val date: Date) :
        OperationsEntity(date)

    data class Refer(val referEntity: ReferEntity, override val date: Date) : OperationsEntity(date)

    data class Payment(
        val paymentOperation: PaymentOperationEntity,
        val account: AccountEntity,
        override val date: Date
    ) :
        OperationsEntity(date)

    data class Commission(val commission: CommissionEntity, override val date: Date) : OperationsEntity(date)

    data class Gift(val gift: GiftEntity, override val date: Date) : OperationsEntity(date)

    data class Dividends(val dividends: DividendsEntity, override val date: Date) : OperationsEntity(date)

    /**
     * This is the only subtype without a payload, so two instances are equal whenever their dates
     * match.
     */
    data class OperationsDate(override val date: Date) : OperationsEntity(date)
}
