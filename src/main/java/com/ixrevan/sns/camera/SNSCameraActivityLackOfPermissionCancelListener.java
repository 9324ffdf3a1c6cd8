/*
 * When the missing-permission dialog is cancelled, this listener dismisses it, clears the
 * activity's reference to it and closes the activity.
 */
package com.ixrevan.sns.camera;

import android.content.DialogInterface;

public final class SNSCameraActivityLackOfPermissionCancelListener implements DialogInterface.OnCancelListener {
    public final SNSCameraActivity activity;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // Cleared so that the activity no longer holds the dismissed dialog.
        this.activity.lackOfPermissionDialog = null;
        this.activity.finish();
    }

    public SNSCameraActivityLackOfPermissionCancelListener(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
