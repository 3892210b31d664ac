// Stand-in for the B4X library class B4XBytesBuilder (generated style); only the members that the code calls.
package xqtr.ansidroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xbytesbuilder extends B4AClass.ImplB4AClass {
public byte[] _mbuffer = null;
public String _initialize(BA _ba) throws Exception {
ba = new BA(_ba, this, null, "xqtr.ansidroid.b4xbytesbuilder");
_mbuffer = new byte[0];
return "";
}
public b4xbytesbuilder _append(byte[] _data) throws Exception {
byte[] _b = new byte[_mbuffer.length + _data.length];
System.arraycopy(_mbuffer, 0, _b, 0, _mbuffer.length);
System.arraycopy(_data, 0, _b, _mbuffer.length, _data.length);
_mbuffer = _b;
return this;
}
/** end is exclusive; the buffer is exactly the appended bytes, so an end past them throws. */
public byte[] _subarray2(int _begin, int _end) throws Exception {
byte[] _b = new byte[_end - _begin];
System.arraycopy(_mbuffer, _begin, _b, 0, _end - _begin);
return _b;
}
}
