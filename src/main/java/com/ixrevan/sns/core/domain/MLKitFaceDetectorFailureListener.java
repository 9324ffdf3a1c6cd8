/*
 * Bridges a failed face-detection task to a Kotlin callback by wrapping the exception, together
 * with the image being processed, into an Error result.
 */
package com.ixrevan.sns.core.domain;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class MLKitFaceDetectorFailureListener implements OnFailureListener {
    public final Function1 callback;
    public final SNBFaceDetector.RawImage image;

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Pairs the exception with the same image given at construction, so the result names which
        // input failed.
        this.callback.invoke(new SNBFaceDetector.FaceDetectorResult.Error(this.image, exc));
    }

    public MLKitFaceDetectorFailureListener(Function1 callback, SNBFaceDetector.RawImage image) {
        this.callback = callback;
        this.image = image;
    }
}
