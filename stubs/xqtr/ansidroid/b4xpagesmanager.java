// Stand-in for the B4XPages library's B4XPagesManager; only the members that the code and the host activity call.
package xqtr.ansidroid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class b4xpagesmanager extends B4AClass.ImplB4AClass {
public JavaObject _actionbar = null;
public B4XViewWrapper _content = null;
public int _width, _height;
boolean _laidout;
private b4xmainpage main;
private final LinkedHashMap<String, Object> pages = new LinkedHashMap<String, Object>();
private final HashMap<Object, B4XViewWrapper> roots = new HashMap<Object, B4XViewWrapper>();
private final HashMap<Object, Object> titles = new HashMap<Object, Object>();
private final ArrayList<String> stack = new ArrayList<String>();
private final ArrayList<_b4amenuitem> menuitems = new ArrayList<_b4amenuitem>();

public static class _b4amenuitem {
public Object Title;
public boolean AddToBar;
public B4XViewWrapper.B4XBitmapWrapper Bitmap;
public Object Page;
}

/** Makes the activity's content panel and the main page, and shows it. */
public String _initialize(BA _ba) {
if (ba != null) return "";
ba = new BA(_ba, this, null, "xqtr.ansidroid.b4xpagesmanager");
b4xpages.manager = this;
DisplayMetrics dm = ba.activity.getResources().getDisplayMetrics();
_content = B4XViewWrapper.XUI.CreatePanel(ba, "");
ba.activity.setContentView((View) _content.getObject());
_actionbar = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), ba.activity.getActionBar());
// the pages are made with the size that the content gets below the action bar
ba.activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
_width = ((View) _content.getObject()).getMeasuredWidth();
_height = ((View) _content.getObject()).getMeasuredHeight();
main = new b4xmainpage();
try {
main._initialize(ba);
} catch (Exception e) {
throw new RuntimeException(e);
}
_addpage("MainPage", main);
_showpage("MainPage");
return "";
}
public b4xmainpage _mainpage() {
return main;
}
public void _addpage(String _id, Object _page) {
pages.put(_id, _page);
}
private Object current() {
return stack.isEmpty() ? null : pages.get(stack.get(stack.size() - 1));
}
private static Object raise(Object page, String event) {
return ((B4AClass) page).getBA().raiseEvent(null, event);
}
public void _showpage(String _id) {
Object old = current();
if (pages.get(_id) == old) return;
stack.remove(_id);
stack.add(_id);
display(old);
}
/** Shows the top of the stack, creating its root (and raising B4XPage_Created) the first time. */
private void display(Object old) {
String id = stack.get(stack.size() - 1);
Object page = pages.get(id);
B4XViewWrapper root = roots.get(page);
if (root == null) {
root = B4XViewWrapper.XUI.CreatePanel(ba, "");
_content.AddView(root, 0, 0, _width, _height);
roots.put(page, root);
Common.CallSubNew2(ba, page, "B4XPage_Created", root);
}
for (B4XViewWrapper r : roots.values()) r.setVisible(r == root);
ba.activity.setTitle(BA.ObjectToCharSequence(titles.containsKey(page) ? titles.get(page) : id));
ba.activity.invalidateOptionsMenu();
if (old != null) raise(old, "B4XPage_Disappear");
raise(page, "B4XPage_Appear");
}
/** The main page finishes the activity; another page goes back to the one shown before it. */
public void _closepage(Object _page) {
if (_page == main) {
ba.activity.finish();
return;
}
boolean shown = _page == current();
for (Map.Entry<String, Object> e : pages.entrySet()) if (e.getValue() == _page) stack.remove(e.getKey());
if (shown) display(_page);
}
public void _settitle(Object _page, Object _title) {
titles.put(_page, _title);
if (_page == current()) ba.activity.setTitle(BA.ObjectToCharSequence(_title));
}
public _b4amenuitem _addmenuitem(Object _page, Object _title) {
_b4amenuitem mi = new _b4amenuitem();
mi.Title = _title;
mi.Page = _page;
menuitems.add(mi);
return mi;
}
public boolean _oncreateoptionsmenu(Menu menu) {
for (int i = 0; i < menuitems.size(); i++) {
_b4amenuitem mi = menuitems.get(i);
if (mi.Page != current()) continue;
MenuItem item = menu.add(0, i, i, BA.ObjectToCharSequence(mi.Title));
if (!mi.AddToBar) continue;
item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
if (mi.Bitmap != null && mi.Bitmap.IsInitialized()) item.setIcon(new BitmapDrawable(ba.activity.getResources(), (Bitmap) mi.Bitmap.getObject()));
}
return true;
}
/** The home button runs the close request (the activity marks it as the home button's); an item raises B4XPage_MenuClick. */
public boolean _onoptionsitemselected(MenuItem item) {
if (item.getItemId() == android.R.id.home) return _onbackpressed();
_b4amenuitem mi = menuitems.get(item.getItemId());
Common.CallSubNew2(ba, mi.Page, "B4XPage_MenuClick", String.valueOf(mi.Title));
return true;
}
/** Closes the shown page when its B4XPage_CloseRequest (if any) completes with True. */
public boolean _onbackpressed() {
final Object page = current();
if (!Common.SubExists(ba, page, "B4XPage_CloseRequest")) {
_closepage(page);
return true;
}
BA.ResumableSub rsub = new BA.ResumableSub() {
public void resume(BA ba, Object[] result) {
if (Boolean.TRUE.equals(result[0])) _closepage(page);
}
};
Common.WaitFor("complete", ba, rsub, raise(page, "B4XPage_CloseRequest"));
return true;
}
// The first layout only sets the size that the pages were made with: B4XPage_Resize is raised on later changes.
public void _resize(int _w, int _h) {
boolean _changed = _laidout;
_laidout = true;
_width = _w;
_height = _h;
for (B4XViewWrapper r : roots.values()) {
r.setWidth(_w);
r.setHeight(_h);
}
if (_changed) Common.CallSubNew3(ba, current(), "B4XPage_Resize", _w, _h);
}
public void _onresume() {
raise(current(), "B4XPage_Foreground");
}
public void _onpause() {
raise(current(), "B4XPage_Background");
}
}
