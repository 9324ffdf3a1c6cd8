/*
 * Converts a session entity into a day of week plus hour and minute parts for its open and close
 * times, which arrive as minute counts split by 60. Day codes 0 to 6 map Sunday to Saturday, and
 * any other code maps to UNDEFINED.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.DayOfWeek
import com.dalneza.brokstock.domain.entity.SymbolInfoSessionEntity
import com.dalneza.brokstock.presentation.model.SymbolInfoSessionModel
import com.dalneza.brokstock.utility.Mapper
import java.util.concurrent.TimeUnit

class SymbolInfoSessionModelMapper : Mapper<SymbolInfoSessionEntity, SymbolInfoSessionModel> {

    override fun map(src: SymbolInfoSessionEntity) =
        with(src) {
            // Division and remainder run on Long before narrowing to Int. An open of 570 gives 9
            // hours 30 minutes, and a close of 1440 gives hour 24, minute 0, with no wrap to the
            // next day.
            val minutesInHour = TimeUnit.HOURS.toMinutes(1L)
            SymbolInfoSessionModel(
                dow = when (dow) {
                    0 -> DayOfWeek.SUNDAY
                    1 -> DayOfWeek.MONDAY
                    2 -> DayOfWeek.TUESDAY
                    3 -> DayOfWeek.WEDNESDAY
                    4 -> DayOfWeek.THURSDAY
                    5 -> DayOfWeek.FRIDAY
                    6 -> DayOfWeek.SATURDAY
                    else -> DayOfWeek.UNDEFINED
                },
                openHour = (open / minutesInHour).toInt(),
                openMinute = (open % minutesInHour).toInt(),
                closeHour = (close / minutesInHour).toInt(),
                closeMinute = (close % minutesInHour).toInt()
            )
        }
}
