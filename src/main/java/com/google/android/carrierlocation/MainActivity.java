/*
 * Shows the app's single screen: an info text whose links are rerouted through
 * AppInfoTextLinkClickableSpan, and a button whose click listener is built around this activity.
 * The package-private methods are what that listener can call: read whether a permission is
 * granted, read or store a "first time asking" flag in this activity's preferences, ask for
 * foreground or background location, open this app's settings page, or open the help page.
 */
package com.google.android.carrierlocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

/** The app's one screen: explains the app and leads the user through the location permissions. */
public class MainActivity extends Activity {
  /**
   * Preference key for the first-time flag; a missing entry reads as true, so a fresh install
   * counts as first time.
   */
  private static final String FIRST_TIME_ASKING_LOCATION_PERMISSION =
      "firstTimeAskingLocationPermission";
  /**
   * The foreground and background requests both pass this same code.
   */
  private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    SpannableString appInfo = new SpannableString(getText(R.string.textViewAppInfo));
    // Each URLSpan from the resource text is swapped for an AppInfoTextLinkClickableSpan over the
    // same range and flags, so a tap runs that span's onClick and not the plain URL opening; the
    // old span is removed only after the new one is set.
    for (URLSpan urlSpan : appInfo.getSpans(0, appInfo.length(), URLSpan.class)) {
      appInfo.setSpan(
          new AppInfoTextLinkClickableSpan(this, urlSpan.getURL()),
          appInfo.getSpanStart(urlSpan),
          appInfo.getSpanEnd(urlSpan),
          appInfo.getSpanFlags(urlSpan));
      appInfo.removeSpan(urlSpan);
    }
    TextView textViewAppInfo = findViewById(R.id.textViewAppInfo);
    textViewAppInfo.setText(appInfo);
    // Without LinkMovementMethod the spans would be drawn but taps would never reach them.
    textViewAppInfo.setMovementMethod(LinkMovementMethod.getInstance());

    findViewById(R.id.buttonLocationPermission)
        .setOnClickListener(new LocationPermissionClickListener(this));
  }

  boolean isLocationPermissionGranted(String permission) {
    return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  boolean isFirstTimeAskingLocationPermission() {
    return getPreferences(MODE_PRIVATE).getBoolean(FIRST_TIME_ASKING_LOCATION_PERMISSION, true);
  }

  void setFirstTimeAskingLocationPermission(boolean firstTime) {
    // apply() saves in the background, so a read made right after sees the new value in memory
    // even before it reaches disk.
    getPreferences(MODE_PRIVATE)
        .edit()
        .putBoolean(FIRST_TIME_ASKING_LOCATION_PERMISSION, firstTime)
        .apply();
  }

  void showRequestLocationPermissionDialog() {
    // Android 12 and later ignore fine location asked without coarse.
    String[] permissions = {
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };
    requestPermissions(permissions, LOCATION_PERMISSION_REQUEST_CODE);
  }

  /**
   * Background location is requested on its own, in a call separate from fine and coarse.
   */
  void showRequestBackgroundLocationPermissionDialog() {
    requestPermissions(
        new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION},
        LOCATION_PERMISSION_REQUEST_CODE);
  }

  void showLocationPermissionSettingsDashboard() {
    // The data URI becomes "package:" plus this app's package name, which opens this app's details
    // page in system settings.
    startActivity(
        new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", getPackageName(), null)));
  }

  void launchHelpLearnMore() {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.helpLearnMoreUrl))));
  }
}
