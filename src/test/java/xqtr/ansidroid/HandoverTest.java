package xqtr.ansidroid;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HandoverTest {
    static anormal view(String uri) {
        return StartApp.start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Test
    public void viewIntentDrawsTheHandedFile() throws Exception {
        File d = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared");
        d.mkdirs();
        Files.writeString(new File(d, "a.ans").toPath(), "\u001b[31mAB" + " ".repeat(200));
        Bitmap c = (Bitmap) StartApp.page(view("content://xqtr.ansidroid.provider/shared/a.ans"))._canvas.CreateBitmap().getObject();
        assertEquals(0xFFAA0000, c.getPixel(4, 8));
        Robolectric.setupContentProvider(ModulesTest.Media.class, "media");
        view("content://media/x/1");
        assertEquals("Error getting file Information!", ShadowToast.getTextOfLatestToast());
    }
}
