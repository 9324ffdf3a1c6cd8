/*
 * Turns each chart time frame value into its fixed string form, count first then unit, such as
 * FOUR_HOURS to 4Hours.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.utility.Mapper

class ChartTimeFrameMapper:Mapper<ChartTimeFrameModel,String> {
    /**
     * The when has no else branch, so adding an enum entry stops compilation until it gets a
     * string here.
     */
    override fun map(input: ChartTimeFrameModel): String  = when(input){
        ChartTimeFrameModel.ONE_MINUTE -> "1Minute"
        ChartTimeFrameModel.FIVE_MINUTES -> "5Minutes"
        ChartTimeFrameModel.FIFTEEN_MINUTES -> "15Minutes"
        ChartTimeFrameModel.THIRTY_MINUTES -> "30Minutes"
        ChartTimeFrameModel.ONE_HOUR -> "1Hour"
        ChartTimeFrameModel.FOUR_HOURS -> "4Hours"
        ChartTimeFrameModel.ONE_DAY -> "1Day"
        ChartTimeFrameModel.ONE_WEEK -> "1Week"
        ChartTimeFrameModel.ONE_MONTH -> "1Month"
    }
}
