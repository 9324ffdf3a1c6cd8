package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.utility.Mapper

class ChartTimeFrameMapper:Mapper<ChartTimeFrameModel,String> {
    /**
     * This when has no else, so adding a ChartTimeFrameModel entry won't compile until it gets a
     * string here.
     */
    override fun map(input: ChartTimeFrameModel): String  = when(input){
        ChartTimeFrameModel.MINUTE_1 -> "1Minute"
        ChartTimeFrameModel.MINUTE_5 -> "5Minutes"
        ChartTimeFrameModel.MINUTE_15 -> "15Minutes"
        ChartTimeFrameModel.MINUTE_30 -> "30Minutes"
        ChartTimeFrameModel.HOUR_1 -> "1Hour"
        ChartTimeFrameModel.HOUR_4 -> "4Hours"
        ChartTimeFrameModel.DAY_1 -> "1Day"
        ChartTimeFrameModel.WEEK_1 -> "1Week"
        ChartTimeFrameModel.MONTH_1 -> "1Month"
    }
}
