package xqtr.ansidroid;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fontpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public customlistview _clvfonts = null;
public B4XViewWrapper _lblfontname = null;
public B4XViewWrapper _imgfont = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "xqtr.ansidroid.fontpage");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public Object _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
public String _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_clvfonts = new customlistview();
_lblfontname = new B4XViewWrapper();
_imgfont = new B4XViewWrapper();
return "";
}
public String _animation() throws Exception{
_root.setVisible(Common.False);
_root.SetVisibleAnimated((int) (500),Common.True);
return "";
}
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("lfonts",ba);
b4xpages._settitle(ba,this,b4xpages._mainpage(ba)._csdos(14,(short) 22,"FONTS"));
return "";
}
public String _loadfonts() throws Exception{
csvparser _sp = null;
List _sl = null;
String[] _line = null;
B4XViewWrapper _pnl = null;
CanvasWrapper.BitmapWrapper _bmp = null;
_clvfonts._clear();
_sp = new csvparser();
_sp._initialize(ba);
// index.csv rows: font name, PNG sheet file
_sl = _sp._parse(Common.File.ReadString(Common.File.getDirInternal(),"index.csv"),",",Common.False);
for (int _i = 0; _i < _sl.getSize(); _i++) {
_line = (String[]) (_sl.Get(_i));
_pnl = B4XViewWrapper.XUI.CreatePanel(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_root.getWidth(),Common.DipToCurrent((int) (80)));
_pnl.LoadLayout("lnewfont",ba);
_lblfontname.setText(BA.ObjectToCharSequence(_line[(int) (0)]));
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(Common.File.getDirInternal(),_line[(int) (1)]);
gs._setbitmapwithfitorfill(ba,_imgfont,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _bmp.getObject()));
_clvfonts._add(_pnl,(Object) (_line));
}
return "";
}
public String _clvfonts_itemclick(int _index,Object _value) throws Exception{
String[] _line = (String[]) (_value);
b4xmainpage _mp = b4xpages._mainpage(ba);
_mp._kvs._put("fontfile",(Object) (_line[(int) (1)]));
_mp._kvs._put("fontname",(Object) (_line[(int) (0)]));
_mp._fontfile = _line[(int) (1)];
_mp._fontfile_name = _line[(int) (0)];
_mp._drawbuffer();
b4xpages._closepage(ba,this);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(method, "B4XPAGE_CREATED") ? _b4xpage_created((B4XViewWrapper) args[0]) : BA.SubDelegator.SubNotFound;
}
}
