/*
 * Pairs an OpenAccountFlow with a list of RequiredDocEntity, and is equal to another instance only
 * when both the flow and the docs match.
 */
package com.dalneza.brokstock.presentation.model

import com.dalneza.brokstock.domain.entity.RequiredDocEntity

class DocumentPrepareModel(
    val flow: OpenAccountFlow,
    val docs: List<RequiredDocEntity>,
) {
    /**
     * List equality is element-wise and order-sensitive, so the same documents in a different
     * order make the models unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is DocumentPrepareModel && flow == other.flow && docs == other.docs
        }
    }

    override fun hashCode(): Int {
        var result = flow.hashCode()
        result = 31 * result + docs.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentPrepareModel(flow=$flow, docs=$docs)"
    }
}
