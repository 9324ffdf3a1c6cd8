/*
 * Copies a withdrawal payment instrument's id, title and subtitle into its model; its type matches
 * the per-item mapper the instrument list mapper takes.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.WithdrawPaymentInstrumentEntity
import com.dalneza.brokstock.presentation.model.WithdrawPaymentInstrumentModel
import com.dalneza.brokstock.utility.Mapper

class WithdrawPaymentInstrumentMapper : Mapper<WithdrawPaymentInstrumentEntity, WithdrawPaymentInstrumentModel> {
    override fun map(source: WithdrawPaymentInstrumentEntity) = source.run {
        WithdrawPaymentInstrumentModel(id, title, subtitle)
    }
}
