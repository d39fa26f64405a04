/*
 * Picks the next location-permission step on click: a request dialog, a background-location
 * dialog, or the settings screen, based on MainActivity's grant state, first-ask flag and
 * Android's rationale check.
 */
package com.google.android.carrierlocation;

import android.view.View;

import androidx.core.app.ActivityCompat;

class MainActivity$1
implements View.OnClickListener {
    final MainActivity mainActivity;

    MainActivity$1(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onClick(View view) {
        if (this.mainActivity.isLocationPermissionGranted("android.permission.ACCESS_FINE_LOCATION")) {
            // The background dialog appears only when that permission is missing and a rationale
            // is due; otherwise the user goes to settings.
            if (!this.mainActivity.isLocationPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") && ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                this.mainActivity.showRequestBackgroundLocationPermissionDialog();
            } else {
                this.mainActivity.showLocationPermissionSettingsDashboard();
            }
        } else if (this.mainActivity.isFirstTimeAskingLocationPermission()) {
            // Clearing the flag first sends later clicks through the rationale check instead.
            this.mainActivity.setFirstTimeAskingLocationPermission(false);
            this.mainActivity.showRequestLocationPermissionDialog();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity, "android.permission.ACCESS_FINE_LOCATION")) {
            this.mainActivity.showRequestLocationPermissionDialog();
        } else {
            // No rationale is due, so only settings can grant it.
            this.mainActivity.showLocationPermissionSettingsDashboard();
        }
    }
}
