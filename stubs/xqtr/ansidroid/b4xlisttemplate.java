// Stand-in for the XUI Views library class B4XListTemplate; only the members that the code uses.
package xqtr.ansidroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class b4xlisttemplate extends B4AClass.ImplB4AClass {
public B4XViewWrapper _mbase = null;
public customlistview _customlistview1 = null;
public int _selectioncolor = 0xFF007FFF;
public List _options = null;
public Object _selecteditem = null;
public b4xdialog _xdialog = null;

public String _initialize(BA _ba) {
ba = new BA(_ba, this, null, "xqtr.ansidroid.b4xlisttemplate");
ba.loadHtSubs(this.getClass());
_mbase = B4XViewWrapper.XUI.CreatePanel(ba, "mBase");
_mbase.setWidth(Common.DipToCurrent(300));
_mbase.setHeight(Common.DipToCurrent(300));
_customlistview1 = new customlistview();
_customlistview1._initialize(ba, this, "customlistview1");
_customlistview1._designercreateview(_mbase, new LabelWrapper(), new Map());
_options = new List();
_options.Initialize();
return "";
}
/** Called by the dialog showing this template: fills the list from _options. */
public String _show(b4xdialog _dialog) {
_xdialog = _dialog;
_customlistview1._clear();
for (int i = 0; i < _options.getSize(); i++) _customlistview1._addtextitem(_options.Get(i), _options.Get(i));
return "";
}
public String _customlistview1_itemclick(int _index, Object _value) {
_customlistview1._getpanel(_index).setColor(_selectioncolor);
_selecteditem = String.valueOf(_value);
_xdialog._close(B4XViewWrapper.XUI.DialogResponse_Positive);
return "";
}
}
