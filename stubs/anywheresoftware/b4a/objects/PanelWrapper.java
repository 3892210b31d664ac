// Stand-in for the B4A runtime's PanelWrapper; only the members that the code calls (in ViewWrapper).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
}
