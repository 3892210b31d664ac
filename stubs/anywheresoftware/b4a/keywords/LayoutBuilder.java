// Stand-in for the B4A runtime's LayoutBuilder (designer scripts' auto scale); only the members that the code calls.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public B4XViewWrapper vw;

        public ViewWrapperAndAnchor(B4XViewWrapper vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales left/top/width/height (values >= 0) and text size by 1 + rate * ((screen w + h in dip) / (320 + 430) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = (View) a.vw.getObject();
            DisplayMetrics dm = v.getResources().getDisplayMetrics();
            double delta = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 430) - 1);
            ViewGroup.LayoutParams p = v.getLayoutParams();
            if (p instanceof AbsoluteLayout.LayoutParams l) {
                l.x = scale(l.x, delta);
                l.y = scale(l.y, delta);
            }
            p.width = scale(p.width, delta);
            p.height = scale(p.height, delta);
            v.setLayoutParams(p);
            if (v instanceof TextView t) t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * delta));
        }
    }

    private static int scale(int value, double delta) {
        return value >= 0 ? (int) Math.round(value * delta) : value;
    }
}
