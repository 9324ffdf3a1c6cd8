package com.dalneza.brokstock.utility

import java.util.Calendar
import java.util.Date

/**
 * Returns a new date moved by the given milliseconds (a Calendar add on the millisecond field);
 * the receiver is never changed. The callers name the amount addMillis, amount, millis or
 * offset; the amounts given are added together. [flag] is taken in the callers' form and changes
 * nothing: the result is always a fresh copy.
 */
@Suppress("UNUSED_PARAMETER")
fun Date.shift(
    flag: Boolean = false,
    addMillis: Long = 0,
    amount: Long = 0,
    millis: Long = 0,
    offset: Long = 0
): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.add takes an Int, so a long span is added in Int-sized steps.
    var rest = addMillis + amount + millis + offset
    while (rest != 0L) {
        val step = rest.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong())
        calendar.add(Calendar.MILLISECOND, step.toInt())
        rest -= step
    }
    return calendar.time
}
