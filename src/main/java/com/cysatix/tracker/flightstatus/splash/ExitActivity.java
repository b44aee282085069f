/*
 * Confirms leaving the app. "Yes" returns RESULT_OK to the caller and closes the screen. "No"
 * closes it without setting a result, so the caller gets the default cancelled result and stays
 * open.
 */
package com.cysatix.tracker.flightstatus.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatix.tracker.flightstatus.R;

/**
 * Asks whether to leave the app; SplashStart_Activity finishes on RESULT_OK (request 1010).
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        Button yesButton = (Button) findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });

        Button noButton = (Button) findViewById(R.id.btn_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
