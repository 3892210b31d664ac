// Stand-in for the ZoomImageView library class (custom view); only the members that the code uses.
package xqtr.ansidroid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class zoomimageview extends B4AClass.ImplB4AClass {
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _pnlbackground = null;

/**
 * The callback and event name are ignored in this stub, so it raises no events, unlike the library
 * class, which keeps them for its events.
 */
public String _initialize(BA _ba, Object _callback, String _eventname) {
ba = new BA(_ba, this, null, "xqtr.ansidroid.zoomimageview");
return "";
}
public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
_mbase = (B4XViewWrapper) _base;
_pnlbackground = B4XViewWrapper.XUI.CreatePanel(ba, "");
((ViewGroup) _mbase.getObject()).addView((View) _pnlbackground.getObject(), new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
return "";
}
}
