package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.orders.pending.TargetEntity
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.model.TargetModel
import com.dalneza.brokstock.utility.Mapper

class TargetModelMapper : Mapper<TargetEntity, TargetModel> {

    override fun map(input: TargetEntity): TargetModel {
        return with(input) {
            // Screen.valueOf throws on an unknown name, so it runs only after checkIfScreenExists
            // passes. Otherwise screen is null.
            TargetModel(
                screen = screen.takeIf { Screen.checkIfScreenExists(it) }?.let { Screen.valueOf(it) },
                closeKey = closeKey
            )
        }
    }

}
