/*
 * Maps a list of withdrawal payment instruments by keeping the default index and converting each
 * instrument through the injected instrument mapper.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.WithdrawPaymentInstrumentEntity
import com.dalneza.brokstock.domain.entity.WithdrawPaymentInstrumentListEntity
import com.dalneza.brokstock.presentation.model.WithdrawPaymentInstrumentListModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentInstrumentModel
import com.dalneza.brokstock.utility.Mapper

class WithdrawPaymentInstrumentListMapper(
    private val paymentInstrumentMapper: Mapper<WithdrawPaymentInstrumentEntity, WithdrawPaymentInstrumentModel>
) : Mapper<WithdrawPaymentInstrumentListEntity, WithdrawPaymentInstrumentListModel> {
    override fun map(source: WithdrawPaymentInstrumentListEntity) = source.run {
        // map keeps every instrument in its original order, so the copied default index refers to
        // the same position as in the entity; an empty list stays empty.
        WithdrawPaymentInstrumentListModel(defaultIndex, instruments.map(paymentInstrumentMapper::map))
    }
}
