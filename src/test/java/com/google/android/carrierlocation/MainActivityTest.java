/*
 * Robolectric tests that build MainActivity, tap its button or link spans, and check through the
 * shadow activity which permissions were requested and which intents started. Permission grants
 * and rationale answers are set on the shadows before tapping, so each branch of the button can be
 * reached. The helpers at the end wrap the click, the rationale setup and the check on the next
 * started intent.
 */
package com.google.android.carrierlocation;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Matches the data string of Uri.fromParts("package", name, null) for this app.
   */
  private static final String APP_URI = "package:com.google.android.carrierlocation";
  /**
   * Field initializers run for every test, so each test starts with a new activity.
   */
  private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
  private ShadowActivity shadow = shadowOf(activity);

  @Test
  public void showsAppInfoAndPermissionButton() {
    TextView appInfo = activity.findViewById(R.id.textViewAppInfo);
    TextView button = activity.findViewById(R.id.buttonLocationPermission);
    assertTrue(appInfo.getText().toString().endsWith("Learn more"));
    assertEquals("Allow location access", button.getText().toString());
  }

  @Test
  public void learnMoreOpensHelpPageAndOtherLinksNothing() {
    TextView appInfo = activity.findViewById(R.id.textViewAppInfo);
    assertTrue(appInfo.getMovementMethod() instanceof LinkMovementMethod);
    Spanned text = (Spanned) appInfo.getText();
    // The first converted span in the text is expected to open the help page.
    text.getSpans(0, text.length(), AppInfoTextLinkClickableSpan.class)[0].onClick(appInfo);
    assertStarted(Intent.ACTION_VIEW, "https://support.google.com/android");

    // A URL the span does not recognise must start no activity at all.
    new AppInfoTextLinkClickableSpan(activity, "carrier_location_app://other").onClick(appInfo);
    assertNull(shadow.getNextStartedActivity());
  }

  @Test
  public void buttonAsksForFineLocationThenOpensSettingsUnlessRationale() {
    String[] fineAndCoarse = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    tap();
    assertArrayEquals(fineAndCoarse, shadow.getLastRequestedPermission().requestedPermissions);

    // The new activity shares the app's preferences, so whatever the first tap stored carries
    // over; with fine location still not granted and no rationale, this tap opens settings.
    activity = Robolectric.setupActivity(MainActivity.class);
    shadow = shadowOf(activity);
    tap();
    assertStarted(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, APP_URI);

    // Once the system would show a rationale, the button asks for fine and coarse again rather
    // than opening settings.
    setRationale(ACCESS_FINE_LOCATION);
    tap();
    assertArrayEquals(fineAndCoarse, shadow.getLastRequestedPermission().requestedPermissions);
  }

  @Test
  public void buttonAsksForBackgroundLocationOnceFineIsGranted() {
    // With fine location granted, the button moves on and asks only for background location.
    shadow.grantPermissions(ACCESS_FINE_LOCATION);
    setRationale(ACCESS_BACKGROUND_LOCATION);
    tap();
    assertArrayEquals(
        new String[] {ACCESS_BACKGROUND_LOCATION},
        shadow.getLastRequestedPermission().requestedPermissions);

    shadow.grantPermissions(ACCESS_BACKGROUND_LOCATION);
    // With both permissions granted, the button only opens settings.
    tap();
    assertStarted(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, APP_URI);
  }

  private void tap() {
    activity.findViewById(R.id.buttonLocationPermission).performClick();
  }

  private void setRationale(String permission) {
    shadowOf(activity.getPackageManager())
        .setShouldShowRequestPermissionRationale(permission, true);
  }

  private void assertStarted(String action, String data) {
    // Takes the intent off the shadow's queue, so each started activity is checked once; if
    // nothing was started the intent is null and the next line fails the test.
    Intent intent = shadow.getNextStartedActivity();
    assertEquals(action, intent.getAction());
    assertEquals(data, intent.getDataString());
  }
}
