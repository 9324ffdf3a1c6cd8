/*
 * For each symbol in the pending-orders entity, builds one active-deals model with the symbol's
 * icon and titles and its mapped orders, positions and gifts. Each child is wrapped with the
 * account and its symbol for its own injected mapper, and positions and gifts also get the
 * caller's profit type. A null symbol list gives an empty list.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.orders.pending.PendingOrdersEntity
import com.dalneza.brokstock.presentation.model.ActiveDealsModel
import com.dalneza.brokstock.presentation.model.GiftModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.dalneza.brokstock.presentation.model.ProfitType
import com.dalneza.brokstock.utility.Mapper

class ActiveDealsMapper(private val symbolPositionMapper: Mapper<OpenedPositionModelMapper.InputWrapper, OpenedPositionModelNew>,
                        private val giftMapper: Mapper<GiftModelMapper.InputWrapper, GiftModel>,
                        private val orderMapper: Mapper<PendingOrderModelsMapper.InputWrapper, PendingOrderModel>
): Mapper<ActiveDealsMapper.InputWrapper, List<ActiveDealsModel>> {
    override fun map(input: InputWrapper): List<ActiveDealsModel> =
            input.entity.symbols?.map { symbolData->
                ActiveDealsModel(symbolData.icoPath,symbolData.displayTitle,
                        symbolData.categoryTitle,symbolData.orders?.map {
                    // A null orders, positions or gifts list stays null in the model instead of
                    // becoming empty.
                    orderMapper.map(PendingOrderModelsMapper.InputWrapper(
                            input.entity.account,symbolData,it))
                            },symbolData.positions?.map {
                    symbolPositionMapper.map(
                            OpenedPositionModelMapper.InputWrapper(
                                    input.entity.account,symbolData,it,input.profitType))
                    },symbolData.gifts?.map {
                    giftMapper.map(
                            GiftModelMapper.InputWrapper(input.entity.account,
                                    symbolData,it,input.profitType))
                })
            }?: listOf()

    /**
     * Carries the profit type with the entity because only the position and gift wrappers take it.
     */
    class InputWrapper(val entity: PendingOrdersEntity,val profitType: ProfitType)
}
