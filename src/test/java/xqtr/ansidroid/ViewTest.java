/*
 * Robolectric tests of the main page's view controls: the View/Resize choices, full-screen
 * toggling, the home button with the side drawer, and a change of window size. Before each test a
 * new app is started. open feeds a temporary file through the Open menu by answering the activity
 * it starts for a result. view opens the View/Resize dialog and taps one of its choices.
 */
package xqtr.ansidroid;

import static android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static xqtr.ansidroid.StartApp.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Toolbar;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ViewTest {
    anormal a;
    b4xmainpage p;

    @Before
    public void start() {
        a = StartApp.start(new Intent(Intent.ACTION_MAIN));
        p = page(a);
    }

    // 80x4 spaces with a SAUCE record
    void open() throws Exception {
        // The first 320 bytes are spaces, filling 80 columns by 4 rows. "SAUCE00" at offset 320
        // starts a 128-byte record whose other fields are all zero.
        byte[] b = new byte[448];
        java.util.Arrays.fill(b, 0, 320, (byte) 32);
        System.arraycopy("SAUCE00".getBytes(), 0, b, 320, 7);
        File f = File.createTempFile("art", ".ans");
        f.deleteOnExit();
        Files.write(f.toPath(), b);
        menu(a, "Open");
        // Answers the pending request with RESULT_OK and the file's URI, as a document picker
        // would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    void view(String choice) {
        menu(a, "View/Resize");
        click(a, choice);
    }

    void size(B4XViewWrapper v, int w, int h) {
        assertEquals(w + "x" + h, v.getWidth() + "x" + v.getHeight());
    }

    int pixel() {
        return ((Bitmap) p._canvas.CreateBitmap().getObject()).getPixel(4, 8);
    }

    void home() {
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
    }

    @Test
    public void viewResize() throws Exception {
        open();
        // The cell at (4, 8) is now a space, so it is black instead of the grey of the welcome
        // text.
        assertEquals(0xFF000000, pixel());
        B4XViewWrapper z = p._zoom._pnlbackground, r = p._root;
        // 80 columns of 8 px and 4 rows of 16 px give the 640 by 64 canvas.
        int w = z.getWidth(), h = z.getHeight(), cw = 640, ch = 64;
        assertEquals(cw + "x" + ch, (int) p._canvas.getTargetRect().getWidth() + "x" + (int) p._canvas.getTargetRect().getHeight());
        // CANCEL keeps the zoom panel's size and closes the dialog, so its Clear choice is no
        // longer found on screen.
        view("CANCEL");
        size(z, w, h);
        assertNull(find(a.getWindow().getDecorView(), "Clear"));
        view("Actuall Size");
        size(z, cw, ch);
        view("Fit to Width");
        // Fit to Width matches the root's width and keeps the 10:1 ratio. For example, a root 320
        // px wide gives 320 by 32.
        size(z, r.getWidth(), r.getWidth() * ch / cw);
        view("Fit to Screen");
        // Fit to Screen matches the root's height here, so the width becomes ten times that
        // height.
        size(z, r.getHeight() * cw / ch, r.getHeight());
        // Clear empties the record's id and redraws the welcome text, whose grey pixel returns.
        view("Clear");
        assertEquals("", p._sauce.id);
        assertEquals(0xFFAAAAAA, pixel());
    }

    @Test
    public void fullScreenAndMenuClosesDrawer() {
        home();
        // The menu choice also closes the drawer that home had opened.
        menu(a, "Toggle FullScreen");
        assertFalse(p._drawer._getleftopen());
        // Masking with both flags ignores every other window flag.
        int both = FLAG_FULLSCREEN | FLAG_FORCE_NOT_FULLSCREEN;
        for (int i = 0; i < 3; i++) {
            if (i > 0) menu(a, "Toggle FullScreen");
            // The first toggle sets full screen, the second forces non-full screen, and the third
            // sets full screen again.
            assertEquals(i == 1 ? FLAG_FORCE_NOT_FULLSCREEN : FLAG_FULLSCREEN, a.getWindow().getAttributes().flags & both);
        }
    }

    @Test
    public void homeButtonAndBack() {
        // The action bar is looked up by the platform's "action_bar" id; its navigation icon must
        // be the page's own hamburger bitmap.
        Toolbar t = a.getWindow().getDecorView().findViewById(Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        assertSame(p._hamburgericon.getObject(), ((BitmapDrawable) t.getNavigationIcon()).getBitmap());
        home();
        assertTrue(p._drawer._getleftopen());
        home();
        assertFalse(p._drawer._getleftopen());
        // With the drawer open, the first back press only closes it and the activity stays; the
        // second back press finishes the activity.
        home();
        a.onBackPressed();
        idle();
        assertFalse(p._drawer._getleftopen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageSizeChange() throws Exception {
        open();
        // The height check allows the root to be shorter than the 400 px window. The drawer's
        // centre panel must be 300 px wide by that root height, and the left panel must match that
        // height.
        a.getWindow().setLayout(300, 400);
        idle();
        int h = p._root.getHeight();
        assertTrue(h < 400);
        size(p._drawer._getcenterpanel(), 300, h);
        assertEquals(h, p._drawer._getleftpanel().getHeight());
        // The canvas target rectangle must follow the panel's new height.
        assertEquals(p._panel.getHeight(), (int) p._canvas.getTargetRect().getHeight());
    }
}
