/*
 * Follows the app as a user would under Robolectric: the launcher intent starts Splashscreen,
 * which hands over to the home screen. Each home button must open its screen, and each information
 * screen must show its title and load its HTML page from the packed assets. openFromHome only
 * records the intent a click would start, so start builds that activity from the component class
 * the intent names.
 */
package com.jaldatia.marutiorthopaedichospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch, the home screen and the information pages, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Starts the launcher activity as Android's launcher would and follows it to the home screen. */
    @Test
    public void launchShowsSplashscreenThenHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; with none this is null and start throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        assertTrue(splash instanceof Splashscreen);

        // Splashscreen's own thread starts the home screen and then finishes, after two seconds.
        for (long end = System.currentTimeMillis() + 10000; !splash.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        // Returns and removes the intent the splash screen started, which names the home activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Riverside Clinic", start(next).getTitle().toString());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        int[] buttons = {R.id.btnprofile, R.id.btnbasicknee, R.id.btnkneeproblem, R.id.btnkneereplacement,
                R.id.btnhipreplacement, R.id.btnshoulder, R.id.btnelbow, R.id.btninquiry};
        Class<?>[] screens = {ProfileActivity.class, BasicKnee.class, KneeProblem.class, KneeReplacement.class,
                HipReplacement.class, ShoulderSurgery.class, Elbow.class, Inquiry.class};
        // The two arrays pair by index, so a new button needs its screen at the same position.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), openFromHome(buttons[i]).getComponent().getClassName());
        }
    }

    @Test
    public void informationScreensLoadTheirPackedPages() throws Exception {
        // Each row holds the button id, the exact expected title (the leading space in " Knee
        // Problem" must match) and the asset file name.
        Object[][] pages = {
                {R.id.btnprofile, "Profile", "profile.html"},
                {R.id.btnbasicknee, "Basics of Knee Replacement Surgery", "servicebasicknee.html"},
                {R.id.btnkneeproblem, " Knee Problem", "servicekneeproblem.html"},
                {R.id.btnkneereplacement, "Knee Replacement", "kneereplecement.html"},
                {R.id.btnhipreplacement, "Hip Replacement", "hipreplacement.html"},
                {R.id.btnshoulder, "Shoulder Replacement", "shoulder.html"},
                {R.id.btnelbow, "Elbow Replacement", "elbow.html"}};
        for (Object[] page : pages) {
            Activity screen = start(openFromHome((Integer) page[0]));
            assertEquals(page[1], screen.getTitle().toString());
            WebView web = (WebView) screen.findViewById(R.id.webprofile);
            assertEquals("file:///android_asset/" + page[2], shadowOf(web).getLastLoadedUrl());
            // Opening the asset proves the file is packed; a missing file throws IOException and
            // fails the test.
            screen.getAssets().open((String) page[2]).close();
        }
    }

    /** Creates, starts and resumes the activity that the intent names, as Android would. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static Intent openFromHome(int button) {
        // A fresh home screen for each call, so each returned intent comes from that one click
        // alone.
        Activity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
