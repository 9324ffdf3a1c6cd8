package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Predicate;

import java.util.Objects;

public class AxisIdPredicate implements Predicate {
    public final String axisId;

    public AxisIdPredicate(String axisId) {
        this.axisId = axisId;
    }

    @Override
    public boolean select(Object obj) {
        // Throws ClassCastException for anything that is not an IAxis.
        IAxis axis = (IAxis) obj;
        // Objects.equals lets a null id match an axis whose id is also null.
        return Objects.equals(axis.getAxisId(), axisId);
    }
}
