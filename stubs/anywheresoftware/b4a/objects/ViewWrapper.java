// Stand-in for the B4A runtime's ViewWrapper (base of the view wrappers); only the members that the code calls.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public int getTop() {
        return pos(getObject(), 1);
    }

    public int getHeight() {
        return pos(getObject(), 3);
    }

    public void SetLayout(int left, int top, int width, int height) {
        layout(getObject(), left, top, width, height);
    }

    public void SetLayoutAnimated(int ms, int left, int top, int width, int height) {
        // The ms duration is ignored and the view jumps to its new layout at once, whereas B4A
        // animates the change over ms milliseconds.
        layout(getObject(), left, top, width, height);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    /** i: 0 left, 1 top, 2 width, 3 height; from AbsoluteLayout params when >= 0, else the laid-out value. */
    static int pos(View v, int i) {
        int r = -1;
        if (v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams p) r = i == 0 ? p.x : i == 1 ? p.y : i == 2 ? p.width : p.height;
        return r >= 0 ? r : i == 0 ? v.getLeft() : i == 1 ? v.getTop() : i == 2 ? v.getWidth() : v.getHeight();
    }

    static void set(View v, int i, int value) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) p = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
        if (i == 2) p.width = value;
        else if (i == 3) p.height = value;
        else if (p instanceof AbsoluteLayout.LayoutParams a) {
            if (i == 0) a.x = value;
            else a.y = value;
        } else if (p instanceof ViewGroup.MarginLayoutParams m) {
            if (i == 0) m.leftMargin = value;
            else m.topMargin = value;
        }
        v.setLayoutParams(p);
    }

    static void layout(View v, int left, int top, int width, int height) {
        set(v, 0, left);
        set(v, 1, top);
        set(v, 2, width);
        set(v, 3, height);
    }
}
