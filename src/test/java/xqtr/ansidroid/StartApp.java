/*
 * Shared helpers for the Robolectric tests, plus a run test that saves a screenshot. start
 * launches main, follows the intent main fires into anormal, and lets the main looper go idle. The
 * other helpers find the main page, choose menu items, tap views and search the view tree. Each
 * helper that causes UI work calls idle before returning, so that posted messages (including those
 * on BA.handler, which uses the main looper) have run before the caller asserts.
 */
package xqtr.ansidroid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The start: main as a phone launches it, then anormal with the intent main starts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static anormal start(Intent launch) {
        try { // FileProvider keeps the folders of the first test, while each test has its own
            // sCache is a static map, so clearing it makes FileProvider build its roots again from
            // the current test's files folder.
            Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // setup takes main through create, start and resume. Robolectric records the activity main
        // starts instead of launching it, so anormal is built by hand from that recorded intent.
        main m = Robolectric.buildActivity(main.class, launch).setup().get();
        anormal a = Robolectric.buildActivity(anormal.class, shadowOf(m).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static b4xmainpage page(anormal a) {
        return a._manager._mainpage();
    }

    /** Chooses the options menu item of that title, as a tap on it does. */
    public static void menu(anormal a, String title) {
        // A fresh menu is filled by the activity's own onCreateOptionsMenu. Every item with that
        // exact title is selected, and an unknown title selects nothing and raises no error.
        RoboMenu m = new RoboMenu(a);
        a.onCreateOptionsMenu(m);
        for (int i = 0; i < m.size(); i++)
            if (m.getItem(i).getTitle().toString().equals(title)) a.onOptionsItemSelected(m.getItem(i));
        idle();
    }

    /** Taps the shown view with that text (or the clickable view holding it). */
    public static void click(anormal a, String text) {
        // find gives null when no shown view has that text, and the loop then throws a
        // NullPointerException. Otherwise the loop climbs to the nearest clickable ancestor, such
        // as a list panel holding a label.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    public static TextView find(View v, String text) {
        // Search is depth-first in child order and the first match wins. Views that are not shown
        // are skipped, so hidden screens with the same text do not match.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void run() throws Exception {
        anormal a = start(new Intent(Intent.ACTION_MAIN));
        View screen = a.getWindow().getDecorView();
        // The window's decor view is drawn into a bitmap at its laid-out size and written to
        // target/screen.png, relative to the working folder; this test makes no assertions.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Status bar: " + page(a)._statusbar.getText());
    }
}
