package com.jaldatia.marutiorthopaedichospital;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the bundled profile page from the app's assets.
 */
public class ProfileActivity extends AppCompatActivity {
    WebView webprofile;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        webprofile=(WebView)findViewById(R.id.webprofile);
        setTitle("Profile");
        webprofile.loadUrl("file:///android_asset/profile.html");
    }
}
