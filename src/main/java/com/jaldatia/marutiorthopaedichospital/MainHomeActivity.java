/*
 * Shows the home layout, sets the clinic title and gives each of eight buttons a click handler
 * that starts its own screen through open, without finishing the home screen.
 */
package com.jaldatia.marutiorthopaedichospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen that Splashscreen opens: one button for each screen of the app.
 */
public class MainHomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        setTitle("Riverside Clinic");
        open(R.id.btnprofile, ProfileActivity.class);
        open(R.id.btnbasicknee, BasicKnee.class);
        open(R.id.btnkneeproblem, KneeProblem.class);
        open(R.id.btnkneereplacement, KneeReplacement.class);
        open(R.id.btnhipreplacement, HipReplacement.class);
        open(R.id.btnshoulder, ShoulderSurgery.class);
        open(R.id.btnelbow, Elbow.class);
        open(R.id.btninquiry, Inquiry.class);
    }

    /**
     * The layout must hold a view with the given id: findViewById returns null otherwise and
     * setOnClickListener then throws. Each click creates a new Intent for the captured screen
     * class, so repeated taps start repeated copies.
     */
    private void open(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainHomeActivity.this, screen));
            }
        });
    }
}
