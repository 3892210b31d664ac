package xqtr.ansidroid;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class strtools {
    private static strtools mostCurrent = new strtools();
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public anormal _anormal = null;
    public gs _gs = null;
    public various _various = null;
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
    // Replaces every "%NN" escape in the string with the character it encodes.
    public static String _striphtmlencoding(BA _ba,String _str) throws Exception {
        anywheresoftware.b4a.keywords.Regex.MatcherWrapper _match = null;
        anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
        String _x = "";
_match = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_conv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// The matcher scans the original string, so the replacements below never change which escapes are
// found.
_match = anywheresoftware.b4a.keywords.Common.Regex.Matcher("%[0-9A-Fa-f]{2}",_str);
while (_match.Find()) {
_x = _match.getMatch();
// The two hex digits after "%" are padded to the four bytes of an int, so "%41" becomes 0x41.
// Replace swaps every copy of that escape at once.
_str = _str.replace(_x,BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(_conv.IntsFromBytes(_conv.HexToBytes("000000"+_x.substring((int) (1))))[0]))));
 }
anywheresoftware.b4a.keywords.Common.LogImpl("28126476",_str,0);
return _str;
}
}
