/*
 * Shows the 12/24-hour clock setting as a toggle image and flips it on each tap, writing the new
 * value under "timestamp" through PreferenceManager.editor. This is the same setting that
 * ScheduleFlightActivity.formatTime reads through PreferenceManager.getTimestamp. The ic_off image
 * stands for 12-hour and ic_on for 24-hour.
 */
package com.cysatix.tracker.flightstatus;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import unnamed.AdActivity;

public class SettingActivity extends AdActivity {
    public SharedPreferences prefs;
    public ImageView toggleImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    loadUnifiedAd(findViewById(R.id.fb_native_ad));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        prefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        int adsConst = prefs.getInt("ads_const", 0);
        toggleImage = findViewById(R.id.toggle_24);
        // Any stored value other than 12 or 24 leaves the image as the layout set it.
        if (PreferenceManager.getTimestamp() == 12)
        {
            toggleImage.setImageResource(R.drawable.ic_off);
        }

        else if (PreferenceManager.getTimestamp() == 24)
        {
            toggleImage.setImageResource(R.drawable.ic_on);
        }

        toggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap flips 24 to 12 or 12 to 24 and commits at once, which writes
                // synchronously; with any other stored value a tap changes nothing.
                if (PreferenceManager.getTimestamp() == 24)
                {
                    PreferenceManager.editor.putInt("timestamp", 12);
                    PreferenceManager.editor.commit();
                    toggleImage.setImageResource(R.drawable.ic_off);
                }

                else if (PreferenceManager.getTimestamp() == 12)
                {
                    PreferenceManager.editor.putInt("timestamp", 24);
                    PreferenceManager.editor.commit();
                    toggleImage.setImageResource(R.drawable.ic_on);

                }


            }
        });

    }

    /**
     * Passes the press to the registered back callbacks, then finishes the activity explicitly.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }
}
