package xqtr.ansidroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _sharedfolder = "";

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "xqtr.ansidroid.fileprovider");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
// the manifest's provider serves files-path "shared/"
public String _initialize(BA ba) throws Exception{
innerInitialize(ba);
java.io.File _dir = new java.io.File(Common.File.getDirInternal(),"shared");
_dir.mkdirs();
_sharedfolder = _dir.getPath();
return "";
}
public Object _getfileuri(String _filename) throws Exception{
JavaObject _ctxt = new JavaObject();
JavaObject _f = new JavaObject();
JavaObject _fp = new JavaObject();
_ctxt.InitializeContext(ba);
_f.InitializeNewInstance("java.io.File",new Object[]{(Object) (_sharedfolder),(Object) (_filename)});
return _fp.InitializeStatic("androidx.core.content.FileProvider").RunMethod("getUriForFile",new Object[]{_ctxt.getObject(),(Object) (BA.applicationContext.getPackageName()+".provider"),_f.getObject()});
}
}
