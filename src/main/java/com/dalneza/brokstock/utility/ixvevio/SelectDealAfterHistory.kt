/*
 * Function object that reruns a given SelectDealWithHistory when invoked.
 */
package com.dalneza.brokstock.utility.ixvevio

class SelectDealAfterHistory(
	private val selectDealInner: SelectDealWithHistory
) : () -> Unit {
	override fun invoke() = selectDealInner()
}
