/*
 * Lists the seven weekdays from SUNDAY on, plus NO and UNDEFINED. The empty companion object lets
 * extensions be declared on it.
 */
package com.dalneza.brokstock.domain.entity

enum class Swap3Day {
	SUNDAY,
	MONDAY,
	TUESDAY,
	WEDNESDAY,
	THURSDAY,
	FRIDAY,
	SATURDAY,
	NO,
	UNDEFINED;

	companion object
}
