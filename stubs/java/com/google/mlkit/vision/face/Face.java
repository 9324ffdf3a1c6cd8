// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served), not the real library.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/** A face found in an image: its bounding box in the upright image's pixels. */
public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
