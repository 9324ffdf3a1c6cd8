/*
 * Shared, stateless size selector for the camera that caps both dimensions at 1920 pixels and
 * keeps the passing sizes in their original order.
 */
package com.ixrevan.sns.camera;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SNSCameraActivitySizeSelector implements SizeSelector {
    public static final SNSCameraActivitySizeSelector INSTANCE = new SNSCameraActivitySizeSelector();

    // Keeps only sizes that fit into 1920x1920; falls back to all sizes when none fit.
    @Override
    public final List select(List list) {
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Size size = (Size) item;
            // Example: 1920x1080 and 1080x1920 pass and 2560x1440 is dropped; the bound is
            // inclusive and applied to both sides, so rotated sizes are treated alike.
            if (size.getHeight() <= 1920 && size.getWidth() <= 1920) {
                filtered.add(item);
            }
        }
        // When every size exceeds the cap, the input list object itself is returned.
        return !filtered.isEmpty() ? filtered : list;
    }

    public SNSCameraActivitySizeSelector() {
    }
}
