/*
 * Holds three static file helpers that share no state with one another. One copies the files named
 * in an asset index.csv into internal storage and then copies the index itself there as a
 * done-marker. Another reads a text file as a list of lines, drops every line containing a given
 * substring and writes the list back. The third queries a content URI and returns one named column
 * from the first row.
 */
package xqtr.ansidroid;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class various {
    private static various mostCurrent = new various();
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public anormal _anormal = null;
    public gs _gs = null;
    public strtools _strtools = null;
    public starter _starter = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        return "";
    }
    // Copies the font files listed in the assets' index.csv to the internal folder, once.
    public static String _copyfonts(BA _ba) throws Exception {
        csvparser _sp = null;
        anywheresoftware.b4a.objects.collections.List _sl = null;
        String _strdir = "";
        BA.IterableList group4;
        int index4;
        int groupLen4;
        String[] _line = null;
// The internal index.csv is only written at the end, so if copying stops part-way, the whole pass
// runs again on the next call.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"index.csv")==anywheresoftware.b4a.keywords.Common.False) { 
_sp = new csvparser();
_sl = new anywheresoftware.b4a.objects.collections.List();
_sp._initialize(_ba.processBA != null ? _ba.processBA : _ba);
// Each parsed row comes back as a String array, and column 1 holds the asset file name to copy.
_sl = _sp._parse(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"index.csv"),",",anywheresoftware.b4a.keywords.Common.False);
_strdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
group4 = _sl;
index4 = 0;
groupLen4 = group4.getSize();
for (;index4 < groupLen4;index4++){
// A row with fewer than two fields makes the index lookup below throw.
_line = (String[])(group4.Get(index4));
// Files already in the internal folder are skipped, not overwritten.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_strdir,_line[(int) (1)]))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_line[(int) (1)],_strdir,_line[(int) (1)]);
 };
 }
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"index.csv",_strdir,"index.csv");
 };
return "";
}
public static String  _deletelinecontain(BA _ba,String _strdir,String _strfilename,String _str) throws Exception {
anywheresoftware.b4a.objects.collections.List _origlist = null;
int _i = 0;
String _line = "";
_origlist = new anywheresoftware.b4a.objects.collections.List();
// A missing file returns "" at once, and nothing is created.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_strdir,_strfilename)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("28257539","File exist",0);
 }else {
if (true) return "";
 };
_origlist = anywheresoftware.b4a.keywords.Common.File.ReadList(_strdir,_strfilename);
// walk backwards so removals don't shift the lines still to be checked
{
final int step3 = -1;
final int limit3 = (int) (0);
// On an empty file the start index is -1, so the loop never runs and the same empty list is
// written back.
_i = (int) (_origlist.getSize()-1) ;
for (;_i >= limit3 ;_i = _i + step3 ) {
_line = BA.ObjectToString(_origlist.Get(_i));
if (_line.contains(_str)) { 
_origlist.RemoveAt(_i);
 };
 }
};
// The whole file is rewritten. With lines "a x", "b" and _str "x", only "b" remains.
anywheresoftware.b4a.keywords.Common.File.WriteList(_strdir,_strfilename,_origlist);
return "";
}
/**
 * Returns the string in the column whose name equals _index, from the first row the query returns,
 * or "" when there is no row or no such column.
 */
public static String  _getfileinfobyindex(BA _ba,String _index,String _strfile) throws Exception {
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _contentresolver1 = null;
String _id = "";
String _resultstring = "";
int _i = 0;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_contentresolver1 = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_contentresolver1.Initialize("");
// media store URIs are queried by the id at the end of the URI
if (_strfile.startsWith("content://media/")) { 
_id = _strfile.substring((int) (_strfile.lastIndexOf("/")+1));
_uri.Parse(_strfile);
_cr = _contentresolver1.Query(_uri,(String[])(anywheresoftware.b4a.keywords.Common.Null),"_id = ?",new String[]{_id},BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_cr.setPosition((int) (0));
if (_cr.getRowCount()!=0) { 
_resultstring = "";
{
final int step18 = 1;
final int limit18 = (int) (_cr.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
// Column names must match exactly, and the first match ends the search.
if (_cr.GetColumnName(_i)!= null && _cr.GetColumnName(_i).equals(_index)) { 
_resultstring = _cr.GetString2(_i);
if (true) break;
 };
 }
};
 };
 }else {
_uri.Parse(_strfile);
// Other URIs are queried with no selection, so the first row of whatever the provider returns is
// used.
_cr = _contentresolver1.Query(_uri,(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_cr.setPosition((int) (0));
if (_cr.getRowCount()!=0) { 
{
final int step29 = 1;
final int limit29 = (int) (_cr.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
if (_cr.GetColumnName(_i)!= null && _cr.GetColumnName(_i).equals(_index)) { 
_resultstring = _cr.GetString2(_i);
if (true) break;
 };
 }
};
 };
 };
// Both branches end here with the cursor still open, so it is closed before returning.
_cr.Close();
return _resultstring;
}
}
