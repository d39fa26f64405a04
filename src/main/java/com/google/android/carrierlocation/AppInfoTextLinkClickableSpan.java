/*
 * Handles taps on links in the app-info text: the learn-more target opens help through the
 * activity, and any other target is only logged as an error. Links keep the default link styling
 * but lose their underline.
 */
package com.google.android.carrierlocation;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

/** ClickableSpan class for the text link(s) in the app info (@string/textViewAppInfo) string. */
class AppInfoTextLinkClickableSpan extends ClickableSpan {
  private static final String TAG = "CarrierLocation";
  private static final String TEXT_VIEW_APP_INFO = "textViewAppInfo";
  private static final String HELP_LEARN_MORE = "carrier_location_app://learn_more";

  private final MainActivity mainActivity;
  private final String mUrl;

  AppInfoTextLinkClickableSpan(MainActivity mainActivity, String url) {
    this.mainActivity = mainActivity;
    mUrl = url;
  }

  @Override
  public void onClick(View view) {
    switch (mUrl) {
      case HELP_LEARN_MORE:
        mainActivity.launchHelpLearnMore();
        break;
      default:
        // Unknown targets do nothing visible to the user.
        Log.e(TAG, "@string/" + TEXT_VIEW_APP_INFO + " contains invalid URL: " + mUrl);
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // Must follow the super call, which turns the underline on, so this setting is the one that
    // stays.
    ds.setUnderlineText(false);
  }
}
