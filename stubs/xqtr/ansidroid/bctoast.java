// Stand-in for the BCToast library class; only the member that the code calls (the toast is never shown).
package xqtr.ansidroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctoast extends B4AClass.ImplB4AClass {
public B4XViewWrapper _mparent = null;

public String _initialize(BA _ba, B4XViewWrapper _parent) {
ba = new BA(_ba, this, null, "xqtr.ansidroid.bctoast");
_mparent = _parent;
return "";
}
}
