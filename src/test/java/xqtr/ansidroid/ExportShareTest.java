package xqtr.ansidroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExportShareTest {
    anormal a;

    @Before
    public void start() throws Exception {
        a = StartApp.start(new Intent(Intent.ACTION_MAIN));
    }

    void samePicture(Uri u) throws Exception {
        Bitmap c = (Bitmap) StartApp.page(a)._canvas.CreateBitmap().getObject();
        Bitmap p = BitmapFactory.decodeStream(a.getContentResolver().openInputStream(u));
        assertEquals(c.getWidth(), p.getWidth());
        assertEquals(c.getHeight(), p.getHeight());
        assertEquals(0xFFAAAAAA, p.getPixel(4, 8));
        assertTrue(p.sameAs(c));
    }

    Intent export(int code, Uri doc) {
        StartApp.menu(a, "Export");
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(i, code, doc == null ? null : new Intent().setData(doc));
        StartApp.idle();
        return i;
    }

    @Test
    public void exportWritesTheChosenDocument() throws Exception {
        Uri doc = (Uri) StartApp.page(a)._provider._getfileuri("doc.png");
        Intent i = export(Activity.RESULT_OK, doc);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, i.getAction());
        assertEquals("image/png", i.getType());
        assertEquals("ansisaved.png", i.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("File saved successfully", ShadowToast.getTextOfLatestToast());
        samePicture(doc);
    }

    @Test
    public void exportNotSaved() {
        export(Activity.RESULT_CANCELED, null);
        assertEquals("File not saved", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        export(Activity.RESULT_OK, Uri.fromFile(new File(a.getFilesDir(), "no/dir.png")));
        assertEquals("File not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheReadablePicture() throws Exception {
        StartApp.menu(a, "Share");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("image/*", i.getType());
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri u = i.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", u.getScheme());
        samePicture(u);
    }
}
