/*
 * Shows a confirmation dialog that switches system screen brightness between a fixed low level of
 * 10 and a stored original level. On launch it reads the current brightness. If that is already
 * 10, it loads the saved original from the "brightness_applet" preferences as the target;
 * otherwise the target stays 10. Confirming stores the current level as the original unless it is
 * 10, forces manual brightness mode and writes the target. Without permission to write system
 * settings, it only opens the grant screen and closes.
 */
package com.telbevo.tdm.applets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.logging.AppLog;

import com.telbevo.tdm.R;

/**
 * Toggles the screen brightness between a low level and the original level.
 */
public class BrightnessToggle extends Activity {
  /**
   * Filled from system settings in onCreate; the 255 default applies only when the setting is
   * missing.
   */
  public int currentBrightness = 255;
  /**
   * Target written on OK: stays 10 unless the screen is already at 10, in which case it becomes
   * the stored original.
   */
  public int savedBrightness = 10;

  @SuppressLint("SetTextI18n")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_brightness_toggle);

    if (!Settings.System.canWrite(this)) {
      // Launch settings activity
      Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
      // Opens the write-settings screen for this app's package; the applet must be started again
      // after the permission is granted.
      intent.setData(Uri.parse("package:com.telbevo.tdm"));
      startActivity(intent);
      finish();
      return;
    }

    // If the screen is already at the low level (10), offer to restore the original brightness
    currentBrightness =
        Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    if (currentBrightness == 10) {
      savedBrightness = getSharedPreferences("brightness_applet", Activity.MODE_PRIVATE)
          .getInt("original_brightness", 255);
    }

    TextView messageText = findViewById(R.id.message);
    if (messageText != null) {
      // round (convert 255 to 100)
      int savedPercentage = (int) Math.round(savedBrightness / 2.55);
      // Converts 0–255 to a percentage for display, e.g. 10 / 2.55 = 3.92 rounds to 4, and 255
      // gives 100.
      messageText.setText(getResources()
          .getString(R.string.brightness, savedPercentage) + "%?");
    }

    Button cancelButton = findViewById(R.id.cancel_button);
    if (cancelButton != null) {
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          finish();
        }
      });
    }

    Button okButton = findViewById(R.id.ok_button);
    if (okButton != null) {
      okButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Skipping the save at 10 stops the low level itself from overwriting the stored
          // original.
          if (currentBrightness != 10) {
            getSharedPreferences("brightness_applet", Activity.MODE_PRIVATE)
                .edit()
                .putInt("original_brightness", currentBrightness)
                .apply();
          }
          try {
            // Disable auto-brightness
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                savedBrightness);
            AppLog.logger.info("Setting brightness to %d/255", savedBrightness);
          } catch (SecurityException e) {
            AppLog.logger.error(e, "Couldn't set screen brightness");
          }

          finish();
        }
      });
    }
  }
}
