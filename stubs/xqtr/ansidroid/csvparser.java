// Stand-in for the B4X library class CSVParser (generated style); only the members that the code calls.
package xqtr.ansidroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

public class csvparser extends B4AClass.ImplB4AClass {
public String _initialize(BA _ba) throws Exception {
ba = new BA(_ba, this, null, "xqtr.ansidroid.csvparser");
return "";
}
/** Rows of String[]; a quoted field may hold separators, line breaks and doubled quotes. Header True drops the first row. */
public List _parse(String _text, String _separator, boolean _header) throws Exception {
List _table = new List();
ArrayList<String> _row = new ArrayList<String>();
StringBuilder _sb = new StringBuilder();
boolean _quoted = false;
_table.Initialize();
for (int _i = 0; _i < _text.length(); _i++) {
char _c = _text.charAt(_i);
if (_quoted) {
if (_c != '"') _sb.append(_c);
else if (_i + 1 < _text.length() && _text.charAt(_i + 1) == '"') { _sb.append('"'); _i++; }
else _quoted = false;
} else if (_c == '"') {
_quoted = true;
} else if (_text.startsWith(_separator, _i)) {
_row.add(_sb.toString());
_sb.setLength(0);
_i += _separator.length() - 1;
} else if (_c == '\n' || _c == '\r') {
if (_c == '\r' && _i + 1 < _text.length() && _text.charAt(_i + 1) == '\n') _i++;
_row.add(_sb.toString());
_sb.setLength(0);
_table.Add(_row.toArray(new String[0]));
_row.clear();
} else {
_sb.append(_c);
}
}
if (_sb.length() > 0 || _row.size() > 0) {
_row.add(_sb.toString());
_table.Add(_row.toArray(new String[0]));
}
if (_header && _table.getSize() > 0) _table.RemoveAt(0);
return _table;
}
}
