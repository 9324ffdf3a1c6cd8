/*
 * Dialog button handler on the photo screen that only calls openAppSettings; unlike the camera
 * screen's equivalent, it does not call dismiss or touch any activity field.
 */
package com.ixrevan.sns.camera;

import android.content.DialogInterface;

import com.ixrevan.sns.core.common.ExtensionsKt;

public final class SNSCameraPhotoActivityOpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final SNSCameraPhotoActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ExtensionsKt.openAppSettings(this.activity);
    }

    public SNSCameraPhotoActivityOpenSettingsClickListener(SNSCameraPhotoActivity activity) {
        this.activity = activity;
    }
}
