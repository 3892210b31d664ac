package xqtr.ansidroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "title"});
            if ("_id = ?".equals(s)) c.addRow(new Object[] {a[0], "t" + a[0]});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static BA ba() { return new BA(RuntimeEnvironment.getApplication(), null, null); }

    static Bitmap bmp(int... px) {
        Bitmap b = Bitmap.createBitmap(px.length, 1, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, px.length, 0, 0, px.length, 1);
        return b;
    }

    static B4XViewWrapper.B4XBitmapWrapper w(Bitmap b) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), b);
    }

    static int[] px(B4XViewWrapper.B4XBitmapWrapper w) {
        Bitmap b = w.getObject();
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    static int[] ink(B4XViewWrapper.B4XBitmapWrapper w, int c) {
        int[] r = {99, 0, 0}, p = px(w);
        for (int i = 0; i < p.length; i++)
            if (p[i] != 0) {
                r[0] = Math.min(r[0], i / 32);
                r[1] = i / 32;
                if ((p[i] ^ c) << 8 == 0) r[2]++;
            }
        return r;
    }

    @Test
    public void gs() throws Exception {
        BA ba = ba();
        assertArrayEquals(new int[] {0x800000FF, 0xFFFFFF00},
                px(gs._changecolor(ba, w(bmp(0x80FF0000, 0xFFFE0000)), 0xFF0000FF, 0xFFFFFF00)));
        assertArrayEquals(new int[] {0, 0x8000FF00},
                px(gs._changecolorbasedonalphalevel(ba, w(bmp(0, 0x80FF0000)), 0xFF00FF00)));
        assertEquals("FF102A3B", gs._colortohex(ba, 0xFF102A3B));
        for (String h : new String[] {"#FF102a3b", "0xFF102A3B", "FF102A3B"}) assertEquals(0xFF102A3B, gs._hextocolor(ba, h));
        for (B4XViewWrapper.B4XBitmapWrapper g : new B4XViewWrapper.B4XBitmapWrapper[] {
                gs._fafonttobitmap(ba, "\uf15b", false, 24, Color.RED), gs._fonttobitmap(ba, "\u00b1", 24, Color.RED, "dos.ttf")}) {
            int[] r = ink(g, Color.RED);
            assertEquals(31, r[0] + r[1], 2);
            assertTrue(r[2] > 0);
        }
        ImageView v = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap b = bmp(1, 2);
        gs._setbitmapwithfitorfill(ba, AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v), w(b));
        assertSame(b, ((BitmapDrawable) v.getDrawable()).getBitmap());
        assertEquals(ImageView.ScaleType.FIT_XY, v.getScaleType());
    }

    @Test
    public void various() throws Exception {
        BA ba = ba();
        String in = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        Path f = Paths.get(in, "80x25.png"), m = Paths.get(in, "index.csv");
        Files.createSymbolicLink(f, Paths.get("/none/x"));
        assertThrows(IOException.class, () -> various._copyfonts(ba));
        assertFalse(Files.exists(m));
        Files.delete(f);
        various._copyfonts(ba);
        assertEquals(385, Files.size(f));
        Files.delete(f);
        various._copyfonts(ba);
        assertFalse(Files.exists(f));
        Files.write(m, "ab\nb\ncab\n".getBytes());
        various._deletelinecontain(ba, in, "index.csv", "ab");
        assertEquals("b\n", Files.readString(m));
        various._deletelinecontain(ba, in, "no", "ab");
        assertFalse(Files.exists(Paths.get(in, "no")));
        Files.createDirectory(Paths.get(in, "shared"));
        Files.write(Paths.get(in, "shared", "f.txt"), "abc".getBytes());
        String u = "content://xqtr.ansidroid.provider/shared/f.txt";
        assertEquals("f.txt", various._getfileinfobyindex(ba, "_display_name", u));
        assertEquals("", various._getfileinfobyindex(ba, "nope", u));
        Robolectric.setupContentProvider(Media.class, "media");
        assertEquals("t42", various._getfileinfobyindex(ba, "title", "content://media/external/file/42"));
    }

    @Test
    public void strtools() throws Exception {
        assertEquals("A/b c%zz", strtools._striphtmlencoding(null, "%41%2Fb%20c%zz"));
    }
}
