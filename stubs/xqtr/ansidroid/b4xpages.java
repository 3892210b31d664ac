// Stand-in for the B4XPages library's B4XPages code module; only the members that the code calls.
package xqtr.ansidroid;

import anywheresoftware.b4a.BA;

public class b4xpages {
static b4xpagesmanager manager;

/** One manager per activity: a new activity gets a new one. */
public static b4xpagesmanager _getmanager(BA ba) {
if (manager == null || (ba.activity != null && ba.activity != manager.ba.activity)) new b4xpagesmanager()._initialize(ba);
return manager;
}
public static String _addpage(BA ba, String _id, Object _page) {
_getmanager(ba)._addpage(_id, _page);
return "";
}
public static String _showpage(BA ba, String _id) {
_getmanager(ba)._showpage(_id);
return "";
}
public static String _closepage(BA ba, Object _page) {
_getmanager(ba)._closepage(_page);
return "";
}
public static String _settitle(BA ba, Object _page, Object _title) {
_getmanager(ba)._settitle(_page, _title);
return "";
}
public static b4xmainpage _mainpage(BA ba) {
return _getmanager(ba)._mainpage();
}
public static b4xpagesmanager._b4amenuitem _addmenuitem(BA ba, Object _page, Object _title) {
return _getmanager(ba)._addmenuitem(_page, _title);
}
}
