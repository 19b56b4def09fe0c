package com.jaldatia.marutiorthopaedichospital;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the bundled hip replacement page from the app's assets in a WebView.
 */
public class HipReplacement extends AppCompatActivity {
    WebView webprofile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hip_replacement);
        webprofile=(WebView)findViewById(R.id.webprofile);
        setTitle("Hip Replacement");
        webprofile.loadUrl("file:///android_asset/hipreplacement.html");
    }
}
