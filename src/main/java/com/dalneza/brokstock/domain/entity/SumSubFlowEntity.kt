/*
 * Wraps a single flow string that is set only from inside the class. Equality and the hash both
 * depend on that string.
 */
package com.dalneza.brokstock.domain.entity

class SumSubFlowEntity {
	/**
	 * Because flow is lateinit, equals, hashCode and toString throw if it is still unset.
	 */
	private lateinit var flow: String

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SumSubFlowEntity) return false
		if (flow != other.flow) return false
		return true
	}

	override fun hashCode(): Int {
		return flow.hashCode()
	}

	override fun toString(): String {
		return "SumSubFlowEntity(flow=$flow)"
	}
}
