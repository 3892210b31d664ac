// Stand-in for the B4A Clipboard library (b4a.util.BClipboard); only the members that the code calls.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import anywheresoftware.b4a.BA;

public class BClipboard {
    public void setText(BA ba, String text) {
        ((ClipboardManager) BA.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }
}
