// Stand-in for the B4A runtime's TypefaceWrapper (the Typeface keyword); only the members that the code calls.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    /** The icon fonts are the runtime's own: a typeface the machine has stands in. */
    public static Typeface getMATERIALICONS() {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface getFONTAWESOME() {
        return Typeface.DEFAULT;
    }

    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }
}
