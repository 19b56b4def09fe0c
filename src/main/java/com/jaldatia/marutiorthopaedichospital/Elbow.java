package com.jaldatia.marutiorthopaedichospital;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the bundled elbow replacement page from the app's assets.
 */
public class Elbow extends AppCompatActivity {
    WebView webprofile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elbow);
        webprofile=(WebView)findViewById(R.id.webprofile);
        setTitle("Elbow Replacement");
        webprofile.loadUrl("file:///android_asset/elbow.html");
    }
}
