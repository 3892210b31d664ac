// Stand-in for the B4A Phone library; only the members that the code calls.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {
    /** Never shown by the code: it only keeps its event name. */
    public static class ContentChooser {
        public String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName;
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
