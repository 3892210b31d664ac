// Stand-in for the B4A runtime's LabelWrapper; only the members that the code calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    public void Initialize(BA ba, String eventName) {
        // eventName is ignored here, while B4A raises the label's events to subs named from it.
        setObject(new TextView(ba.activity != null ? ba.activity : BA.applicationContext));
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return String.valueOf(getObject().getText());
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }
}
