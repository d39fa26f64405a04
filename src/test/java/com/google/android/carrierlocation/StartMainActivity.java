package com.google.android.carrierlocation;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, not a test: runs MainActivity and prints the texts its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartMainActivity {
  @Test
  public void start() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    for (int id : new int[] {R.id.textViewAppInfo, R.id.buttonLocationPermission}) {
      System.out.println(((TextView) activity.findViewById(id)).getText());
    }
  }
}
