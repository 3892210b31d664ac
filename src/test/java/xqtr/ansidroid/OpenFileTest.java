package xqtr.ansidroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
    anormal a;
    b4xmainpage p;

    @Before
    public void start() {
        a = StartApp.start(new Intent(Intent.ACTION_MAIN));
        p = StartApp.page(a);
    }

    File put(String s) throws Exception {
        File f = new File(a.getFilesDir(), "t.ans");
        Files.write(f.toPath(), ("\r".repeat(128) + s).getBytes("ISO-8859-1"));
        return f;
    }

    void load(String s) throws Exception {
        put(s);
        p._loadansiintoscreen(a.getFilesDir().toString(), "t.ans");
        StartApp.idle();
    }

    void pick(int code, File f) {
        StartApp.menu(a, "Open");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, code,
                f == null ? null : new Intent().setData(Uri.fromFile(f)));
        StartApp.idle();
    }

    void is(int rgb, int... cells) {
        Bitmap m = (Bitmap) p._canvas.CreateBitmap().getObject();
        for (int i = 0; i < cells.length; i += 2)
            assertEquals("cell " + cells[i] + "," + cells[i + 1], 0xff000000 | rgb,
                    m.getPixel(cells[i] * 8 + 4, cells[i + 1] * 16 + 8));
    }

    void status(String s) {
        assertEquals(s + " | CP437 DOS", p._statusbar.getText());
    }

    void toast(String s) {
        assertEquals(s, ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void openDrawsThePickedFileCancelKeepsIt() throws Exception {
        pick(-1, put("A\033[31mB\r\n"));
        status("80x1");
        is(0xaaaaaa, 0, 0);
        is(0xaa0000, 1, 0);
        pick(0, null);
        status("80x1");
        is(0xaa0000, 1, 0);
        File f = put("");
        Files.write(f.toPath(), "\033[32m\u00db\r\n".getBytes("ISO-8859-1"));
        pick(-1, f);
        is(0x00aa00, 0, 0);
    }

    @Test
    public void forceSizeReloadsAtTheTypedWidth() throws Exception {
        pick(-1, put("ABC\r\n"));
        StartApp.menu(a, "Force Size");
        p._edtwidth.setText("2");
        StartApp.click(a, "OK");
        toast("Forcing width to: 2");
        status("2x2");
        is(0xaaaaaa, 0, 1);
        StartApp.menu(a, "Force Size");
        StartApp.click(a, "OK");
        toast("Forcing width to: 80");
        status("80x1");
        StartApp.menu(a, "Force Size");
        p._edtwidth.setText("2");
        StartApp.click(a, "CANCEL");
        status("80x1");
    }

    @Test
    public void ccImportResultLoadsOrToasts() throws Exception {
        put("A\r\n");
        p._ccimport_result(true, a.getFilesDir().toString(), "t.ans");
        StartApp.idle();
        status("80x1");
        p._ccimport_result(false, "", "");
        toast("Error opening the file");
    }

    @Test
    public void cursorMovesClearsAndWraps() throws Exception {
        load("\033[3;5HA\033[s\033[HB\033[uC\033[AD\033[2BE\033[2DF\033[CG\033[99AH\033[99D\033[99CI\033[2;3fJ"
                + "\033[5;1HKLM\033[2D\033[41m\033[K\033[0m\r\n\tX\tYY\r\033[32mZ\r\n");
        status("80x6");
        is(0xaaaaaa, 4, 2, 0, 0, 5, 2, 6, 1, 7, 3, 6, 3, 8, 3, 9, 0, 79, 0, 2, 1, 0, 4, 4, 5, 9, 5, 10, 5);
        is(0xaa0000, 1, 4, 79, 4);
        is(0x00aa00, 0, 5);
    }

    @Test
    public void attributesSetColours() throws Exception {
        load("\033[1;31mA\033[0mB\033[31;1mC\033[0;1;5;33;44mD \033[0;44;5m \033[0;7m \033[0;34mF\033[0;41;48m \033[31;38m\u00db\r\n");
        is(0xff5555, 0, 0, 2, 0);
        is(0xaaaaaa, 1, 0, 6, 0);
        is(0xffff55, 3, 0);
        is(0x5555ff, 4, 0, 5, 0);
        is(0x0000aa, 7, 0);
        is(0xaa0000, 8, 0, 9, 0);
    }

    void sauce(int type, int n) throws Exception {
        load("\033[31mABCD\r\n\033[A\033[32m" + (n > 0 ? "COMNT" + String.format("%-64s", "hi") : "")
                + "SAUCE00" + " ".repeat(87) + (char) type + "\1\3\0\7\0\0\0\0\0" + (char) n + "\1IBM VGA" + "\0".repeat(15));
    }

    @Test
    public void sauceAndCommentsAreReadNotDrawn() throws Exception {
        sauce(1, 0);
        status("3x7 | ICE Colors | SAUCE");
        assertEquals("IBM VGA", p._sauce.infos.trim());
        is(0xaa0000, 0, 0, 2, 0, 0, 1);
        is(0, 1, 1);
        sauce(1, 1);
        assertEquals("hi", ((String) p._comments.Get(0)).trim());
        is(0xaa0000, 0, 1);
        sauce(2, 0);
        is(0xaa0000, 3, 0);
    }
}
