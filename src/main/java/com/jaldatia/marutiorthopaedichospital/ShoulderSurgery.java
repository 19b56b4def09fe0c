package com.jaldatia.marutiorthopaedichospital;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the bundled shoulder replacement page from the app's assets in a WebView.
 */
public class ShoulderSurgery extends AppCompatActivity {
    WebView webprofile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoulder_surgery);
        webprofile=(WebView)findViewById(R.id.webprofile);
        setTitle("Shoulder Replacement");
        webprofile.loadUrl("file:///android_asset/shoulder.html");
    }
}
