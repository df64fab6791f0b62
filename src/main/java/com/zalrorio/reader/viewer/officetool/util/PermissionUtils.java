/*
 * Checks and requests the external-storage read and write permissions together, under one fixed
 * request code.
 */
package com.zalrorio.reader.viewer.officetool.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * The result arrives in the activity's onRequestPermissionsResult with this code.
     */
    public static int MY_PERMISSIONS_REQUEST = 10001;
    private static String[] listPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    public static boolean checkPermission(Context context) {
        // Returns true when either permission is granted, so holding only one counts as having
        // access.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    public static void requestPermission(Activity activity) {
        // Asks for both permissions only when neither is held.
        if (!checkPermission(activity)) {
            ActivityCompat.requestPermissions(activity, listPermission, MY_PERMISSIONS_REQUEST);
        }
    }
}
