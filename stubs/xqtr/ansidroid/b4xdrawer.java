// Stand-in for the B4XDrawer library class; only the members that the code calls.
package xqtr.ansidroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdrawer extends B4AClass.ImplB4AClass {
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _mcenterpanel = null;
public B4XViewWrapper _mleftpanel = null;
public int _mleftpanelwidth = 0;
public boolean _mleftopen = false;

/** A centre panel filling parent and, over it, a left panel hidden off-screen to the left. */
public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent, int _leftpanelwidth) {
ba = new BA(_ba, this, null, "xqtr.ansidroid.b4xdrawer");
_mbase = _parent;
_mleftpanelwidth = _leftpanelwidth;
_mcenterpanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
_mbase.AddView(_mcenterpanel, 0, 0, _mbase.getWidth(), _mbase.getHeight());
_mleftpanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
_mbase.AddView(_mleftpanel, -_leftpanelwidth, 0, _leftpanelwidth, _mbase.getHeight());
_mleftpanel.setVisible(false);
return "";
}
public B4XViewWrapper _getcenterpanel() {
return _mcenterpanel;
}
public B4XViewWrapper _getleftpanel() {
return _mleftpanel;
}
public boolean _getleftopen() {
return _mleftopen;
}
public String _setleftopen(boolean _b) {
_mleftopen = _b;
_mleftpanel.setLeft(_b ? 0 : -_mleftpanelwidth);
_mleftpanel.setVisible(_b);
return "";
}
public String _resize(int _width, int _height) {
_mcenterpanel.setWidth(_width);
_mcenterpanel.setHeight(_height);
_mleftpanel.setHeight(_height);
return "";
}
}
