package com.jaldatia.marutiorthopaedichospital;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the bundled knee replacement page from the app's assets in a WebView.
 */
public class KneeReplacement extends AppCompatActivity {
    WebView webprofile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knee_replacement);
        webprofile=(WebView)findViewById(R.id.webprofile);
        setTitle("Knee Replacement");
        webprofile.loadUrl("file:///android_asset/kneereplecement.html");
    }
}
