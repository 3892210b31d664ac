/*
 * Helpers for images and colours. Two methods recolour a bitmap pixel by pixel through a bitmap
 * creator and return its new bitmap. Two draw one text glyph, taken from a built-in icon typeface
 * or a font file in assets, onto a canvas bound to a temporary panel. Two convert between an int
 * colour and a hex string, and one places a bitmap in an image view stretched to fill. The methods
 * share no state and need no call order; the drawing ones pass the process BA when the given BA
 * has one.
 */
package xqtr.ansidroid;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

public class gs {
	private static gs mostCurrent = new gs();
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public anormal _anormal = null;
	public strtools _strtools = null;
	public various _various = null;
	public starter _starter = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
	/**
	 * The module is used only through its static methods, so asking for an instance object always
	 * throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

/**
 * Produces a two-colour copy of _b. A pixel takes _forecolor only when its red channel is exactly
 * 255, so a red of 254 already maps to _backcolor; green and blue play no part in the choice.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,int _forecolor,int _backcolor) throws Exception{
b4a.example.bitmapcreator _bc = null;
b4a.example.bitmapcreator._argbcolor _c = null;
int _x = 0;
int _y = 0;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(_ba.processBA!=null?_ba.processBA:_ba,(int) (_b.getWidth()),(int) (_b.getHeight()));
_bc._copypixelsfrombitmap(_b);
b4a.example.bitmapcreator._argbcolor _c1 = null;
_c1 = new b4a.example.bitmapcreator._argbcolor();
b4a.example.bitmapcreator._argbcolor _c2 = null;
_c2 = new b4a.example.bitmapcreator._argbcolor();
_c = new b4a.example.bitmapcreator._argbcolor();
// Both colours are unpacked once and reused. Only their alpha is rewritten per pixel, so it must be
// set before every setargb or the previous pixel's alpha would carry over.
_bc._colortoargb(_forecolor,_c1);
_bc._colortoargb(_backcolor,_c2);
{
final int step19 = 1;
// The limits are height-1 and width-1 with inclusive bounds, so each row and column is visited
// once. A zero-size bitmap gives a limit of -1 and no iterations.
final int limit19 = (int) (_bc._mheight-1);
_y = (int) (0) ;
for (;_y <= limit19 ;_y = _y + step19 ) {
{
final int step20 = 1;
final int limit20 = (int) (_bc._mwidth-1);
_x = (int) (0) ;
for (;_x <= limit20 ;_x = _x + step20 ) {
// The pixel is read into the reused _c; only its alpha is copied into whichever output colour is
// written.
_bc._getargb(_x,_y,_c);
// pixels with a full red channel take the first color, all others the second; alpha is kept
if (_c.r!=255) { 
_c2.a = _c.a;
_bc._setargb(_x,_y,_c2);
 }else {
_c1.a = _c.a;
_bc._setargb(_x,_y,_c1);
 };
 }
};
 }
};
return _bc._getbitmap();
}
/**
 * Tints a bitmap with one colour. Each pixel with alpha above zero gets the red, green and blue of
 * _color but keeps its own alpha, so soft edges stay soft. Pixels with alpha 0 are not written and
 * keep their stored RGB, and the alpha of _color is ignored.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,int _color) throws Exception{
b4a.example.bitmapcreator _bc = null;
b4a.example.bitmapcreator._argbcolor _c1 = null;
b4a.example.bitmapcreator._argbcolor _c = null;
int _x = 0;
int _y = 0;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(_ba.processBA!=null?_ba.processBA:_ba,(int) (_b.getWidth()),(int) (_b.getHeight()));
_bc._copypixelsfrombitmap(_b);
_c1 = new b4a.example.bitmapcreator._argbcolor();
_c = new b4a.example.bitmapcreator._argbcolor();
_bc._colortoargb(_color,_c1);
{
final int step7 = 1;
final int limit7 = (int) (_bc._mheight-1);
_y = (int) (0) ;
for (;_y <= limit7 ;_y = _y + step7 ) {
{
final int step8 = 1;
final int limit8 = (int) (_bc._mwidth-1);
_x = (int) (0) ;
for (;_x <= limit8 ;_x = _x + step8 ) {
_bc._getargb(_x,_y,_c);
// recolor every visible pixel, keeping its alpha
if (_c.a>0) { 
_c.r = _c1.r;
_c.g = _c1.g;
_c.b = _c1.b;
_bc._setargb(_x,_y,_c);
 };
 }
};
 }
};
return _bc._getbitmap();
}
/**
 * An int is four bytes and each byte gives two hex digits, so the result is always eight digits
 * with no "#" prefix. _hextocolor accepts it back unchanged, using the same converter's byte
 * order.
 */
public static String  _colortohex(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
return _bc.HexFromBytes(_bc.IntsToBytes(new int[]{_color}));
}
/**
 * Draws _chr onto a canvas over a 32x32 dip panel that is never added to a parent, and returns the
 * result as a bitmap. _brands true picks the Material Icons typeface and false picks Font Awesome.
 * _size sets the font size only and does not change the panel the canvas was built on.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _fafonttobitmap(anywheresoftware.b4a.BA _ba,String _chr,boolean _brands,float _size,int _color) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fnt = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
int _y = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(B4XViewWrapper.XUI.CreatePanel(_ba.processBA==null ? _ba : _ba.processBA,"").getObject()));
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_pnl.getObject())));
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
if (_brands) { 
_tf = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
 }else {
_tf = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
 };
_fnt = B4XViewWrapper.XUI.CreateFont((android.graphics.Typeface)(_tf.getObject()),_size);
_r = _cvs.MeasureText(_chr,_fnt);
// baseline that centers the glyph vertically
_y = (int) (_cvs.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop());
// CENTER alignment makes the x coordinate the horizontal middle of the glyph, which matches the
// rect centre passed here.
_cvs.DrawText(_ba.processBA==null ? _ba : _ba.processBA,_chr,_cvs.getTargetRect().getCenterX(),(float) (_y),_fnt,_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_b = _cvs.CreateBitmap();
// The bitmap has to be created before Release, because Release frees the canvas.
_cvs.Release();
return _b;
}
/**
 * Follows the same drawing path as _fafonttobitmap, but the typeface is loaded from the asset file
 * named by _fontpath. The panel is then laid out again to the measured text size after the canvas
 * has been initialized on the 32x32 dip layout.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _fonttobitmap(anywheresoftware.b4a.BA _ba,String _char,float _fontsize,int _color,String _fontpath) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fnt = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
int _y = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(B4XViewWrapper.XUI.CreatePanel(_ba.processBA==null ? _ba : _ba.processBA,"").getObject()));
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_pnl.getObject())));
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tf = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(_fontpath));
_fnt = B4XViewWrapper.XUI.CreateFont((android.graphics.Typeface)(_tf.getObject()),_fontsize);
_r = _cvs.MeasureText(_char,_fnt);
_pnl.SetLayout((int) (0),(int) (0),(int) (_r.getWidth()),(int) (_r.getHeight()));
// baseline that centers the glyph vertically
_y = (int) (_cvs.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop());
_cvs.DrawText(_ba.processBA==null ? _ba : _ba.processBA,_char,_cvs.getTargetRect().getCenterX(),(float) (_y),_fnt,_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_b = _cvs.CreateBitmap();
_cvs.Release();
return _b;
}
/**
 * Parses a hex colour with an optional "#" or lower-case "0x" prefix; an upper-case "0X" is not
 * stripped. Only the first int decoded from the bytes is returned, so eight digits are needed for
 * a full ARGB value. For example, "#FF0000FF" is stripped to "FF0000FF" and read as one int.
 */
public static int  _hextocolor(anywheresoftware.b4a.BA _ba,String _hex) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// strip a leading "#" or "0x" prefix
if (_hex.startsWith("#")) { 
_hex = _hex.substring(1);
 }else if (_hex.startsWith("0x")) { 
_hex = _hex.substring(2);
 };
return _bc.IntsFromBytes(_bc.HexToBytes(_hex))[(int) (0)];
}
/**
 * No process globals are declared, so there is nothing to set up. The empty string is what a sub
 * without a result returns.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Puts _bmp on _pic and sets FILL gravity so the image is stretched to the view's bounds whatever
 * its aspect ratio. _pic must wrap an ImageView, since it is cast to one. The empty string is the
 * no-result return value.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _pic,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_pic.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pic.getObject()));
_iv.setGravity(android.view.Gravity.FILL);
return "";
}
}
