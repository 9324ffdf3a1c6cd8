package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.numerics.ResamplingMode;

public final class ResamplingHelper {

    private ResamplingHelper() {
    }

    /**
     * Reduction pays only when there are more points than two per pixel of the viewport.
     */
    public static boolean requiresReduction(ResamplingMode mode, IndexRange pointRange, int viewportDimension) {
        if (mode == ResamplingMode.None || pointRange == null || !pointRange.getIsDefined()) {
            return false;
        }
        final int count = pointRange.getMax() - pointRange.getMin() + 1;
        return count > 2 * Math.max(viewportDimension, 1);
    }
}
