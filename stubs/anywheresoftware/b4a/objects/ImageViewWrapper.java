// Stand-in for the B4A runtime's ImageViewWrapper; only the members that the code calls.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    /** 119 (Gravity.FILL) stretches the image over the view. */
    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == 119 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
}
