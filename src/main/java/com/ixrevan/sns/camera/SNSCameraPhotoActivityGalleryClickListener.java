/*
 * Gallery button handler for the photo screen, which opens the gallery through the view model only
 * when every permission in the dispatcher's storage permission array is already granted.
 */
package com.ixrevan.sns.camera;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ixrevan.sns.core.presentation.base.Event;

import permissions.dispatcher.PermissionUtils;

public final class SNSCameraPhotoActivityGalleryClickListener implements View.OnClickListener {
    public final SNSCameraPhotoActivity activity;

    @Override
    public final void onClick(View view) {
        // Open the gallery when storage permissions are granted, otherwise request them
        if (PermissionUtils.hasSelfPermissions(this.activity,
                SNSCameraPhotoActivityPermissionsDispatcher.PERMISSION_SHOWEXTERNALSTORAGE)) {
            ((SNSCameraPhotoViewModel) this.activity.getViewModel())._showGalleryActionLiveData
                    .setValue(new Event<>(new Object()));
        } else {
            // Otherwise it asks the system for those permissions with request code 0; the answer
            // arrives later in the activity, and this click does not open the gallery.
            ActivityCompat.requestPermissions(this.activity,
                    SNSCameraPhotoActivityPermissionsDispatcher.PERMISSION_SHOWEXTERNALSTORAGE, 0);
        }
    }

    public SNSCameraPhotoActivityGalleryClickListener(SNSCameraPhotoActivity activity) {
        this.activity = activity;
    }
}
