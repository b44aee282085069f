/*
 * Fills the text view from the privacy_policy string resource, and the back icon closes the
 * screen.
 */
package com.cysatix.tracker.flightstatus.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysatix.tracker.flightstatus.R;

/**
 * Shows the privacy policy text of the app's resources.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        TextView policyText = (TextView) findViewById(R.id.policy_text);
        policyText.setText(R.string.privacy_policy);

        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
