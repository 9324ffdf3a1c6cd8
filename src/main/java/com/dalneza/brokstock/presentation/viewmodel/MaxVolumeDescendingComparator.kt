package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.OpenPositionComissionsModel

/**
 * Orders commissions by their max volume, largest first.
 */
class MaxVolumeDescendingComparator constructor() : Comparator<OpenPositionComissionsModel> {
    /**
     * Arguments are swapped so larger max volumes sort first, e.g. 500 before 100.
     */
    override fun compare(a: OpenPositionComissionsModel, b: OpenPositionComissionsModel): Int =
        compareValues(b.maxVolume, a.maxVolume)
}
