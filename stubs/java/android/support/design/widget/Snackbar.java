// Stand-in for the Android support design library's Snackbar, which no registry here serves:
// it shows its text at the bottom of the activity's content and takes it away after its duration.
package android.support.design.widget;

import android.support.design.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    /** How long the text stays, in milliseconds. */
    public static final int LENGTH_LONG = 2750;

    private final ViewGroup content;
    private final TextView text;
    private final int duration;

    private Snackbar(ViewGroup content, CharSequence message, int duration) {
        this.content = content;
        this.duration = duration;
        text = new TextView(content.getContext());
        text.setId(R.id.snackbar_text);
        text.setText(message);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text, duration);
    }

    public View getView() {
        return text;
    }

    public void show() {
        content.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The duration is waited as milliseconds. The library's LENGTH_LONG is 0, which it times
        // as 2750 ms.
        text.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(text);
            }
        }, duration);
    }
}
