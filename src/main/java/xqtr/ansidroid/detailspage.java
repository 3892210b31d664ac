package xqtr.ansidroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;
import b4a.util.BClipboard;

import java.lang.reflect.Method;
import java.util.HashMap;

public class detailspage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public customlistview _listview = null;
    public LabelWrapper _lbllabel = null;
    public LabelWrapper _lblheader = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public anormal _anormal = null;
    public gs _gs = null;
    public strtools _strtools = null;
    public various _various = null;
    public starter _starter = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

	public Common __c = null;
	
	private static HashMap<String, Method> htSubs;
	/**
	 * The method table is static, so only the first instance loads it by reflection and later
	 * instances reuse it. ba is built once per instance.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "xqtr.ansidroid.detailspage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
        // In shell mode class_globals is called by reflection, otherwise it is raised as an event;
        // either way the wrapper fields are created here.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", detailspage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

public Object _initialize(BA ba) throws Exception {
	    innerInitialize(ba);
        return this;
	}
    /**
     * Hiding first makes the 500 ms animation always start from hidden.
     */
    public String _animation() throws Exception{
 //BA.debugLineNum = 52;BA.debugLine="Private Sub Animation";
 //BA.debugLineNum = 53;BA.debugLine="root.Visible=False";
_root.setVisible(__c.False);
 //BA.debugLineNum = 54;BA.debugLine="root.SetVisibleAnimated(500,True)";
_root.SetVisibleAnimated((int) (500),__c.True);
 //BA.debugLineNum = 55;BA.debugLine="End Sub";
return "";
}
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
 //BA.debugLineNum = 9;BA.debugLine="root = Root1";
_root = _root1;
 //BA.debugLineNum = 10;BA.debugLine="root.LoadLayout(\"ldetails\")";
_root.LoadLayout("ldetails",ba);
 //BA.debugLineNum = 13;BA.debugLine="B4XPages.SetTitle(Me, B4XPages.MainPage.CSDOS(14";
b4xpages._settitle(ba,this,b4xpages._mainpage(ba)._csdos(14,(short) 22,"SAUCE DATA"));
 //BA.debugLineNum = 14;BA.debugLine="lbllabel.Initialize(\"\")";
_lbllabel.Initialize(ba,"");
 //BA.debugLineNum = 15;BA.debugLine="lblheader.Initialize(\"\")";
_lblheader.Initialize(ba,"");
 //BA.debugLineNum = 16;BA.debugLine="End Sub";
return "";
}
public String _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Public root As B4XView 'ignore";
_root = new B4XViewWrapper();
 //BA.debugLineNum = 3;BA.debugLine="Public xui As XUI 'ignore";
_xui = new B4XViewWrapper.XUI();
 //BA.debugLineNum = 4;BA.debugLine="Private listview As customlistview";
_listview = new customlistview();
 //BA.debugLineNum = 5;BA.debugLine="Dim lbllabel, lblheader As Label";
_lbllabel = new LabelWrapper();
_lblheader = new LabelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="End Sub";
return "";
}
/**
 * Only the text after the first CRLF is logged; indexOf gives -1 when there is none, so "+1" turns
 * into 0 and the whole text is logged. For "Title" + CRLF + "Body", CRLF sits at 5 and "Body" is
 * logged.
 */
public String _listview_itemclick(int _index,Object _value) throws Exception{
BClipboard _clp = null;
bctoast _toast = null;
B4XViewWrapper _outerpanel = null;
String _all = "";
 //BA.debugLineNum = 44;BA.debugLine="Sub Listview_ItemClick (Index As Int, Value As Obj";
 //BA.debugLineNum = 45;BA.debugLine="Dim clp As Clipboard,";
_clp = new BClipboard();
 //BA.debugLineNum = 46;BA.debugLine="toast As bctoast";
_toast = new bctoast();
 //BA.debugLineNum = 48;BA.debugLine="Dim OuterPanel As B4XView =listview.GetPanel(Inde";
_outerpanel = _listview._getpanel(_index);
 //BA.debugLineNum = 50;BA.debugLine="Dim all As String = OuterPanel.GetView(0).Text";
_all = _outerpanel.GetView((int) (0)).getText();
 //BA.debugLineNum = 51;BA.debugLine="Log(all.SubString(all.IndexOf(CRLF)+1))";
Common.LogImpl("29306117",_all.substring((int) (_all.indexOf(Common.CRLF)+1)),0);
 //BA.debugLineNum = 55;BA.debugLine="toast.Initialize(Me,root)";
_toast._initialize(ba,_root);
 //BA.debugLineNum = 56;BA.debugLine="If all<>\"\" Then";
if ((_all).equals("") == false) { 
_clp.setText(ba,_all);
// The message is shown through the main page, not through the toast initialized above.
b4xpages._mainpage(ba)._showtoast("Text copied to clipboard...");};
 //BA.debugLineNum = 59;BA.debugLine="End Sub";
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched directly; any other name returns SubNotFound. The sender is
 * stored before the call.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(method, "B4XPAGE_CREATED"))
        return _b4xpage_created((B4XViewWrapper) args[0]);
    return BA.SubDelegator.SubNotFound;
}
}
