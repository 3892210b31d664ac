// Stand-in for the B4A runtime's CanvasWrapper; only its BitmapWrapper, with the members that the code calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        private static BitmapWrapper wrap(Bitmap b) {
            return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), b);
        }

        public void Initialize(String dir, String fileName) {
            if (!dir.equals(Common.File.getDirAssets())) {
                // A missing or undecodable file leaves the object null here, with no error, while
                // the B4A runtime throws when a bitmap fails to load.
                setObject(BitmapFactory.decodeFile(new File(dir, fileName).getPath()));
                return;
            }
            try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
                setObject(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public BitmapWrapper Crop(int left, int top, int width, int height) {
            return wrap(Bitmap.createBitmap(getObject(), left, top, width, height));
        }

        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            if (keepAspectRatio) {
                float scale = Math.min(width / getWidth(), height / getHeight());
                width = getWidth() * scale;
                height = getHeight() * scale;
            }
            return wrap(Bitmap.createScaledBitmap(getObject(), Math.round(width), Math.round(height), true));
        }
    }
}
