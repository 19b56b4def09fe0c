package com.jaldatia.marutiorthopaedichospital;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the bundled knee replacement basics page in a WebView; the title and asset path are set
 * together in onCreate.
 */
public class BasicKnee extends AppCompatActivity {
    WebView webprofile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_knee);
        webprofile=(WebView)findViewById(R.id.webprofile);
        setTitle("Basics of Knee Replacement Surgery");
        // The asset is read from the APK's assets folder, so it needs no network.
        webprofile.loadUrl("file:///android_asset/servicebasicknee.html");
    }
}
