/*
 * Click span for MainActivity's app-info text that opens help for the learn-more URL, only logs
 * any other URL, and draws the link without underline.
 */
package com.google.android.carrierlocation;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

class MainActivity$AppInfoTextLinkClickableSpan
extends ClickableSpan {
    private final String mUrl;
    final MainActivity mainActivity;

    MainActivity$AppInfoTextLinkClickableSpan(MainActivity mainActivity, String url) {
        this.mainActivity = mainActivity;
        this.mUrl = url;
    }

    public void onClick(View view) {
        // This is an exact string match, so any other URL gives no action beyond the log line.
        boolean isLearnMore = this.mUrl.equals("carrier_location_app://learn_more");
        if (!isLearnMore) {
            Log.e("CarrierLocation", "@string/textViewAppInfo contains invalid URL: " + this.mUrl);
            return;
        }
        this.mainActivity.launchHelpLearnMore();
    }

    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // This runs after the superclass sets the link style, so it removes only the underline and
        // leaves the link color.
        textPaint.setUnderlineText(false);
    }
}
