/*
 * Splash screen that shows the logo, waits on a background thread, then opens MainHomeActivity and
 * closes itself. The loop adds 100 after each 200 ms sleep until it reaches 1000, so ten sleeps
 * give a wait of about two seconds.
 */
package com.jaldatia.marutiorthopaedichospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class Splashscreen extends AppCompatActivity {
ImageView logo;
Thread logotimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        logo=(ImageView)findViewById(R.id.logo);
        logotimer=new Thread(){
            @Override
            public void run() {
                int logoTimer=0;
                try {
                    while (logoTimer<1000){
                        sleep(200);
                        logoTimer=logoTimer+100;
                    }
                    startActivity(new Intent(getApplicationContext(),MainHomeActivity.class));
                    finish();
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        };
        logotimer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ends the wait early, and the catch then skips opening the home screen.
        logotimer.interrupt();
    }
}
