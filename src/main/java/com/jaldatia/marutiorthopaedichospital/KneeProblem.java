package com.jaldatia.marutiorthopaedichospital;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the bundled knee problem page from the app's assets.
 */
public class KneeProblem extends AppCompatActivity {
    WebView webprofile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knee_problem);
        webprofile=(WebView)findViewById(R.id.webprofile);
        setTitle(" Knee Problem");
        webprofile.loadUrl("file:///android_asset/servicekneeproblem.html");
    }
}
