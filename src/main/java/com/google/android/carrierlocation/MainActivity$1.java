package com.google.android.carrierlocation;

import android.view.View;

import androidx.core.app.ActivityCompat;

class MainActivity$1
implements View.OnClickListener {
    final /* synthetic */ MainActivity this$0;

    MainActivity$1(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    public void onClick(View view) {
        // Rationale is false both before the first request and after permanent denial, so the
        // first-time flag tells those cases apart.
        if (this.this$0.isLocationPermissionGranted("android.permission.ACCESS_FINE_LOCATION")) {
            // Background access is asked in-app only while missing and rationale is allowed;
            // otherwise settings is the only route.
            if (!this.this$0.isLocationPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") && ActivityCompat.shouldShowRequestPermissionRationale(this.this$0, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                this.this$0.showRequestBackgroundLocationPermissionDialog();
            } else {
                this.this$0.showLocationPermissionSettingsDashboard();
            }
        } else if (this.this$0.isFirstTimeAskingLocationPermission()) {
            this.this$0.setFirstTimeAskingLocationPermission(false);
            this.this$0.showRequestLocationPermissionDialog();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this.this$0, "android.permission.ACCESS_FINE_LOCATION")) {
            this.this$0.showRequestLocationPermissionDialog();
        } else {
            // Denied with no rationale: the system dialog would not appear, so send the user to
            // settings.
            this.this$0.showLocationPermissionSettingsDashboard();
        }
    }
}
