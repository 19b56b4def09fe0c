/*
 * Tests the Inquiry activity under Robolectric against an HTTP server that runs once per class as
 * a separate JVM and writes each accepted inquiry as a file into a temporary outbox folder. Before
 * each test the clinic.url property is set to that server and a fresh form is built. Each test
 * fills the five text fields, taps submit and checks field errors, toasts, snackbar text, dialogs
 * or new outbox files. Submissions that reach the network finish later, so awaitToast idles the
 * main looper until a toast appears.
 */
package com.jaldatia.marutiorthopaedichospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Inquiry form, driven as its user does, against the inquiry server's stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class InquiryTest {
    static Process server;
    /**
     * Files from earlier tests stay here for the whole class, so tests compare listings taken
     * before and after a submit.
     */
    static File outbox;
    static String serverUrl;
    Inquiry form;

    @BeforeClass
    public static void startServer() throws Exception {
        outbox = Files.createTempDirectory("outbox").toFile();
        int port = freePort();
        // Runs the server source file with the JDK's own java launcher, resolving the path against
        // the working directory, and sends its output and errors to target/inquiry-server.log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/InquiryServer.java",
                String.valueOf(port), outbox.getPath()).redirectErrorStream(true)
                .redirectOutput(new File("target/inquiry-server.log")).start();
        // The trailing slash matters: the server only answers under /clinicapp/inquirysubmit.php.
        serverUrl = "http://localhost:" + port + "/clinicapp/";
        // Tries a TCP connection every 200 ms. The first success returns, and once 60 seconds have
        // passed the last connection error is rethrown, so every test in the class fails rather
        // than running with no server.
        for (long end = System.currentTimeMillis() + 60000; ; Thread.sleep(200)) {
            try (Socket socket = new Socket("localhost", port)) {
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void openForm() {
        // Reset before every test because unreachableServerFailsAndKeepsTheForm points it at a
        // dead port.
        System.setProperty("clinic.url", serverUrl);
        form = Robolectric.buildActivity(Inquiry.class).setup().get();
    }

    @Test
    public void validFormIsMailedAndCleared() throws Exception {
        Set<String> before = new HashSet<>(Arrays.asList(outbox.list()));
        fill("Asha Patil", "asha@example.com", "9876543210", "Pune", "Pain in the left knee");
        submit();
        assertEquals("Inquiry Form Submit", awaitToast());

        Set<String> mails = new HashSet<>(Arrays.asList(outbox.list()));
        mails.removeAll(before);
        // Exactly one new file means one submit produced one mail.
        assertEquals(1, mails.size());
        String mail = new String(Files.readAllBytes(new File(outbox, mails.iterator().next()).toPath()), "UTF-8");
        for (String value : new String[] {"Asha Patil", "asha@example.com", "9876543210", "Pune", "Pain in the left knee"}) {
            // Passing the mail as the message makes a failure print the whole file.
            assertTrue(mail, mail.contains(value));
        }
        // A success empties all six fields, including the date, which fill never sets.
        for (int id : new int[] {R.id.etfname, R.id.etemail, R.id.etmno, R.id.etpickaddress, R.id.etdate, R.id.etmsg}) {
            assertEquals("", field(id).getText().toString());
        }
    }

    @Test
    public void mistakesAreMarkedAndNothingIsSent() {
        // Each block breaks one rule or two, and the matching field gets its error text. For
        // example, a nine-digit mobile number gives the 10-digit error.
        fill("", "asha@example.com", "9876543210", "Pune", "Knee pain");
        submit();
        assertEquals("Please Enter Name", field(R.id.etfname).getError().toString());

        fill("Asha Patil", "asha@", "9876543210", "Pune", "Knee pain");
        submit();
        assertEquals("Please Enter Valid Email Address", field(R.id.etemail).getError().toString());

        fill("Asha Patil", "asha@example.com", "987654321", "Pune", "Knee pain");
        submit();
        assertEquals("Please Enter Mobile No In 10 Digit.", field(R.id.etmno).getError().toString());
        assertEquals("Please Check Form Details", ShadowToast.getTextOfLatestToast());

        fill("Asha Patil", "asha@example.com", "9876543210", "", "");
        submit();
        assertEquals("Please Enter City Name", field(R.id.etpickaddress).getError().toString());
        assertEquals("Please Enter Message.", field(R.id.etmsg).getError().toString());
        // None of the four submits opened a dialog, which this test takes as a sign that nothing
        // was sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noNetworkIsSaidAndNothingIsSent() {
        // With no active network the form shows a snackbar, and the test reads its text through
        // the snackbar_text id.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fill("Asha Patil", "asha@example.com", "9876543210", "Pune", "Knee pain");
        submit();
        assertEquals("Not Connected With Internet Please Check Connection....",
                ((TextView) form.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableServerFailsAndKeepsTheForm() throws Exception {
        fill("Asha Patil", "asha@example.com", "9876543210", "Pune", "Knee pain");
        submit();
        assertEquals("Inquiry Form Submit", awaitToast());
        ShadowToast.reset();

        // A failure after a success must not be taken for the earlier success.
        System.setProperty("clinic.url", "http://localhost:" + freePort() + "/clinicapp/");
        fill("Asha Patil", "asha@example.com", "9876543210", "Pune", "Knee pain");
        submit();
        assertEquals("Inquiry Form  Not Submit Pleas Check", awaitToast());
        // On failure the typed values stay so the user can retry.
        assertEquals("Asha Patil", field(R.id.etfname).getText().toString());
        assertEquals("Knee pain", field(R.id.etmsg).getText().toString());
    }

    @Test
    public void pickedDateIsWrittenDayMonthYear() {
        field(R.id.etdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so (2024, 2, 5) is 5 March. The expected 5/3/2024 is day,
        // month plus one and year, with no zero padding.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog's button posted to the main looper, including the date
        // listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/3/2024", field(R.id.etdate).getText().toString());
    }

    private EditText field(int id) {
        return (EditText) form.findViewById(id);
    }

    private void fill(String name, String email, String mobile, String city, String message) {
        field(R.id.etfname).setText(name);
        field(R.id.etemail).setText(email);
        field(R.id.etmno).setText(mobile);
        field(R.id.etpickaddress).setText(city);
        field(R.id.etmsg).setText(message);
    }

    /** Taps submit; no view holds focus, as when the user typed in no field. */
    private void submit() {
        form.findViewById(R.id.btnsubmit).performClick();
    }

    /**
     * Waits at most 30 seconds, idling the main looper every 50 ms so posted toasts appear. On
     * timeout it returns null, which fails the caller's assertEquals.
     */
    private static String awaitToast() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; ShadowToast.getTextOfLatestToast() == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick a free port; closing the socket releases it again.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
