// Stand-in for the B4X library class KeyValueStore (generated style); only the members that the code calls.
package xqtr.ansidroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Values are kept serialized in the SQLite file, table main(key, value). */
public class keyvaluestore extends B4AClass.ImplB4AClass {
public SQLiteDatabase _sql1 = null;
public String _initialize(BA _ba, String _dir, String _filename) throws Exception {
ba = new BA(_ba, this, null, "xqtr.ansidroid.keyvaluestore");
_sql1 = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir, _filename), null);
_sql1.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
return "";
}
public String _put(String _key, Object _value) throws Exception {
ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
try (ObjectOutputStream _out = new ObjectOutputStream(_bytes)) { _out.writeObject(_value); }
_sql1.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)", new Object[] {_key, _bytes.toByteArray()});
return "";
}
/** null when the key is absent. */
public Object _get(String _key) throws Exception {
try (Cursor _c = _sql1.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {_key})) {
return _c.moveToFirst() ? new ObjectInputStream(new ByteArrayInputStream(_c.getBlob(0))).readObject() : null;
}
}
}
