// Stand-in for the B4A runtime's B4XCanvas (draws into a bitmap shown as the target's background); only the members that the code calls.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private View target;
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint paint = new Paint();

    public void Initialize(B4XViewWrapper view) {
        target = (View) view.getObject();
        setBitmap(view.getWidth(), view.getHeight());
    }

    /** At least 1x1. */
    private void setBitmap(int width, int height) {
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }

    /** A new bitmap of that size, keeping what fits of the old one. */
    public void Resize(float width, float height) {
        Bitmap old = bitmap;
        setBitmap((int) width, (int) height);
        canvas.drawBitmap(old, 0, 0, null);
    }

    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    private Paint paint(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        return paint;
    }

    private Paint paint(B4XViewWrapper.B4XFont font, int color) {
        paint(color).setTypeface(font.typeface);
        paint.setTextSize(font.size * target.getResources().getDisplayMetrics().density);
        return paint;
    }

    public void ClearRect(B4XRect r) {
        canvas.save();
        canvas.clipRect(r.rect);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.restore();
    }

    public void DrawRect(B4XRect r, int color, boolean filled, float strokeWidth) {
        paint(color).setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(r.rect, paint);
    }

    public void DrawBitmap(Bitmap b, B4XRect dest) {
        canvas.drawBitmap(b, null, dest.rect, null);
    }

    /** The text's bounds relative to its baseline (top is negative). */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect b = new Rect();
        paint(font, 0).getTextBounds(text, 0, text.length(), b);
        B4XRect r = new B4XRect();
        r.Initialize(b.left, b.top, b.right, b.bottom);
        return r;
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        paint(font, color).setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void Invalidate() {
        target.invalidate();
    }

    public void Release() {
        canvas = null;
    }

    public static class B4XRect {
        final RectF rect = new RectF();

        public void Initialize(float left, float top, float right, float bottom) {
            rect.set(left, top, right, bottom);
        }

        public float getLeft() {
            return rect.left;
        }

        public float getTop() {
            return rect.top;
        }

        public float getWidth() {
            return rect.width();
        }

        public float getHeight() {
            return rect.height();
        }

        public float getCenterX() {
            return rect.centerX();
        }

        public float getCenterY() {
            return rect.centerY();
        }
    }
}
