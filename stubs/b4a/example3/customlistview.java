// Stand-in for the xCustomListView library class (custom view); only the members that the code calls.
package b4a.example3;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;

public class customlistview extends B4AClass.ImplB4AClass {
public int _defaulttextbackgroundcolor = 0xFF555555;
public int _defaulttextcolor = 0xFFFFFFFF;
public int _pressedcolor = 0xFF7EB4FA;
public B4XViewWrapper _mbase = null;
public Object _callback = null;
public String _eventname = "";
private LinearLayout items;
private final ArrayList<Object> values = new ArrayList<Object>();

public String _initialize(BA _ba, Object _callback, String _eventname) {
ba = new BA(_ba, this, null, "b4a.example3.customlistview");
this._callback = _callback;
this._eventname = _eventname;
return "";
}
/** A vertical list (LinearLayout in a ScrollView) filling base. */
public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
_mbase = (B4XViewWrapper) _base;
ViewGroup base = (ViewGroup) _mbase.getObject();
ScrollView sv = new ScrollView(base.getContext());
items = new LinearLayout(base.getContext());
items.setOrientation(LinearLayout.VERTICAL);
sv.addView(items, new ViewGroup.LayoutParams(-1, -2));
base.addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
return "";
}
/** A row panel whose child 0 is a label with the text. */
public String _addtextitem(Object _text, Object _value) {
TextView tv = new TextView(items.getContext());
tv.setText(BA.ObjectToCharSequence(_text));
tv.setTextColor(_defaulttextcolor);
tv.setTextSize(16);
tv.setGravity(Gravity.CENTER_VERTICAL);
int p = Common.DipToCurrent(10);
tv.setPadding(p, p, p, p);
AbsoluteLayout row = new AbsoluteLayout(items.getContext());
row.addView(tv, new AbsoluteLayout.LayoutParams(-1, -2, 0, 0));
StateListDrawable bg = new StateListDrawable();
bg.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(_pressedcolor));
bg.addState(new int[0], new ColorDrawable(_defaulttextbackgroundcolor));
row.setBackground(bg);
return _add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), row), _value);
}
/** Adds a row panel sized by the caller (its layout height is kept); clicks raise ItemClick / ItemLongClick. */
public String _add(B4XViewWrapper _pnl, Object _value) {
View v = (View) _pnl.getObject();
ViewGroup.LayoutParams lp = v.getLayoutParams();
// Rows are stacked with no divider between them here, unlike xCustomListView, which draws a
// divider between items.
items.addView(v, new LinearLayout.LayoutParams(-1, lp == null ? -2 : lp.height));
values.add(_value);
v.setOnClickListener(x -> raise("_itemclick", x));
v.setOnLongClickListener(x -> {
raise("_itemlongclick", x);
return true;
});
return "";
}
private void raise(String event, View row) {
int index = items.indexOfChild(row);
Common.CallSubNew3(ba, _callback, _eventname + event, index, values.get(index));
}
public String _clear() {
items.removeAllViews();
values.clear();
return "";
}
public B4XViewWrapper _getpanel(int _index) {
return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), items.getChildAt(_index));
}
public int _getsize() {
return values.size();
}
}
