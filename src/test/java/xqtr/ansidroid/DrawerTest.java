package xqtr.ansidroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static xqtr.ansidroid.StartApp.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    static anormal go() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    static View row(anormal a, int i) {
        page(a)._drawer._setleftopen(true);
        return (View) page(a)._drawerclv._getpanel(i).getObject();
    }

    static void tap(anormal a, int i) {
        row(a, i).performClick();
        idle();
    }

    static void hold(anormal a, int i) {
        row(a, i).performLongClick();
        idle();
        assertFalse(page(a)._drawer._getleftopen());
    }

    static int px(anormal a, int x, int y) {
        return ((Bitmap) page(a)._canvas.CreateBitmap().getObject()).getPixel(x, y);
    }

    static String line(anormal a, int y) {
        String s = "";
        for (b4xmainpage._tscreenchar c : page(a)._screenarr[y]) s += c.ch;
        return s;
    }

    // a 240-byte file of one character, loaded as Open does
    static void load(anormal a, int ch) throws Exception {
        byte[] b = new byte[240];
        Arrays.fill(b, (byte) ch);
        File f = new File(a.getFilesDir(), "a.ans");
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(b);
        }
        page(a)._loadansiintoscreen(f.getParent(), "a.ans");
        idle();
    }

    @Test
    public void fontChoiceRedrawsAndHolds() throws Exception {
        anormal a = go();
        Bitmap b = Bitmap.createBitmap(144, 256, Bitmap.Config.ARGB_8888);
        b.eraseColor(-1);
        try (FileOutputStream o = new FileOutputStream(new File(a.getFilesDir(), "tall.png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        try (FileWriter w = new FileWriter(new File(a.getFilesDir(), "index.csv"), true)) {
            w.write("Tall VGA,tall.png\n");
        }
        load(a, ' ');
        assertEquals(0xFF000000, px(a, 4, 8));
        tap(a, 0);
        assertEquals("FONTS", a.getTitle().toString());
        assertNotNull(find(a.getWindow().getDecorView(), "CP437 DOS"));
        click(a, "Tall VGA");
        assertEquals("ANSIDroid", a.getTitle().toString());
        assertEquals(720, page(a)._canvas.getTargetRect().getWidth(), 0);
        assertEquals(0xFFAAAAAA, px(a, 4, 8));
        assertEquals("80x3 | Tall VGA", page(a)._statusbar.getText());
        a = go();
        assertEquals("Tall VGA", page(a)._fontfile_name);
        assertEquals(720, page(a)._canvas.getTargetRect().getWidth(), 0);
        assertEquals(0xFFAAAAAA, px(a, 7 * 9 + 4, 8));
    }

    @Test
    public void palleteChoiceRedrawsAndHolds() throws Exception {
        anormal a = go();
        load(a, 219);
        tap(a, 1);
        click(a, "Grayscale");
        click(a, "YES");
        assertEquals(0xFF707070, px(a, 4, 8));
        tap(a, 1);
        click(a, "Ubuntu");
        click(a, "NO");
        assertEquals(0xFF707070, px(a, 4, 8));
        a = go();
        assertSame(page(a)._ubuclrs, page(a)._pallete);
    }

    @Test
    public void eachPalleteAndCancel() throws Exception {
        anormal a = go();
        load(a, 219);
        String[] names = {"iCE", "DOS", "Ubuntu", "Grayscale"}, keys = {"ice", "dos", "ubuntu", "gray"};
        int[] grey = {0xFFABABAB, 0xFFAAAAAA, 0xFFC8C8C8, 0xFF707070};
        for (int i = 0; i < 4; i++) {
            tap(a, 1);
            click(a, names[i]);
            click(a, "YES");
            assertEquals(keys[i], page(a)._kvs._get("pallete"));
            assertEquals(grey[i], px(a, 4, 8));
        }
        tap(a, 1);
        click(a, "CANCEL");
        assertNull(find(a.getWindow().getDecorView(), "YES"));
        assertSame(page(a)._grayclrs, page(a)._pallete);
    }

    @Test
    public void linksAndAbout() throws Exception {
        anormal a = go();
        String[] urls = {"http://16colo.rs", page(a)._webpage, page(a)._paypallink};
        int[] rows = {2, 4, 5};
        for (int i = 0; i < 3; i++) {
            tap(a, rows[i]);
            Intent it = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, it.getAction());
            assertEquals(urls[i], it.getDataString());
        }
        String about = a.getString(R.string.about_text);
        tap(a, 3);
        assertEquals("ABOUT", a.getTitle().toString());
        assertNotNull(find(a.getWindow().getDecorView(), about));
        a.onBackPressed();
        idle();
        assertEquals("ANSIDroid", a.getTitle().toString());
        assertNull(find(a.getWindow().getDecorView(), about));
    }

    @Test
    public void previews() throws Exception {
        anormal a = go();
        load(a, 219);
        hold(a, 0);
        assertTrue(line(a, 0).startsWith("Font Preview..."));
        assertTrue(line(a, 17).startsWith("\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d7\u00d8\u00d9\u00da\u00db"));
        assertEquals(0xFFAAAAAA, px(a, 11 * 8 + 4, 17 * 16 + 8));
        hold(a, 1);
        assertTrue(line(a, 12).startsWith("\0Color 09: \u00db\u00db Value: FF5555FF"));
        assertEquals(0xFF5555FF, px(a, 11 * 8 + 4, 12 * 16 + 8));
    }
}
