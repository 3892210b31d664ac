package xqtr.ansidroid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: main as a phone launches it, then anormal with the intent main starts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static anormal start(Intent launch) {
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

    @Test
    public void run() throws Exception {
        anormal a = start(new Intent(Intent.ACTION_MAIN));
        View screen = a.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Status bar: " + page(a)._statusbar.getText());
    }
}
