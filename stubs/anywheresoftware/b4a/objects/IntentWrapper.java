// Stand-in for the B4A runtime's IntentWrapper; only the members that the code calls.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** An empty uri gives an intent without data. */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
    }

    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    /** A String, Integer, Boolean... is kept as itself (Serializable), so the typed getters read it back. */
    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable) getObject().putExtra(name, (Parcelable) value);
        else getObject().putExtra(name, (Serializable) value);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }
}
