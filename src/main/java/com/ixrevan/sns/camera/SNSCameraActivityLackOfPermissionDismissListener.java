/*
 * Button handler for the missing-permission dialog that dismisses it, drops the activity's
 * reference to it and finishes the activity, the same steps taken on cancel.
 */
package com.ixrevan.sns.camera;

import android.content.DialogInterface;

public final class SNSCameraActivityLackOfPermissionDismissListener implements DialogInterface.OnClickListener {
    public final SNSCameraActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.activity.lackOfPermissionDialog = null;
        this.activity.finish();
    }

    public SNSCameraActivityLackOfPermissionDismissListener(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
