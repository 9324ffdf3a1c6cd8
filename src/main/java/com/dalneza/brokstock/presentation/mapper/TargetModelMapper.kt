package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.orders.pending.TargetEntity
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.model.TargetModel
import com.dalneza.brokstock.utility.Mapper

class TargetModelMapper : Mapper<TargetEntity, TargetModel> {

    override fun map(input: TargetEntity): TargetModel {
        return with(input) {
            // The screen is looked up by its value, as checkIfScreenExists matches it. Otherwise
            // screen is null.
            TargetModel(
                screen = screen.takeIf { Screen.checkIfScreenExists(it) }?.let { Screen.toEnumScreen(it) },
                closeKey = closeKey
            )
        }
    }

}
