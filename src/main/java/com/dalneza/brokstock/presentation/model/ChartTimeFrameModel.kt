/*
 * Lists the chart time frames, each carrying its length in milliseconds; for example, FIVE_MINUTES
 * is 5 × 60,000 = 300,000 ms.
 */
package com.dalneza.brokstock.presentation.model

import java.util.concurrent.TimeUnit

enum class ChartTimeFrameModel(val millis: Long) {
    ONE_MINUTE(TimeUnit.MINUTES.toMillis(1)),
    FIVE_MINUTES(TimeUnit.MINUTES.toMillis(5)),
    FIFTEEN_MINUTES(TimeUnit.MINUTES.toMillis(15)),
    THIRTY_MINUTES(TimeUnit.MINUTES.toMillis(30)),
    ONE_HOUR(TimeUnit.HOURS.toMillis(1)),
    FOUR_HOURS(TimeUnit.HOURS.toMillis(4)),
    ONE_DAY(TimeUnit.DAYS.toMillis(1)),
    ONE_WEEK(TimeUnit.DAYS.toMillis(7)),
    /**
     * A month is fixed at 30 days, which is 2,592,000,000 ms, whatever the calendar month's real
     * length.
     */
    ONE_MONTH(TimeUnit.DAYS.toMillis(30))
}
