/*
 * Button handler for the missing-permission dialog that dismisses it, clears the activity's
 * reference and calls openAppSettings; unlike the other handlers for this dialog, it leaves the
 * activity running.
 */
package com.ixrevan.sns.camera;

import android.content.DialogInterface;

import com.ixrevan.sns.core.common.ExtensionsKt;

public final class SNSCameraActivityOpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final SNSCameraActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.activity.lackOfPermissionDialog = null;
        ExtensionsKt.openAppSettings(this.activity);
    }

    public SNSCameraActivityOpenSettingsClickListener(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
