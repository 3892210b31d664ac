package xqtr.ansidroid;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

public class filehandler extends B4AClass.ImplB4AClass {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public Object _ion = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "xqtr.ansidroid.filehandler");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String _class_globals() throws Exception{
_ion = new Object();
return "";
}
public Object _getba() throws Exception{
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
return _jo.RunMethod("getBA",(Object[]) (Common.Null));
}
public String _startactivityforresult(Intent _i) throws Exception{
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,(Object) (_i)});
return "";
}
public Common.ResumableSubWrapper _load(String _mime,String _title) throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this,_mime,_title);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(filehandler parent,String _mime,String _title) {
this.parent = parent;
this._mime = _mime;
this._title = _title;
}
filehandler parent;
String _mime;
String _title;
Intent _i = null;
Object[] _args = null;
_loadresult _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
_i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
_i.addCategory(Intent.CATEGORY_OPENABLE);
_i.setType(_mime);
parent._startactivityforresult(Intent.createChooser(_i,_title));
Common.WaitFor("ion_event", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// result: {methodName, {resultCode, data}}
_args = (Object[]) (result[1]);
_i = (Intent) (_args[1]);
_res = new _loadresult();
_res.Initialize();
if ((Integer) (_args[0]) == Activity.RESULT_OK && _i != null && _i.getData() != null) {
_res.Success = Common.True;
_res.Dir = "ContentDir";
_res.FileName = _i.getData().toString();
}
Common.ReturnFromResumableSub(this,_res);
return;
}
}
}
}
public Common.ResumableSubWrapper _saveas(File.InputStreamWrapper _in,String _mime,String _name) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(this,_in,_mime,_name);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(filehandler parent,File.InputStreamWrapper _in,String _mime,String _name) {
this.parent = parent;
this._in = _in;
this._mime = _mime;
this._name = _name;
}
filehandler parent;
File.InputStreamWrapper _in;
String _mime;
String _name;
Intent _i = null;
Object[] _args = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
_i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
_i.addCategory(Intent.CATEGORY_OPENABLE);
_i.setType(_mime);
_i.putExtra(Intent.EXTRA_TITLE,_name);
parent._startactivityforresult(_i);
Common.WaitFor("ion_event", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_args = (Object[]) (result[1]);
_i = (Intent) (_args[1]);
if ((Integer) (_args[0]) != Activity.RESULT_OK || _i == null || _i.getData() == null) {
Common.ReturnFromResumableSub(this,Common.False);
return;
}
try {
_out = Common.File.OpenOutput("ContentDir",_i.getData().toString(),Common.False);
InputStream _is = (InputStream) (_in.getObject());
byte[] _buf = new byte[8192];
for (int _n; (_n = _is.read(_buf)) > 0;) ((OutputStream) (_out.getObject())).write(_buf,0,_n);
_in.Close();
_out.Close();
Common.ReturnFromResumableSub(this,Common.True);
} catch (Exception e) {
ba.setLastException(e);
Common.ReturnFromResumableSub(this,Common.False);
}
return;
}
}
}
}
public static class _loadresult {
public boolean IsInitialized;
public boolean Success;
public String Dir;
public String FileName;

public void Initialize() {
IsInitialized = true;
Success = false;
Dir = "";
FileName = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
