package com.google.android.carrierlocation;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

/** Custom on-click listener for enabling the location permission. */
class LocationPermissionClickListener implements View.OnClickListener {
  private final MainActivity mainActivity;

  LocationPermissionClickListener(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onClick(View v) {
    // Not granted: show request location permission dialog or open location runtime permission
    // settings dashboard.
    if (!mainActivity.isLocationPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
      // Rationale is false both before the first request and after a permanent denial; the
      // first-time flag tells these apart.
      if (mainActivity.isFirstTimeAskingLocationPermission()) {
        mainActivity.setFirstTimeAskingLocationPermission(false);
        mainActivity.showRequestLocationPermissionDialog();
      } else if (ActivityCompat.shouldShowRequestPermissionRationale(
          mainActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
        mainActivity.showRequestLocationPermissionDialog();
      } else {
        // Denied with no rationale: the system dialog no longer appears, so only settings can
        // grant it.
        mainActivity.showLocationPermissionSettingsDashboard();
      }
      // Background location is handled only once fine location is granted.
      return;
    }

    // If fine location permission is granted but background location permission isn't granted
    // and a rationale should be shown, show request background location permission dialog;
    // otherwise, open location runtime permission settings dashboard.
    if ((!mainActivity.isLocationPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
        && ActivityCompat.shouldShowRequestPermissionRationale(
            mainActivity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
      mainActivity.showRequestBackgroundLocationPermissionDialog();
    } else {
      // Also reached when background location is already granted.
      mainActivity.showLocationPermissionSettingsDashboard();
    }
  }
}
