/*
 * Checks that a fresh start draws the welcome text in light grey on black into the page canvas,
 * sets the title and selects the CP437 DOS font by default.
 */
package xqtr.ansidroid;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startDrawsTheWelcomeText() {
        anormal a = StartApp.start(new Intent(Intent.ACTION_MAIN));
        Bitmap canvas = (Bitmap) StartApp.page(a)._canvas.CreateBitmap().getObject();
        assertEquals(0xFFAAAAAA, canvas.getPixel(4, 8)); // "W" of "Welcome", cell 8 x 16
        assertEquals(0xFF000000, canvas.getPixel(7 * 8 + 4, 8)); // the space after "Welcome"
        assertEquals("ANSIDroid", a.getTitle().toString());
        // A second start gives a new page, whose font name is read straight after it starts.
        assertEquals("CP437 DOS", StartApp.page(StartApp.start(new Intent(Intent.ACTION_MAIN)))._fontfile_name);
    }
}
