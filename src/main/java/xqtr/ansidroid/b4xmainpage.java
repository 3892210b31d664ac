/*
 * Runs the main screen of an ANSI art viewer: it decodes a text-art file with escape sequences
 * into a fixed 1000x160 cell buffer, then paints each cell onto a canvas inside a zoomable panel.
 * Each cell is drawn as a glyph cropped from a 16x16 font bitmap, coloured from a 16-entry
 * palette. A file arrives through openfile, the content chooser or a content URI and goes to
 * loadansiintoscreen. That method parses the bytes, reads any trailing SAUCE record and comment
 * block, fixes the image width and height, and calls drawbuffer. A second, smaller grid
 * (_screenarr) backs a text console that writechar, writeln and writexy use for the welcome,
 * font-preview and palette screens, drawing one character at a time. initialize_screen must run
 * before either drawing path because it sets the cell size and fills _chars, and the menu, drawer
 * and dialog handlers are resumable subs that suspend on WaitFor or Sleep and continue through
 * numbered states.
 */
package xqtr.ansidroid;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class driven by the B4XPages framework through its B4XPage_* handlers; it implements
 * SubDelegator so callSub can route B4XPage_Created straight to the method.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
   /**
    * Sub-name to Method table, filled once by the first instance's innerInitialize and shared by
    * every later instance through this static field.
    */
   private static HashMap<String, Method> htSubs;

   public Common __c = null;
   public B4XViewWrapper _root = null;
   public B4XViewWrapper.XUI _xui = null;
   public fileprovider _provider = null;
   /**
    * Fixed bounds of _screenbuf: 1000 rows by 160 columns. The loader clamps the line width and
    * the cursor row to them, so a decoded file never exceeds them.
    */
   public short _maxheight = 0;
   public short _maxwidth = 0;
   /**
    * _screenbuf holds the decoded file, indexed [row][column] from 0; drawbuffer paints only its
    * top-left _imageheight by _imagewidth part.
    */
   public _tscreenchar[][] _screenbuf = null;
   /**
    * Size in cells of the last decoded image, set at the end of loadansiintoscreen and used by
    * drawbuffer to size the canvas.
    */
   public short _imagewidth = 0;
   public short _imageheight = 0;
   /**
    * Width a load must use instead of the SAUCE or default width; -1, or any value not above 0,
    * means no override. Force Size sets it and openfile resets it to -1.
    */
   public int _forcedwidth = 0;
   /**
    * Size in cells of the console grid _screenarr. initialize_screen changes these and then
    * rebuilds _screenarr to match, so indexes stay in range.
    */
   public short _screenheight = 0;
   public short _screenwidth = 0;
   /**
    * Console cursor, 1-based: column 1..screenwidth and row 1..screenheight, kept in range by
    * checkxy; writechar subtracts 1 before indexing _screenarr.
    */
   public short _wherex = 0;
   public short _wherey = 0;
   /**
    * Attribute for console writes, packed as background*16 + foreground, each a palette index; 7
    * means palette entry 7 on entry 0.
    */
   public short _textattr = 0;
   public _tscreenchar[][] _screenarr = null;
   /**
    * Pixel size of one drawn cell. In reload mode it equals the glyph size in the font bitmap;
    * otherwise it is the canvas size divided by the grid size.
    */
   public short _scrcharwidth = 0;
   public short _scrcharheight = 0;
   public float _fontaspect = 0f;
   public String _palname = "";
   /**
    * Active 16-colour table indexed by 4-bit colour numbers. B4XPage_Created and the palette
    * chooser point it at one of the four tables below, so changing the palette means reassigning
    * this reference.
    */
   public int[] _pallete = null;
   public int[] _dosclrs = null;
   public int[] _ubuclrs = null;
   public int[] _grayclrs = null;
   public int[] _iceclrs = null;
   public String _fontfile = "";
   public String _fontfile_name = "";
   public b4xdrawer _drawer = null;
   public b4xdialog _dialog = null;
   public boolean _fullscreen = false;
   public filehandler _fhandler = null;
   public keyvaluestore _kvs = null;
   public Map _lang = null;
   public String _datadir = "";
   public int _grcolor = 0;
   public customlistview _drawerclv = null;
   public String _webpage = "";
   public String _paypallink = "";
   public Object _ion = null;
   public detailspage _pdetails = null;
   public aboutpage _pabout = null;
   public fontpage _pfont = null;
   public Phone.ContentChooser _cc = null;
   public B4XViewWrapper _panel = null;
   public B4XCanvas _canvas = null;
   public B4XViewWrapper.B4XBitmapWrapper _hamburgericon = null;
   public b4xlisttemplate _options = null;
   public TypefaceWrapper _tfdos = null;
   public B4XViewWrapper.B4XFont _ttfdos = null;
   /**
    * _fnt is the whole font bitmap; _chars holds its 256 glyphs, indexed by character code and
    * already scaled to the cell size.
    */
   public CanvasWrapper.BitmapWrapper _fnt = null;
   public CanvasWrapper.BitmapWrapper[] _chars = null;
   /**
    * Glyph size inside the font bitmap, one sixteenth of its width and of its height.
    */
   public int _fontwidth = 0;
   public int _fontheight = 0;
   /**
    * Last SAUCE record read. Its id equals "SAUCE" only when the loaded file carried one, and the
    * menu and drawbuffer test that before showing SAUCE data.
    */
   public _tsauce _sauce = null;
   public List _comments = null;
   /**
    * Name and folder of the item shown. The name "screen" marks the built-in console screen, for
    * which loadansiintoscreen decodes nothing.
    */
   public String _ansifilename = "";
   public String _ansifiledir = "";
   public zoomimageview _zoom = null;
   public LabelWrapper _statusbar = null;
   public B4XViewWrapper _edtwidth = null;
   public B4XViewWrapper _lblwidth = null;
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

 /**
  * Creates the BA once per instance and fills the shared htSubs on first use. It then runs
  * _class_globals, by reflection in shell mode or through raiseEvent2 otherwise, so every field
  * default is in place before any other sub runs.
  */
 private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
      ba = new BA(_ba, this, htSubs, "xqtr.ansidroid.b4xmainpage");
      if (htSubs == null) {
        ba.loadHtSubs(this.getClass());
        htSubs = ba.htSubs;
      }
         
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
      this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
    else
      ba.raiseEvent2(null, true, "class_globals", false);
 }

public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * Body of B4XPage_Appear as a resumable state machine, so it can Sleep before touching the action
 * bar.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(xqtr.ansidroid.b4xmainpage parent) {
this.parent = parent;
}
xqtr.ansidroid.b4xmainpage parent;
BitmapDrawable _bd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Sleep(0) hands control back to the message loop once; the action bar changes in state 1 are made
// only after that pass.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
// Shows the home-as-up button and replaces its arrow with the hamburger bitmap made in
// B4XPage_Created, which must therefore have run first.
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayHomeAsUpEnabled",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_bd = new BitmapDrawable();
_bd.Initialize((Bitmap)(parent._hamburgericon.getObject()));
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{_bd.getObject()});
if (true) break;

            }
        }
    }
}
/**
 * Decides whether the page may close, and is also called only to close the drawer, with its result
 * ignored. A result of False keeps the page open and True lets it close.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(xqtr.ansidroid.b4xmainpage parent) {
this.parent = parent;
}
xqtr.ansidroid.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A home-button press toggles the drawer instead of closing the page.
if (parent._anormal._actionbarhomeclicked) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._drawer._setleftopen(anywheresoftware.b4a.keywords.Common.Not(parent._drawer._getleftopen()));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;

case 4:
this.state = 7;
// With the drawer open, a back press only closes it.
if (parent._drawer._getleftopen()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._drawer._setleftopen(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;

case 7:
// Nothing left to dismiss, so the page may close.
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;

            }
        }
    }
}
/**
 * Builds the page once: settings, font, palette, drawer, sub-pages, dialog, menus, drawer list and
 * canvas, then the welcome screen. Order matters here. The palette must be chosen before the
 * dialog, list and status colours are read from it. The layouts must load before the zoom panel is
 * handed to the canvas. initialize_screen must run before _initialscreen writes text.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
CSBuilder _sb = null;
String _lng = "";
b4xpagesmanager._b4amenuitem _mi = null;
b4xpagesmanager._b4amenuitem _miview = null;
_sb = new CSBuilder();
_provider._initialize(ba);
_root = _root1;
// Hamburger icon: one glyph of dos.ttf drawn at size 24 in white; Appear installs it in the action
// bar.
_hamburgericon = _gs._fonttobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xb1))),(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White,"dos.ttf");
_xui.SetDataFolder("kvs");
// Settings live in settings.dat inside the "kvs" data folder; last_runtime is written on every
// start and language is reset to "en" before being read back.
_kvs._initialize(ba,_xui.getDefaultFolder(),"settings.dat");
_kvs._put("last_runtime",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_kvs._put("language",(Object)("en"));
// A missing key reads as Null, which BA.ObjectToString turns into the text "null". The check below
// treats that like an empty name and stores the bundled 80x25.png default with its display name.
_fontfile = BA.ObjectToString(_kvs._get("fontfile"));
_fontfile_name = BA.ObjectToString(_kvs._get("fontname"));
anywheresoftware.b4a.keywords.Common.LogImpl("21114127",_fontfile,0);
if (_fontfile.equals("") || _fontfile== null || _fontfile.toLowerCase().equals("null")) { 
_fontfile = "80x25.png";
_fontfile_name = "CP437 DOS";
_kvs._put("fontfile",(Object)(_fontfile));
_kvs._put("fontname",(Object)(_fontfile_name));
 };
// If the stored font file is absent from the internal folder, 80x25.png is used for this run only;
// the stored setting is not rewritten.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fontfile))) { 
_fontfile = "80x25.png";
 };
_lng = BA.ObjectToString(_kvs._get("language"));
_lang.Initialize();
// Loads the language map from assets as lang_<code>.ini; with the code set just above, this reads
// lang_en.ini.
_lang = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lang_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lng))+".ini");
_palname = BA.ObjectToString(_kvs._get("pallete"));
// Picks the palette by its stored key. Empty or missing selects the dos table; an unknown key
// matches no case and leaves _pallete at its class_globals value.
if (_palname.equals("") || _palname== null || _palname.toLowerCase().equals("null")) { 
_palname = "dos";
_pallete = _dosclrs;
 }else {
switch (BA.switchObjectToInt(_palname,"dos","ubuntu","ice","gray")) {
case 0: {
_pallete = _dosclrs;
 break; }
case 1: {
_pallete = _ubuclrs;
 break; }
case 2: {
_pallete = _iceclrs;
 break; }
case 3: {
_pallete = _grayclrs;
 break; }
}
;
 };
// Drawer panel width is 75% of the root width, e.g. a 1080 px root gives an 810 px drawer.
_drawer._initialize(ba,this,"Drawer",_root,(int) (_root.getWidth()*0.75));
_drawer._getcenterpanel().LoadLayout("mainpage",ba);
_drawer._getleftpanel().LoadLayout("ldrawer",ba);
_fhandler._initialize(ba);
_pdetails._initialize(ba);
_pabout._initialize(ba);
_pfont._initialize(ba);
// Registers the three sub-pages under the ids that _showpage uses later.
_b4xpages._addpage(ba,"pdetails",_pdetails);
_b4xpages._addpage(ba,"pabout",_pabout);
_b4xpages._addpage(ba,"pfont",_pfont);
_cc.Initialize("CCImport");
_tfdos.LoadFromAssets("dos.ttf");
_ttfdos = _xui.CreateFont((Typeface)(_tfdos.getObject()),(float) (16));
_dialog._initialize(ba,_root);
_dialog._title = "Title";
// Dialog colours are read from the palette once, here, so they reflect the palette active at
// creation.
_dialog._backgroundcolor = _pallete[(int) (0x07)];
_dialog._titlebarcolor = _pallete[(int) (0x01)];
_dialog._titlebartextcolor = _pallete[(int) (0x0e)];
_dialog._buttonscolor = _pallete[(int) (0x03)];
_dialog._buttonstextcolor = _pallete[(int) (0x0f)];
_dialog._bodytextcolor = _pallete[(int) (0x00)];
_dialog._bordercornersradius = (int) (0);
_dialog._bordercolor = _pallete[(int) (0x0f)];
_dialog._buttonsfont = _ttfdos;
_dialog._buttonstextcolordisabled = _pallete[(int) (0x08)];
_dialog._titlebarfont = _ttfdos;
_options._initialize(ba);
_options._selectioncolor = _pallete[(int) (0x01)];
_options._customlistview1._defaulttextbackgroundcolor = _pallete[(int) (0x07)];
_options._customlistview1._defaulttextcolor = _pallete[(int) (0x00)];
_options._customlistview1._pressedcolor = _pallete[(int) (0x06)];
_options._mbase.setColor(_pallete[(int) (0x06)]);
// Overflow-menu entries are styled texts; B4XPage_MenuClick matches the item against these same
// strings, so the two must stay identical.
_b4xpages._addmenuitem(ba,this,_csdos((int) (14),(short) (18),"Toggle FullScreen"));
_b4xpages._addmenuitem(ba,this,_csdos((int) (14),(short) (18),"SAUCE Data"));
_b4xpages._addmenuitem(ba,this,_csdos((int) (14),(short) (18),"Export"));
_b4xpages._addmenuitem(ba,this,_csdos((int) (14),(short) (18),"View/Resize"));
_b4xpages._addmenuitem(ba,this,_csdos((int) (14),(short) (18),"Force Size"));
// Open and Share are also placed on the action bar as icon-font glyph bitmaps.
_mi = _b4xpages._addmenuitem(ba,this,"Open");
_mi.AddToBar = anywheresoftware.b4a.keywords.Common.True;
_mi.Bitmap = _gs._fafonttobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15b))),anywheresoftware.b4a.keywords.Common.False,(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White);
_miview = _b4xpages._addmenuitem(ba,this,_csdos((int) (14),(short) (18),"Share"));
_miview.AddToBar = anywheresoftware.b4a.keywords.Common.True;
_miview.Bitmap = _gs._fafonttobitmap(ba,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1e0))),anywheresoftware.b4a.keywords.Common.False,(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White);
_b4xpages._settitle(ba,this,(Object)(_csdos((int) (14),(short) (22),"ANSIDroid")));
// Drawer rows, each an icon glyph at 24 in _grcolor followed by a label in the DOS font at 16.
// Their order defines the indexes handled by drawerclv_ItemClick (0 Font to 5 Donate) and
// drawerclv_ItemLongClick.
_drawerclv._addtextitem(_sb.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Color(_grcolor).Size((int) (24)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe245)))).PopAll().Typeface(_tfdos.getObject()).Size((int) (16)).Append(BA.ObjectToCharSequence(" Font")).PopAll().getObject(),(Object)(""));
_drawerclv._addtextitem(_sb.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Color(_grcolor).Size((int) (24)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe40a)))).PopAll().Typeface(_tfdos.getObject()).Size((int) (16)).Append(BA.ObjectToCharSequence(" Pallete")).PopAll().getObject(),(Object)(""));
_drawerclv._addtextitem(_sb.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Color(_grcolor).Size((int) (24)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe432)))).PopAll().Typeface(_tfdos.getObject()).Size((int) (16)).Append(BA.ObjectToCharSequence(" 16Colors")).PopAll().getObject(),(Object)(""));
_drawerclv._addtextitem(_sb.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()).Color(_grcolor).Size((int) (24)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe0d8)))).PopAll().Typeface(_tfdos.getObject()).Size((int) (16)).Append(BA.ObjectToCharSequence(" About")).PopAll().getObject(),(Object)(""));
_drawerclv._addtextitem(_sb.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(_grcolor).Size((int) (24)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c1)))).PopAll().Typeface(_tfdos.getObject()).Size((int) (16)).Append(BA.ObjectToCharSequence(" Webpage")).PopAll().getObject(),(Object)(""));
_drawerclv._addtextitem(_sb.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(_grcolor).Size((int) (24)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0fc)))).PopAll().Typeface(_tfdos.getObject()).Size((int) (16)).Append(BA.ObjectToCharSequence(" Donate")).PopAll().getObject(),(Object)(""));
// The canvas draws on the zoom view's background panel; initialize_screen then resizes it to 80x25
// cells of glyph size and cuts the glyphs.
_canvas.Initialize(_zoom._pnlbackground);
_initialize_screen(_canvas,(short) (80),(short) (25),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fontfile,anywheresoftware.b4a.keywords.Common.True);
_panel.RemoveViewFromParent();
// _panel takes the canvas size here; B4XPage_Resize later sizes the canvas back to it.
_panel.setWidth((int) (_canvas.getTargetRect().getWidth()));
_panel.setHeight((int) (_canvas.getTargetRect().getHeight()));
// Starts with an empty SAUCE id so checks for "SAUCE" fail until a file with a record is loaded.
_sauce.Initialize();
_comments.Initialize();
_reposstatusbar();
_initialscreen();
return "";
}
public String  _b4xpage_disappear() throws Exception{
_b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(0)});
return "";
}
/**
 * Dispatches menu items by their text. The close-request call first dismisses the drawer if it is
 * open, and its result is ignored. Each item has its own test, so only the matching branch acts,
 * and "External Editor" does nothing.
 */
public String  _b4xpage_menuclick(String _item) throws Exception{
String _datat = "";
String _filet = "";
String _cm = "";
int _yy = 0;
int _xx = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("23604481",_item,0);
_b4xpage_closerequest();
if ((_item).equals("Toggle FullScreen")) { 
_fullscreen = anywheresoftware.b4a.keywords.Common.Not(_fullscreen);
_togglefullscreen(_fullscreen,"anormal");
 };
if ((_item).equals("SAUCE Data")) { 
// Shows the details page only for a file that had a SAUCE record; the list is cleared and refilled
// each time.
if ((_sauce.id).equals("SAUCE")) { 
_b4xpages._showpage(ba,"pdetails");
_pdetails._listview._clear();
_detailsadditem("Title",_sauce.title);
_detailsadditem("Author",_sauce.author);
_detailsadditem("Group",_sauce.group);
_detailsadditem("Date",_sauce.date);
_detailsadditem("Size (Kb)",BA.NumberToString(_sauce.filesize));
_datat = "Undefined";
_filet = "Undefined";
// Maps the SAUCE data type byte 0..8 to a name, and any other value keeps "Undefined". The file
// type is decoded only for Character data (1).
switch (BA.switchObjectToInt(_sauce.datatype,(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5),(byte) (6),(byte) (7),(byte) (8))) {
case 0:
_datat = "Undefined";
 break;
case 1:
_datat = "Character";
switch (BA.switchObjectToInt(_sauce.filetype,(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5))) {
case 0:
_filet = "ASCII";
// A stored character width of 0 is shown as 80, and kept in _sauce as 80, for every character file
// type except RIP.
if (_sauce.info1==0) { 
_sauce.info1 = (short) (80);};
 break;
case 1:
_filet = "ANSI";
if (_sauce.info1==0) { 
_sauce.info1 = (short) (80);};
 break;
case 2:
_filet = "ANSImation";
if (_sauce.info1==0) { 
_sauce.info1 = (short) (80);};
 break;
case 3:
_filet = "RIP";
 break;
case 4:
_filet = "PCBOARD";
if (_sauce.info1==0) { 
_sauce.info1 = (short) (80);};
 break;
case 5:
_filet = "AVATAR";
if (_sauce.info1==0) { 
_sauce.info1 = (short) (80);};
 break;
}
;
// Character size is shown as info1 x info2 with a trailing space, e.g. "80x25 ".
_detailsadditem("Size (chars)",anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sauce.info1))+"x"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sauce.info2))+" ");
_detailsadditem("Font",_sauce.infos);
// One flags byte is read three ways: bit 0 for the colour mode, bits 1-2 for letter spacing and
// bits 3-4 for the aspect ratio.
_detailsadditem("Colors",_hasicecolor(_sauce.flags));
_detailsadditem("Letter Spacing",_getflagls(_sauce.flags));
_detailsadditem("Aspect Ratio",_getflagaspect(_sauce.flags));
 break;
case 2:
_datat = "Graphics";
 break;
case 3:
_datat = "Vector";
 break;
case 4:
_datat = "Sound";
 break;
case 5:
_datat = "BinaryText";
 break;
case 6:
_datat = "XBin";
 break;
case 7:
_datat = "Archive";
 break;
case 8:
_datat = "Executable";
 break;
default:
 }
;
_detailsadditem("Filetype",_filet);
_detailsadditem("Datatype",_datat);
// Joins the comment lines with a line break before each one, so the text begins with an empty
// line.
if (_comments.getSize()!=0) { 
_cm = "";
_yy = (int) (_comments.getSize()-1);
{
final int step29 = 1;
final int limit29 = _yy;
_xx = (int) (0) ;
for (;_xx <= limit29 ;_xx = _xx + step29 ) {
_cm = _cm+anywheresoftware.b4a.keywords.Common.CRLF;
_cm = _cm+BA.ObjectToString(_comments.Get(_xx));
 }
};
_detailsadditem("Comments",_cm);
 };
_pdetails._listview._addtextitem("","");
_pdetails._animation();
 }else {
_showtoast("No SAUCE data...");
 };
 };
if ((_item).equals("Export")) { 
_savecanvastofile();
 };
if ((_item).equals("Force Size")) { 
_forcesize();
 };
if ((_item).equals("View/Resize")) { 
_viewresize();
 };
if ((_item).equals("Open")) { 
_openfile();
 };
if ((_item).equals("Share")) { 
// Share always exports the current canvas; sharefile only logs the file name it is given.
_sharefile(_provider._sharedfolder,_ansifilename);
 };
if ((_item).equals("External Editor")) { 
 };
return "";
}
/**
 * Resizes the drawer to the new page size and the canvas back to _panel's size, then clears the
 * canvas; nothing is repainted here.
 */
public String  _b4xpage_resize(int _width,int _height) throws Exception{
_drawer._resize(_width,_height);
_canvas.Resize((float) (_panel.getWidth()),(float) (_panel.getHeight()));
_canvas.ClearRect(_canvas.getTargetRect());
_canvas.Invalidate();
return "";
}
/**
 * Result of the content chooser registered as CCImport; a chosen file goes straight to the loader.
 */
public String  _ccimport_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) { 
_loadansiintoscreen(_dir,_filename);
 }else {
_showtoast("Error opening the file");
 };
return "";
}
/**
 * Keeps the console cursor inside the grid. Past the right edge it wraps to column 1 of the next
 * row, and rows never pass the last one, so the bottom row is overwritten rather than scrolled. On
 * 80x25, the cursor at 81,25 becomes 1,26 and then 1,25.
 */
public String  _checkxy() throws Exception{
if (_wherex>_screenwidth) { 
_wherex = (short) (1);
_wherey = (short) (_wherey+1);
 };
if (_wherex<1) { 
_wherex = (short) (1);};
if (_wherey>_screenheight) { 
_wherey = _screenheight;};
if (_wherey<1) { 
_wherey = (short) (1);};
return "";
}
/**
 * Field defaults, run once from innerInitialize. It allocates every cell object of both grids up
 * front, 1000x160 for the file and 80x25 for the console, so later code can write .ch and .attr
 * directly.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_provider = new fileprovider();
_maxheight = (short) (1000);
_maxwidth = (short) (160);
_screenbuf = new _tscreenchar[_maxheight][];
{
int d0 = _screenbuf.length;
int d1 = _maxwidth;
for (int i0 = 0;i0 < d0;i0++) {
_screenbuf[i0] = new _tscreenchar[d1];
for (int i1 = 0;i1 < d1;i1++) {
_screenbuf[i0][i1] = new _tscreenchar();
}
}
}
;
_imagewidth = (short) (80);
_imageheight = (short) (25);
_forcedwidth = (int) (-1);
_screenheight = (short) (25);
_screenwidth = (short) (80);
_wherex = (short) (1);
_wherey = (short) (1);
_textattr = (short) (7);
_screenarr = new _tscreenchar[(int) (_screenheight)][];
{
int d0 = _screenarr.length;
int d1 = (int) (_screenwidth);
for (int i0 = 0;i0 < d0;i0++) {
_screenarr[i0] = new _tscreenchar[d1];
for (int i1 = 0;i1 < d1;i1++) {
_screenarr[i0][i1] = new _tscreenchar();
}
}
}
;
_scrcharwidth = (short) (0);
_scrcharheight = (short) (0);
_fontaspect = (float) (0);
_palname = "";
// The four 16-entry tables are ARGB colours indexed by 4-bit colour numbers; _pallete starts as a
// separate array equal to _dosclrs.
_pallete = new int[]{(int) (0xff000000),(int) (0xff0000aa),(int) (0xff00aa00),(int) (0xff00aaaa),(int) (0xffaa0000),(int) (0xffaa00aa),(int) (0xffaa5500),(int) (0xffaaaaaa),(int) (0xff555555),(int) (0xff5555ff),(int) (0xff55ff55),(int) (0xff55ffff),(int) (0xffff5555),(int) (0xffff55ff),(int) (0xffffff55),(int) (0xffffffff)};
_dosclrs = new int[]{(int) (0xff000000),(int) (0xff0000aa),(int) (0xff00aa00),(int) (0xff00aaaa),(int) (0xffaa0000),(int) (0xffaa00aa),(int) (0xffaa5500),(int) (0xffaaaaaa),(int) (0xff555555),(int) (0xff5555ff),(int) (0xff55ff55),(int) (0xff55ffff),(int) (0xffff5555),(int) (0xffff55ff),(int) (0xffffff55),(int) (0xffffffff)};
_ubuclrs = new int[]{-16777216,-16755969,-16130560,-15538177,-1507312,-2490135,-2867454,-3618616,-6908266,-8151554,-13238424,-8654593,-31616,-361218,-134285,-1};
_grayclrs = new int[]{(int) (0xff000000),(int) (0xff101010),(int) (0xff202020),(int) (0xff303030),(int) (0xff404040),(int) (0xff505050),(int) (0xff606060),(int) (0xff707070),(int) (0xff808080),(int) (0xff909090),(int) (0xffa0a0a0),(int) (0xffb0b0b0),(int) (0xffc0c0c0),(int) (0xffd0d0d0),(int) (0xffe0e0e0),(int) (0xffffffff)};
_iceclrs = new int[]{-16777216,-16777045,-16733440,-16733269,-5570560,-5570389,-5548288,-5526613,-11053225,-11053057,-11010217,-11010049,-43177,-43009,-169,-1};
_fontfile = "";
_fontfile_name = "";
_drawer = new b4xdrawer();
_dialog = new b4xdialog();
_fullscreen = anywheresoftware.b4a.keywords.Common.False;
_fhandler = new filehandler();
_kvs = new keyvaluestore();
_lang = new Map();
// Read before B4XPage_Created calls SetDataFolder, so it holds the default folder as it stood when
// the page was constructed.
_datadir = _xui.getDefaultFolder();
anywheresoftware.b4a.keywords.Common.LogImpl("2852030",_datadir,0);
_grcolor = (int) (0xff000000);
_drawerclv = new customlistview();
_webpage = "http://app-home.example/viewer";
_paypallink = "http://paypal.me/example-user";
_ion = new Object();
_pdetails = new detailspage();
_pabout = new aboutpage();
_pfont = new fontpage();
_cc = new Phone.ContentChooser();
_panel = new B4XViewWrapper();
// Replaces _panel with a new panel that has no event name.
_panel = _xui.CreatePanel(ba,"");
_canvas = new B4XCanvas();
_hamburgericon = new B4XViewWrapper.B4XBitmapWrapper();
_options = new b4xlisttemplate();
_tfdos = new TypefaceWrapper();
// DOS typeface loaded from assets with style 0; B4XPage_Created loads it again and builds _ttfdos
// from it at size 16.
_tfdos = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets("dos.ttf"),(int) (0)));
_ttfdos = new B4XViewWrapper.B4XFont();
_fnt = new CanvasWrapper.BitmapWrapper();
// 256 glyph slots, one for each 8-bit character code.
_chars = new CanvasWrapper.BitmapWrapper[(int) (256)];
{
int d0 = _chars.length;
for (int i0 = 0;i0 < d0;i0++) {
_chars[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
_fontwidth = (int) (0);
_fontheight = (int) (0);
_sauce = new _tsauce();
_comments = new List();
// Starts as "screen" so the console is the current item until a file loads.
_ansifilename = "screen";
_ansifiledir = "";
_zoom = new zoomimageview();
_statusbar = new LabelWrapper();
_edtwidth = new B4XViewWrapper();
_lblwidth = new B4XViewWrapper();
return "";
}
/**
 * Paints the whole canvas black, fills every console cell with code 0 in the current _textattr,
 * and homes the cursor to 1,1; _screenbuf is left untouched.
 */
public String  _clrscr() throws Exception{
int _y = 0;
int _x = 0;
_canvas.DrawRect(_canvas.getTargetRect(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (0));
{
final int step2 = 1;
final int limit2 = (int) (_screenheight-1);
_y = (int) (0) ;
for (;_y <= limit2 ;_y = _y + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_screenwidth-1);
_x = (int) (0) ;
for (;_x <= limit3 ;_x = _x + step3 ) {
_screenarr[_y][_x].attr = _textattr;
_screenarr[_y][_x].ch = BA.ObjectToChar(anywheresoftware.b4a.keywords.Common.Chr((int) (0)));
 }
};
 }
};
_wherex = (short) (1);
_wherey = (short) (1);
return "";
}
/**
 * Builds a styled text in the DOS typeface with palette colour _c at size _s, e.g. (14, 18,
 * "Export") for menu items; _c must be 0..15.
 */
public Object  _csdos(int _c,short _s,String _txt) throws Exception{
return new CSBuilder().Initialize().Typeface(_tfdos.getObject()).Color(_pallete[_c]).Size((int) (_s)).Append(BA.ObjectToCharSequence(_txt)).PopAll().getObject();
}
/**
 * Cursor moves shift by _i and then let checkxy clamp the result, so moving up 3 from row 2 ends
 * at row 1.
 */
public String  _cursordown(short _i) throws Exception{
_wherey = (short) (_wherey+_i);
_checkxy();
return "";
}
public String  _cursorleft(short _i) throws Exception{
_wherex = (short) (_wherex-_i);
_checkxy();
return "";
}
/**
 * Moving right past the last column wraps to the next row through checkxy, while moving left stops
 * at column 1.
 */
public String  _cursorright(short _i) throws Exception{
_wherex = (short) (_wherex+_i);
_checkxy();
return "";
}
public String  _cursorup(short _i) throws Exception{
_wherey = (short) (_wherey-_i);
_checkxy();
return "";
}
/**
 * Adds one details row: the key in blue on its own line, then the value in black, both in the DOS
 * typeface.
 */
public String  _detailsadditem(String _key,String _value) throws Exception{
CSBuilder _sb = null;
_sb = new CSBuilder();
_pdetails._listview._addtextitem(_sb.Initialize().Typeface(_tfdos.getObject()).Color(anywheresoftware.b4a.keywords.Common.Colors.Blue).Size((int) (16)).Append(BA.ObjectToCharSequence(_key+"\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (26)).Pop().Append(BA.ObjectToCharSequence(_value)).PopAll().getObject(),(Object)(""));
return "";
}
/**
 * Shows _dialog with a single OK button and returns the XUI dialog response through WaitFor. The
 * title is stored on the shared _dialog object.
 */
public Common.ResumableSubWrapper  _dialogok(String _title,String _body) throws Exception{
ResumableSub_dialogok rsub = new ResumableSub_dialogok(this,_title,_body);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_dialogok extends BA.ResumableSub {
public ResumableSub_dialogok(xqtr.ansidroid.b4xmainpage parent,String _title,String _body) {
this.parent = parent;
this._title = _title;
this._body = _body;
}
xqtr.ansidroid.b4xmainpage parent;
String _title;
String _body;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = -1;
parent._dialog._title = _title;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._show(_body,"OK","","")));
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);return;

            }
        }
    }
}
public void  _complete(int _result) throws Exception{
}
/**
 * Same as dialogok with YES and NO buttons; YES gives the positive response that callers test.
 */
public Common.ResumableSubWrapper  _dialogyesno(String _title,String _body) throws Exception{
ResumableSub_dialogyesno rsub = new ResumableSub_dialogyesno(this,_title,_body);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_dialogyesno extends BA.ResumableSub {
public ResumableSub_dialogyesno(xqtr.ansidroid.b4xmainpage parent,String _title,String _body) {
this.parent = parent;
this._title = _title;
this._body = _body;
}
xqtr.ansidroid.b4xmainpage parent;
String _title;
String _body;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = -1;
parent._dialog._title = _title;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._show(_body,"YES","NO","")));
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);return;

            }
        }
    }
}
public void  _drawbuffer() throws Exception{
ResumableSub_drawbuffer rsub = new ResumableSub_drawbuffer(this);
rsub.resume(ba, null);
}
/**
 * Repaints the decoded image from _screenbuf. It sizes the canvas to _imagewidth by _imageheight
 * cells and hides the panel while drawing. It yields once per row so the status-bar spinner can
 * update, then shows the panel again. Because it yields, callers regain control before the picture
 * is complete.
 */
public static class ResumableSub_drawbuffer extends BA.ResumableSub {
public ResumableSub_drawbuffer(xqtr.ansidroid.b4xmainpage parent) {
this.parent = parent;
}
xqtr.ansidroid.b4xmainpage parent;
char[] _roller = null;
byte _index = 0;
int _y = 0;
int _x = 0;
B4XCanvas.B4XRect _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Four spinner frames; _index cycles 0..3, one step per row.
_roller = new char[]{BA.ObjectToChar("-"),BA.ObjectToChar("\\"),BA.ObjectToChar("|"),BA.ObjectToChar("/")};
_index = (byte) (0);
// Reload mode: the cell size equals the glyph size, so 8x16 glyphs over 80x25 cells make a 640x400
// canvas, and _screenarr is rebuilt at the image size.
parent._initialize_screen(parent._canvas,parent._imagewidth,parent._imageheight,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent._fontfile,anywheresoftware.b4a.keywords.Common.True);
parent._statusbar.BringToFront();
parent._zoom._pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 14;
step2 = 1;
limit2 = (int) (parent._imageheight-1);
_y = (int) (0) ;
this.state = 20;
if (true) break;

case 3:
this.state = 4;
// let the UI refresh between rows
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 22;
return;

case 4:
this.state = 9;
// Wraps the spinner index back to 0 after frame 3.
if (_index>_roller.length-1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
_index = (byte) (0);
 if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
step7 = 1;
limit7 = (int) (parent._imagewidth-1);
_x = (int) (0) ;
this.state = 23;
if (true) break;

case 12:
this.state = 24;
// Keeps the console cursor in step with the cell being drawn, in 1-based form.
parent._gotoxy((short) (_x+1),(short) (_y+1));
_r = new B4XCanvas.B4XRect();
// Cell rectangle in pixels: 0-based column 3, row 2 with 8x16 cells spans x 24..32 and y 32..48.
_r.Initialize((float) (_x*parent._scrcharwidth),(float) (_y*parent._scrcharheight),(float) (_x*parent._scrcharwidth+parent._scrcharwidth),(float) (_y*parent._scrcharheight+parent._scrcharheight));
// Takes the glyph for the cell's character code and passes it to _gs._changecolor with the palette
// colours for the attribute's foreground and background, then draws the result; attribute 30 gives
// entries 14 and 1.
parent._canvas.DrawBitmap((Bitmap)(parent._gs._changecolor(ba,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(parent._chars[anywheresoftware.b4a.keywords.Common.Asc(parent._screenbuf[_y][_x].ch)].getObject())),parent._pallete[parent._getfg(parent._screenbuf[_y][_x].attr)],parent._pallete[parent._getbg(parent._screenbuf[_y][_x].attr)]).getObject()),_r);
if (true) break;

case 13:
this.state = 21;
if (true) break;

case 14:
this.state = 19;
// SAUCE files show the record's width x height and colour mode; other files show the decoded size,
// e.g. "80x25". State 19 then appends the font name.
if (parent._sauce.id.equals("SAUCE")) { 
this.state = 16;
}else 
{this.state = 18;}if (true) break;

case 16:
this.state = 19;
parent._statusbar.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._sauce.info1))+"x"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._sauce.info2))+" | "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._hasicecolor(parent._sauce.flags)))+" | SAUCE"));
 if (true) break;

case 18:
this.state = 19;
parent._statusbar.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._imagewidth))+"x"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._imageheight))));
 if (true) break;

case 19:
this.state = -1;
parent._statusbar.setText(BA.ObjectToCharSequence(parent._statusbar.getText()+" | "+parent._fontfile_name));
parent._zoom._pnlbackground.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._statusbar.BringToFront();
 if (true) break;

case 20:
this.state = 14;
if (step2 > 0 && _y <= limit2 || step2 < 0 && _y >= limit2) this.state = 3;
if (true) break;

case 21:
this.state = 20;
_y = (int) (((step2) + (_y))) ;
if (true) break;

case 22:
this.state = 4;
// spinner shown in the status bar while drawing
parent._statusbar.setText(BA.ObjectToCharSequence(_roller[_index]));
_index = (byte) (_index+1);
 if (true) break;

case 23:
this.state = 13;
if (step7 > 0 && _x <= limit7 || step7 < 0 && _x >= limit7) this.state = 12;
if (true) break;

case 24:
this.state = 23;
_x = (int) (((step7) + (_x))) ;
if (true) break;

            }
        }
    }
/**
 * Loop steps and limits are fields so the row and column loops survive each Sleep suspension.
 */
int step2;
int limit2;
int step7;
int limit7;
}
public void  _drawerclv_itemclick(int _index,Object _value) throws Exception{
ResumableSub_drawerclv_ItemClick rsub = new ResumableSub_drawerclv_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
/**
 * Handles drawer taps by row index after first closing the drawer through the close request. Row 1
 * opens a palette chooser, stores the choice under "pallete", and after a yes clears and repaints
 * the image. Rows 2, 4 and 5 open a browser at fixed addresses, and rows 0 and 3 show sub-pages.
 */
public static class ResumableSub_drawerclv_ItemClick extends BA.ResumableSub {
public ResumableSub_drawerclv_ItemClick(xqtr.ansidroid.b4xmainpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
xqtr.ansidroid.b4xmainpage parent;
int _index;
Object _value;
int _result = 0;
Phone.PhoneIntents _pi = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._b4xpage_closerequest();
if (true) break;

case 1:
this.state = 32;
switch (_index) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 25;
if (true) break;
}
case 3: {
this.state = 27;
if (true) break;
}
case 4: {
this.state = 29;
if (true) break;
}
case 5: {
this.state = 31;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 32;
parent._b4xpages._showpage(ba,"pfont");
parent._pfont._animation();
parent._pfont._loadfonts();
 if (true) break;

case 5:
this.state = 6;
// The option list is rebuilt each time because viewresize fills the same template with other
// options.
parent._options._options = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._csdos((int) (0x01),(short) (16),"DOS"),parent._csdos((int) (0x01),(short) (16),"Ubuntu"),parent._csdos((int) (0x01),(short) (16),"iCE"),parent._csdos((int) (0x01),(short) (16),"Grayscale")});
parent._dialog._title = "Select Pallete";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._options,"OK","","CANCEL")));
this.state = 33;
return;
case 33:
this.state = 6;
_result = (Integer) result[0];
if (true) break;

case 6:
this.state = 23;
// Cancel skips the palette change, the save and the redraw question.
if (_result==B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 18;
// Matches the selection against the four plain labels; a selection matching none still reaches the
// save in state 18 with the old palette name.
switch (BA.switchObjectToInt(parent._options._selecteditem,"DOS","Ubuntu","iCE","Grayscale")) {
case 0: {
this.state = 11;
if (true) break;
}
case 1: {
this.state = 13;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
case 3: {
this.state = 17;
if (true) break;
}
}
if (true) break;

case 11:
this.state = 18;
parent._pallete = parent._dosclrs;
parent._palname = "dos";
 if (true) break;

case 13:
this.state = 18;
parent._pallete = parent._ubuclrs;
parent._palname = "ubuntu";
 if (true) break;

case 15:
this.state = 18;
parent._pallete = parent._iceclrs;
parent._palname = "ice";
 if (true) break;

case 17:
this.state = 18;
parent._pallete = parent._grayclrs;
parent._palname = "gray";
 if (true) break;

case 18:
this.state = 19;
// This stored key is what B4XPage_Created reads back on the next start.
parent._kvs._put("pallete",(Object)(parent._palname));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialogyesno("Question","Redraw image with new pallete?")));
this.state = 34;
return;
case 34:
this.state = 19;
_result = (Integer) result[0];
if (true) break;

case 19:
this.state = 22;
if (_result==B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// Clears the canvas, then repaints the decoded image from _screenbuf with the new table.
parent._clrscr();
parent._drawbuffer();
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 32;
 if (true) break;

case 25:
this.state = 32;
_pi = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_pi.OpenBrowser("http://16colo.rs")));
if (true) break;

case 27:
this.state = 32;
parent._b4xpages._showpage(ba,"pabout");
if (true) break;

case 29:
this.state = 32;
_pi = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_pi.OpenBrowser(parent._webpage)));
if (true) break;

case 31:
this.state = 32;
_pi = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_pi.OpenBrowser(parent._paypallink)));
 if (true) break;

case 32:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * A long press on row 0 shows a font preview and on row 1 the palette; other rows only close the
 * drawer. Both screens reset the console to 80x25 and set _ansifilename to "screen", so a later
 * Force Size reloads nothing.
 */
public String  _drawerclv_itemlongclick(int _index,Object _value) throws Exception{
int _y = 0;
int _x = 0;
switch (_index) {
case 0: {
_resetscreen();
_textattr = (short) (7);
_writeln("Font Preview...");
_writeln("---------------");
{
final int step5 = 1;
final int limit5 = (int) (15);
_y = (int) (0) ;
for (;_y <= limit5 ;_y = _y + step5 ) {
{
final int step6 = 1;
final int limit6 = (int) (15);
_x = (int) (0) ;
for (;_x <= limit6 ;_x = _x + step6 ) {
// Writes all 256 codes as a 16x16 grid at columns 1..16, rows 5..20, where code = column + 16*row;
// grid column 1, row 4 gives code 65 at screen column 2, row 9.
_writexy(_x+1,(int) (4+_y+1),(int) (7),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_x+_y*16)));
 }
};
 }
};
 break; }
case 1: {
_resetscreen();
_textattr = (short) (7);
_writeln("Color Pallete");
_writeln("---------------");
{
final int step16 = 1;
final int limit16 = (int) (15);
_x = (int) (0) ;
for (;_x <= limit16 ;_x = _x + step16 ) {
// Colour x is written on row x+4 in attribute x, i.e. foreground x on background 0, with its
// number zero-padded to two digits and its value from _gs._colortohex.
_writexy((int) (2),(int) (_x+4),_x,"Color "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("2.0",(Object)(_x))+": "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.Chr((int) (219))))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.Chr((int) (219))))+" Value: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_gs._colortohex(ba,_pallete[_x]))));
 }
};
 break; }
}
;
_ansifilename = "screen";
_drawer._setleftopen(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Rebuilds _screenarr at the current grid size with new cells of code 0 and attribute 7, dropping
 * the old grid and its text; initialize_screen calls it after changing the size.
 */
public String  _emptyscreenbuffer() throws Exception{
int _y = 0;
int _x = 0;
_screenarr = new _tscreenchar[_screenheight][];
{
int d0 = _screenarr.length;
int d1 = _screenwidth;
for (int i0 = 0;i0 < d0;i0++) {
_screenarr[i0] = new _tscreenchar[d1];
for (int i1 = 0;i1 < d1;i1++) {
_screenarr[i0][i1] = new _tscreenchar();
}
}
}
;
{
final int step2 = 1;
final int limit2 = (int) (_screenheight-1);
_y = (int) (0) ;
for (;_y <= limit2 ;_y = _y + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_screenwidth-1);
_x = (int) (0) ;
for (;_x <= limit3 ;_x = _x + step3 ) {
_screenarr[_y][_x].attr = (short) (7);
_screenarr[_y][_x].ch = BA.ObjectToChar(anywheresoftware.b4a.keywords.Common.Chr((int) (0)));
 }
};
 }
};
return "";
}
public void  _forcesize() throws Exception{
ResumableSub_forcesize rsub = new ResumableSub_forcesize(this);
rsub.resume(ba, null);
}
/**
 * Asks for a width in a custom dialog and reloads the current file with it. Empty input counts as
 * 80. The value is kept in _forcedwidth, which the loader clamps to 160, and stays for later
 * reloads until openfile resets it.
 */
public static class ResumableSub_forcesize extends BA.ResumableSub {
public ResumableSub_forcesize(xqtr.ansidroid.b4xmainpage parent) {
this.parent = parent;
}
xqtr.ansidroid.b4xmainpage parent;
B4XViewWrapper _p = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new B4XViewWrapper();
_p = parent._xui.CreatePanel(ba,"");
// Dialog body is the root width minus 50 dip by 300 dip; the lforcesize layout fills it.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (parent._root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)));
_p.LoadLayout("lforcesize",ba);
parent._edtwidth.setColor(parent._pallete[(int) (0x03)]);
parent._edtwidth.setTextColor(parent._pallete[(int) (0x0e)]);
parent._lblwidth.setFont(parent._ttfdos);
parent._lblwidth.setTextColor(parent._pallete[(int) (0x0f)]);
parent._edtwidth.setFont(parent._ttfdos);
parent._dialog._title = "Force Size";
// _putattop is set on the shared _dialog object and stays set for later dialogs.
parent._dialog._putattop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showcustom(_p,"OK","","CANCEL")));
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 10;
if (_result==B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._clrscr();
if (true) break;

case 4:
this.state = 9;
if (parent._edtwidth.getText().equals("") || parent._edtwidth.getText()== null || parent._edtwidth.getText().toLowerCase().equals("null")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent._edtwidth.setText(BA.ObjectToCharSequence("80"));
 if (true) break;

case 9:
this.state = 10;
// The text goes through parseDouble and is then truncated, so "100.7" gives 100.
parent._forcedwidth = (int) (Double.parseDouble(parent._edtwidth.getText()));
parent._loadansiintoscreen(parent._ansifiledir,parent._ansifilename);
parent._showtoast("Forcing width to: "+parent._edtwidth.getText());
if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Console accessors take 0-based x and y, unlike the 1-based cursor, and index _screenarr as
 * [row][column].
 */
public short  _getattrat(short _x,short _y) throws Exception{
return _screenarr[_y][_x].attr;
}
/**
 * Calls the class's getBA through JavaObject to get the BA object; startactivityforresult uses it.
 */
public Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
return _jo.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * High nibble of the attribute: 30 / 16.0 = 1.875, truncated to 1. Attributes with bit 7 set give
 * 8..15.
 */
public short  _getbg(short _attr) throws Exception{
return (short) (int) (_attr/16.0);
}
/**
 * True when bit _bt of _b is set, by testing that _b And (1 shifted left _bt) equals the mask;
 * flags 5 with bit 2 gives mask 4, and 5 And 4 = 4, so the result is true.
 */
public boolean  _getbit(byte _b,int _bt) throws Exception{
byte _mask = (byte) (anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft((int) (1),_bt));
return anywheresoftware.b4a.keywords.Common.Bit.And(_b,_mask)==_mask;
}
public char  _getcharat(short _x,short _y) throws Exception{
return _screenarr[_y][_x].ch;
}
/**
 * Low nibble of the attribute: 30 % 16 = 14.
 */
public short  _getfg(short _attr) throws Exception{
return (short) (_attr%16);
}
/**
 * Reads flag bits 4 and 3: bit 3 alone gives 4:3, bit 4 alone 6:9, both give "Not valid", and
 * neither gives "Not specified".
 */
public String  _getflagaspect(byte _b) throws Exception{
return (_getbit(_b,(int) (4))?(_getbit(_b,(int) (3))?"Not valid":"6:9"):(_getbit(_b,(int) (3))?"4:3":"Not specified"));
}
/**
 * Reads flag bits 2 and 1: bit 1 alone gives 8 px, bit 2 alone 9 px, both give "Not valid", and
 * neither gives "Legacy"; flags 2 yields "8 px".
 */
public String  _getflagls(byte _b) throws Exception{
return (_getbit(_b,(int) (2))?(_getbit(_b,(int) (1))?"Not valid":"9 px"):(_getbit(_b,(int) (1))?"8 px":"Legacy"));
}
/**
 * Sets the cursor without clamping; the next writechar indexes with it as given, so callers pass
 * 1-based values inside the grid.
 */
public String  _gotoxy(short _x,short _y) throws Exception{
_wherex = _x;
_wherey = _y;
return "";
}
/**
 * Loads a file given as a content URI string. It queries the resolver, moves to the first row and
 * reads the display name, MIME type, size and modification date, each in its own try so a missing
 * column leaves only that value empty. Only a failed name read stops the load. The file is then
 * read through the "ContentDir" folder, where File treats the name as the URI.
 */
public String  _handleuri(String _uri) throws Exception{
SQL.CursorWrapper _cr = null;
ContentResolverWrapper.UriWrapper _u1 = null;
ContentResolverWrapper _cont = null;
String _fname = "";
String _mime = "";
String _size = "";
String _modi = "";
_cr = new SQL.CursorWrapper();
_u1 = new ContentResolverWrapper.UriWrapper();
_cont = new ContentResolverWrapper();
_cont.Initialize("");
_u1.Parse(_uri);
_cr = _cont.Query(_u1,(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_cr.setPosition((int) (0));
_fname = "error";
try {
_fname = _cr.GetString("_display_name");
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
			_fname = "error";};
try {
_mime = _cr.GetString("mime_type");
 } 
       catch (Exception e13) {
			ba.setLastException(e13);};
try {
_size = _cr.GetString("_size");
 } 
       catch (Exception e17) {
			ba.setLastException(e17);};
try {
_modi = anywheresoftware.b4a.keywords.Common.DateTime.Date((long)(Double.parseDouble(_cr.GetString("last_modified"))));
 } 
       catch (Exception e21) {
			ba.setLastException(e21);};
_cr.Close();
if ((_fname).equals("error")) { 
_showtoast("Error getting file Information!");
 }else {
_loadansiintoscreen("ContentDir",_uri);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("24522020",_fname,0);
return "";
}
/**
 * Bit 0 of the flags picks the colour-mode label; the raw byte is logged first.
 */
public String  _hasicecolor(byte _b) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("23276801","Bit: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_b)),0);
return (_getbit(_b,(int) (0))?"ICE Colors":"Normal Colors");
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Loads the font bitmap, splits it into 256 glyphs, sets the console grid to _x by _y and rebuilds
 * _screenarr. With _reloadonly the cell equals the glyph size and the canvas is resized to the
 * grid. Without it the cell is the canvas size divided by the grid, truncated. A 128x256 bitmap
 * gives 8x16 glyphs, so 80x25 in reload mode makes a 640x400 canvas.
 */
public String  _initialize_screen(B4XCanvas _canvas1,short _x,short _y,String _dir,String _fntfile,boolean _reloadonly) throws Exception{
int _p = 0;
int _l = 0;
_fnt.Initialize(_dir,_fntfile);
// the font image holds a 16x16 grid of glyphs
_fontheight = (int) (_fnt.getHeight()/(double)16);
_fontwidth = (int) (_fnt.getWidth()/(double)16);
// Width-to-height ratio of the whole bitmap; 128x256 gives 0.5.
_fontaspect = (float) (_fnt.getWidth()/(double)_fnt.getHeight());
_screenheight = _y;
_screenwidth = _x;
if (_reloadonly) { 
_scrcharheight = (short) (_fontheight);
_scrcharwidth = (short) (_fontwidth);
_canvas1.Resize((float) (_fontwidth*_x),(float) (_fontheight*_y));
_canvas1.Invalidate();
 }else {
_scrcharheight = (short) (_canvas1.getTargetRect().getHeight()/(double)_y);
_scrcharwidth = (short) (_canvas1.getTargetRect().getWidth()/(double)_x);
 };
{
final int step11 = 1;
final int limit11 = (int) (15);
_p = (int) (0) ;
for (;_p <= limit11 ;_p = _p + step11 ) {
{
final int step12 = 1;
final int limit12 = (int) (15);
_l = (int) (0) ;
for (;_l <= limit12 ;_l = _l + step12 ) {
// Glyph code p*16+l is cut from column l, row p of the bitmap: code 65 is row 4, column 1, at (8,
// 64) for 8x16 glyphs. It is then scaled to the cell size without keeping the aspect ratio.
_chars[(int) (_p*16+_l)].Initialize3((Bitmap)(_fnt.Crop((int) (_l*_fontwidth),(int) (_p*_fontheight),_fontwidth,_fontheight).getObject()));
_chars[(int) (_p*16+_l)] = _chars[(int) (_p*16+_l)].Resize((float) (_scrcharwidth),(float) (_scrcharheight),anywheresoftware.b4a.keywords.Common.False);
 }
};
 }
};
_emptyscreenbuffer();
return "";
}
/**
 * Writes the welcome text onto a freshly reset 80x25 console; the last line stamps the current
 * date and time.
 */
public String  _initialscreen() throws Exception{
_resetscreen();
_writeln("Welcome to ANSIDroid, version 1.0");
_writeln("Press the Upper/Right button for options");
_writeln("Press the Image icon to open an ANSI file");
_writeln("------------------------------------------------------");
_writeln("Drag from Left to Right to open Drawer or");
_writeln("press the Upper/Left Icon.");
_writeln(" ");
_writeln("Inside the Drawer...");
_writeln("Long click the Font option to see a preview");
_writeln("Long click the pallete option to see the used pallete");
_writeln("------------------------------------------------------");
_writeln("This is not a rendered image... :)");
_writeln("Today is "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
return "";
}
/**
 * Decodes a text-art file into _screenbuf and draws it. It clears the whole buffer, reads the file
 * and splits off a trailing SAUCE record and comment block. It then picks the line width and
 * parses the bytes as plain characters or ESC sequences, using 0-based positions. Last it sets the
 * image size and calls drawbuffer. For the name "screen" only the buffer clear happens.
 */
public String  _loadansiintoscreen(String _dir,String _fn) throws Exception{
boolean _state = false;
boolean _sauceok = false;
int _p = 0;
int _x = 0;
int _y = 0;
int _xs = 0;
int _ys = 0;
int _lx = 0;
int _ly = 0;
int _xx = 0;
short _w = 0;
short _swap = 0;
char _c = '\0';
b4xbytesbuilder _builder = null;
byte[] _r1 = null;
int _sz = 0;
String[] _sl = null;
String _item = "";
String _torepeat = "";
List _ansifgcolors = null;
List _ansibgcolors = null;
byte[] _ansicolors = null;
int _fg = 0;
short _bg = 0;
short _attr = 0;
int _maxy = 0;
int _bold = 0;
_builder = new b4xbytesbuilder();
_ansifgcolors = new List();
_ansifgcolors.Initialize();
// Colour codes 30..38 and 40..48 in order; a code's position in these lists indexes _ansicolors.
_ansifgcolors.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"30","31","32","33","34","35","36","37","38"}));
_ansibgcolors = new List();
_ansibgcolors.Initialize();
_ansibgcolors.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"40","41","42","43","44","45","46","47","48"}));
// ANSI colour order mapped to DOS palette indexes
_ansicolors = new byte[]{0,4,2,6,1,5,3,7};
_p = (int) (0);
// _maxy tracks the deepest row reached and becomes the image height; _bold is 1 while the bold
// code is in effect.
_maxy = (int) (1);
_bold = (int) (0);
_attr = (short) (7);
_ansifilename = _fn;
_ansifiledir = _dir;
// Each run wipes the full 1000x160 buffer to code 0, attribute 7, not just the previous image's
// area.
for (_y = 0;_y <= _maxheight-1;_y++) {
for (_x = 0;_x <= _maxwidth-1;_x++) {
_screenbuf[_y][_x].attr = (short) (7);
_screenbuf[_y][_x].ch = BA.ObjectToChar(anywheresoftware.b4a.keywords.Common.Chr((int) (0)));
 }
};
_xs = (int) (0);
_ys = (int) (0);
_x = (int) (0);
_y = (int) (0);
_fg = (int) (7);
_bg = (short) (0);
// The console placeholder name skips reading, parsing and redrawing, leaving only the cleared
// buffer.
if ((_fn).equals("screen") == false) { 
anywheresoftware.b4a.keywords.Common.LogImpl("24063277","Loading ANSI file",0);
// Comments from the previous file are dropped before the new file adds its own.
_comments.Clear();
_builder._initialize(ba);
_r1 = anywheresoftware.b4a.keywords.Common.File.ReadBytes(_dir,_fn);
_builder._append(_r1);
_sz = (int) (_r1.length);
// the SAUCE record is stored in the last 128 bytes
_sauceok = _r1.length>=128 && _readsauce(_builder._subarray2(_r1.length-128,_r1.length));
if (_sauceok) { 
anywheresoftware.b4a.keywords.Common.LogImpl("24063287","SAUCE ID: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sauce.id)),0);
// The art ends where the SAUCE record begins, so the record's 128 bytes are never drawn as text.
_sz = (int) (_r1.length-128);
if (_sauce.comments!=0) { 
// With N comment lines, the block is the 5-byte COMNT id plus N*64 bytes and ends just before the
// record. For a 1000-byte file with 2 comments, the block is bytes 739..871, the art is bytes
// 0..738, and _sz becomes 739.
_readcomments(_builder._subarray2(_r1.length-(_sauce.comments*64+133),_r1.length-128));
_sz = (int) (_r1.length-(_sauce.comments*64+133));
 };
// filesize records the art's length in bytes with the trailer removed.
_sauce.filesize = _sz;
// Only character data of file type 0 or 1 takes its width from info1; other types, and files
// without SAUCE, use 80.
if (_sauce.datatype==1 && (_sauce.filetype==0 || _sauce.filetype==1)) { 
_w = _sauce.info1;
 }else {
_w = (short) (80);
 };
 }else {
_sauce.id = "";
_w = (short) (80);
 };
_clrscr();
// Width precedence: forced width first, then a cap of 160, then 0 or below becomes 80. A SAUCE
// width of 0 gives 80, and a forced 200 gives 160.
if (_forcedwidth>0) { 
_w = (short) (_forcedwidth);};
if (_w>_maxwidth) { 
_w = _maxwidth;};
if (_w<1) { 
_w = (short) (80);};
_statusbar.setText(BA.ObjectToCharSequence("Processing ANSI file. Please Wait..."));
// Main loop: reads one byte as an unsigned code, advances _p, and either handles an escape
// sequence (_state true) or a plain byte. The byte right after ESC is taken by this read, so for
// ESC[ the '[' never reaches the parameter text.
while (_p < _sz) {
_c = anywheresoftware.b4a.keywords.Common.Chr(_tounsigned(_r1[_p]));
_p = (int) (_p+1);
if (_state) { 
// collect the escape sequence parameters until its command letter
_torepeat = "";
// Bytes that are not known command letters are appended to _torepeat, and the first command letter
// ends the sequence; ESC[2;5H gives _torepeat "2;5" and then the H case.
while (_state && _p < _r1.length) {
_c = anywheresoftware.b4a.keywords.Common.Chr(_tounsigned(_r1[_p]));
switch (BA.switchObjectToInt(_c,BA.ObjectToChar("l"),BA.ObjectToChar("t"),BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"),BA.ObjectToChar("D"),BA.ObjectToChar("s"),BA.ObjectToChar("J"),BA.ObjectToChar("u"),BA.ObjectToChar("K"),BA.ObjectToChar("H"),BA.ObjectToChar("f"),BA.ObjectToChar("m"))) {
case 0: 
// l and t end the sequence with no effect.
case 1: {
_torepeat = "";
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 2: {
_sl = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_torepeat);
// Cursor up by the first parameter, or by 1 when the split yields nothing, stopping at row 0.
if (_sl.length==0) { 
_y = (short) (_y-1);
 }else {
_y = (short) (_y-Double.parseDouble(_sl[(int) (0)]));
 };
if (_y<0) { 
_y = (int) (0);};
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 3: {
_sl = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_torepeat);
if (_sl.length==0) { 
_y = (short) (_y+1);
 }else {
_y = (short) (_y+Double.parseDouble(_sl[(int) (0)]));
 };
// Cursor down stops at the last buffer row and may raise _maxy.
if (_y>_maxheight-1) { 
_y = (int) (_maxheight-1);};
if (_y>_maxy-1) { 
_maxy = _y;};
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 4: {
_sl = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_torepeat);
if (_sl.length==0) { 
_x = (short) (_x+1);
 }else {
_x = (short) (_x+Double.parseDouble(_sl[(int) (0)]));
 };
// Cursor right stops at the last column of the line width _w.
if (_x>_w-1) { 
_x = (short) (_w-1);};
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 5: {
_sl = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_torepeat);
if (_sl.length==0) { 
_x = (short) (_x-1);
 }else {
_x = (short) (_x-Double.parseDouble(_sl[(int) (0)]));
 };
if (_x<0) { 
_x = (int) (0);};
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.LogImpl("24063362",_torepeat+"s",0);
// s saves the cursor and u restores it; only one saved position is kept.
_xs = _x;
_state = anywheresoftware.b4a.keywords.Common.False;
_ys = _y;
 break; }
case 7: {
// J only homes the cursor; cells already written stay as they are.
_x = (int) (0);
_y = (int) (0);
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.LogImpl("24063370",_torepeat+"u",0);
_x = _xs;
_state = anywheresoftware.b4a.keywords.Common.False;
_y = _ys;
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.LogImpl("24063373",_torepeat+"K",0);
{
final int step174 = 1;
// K fills from the cursor column to the line end with spaces in the current attribute, up to
// column _w when _w is below 160 and to 159 otherwise. A row outside the buffer sets the start
// past the end, so the loop does nothing.
final int limit174 = (_w<_maxwidth) ? _w : _maxwidth-1;
_xx = (_x<0) ? 0 : _x ;
if (_y<0 || _y>_maxheight-1) { 
_xx = limit174+1;};
for (;_xx <= limit174 ;_xx = _xx + step174 ) {
_screenbuf[_y][_xx].ch = BA.ObjectToChar(" ");
_screenbuf[_y][_xx].attr = _attr;
 }
};
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 10: 
case 11: {
anywheresoftware.b4a.keywords.Common.LogImpl("24063380",_torepeat+"H",0);
_sl = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_torepeat);
// H and f take row;column, 1-based, and store them 0-based, so "5;10" gives x 9, y 4. With fewer
// than two parameters the cursor goes home. There is no clamp here; the plain-byte branch clamps
// before writing.
if (_sl.length>1) { 
_lx = (int) (Double.parseDouble(_sl[(int) (1)]));
_ly = (int) (Double.parseDouble(_sl[(int) (0)]));
_x = (short) (_lx-1);
_y = (short) (_ly-1);
 }else {
_x = (int) (0);
_y = (int) (0);
 };
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 12: {
_sl = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_torepeat);
// Each parameter of m updates the running colour. For "1;33", 1 sets bold and bit 3 of _attr,
// giving 15. 33 is position 3 in the list, and _ansicolors[3] is 6, plus 8 for bold gives
// foreground 14, so _attr = 0*16 + 14 = 14.
for (int index221 = 0;index221 < _sl.length ;index221++){
_item = _sl[index221];
switch (BA.switchObjectToInt(_item,"1","0","5","7","8","30","31","32","33","34","35","36","37","38","40","41","42","43","44","45","46","47","48")) {
case 0: {
_bold = (int) (1);
_attr = (short) (anywheresoftware.b4a.keywords.Common.Bit.Or(_attr,(int) (8)));
_fg = (short) (_attr%16);
_bg = (short) (int) (_attr/16.0);
 break; }
case 1: {
// 0 resets to foreground 7 on background 0 and ends bold.
_bold = (int) (0);
_fg = (int) (7);
_bg = (short) (0);
_attr = (short) (7);
 break; }
case 2: {
// 5 sets bit 7 of _attr, and the background recomputed from it gains 8: attribute 7 becomes 135,
// background 8.
_attr = (short) (anywheresoftware.b4a.keywords.Common.Bit.Or(_attr,(int) (128)));
_fg = (short) (_attr%16);
_bg = (short) (int) (_attr/16.0);
 break; }
case 3: {
// reverse video: swap foreground and background
_bold = (int) (7);
_swap = (short) (_fg);
_attr = (short) (_swap*16+_bg);
_fg = _bg;
_bg = _swap;
 break; }
case 4: {
// 8 resets the colours like 0 but leaves _bold unchanged.
_fg = (int) (7);
_bg = (short) (0);
_attr = (short) (7);
 break; }
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: {
// 30..37 set the foreground from the table, plus 8 while bold; the background is kept.
_fg = (short) (_ansicolors[_ansifgcolors.IndexOf((Object)(_item))]);
if (_bold==1) { 
_fg = (short) (_fg+8);
 };
_attr = (short) ((_bg*16)+_fg);
 break; }
case 13: 
// 38 and 48 are accepted and ignored; the other parameters of the same sequence are still
// processed.
case 22: {
 break; }
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: 
case 20: 
case 21: {
// 40..47 set the background from the table, plus 8 when bit 7 of _attr is set (128 / 16 = 8);
// after a 5, code 44 gives background 1 + 8 = 9.
_bg = (short) (_ansicolors[_ansibgcolors.IndexOf((Object)(_item))]+anywheresoftware.b4a.keywords.Common.Bit.And(_attr,(int) (128))/16);
_attr = (short) ((_bg*16)+_fg);
 break; }
}
;
 }
;
_state = anywheresoftware.b4a.keywords.Common.False;
 break; }
default: {
_p = (int) (_p+1);
_torepeat = _torepeat+BA.ObjectToString(_c);
 break; }
}
;
 }
// skip the command letter
_p = (int) (_p+1);
}else {
// Outside a sequence, ESC starts one and TAB moves 4 columns, stopping at the line end. CR returns
// to column 0, LF goes to column 0 of the next row, and any other byte is stored as a character.
switch (BA.switchObjectToInt(_c,anywheresoftware.b4a.keywords.Common.Chr((int) (27)),anywheresoftware.b4a.keywords.Common.Chr((int) (9)),anywheresoftware.b4a.keywords.Common.Chr((int) (13)),anywheresoftware.b4a.keywords.Common.Chr((int) (10)))) {
case 0: {
_state = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_x = (short) (_x+4);
if (_x>_w-1) { 
_x = (short) (_w-1);};
 break; }
case 2: {
_x = (int) (0);
 break; }
case 3: {
_x = (int) (0);
_y = (short) (_y+1);
if (_y>_maxy) { 
_maxy = _y;};
if (_y>_maxheight-1) { 
_y = (int) (_maxheight-1);};
 break; }
default: {
// Clamps the write position into the line width and the buffer before storing, since H and the
// cursor moves can leave it outside.
if (_x<0) { 
_x = (int) (0);};
if (_x>_w-1) { 
_x = (short) (_w-1);};
if (_y<0) { 
_y = (int) (0);};
if (_y>_maxheight-1) { 
_y = (int) (_maxheight-1);};
_screenbuf[_y][_x].ch = _c;
// Stores the current colours packed as bg*16 + fg, e.g. fg 14 on bg 1 gives 30.
_screenbuf[_y][_x].attr = (short) ((_bg*16)+_fg);
_x = (short) (_x+1);
// Reaching the line width wraps to column 0 of the next row, which also counts toward the image
// height; the row stays at the last buffer row.
if (_x>_w-1) { 
_x = (int) (0);
_y = (short) (_y+1);
if (_y>_maxy) { 
_maxy = _y;};
if (_y>_maxheight-1) { 
_y = (int) (_maxheight-1);
 };
 };
 break; }
}
;
 };
 }
;
// Image size is the chosen width by the deepest row reached; _maxy starts at 1, so an empty file
// still gives one row.
_imagewidth = _w;
_imageheight = (short) (_maxy);
_drawbuffer();
 };
return "";
}
public void  _openfile() throws Exception{
ResumableSub_openfile rsub = new ResumableSub_openfile(this);
rsub.resume(ba, null);
}
/**
 * Lets the user pick any file through _fhandler and loads it with no forced width; an exception
 * from the load is caught and logged.
 */
public static class ResumableSub_openfile extends BA.ResumableSub {
public ResumableSub_openfile(xqtr.ansidroid.b4xmainpage parent) {
this.parent = parent;
}
xqtr.ansidroid.b4xmainpage parent;
filehandler._loadresult _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._fhandler._load("*/*","Select file...")));
this.state = 11;
return;
case 11:
this.state = 1;
_result = (filehandler._loadresult) result[0];
if (true) break;

case 1:
this.state = 10;
if (_result.Success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// Exceptions raised in state 6 go to state 8 through catchState; state 9 resets it so later errors
// propagate.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
parent._forcedwidth = (int) (-1);
parent._loadansiintoscreen(_result.Dir,_result.FileName);
parent._ansifiledir = _result.Dir;
parent._ansifilename = _result.FileName;
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("23735563",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
            }
            catch (Exception e) {
            // catchState 0 means no try block is active, so the exception is rethrown.
            if (catchState == 0)
				throw e;
            this.state = catchState;
            ba.setLastException(e);}
        }
    }
}
/**
 * Reads SAUCE comment lines from a block that starts with the 5-byte COMNT id. Line i occupies
 * bytes 5+64*i up to 5+64*(i+1) and is decoded as ASCII without trimming. Returns true only when
 * the id matches; otherwise _comments is left as it was.
 */
public boolean  _readcomments(byte[] _r) throws Exception{
b4xbytesbuilder _bcmmnts = null;
ByteConverter _b = null;
String _id = "";
int _a = 0;
int _x = 0;
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
_bcmmnts = new b4xbytesbuilder();
_b = new ByteConverter();
anywheresoftware.b4a.keywords.Common.LogImpl("23932166","Reading Comments",0);
_bcmmnts._initialize(ba);
_bcmmnts._append(_r);
_id = _b.StringFromBytes(_bcmmnts._subarray2(0,5),"ASCII");
anywheresoftware.b4a.keywords.Common.LogImpl("23932171",_id,0);
if ((_id).equals("COMNT")) { 
// each comment line is 64 bytes after the 5-byte "COMNT" id
_a = (int) (5);
{
final int step141 = 1;
// The line count comes from the SAUCE record, so readsauce must run first.
final int limit141 = (int) (_sauce.comments-1);
_x = (int) (0) ;
for (;_x <= limit141 ;_x = _x + step141 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("23932176","comment: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_b.StringFromBytes(_bcmmnts._subarray2(_a,_a+64),"ASCII"))),0);
_comments.Add((Object)(_b.StringFromBytes(_bcmmnts._subarray2(_a,_a+64),"ASCII")));
_a = (int) (_a+64);
 }
};
_result = anywheresoftware.b4a.keywords.Common.True;
 };
return _result;
}
/**
 * Parses a 128-byte SAUCE record into _sauce. ASCII texts sit at fixed offsets: id 0-4, version
 * 5-6, title 7-41, author 42-61, group 62-81 and date 82-89, while bytes 90-93 are not read. Then
 * come data type 94, file type 95, four little-endian 16-bit values at 96-103, comment count 104,
 * flags 105 and a 22-byte text at 106-127. With a wrong id, only _sauce.id changes and false is
 * returned.
 */
public boolean  _readsauce(byte[] _r) throws Exception{
b4xbytesbuilder _bsauce = null;
ByteConverter _b = null;
short[] _s = null;
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
_bsauce = new b4xbytesbuilder();
_b = new ByteConverter();
_bsauce._initialize(ba);
_bsauce._append(_r);
_b.setLittleEndian(anywheresoftware.b4a.keywords.Common.True);
_sauce.id = _b.StringFromBytes(_bsauce._subarray2(0,5),"ASCII");
anywheresoftware.b4a.keywords.Common.LogImpl("23866634","SAUCE ID: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_sauce.id)),0);
if ((_sauce.id).equals("SAUCE")) { 
_sauce.version = _b.StringFromBytes(_bsauce._subarray2(5,7),"ASCII");
_sauce.title = _b.StringFromBytes(_bsauce._subarray2(7,42),"ASCII");
_sauce.author = _b.StringFromBytes(_bsauce._subarray2(42,62),"ASCII");
_sauce.group = _b.StringFromBytes(_bsauce._subarray2(62,82),"ASCII");
_sauce.date = _b.StringFromBytes(_bsauce._subarray2(82,90),"ASCII");
_sauce.datatype = _r[(int) (94)];
_sauce.filetype = _r[(int) (95)];
// Little-endian decoding: bytes 0x50, 0x00 give 80.
_s = _b.ShortsFromBytes(_bsauce._subarray2(96,98));
_sauce.info1 = _s[(int) (0)];
_s = _b.ShortsFromBytes(_bsauce._subarray2(98,100));
_sauce.info2 = _s[(int) (0)];
_s = _b.ShortsFromBytes(_bsauce._subarray2(100,102));
_sauce.info3 = _s[(int) (0)];
_s = _b.ShortsFromBytes(_bsauce._subarray2(102,104));
_sauce.info4 = _s[(int) (0)];
_sauce.comments = _r[(int) (104)];
_sauce.flags = _r[(int) (105)];
_sauce.infos = _b.StringFromBytes(_bsauce._subarray2(106,128),"ASCII");
_result = anywheresoftware.b4a.keywords.Common.True;
 };
return _result;
}
/**
 * Styles the status bar with the DOS typeface, palette entry 11 and size 16; the colour is read at
 * creation.
 */
public String  _reposstatusbar() throws Exception{
_statusbar.setTypeface((Typeface)(_tfdos.getObject()));
_statusbar.setTextColor(_pallete[(int) (0x0b)]);
_statusbar.setTextSize((float) (16));
return "";
}
/**
 * Returns the console to 80x25 with attribute 7, cuts the glyphs again from the stored font, and
 * clears both canvas and grid.
 */
public String  _resetscreen() throws Exception{
_screenheight = (short) (25);
_screenwidth = (short) (80);
_textattr = (short) (7);
_initialize_screen(_canvas,_screenwidth,_screenheight,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_fontfile,anywheresoftware.b4a.keywords.Common.True);
_clrscr();
return "";
}
public void  _savecanvastofile() throws Exception{
ResumableSub_savecanvastofile rsub = new ResumableSub_savecanvastofile(this);
rsub.resume(ba, null);
}
/**
 * Exports the canvas as PNG. It writes default.png to the internal folder, reads the bytes back
 * into an in-memory stream, and hands that to _fhandler's save-as with ansisaved.png as the
 * suggested name. A toast then reports the boolean result.
 */
public static class ResumableSub_savecanvastofile extends BA.ResumableSub {
public ResumableSub_savecanvastofile(xqtr.ansidroid.b4xmainpage parent) {
this.parent = parent;
}
xqtr.ansidroid.b4xmainpage parent;
File.OutputStreamWrapper _out = null;
String _fn = "";
byte[] _buffer = null;
File.InputStreamWrapper _ins = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_out = new File.OutputStreamWrapper();
_fn = "";
if (parent._ansifilename.indexOf(".") >= 0) {
_fn = parent._ansifilename.substring((int) (0),parent._ansifilename.indexOf("."));
} else {
_fn = parent._ansifilename;
}
// The intermediate file is overwritten on every export because append is false.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"default.png",anywheresoftware.b4a.keywords.Common.False);
parent._canvas.CreateBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_out.Close();
_buffer = new byte[(int) (0)];
_buffer = anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"default.png");
_ins = new File.InputStreamWrapper();
_ins.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._fhandler._saveas(_ins,"image/png","ansisaved.png")));
this.state = 7;
return;
case 7:
this.state = 1;
_success = (Boolean) result[0];
if (true) break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._showtoast("File saved successfully");
 if (true) break;

case 5:
this.state = 6;
parent._showtoast("File not saved");
 if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
public String  _setattrat(short _x,short _y,short _attr) throws Exception{
_screenarr[_y][_x].attr = _attr;
return "";
}
public String  _setcharat(short _x,short _y,char _c) throws Exception{
_screenarr[_y][_x].ch = _c;
return "";
}
/**
 * Writes the current canvas as ansidroid.png into the provider's shared folder, replacing the
 * previous export. It then sends the image with an ACTION_SEND intent whose stream extra is the
 * provider's URI and which grants read permission to the receiving app.
 */
public String  _sharefile(String _folder,String _fname) throws Exception{
File.OutputStreamWrapper _out = null;
IntentWrapper _it = null;
_out = new File.OutputStreamWrapper();
anywheresoftware.b4a.keywords.Common.LogImpl("23801090","SHARE FILE: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_fname))+" ",0);
_showtoast("Exporting file to image...");
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_provider._sharedfolder,"ansidroid.png",anywheresoftware.b4a.keywords.Common.False);
_canvas.CreateBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"PNG"));
_out.Close();
_it = new IntentWrapper();
_it.Initialize("android.intent.action.SEND","");
_it.SetType("image/*");
_it.PutExtra("android.intent.extra.STREAM",(Object)(_provider._getfileuri("ansidroid.png")));
_it.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_it.getObject()));
return "";
}
/**
 * Builds a platform Toast through JavaObject so its view can take a ColorDrawable background of
 * _color with a 20 dip corner radius; _longduration picks LENGTH_LONG or LENGTH_SHORT.
 */
public String  _showcustomtoast(Object _text,boolean _longduration,int _color) throws Exception{
JavaObject _jo = null;
int _duration = 0;
JavaObject _toast = null;
ConcreteViewWrapper _v = null;
ColorDrawable _cd = null;
_jo = new JavaObject();
_jo.InitializeContext(ba);
_duration = (_longduration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
_toast = new JavaObject();
_toast = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), new JavaObject().InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{(Object)(_jo.getObject()),_text,(Object)(_duration)}));
_v = new ConcreteViewWrapper();
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_toast.RunMethod("getView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_cd = new ColorDrawable();
_cd.Initialize(_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_v.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_toast.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Standard message toast: DOS text in palette entry 14 at size 22 on palette entry 3, long
 * duration.
 */
public String  _showtoast(String _txt) throws Exception{
_showcustomtoast(_csdos((int) (0x0e),(short) (22),_txt),anywheresoftware.b4a.keywords.Common.True,_pallete[(int) (0x03)]);
return "";
}
/**
 * Starts the intent for a result through the BA object; the result comes back as event "ion" from
 * the IOnActivityResult proxy kept in _ion.
 */
public String  _startactivityforresult(IntentWrapper _it) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,(Object)(_it.getObject())});
return "";
}
public String  _textcolor(short _attr) throws Exception{
_textattr = _attr;
return "";
}
/**
 * Switches fullscreen on the window of the current activity named _act by adding one window flag
 * and clearing the opposing one.
 */
public String  _togglefullscreen(boolean _fullscreen1,String _act) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = _r.GetMostCurrent(_act);
_r.Target = _r.RunMethod("getWindow");
if (_fullscreen1) { 
_r.RunMethod2("addFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN),"java.lang.int");
_r.RunMethod2("clearFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN),"java.lang.int");
 }else {
_r.RunMethod2("addFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN),"java.lang.int");
_r.RunMethod2("clearFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN),"java.lang.int");
 };
return "";
}
/**
 * Maps a signed byte to 0..255 by And with 255: -1 gives 255 and -128 gives 128.
 */
public int  _tounsigned(byte _b) throws Exception{
return anywheresoftware.b4a.keywords.Common.Bit.And((int) (255),_b);
}
public void  _viewresize() throws Exception{
ResumableSub_viewresize rsub = new ResumableSub_viewresize(this);
rsub.resume(ba, null);
}
/**
 * Offers four view modes for the zoom panel based on the canvas aspect ratio. Actual size gives
 * the panel the canvas pixel size. Fit to width takes the root width and divides it by the ratio,
 * and fit to screen takes the height down to the status-bar bottom and multiplies it by the ratio.
 * Clear drops the SAUCE id and shows the welcome screen. Every size mode places the panel at 0,0.
 */
public static class ResumableSub_viewresize extends BA.ResumableSub {
public ResumableSub_viewresize(xqtr.ansidroid.b4xmainpage parent) {
this.parent = parent;
}
xqtr.ansidroid.b4xmainpage parent;
int _result = 0;
float _ratio = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._options._options = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._csdos((int) (0x01),(short) (16),"Actuall Size"),parent._csdos((int) (0x01),(short) (16),"Fit to Width"),parent._csdos((int) (0x01),(short) (16),"Fit to Screen"),parent._csdos((int) (0x01),(short) (16),"Clear")});
parent._dialog._title = "Image View";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._options,"OK","","CANCEL")));
this.state = 15;
return;
case 15:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 14;
if (_result==B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_ratio = 0f;
// A 640x400 canvas gives a ratio of 1.6, so fit to width on a 1080 px root sets the height to 675.
_ratio = (float) (parent._canvas.getTargetRect().getWidth()/(double)parent._canvas.getTargetRect().getHeight());
 if (true) break;

case 4:
this.state = 13;
switch (BA.switchObjectToInt(parent._options._selecteditem,"Actuall Size","Fit to Width","Fit to Screen","Clear")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 10;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 13;
parent._zoom._pnlbackground.setWidth((int) (parent._canvas.getTargetRect().getWidth()));
parent._zoom._pnlbackground.setHeight((int) (parent._canvas.getTargetRect().getHeight()));
parent._zoom._pnlbackground.setTop((int) (0));
parent._zoom._pnlbackground.setLeft((int) (0));
 if (true) break;

case 8:
this.state = 13;
parent._zoom._pnlbackground.setWidth(parent._root.getWidth());
parent._zoom._pnlbackground.setHeight((int) (parent._zoom._pnlbackground.getWidth()/(double)_ratio));
parent._zoom._pnlbackground.setTop((int) (0));
parent._zoom._pnlbackground.setLeft((int) (0));
 if (true) break;

case 10:
this.state = 13;
parent._zoom._pnlbackground.setHeight((int) (parent._statusbar.getTop()+parent._statusbar.getHeight()));
parent._zoom._pnlbackground.setWidth((int) (parent._zoom._pnlbackground.getHeight()*_ratio));
parent._zoom._pnlbackground.setTop((int) (0));
parent._zoom._pnlbackground.setLeft((int) (0));
 if (true) break;

case 12:
this.state = 13;
parent._sauce.id = "";
parent._resetscreen();
parent._initialscreen();
 if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Writes each character at the cursor with the current attribute; no line break is added.
 */
public String  _write(String _text) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_text.length()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_writechar(_text.charAt(_i));
 }
};
return "";
}
/**
 * Writes one character at the 1-based cursor. Chr(10) moves to column 1 of the next row, staying
 * on the last row at the bottom. Any other code is stored in _screenarr and drawn at once, then
 * the cursor advances and checkxy wraps it, so a Chr(13) is drawn as a glyph.
 */
public String  _writechar(char _c) throws Exception{
B4XCanvas.B4XRect _r = null;
switch (BA.switchObjectToInt(_c,anywheresoftware.b4a.keywords.Common.Chr((int) (10)))) {
case 0: {
_wherex = (short) (1);
_wherey = (short) (_wherey+1);
if (_wherey>_screenheight) { 
_wherey = _screenheight;};
 break; }
default: {
_r = new B4XCanvas.B4XRect();
// Cell rectangle from the 1-based cursor: column 3, row 1 with 8x16 cells spans x 16..24 and y
// 0..16.
_r.Initialize((float) ((_wherex-1)*_scrcharwidth),(float) ((_wherey-1)*_scrcharheight),(float) ((_wherex-1)*_scrcharwidth+_scrcharwidth),(float) ((_wherey-1)*_scrcharheight+_scrcharheight));
_screenarr[(int) (_wherey-1)][(int) (_wherex-1)].ch = _c;
_screenarr[(int) (_wherey-1)][(int) (_wherex-1)].attr = _textattr;
_canvas.DrawBitmap((Bitmap)(_gs._changecolor(ba,(B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_chars[anywheresoftware.b4a.keywords.Common.Asc(_c)].getObject())),_pallete[_getfg(_textattr)],_pallete[_getbg(_textattr)]).getObject()),_r);
_wherex = (short) (_wherex+1);
_checkxy();
 break; }
}
;
return "";
}
/**
 * Same as write but with CRLF appended, so the cursor ends at column 1 of the next row.
 */
public String  _writeln(String _text) throws Exception{
int _i = 0;
_text = _text+anywheresoftware.b4a.keywords.Common.CRLF;
{
final int step1 = 1;
final int limit1 = (int) (_text.length()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_writechar(_text.charAt(_i));
 }
};
return "";
}
/**
 * Sets the attribute and the cursor, then writes; the attribute stays in _textattr for later
 * writes.
 */
public String  _writexy(int _x,int _y,int _at,String _text) throws Exception{
int _i = 0;
_textattr = (short) (_at);
_gotoxy((short) (_x),(short) (_y));
{
final int step3 = 1;
final int limit3 = (int) (_text.length()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_writechar(_text.charAt(_i));
 }
};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then dispatches B4XPage_Created directly; every other sub name returns
// SubNotFound.
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "B4XPAGE_CREATED") ? _b4xpage_created((B4XViewWrapper) args[0]) : BA.SubDelegator.SubNotFound;
}
/**
 * One SAUCE record as parsed by readsauce; filesize is set by the loader from the art length, not
 * taken from the record.
 */
public static class _tsauce {
public boolean IsInitialized;
public String author;
public byte comments;
public byte datatype;
public String date;
public long filesize;
public byte filetype;
public byte flags;
public String group;
public String id;
public short info1;
public short info2;
public short info3;
public short info4;
public String infos;
public String title;
public String version;

/**
 * Resets every field to empty or zero; the empty id is what makes the "SAUCE" checks fail.
 */
public void Initialize() {
IsInitialized = true;
id = "";
version = "";
title = "";
author = "";
group = "";
date = "";
filesize = 0L;
datatype = 0;
filetype = 0;
info1 = 0;
info2 = 0;
info3 = 0;
info4 = 0;
comments = 0;
flags = 0;
infos = "";
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * One text cell: a character code and an attribute packed as background*16 + foreground.
 */
public static class _tscreenchar {
public boolean IsInitialized;
public short attr;
public char ch;

public void Initialize() {
IsInitialized = true;
ch = '\0';
attr = 0;
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
