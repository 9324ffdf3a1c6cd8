package com.ixrevan.sns.camera;

import android.Manifest;

/** The permissions the photo camera asks for before it shows the gallery. */
final class SNSCameraPhotoActivityPermissionsDispatcher {

    static final String[] PERMISSION_SHOWEXTERNALSTORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private SNSCameraPhotoActivityPermissionsDispatcher() {
    }
}
