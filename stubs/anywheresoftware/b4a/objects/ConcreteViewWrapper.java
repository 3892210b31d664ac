// Stand-in for the B4A runtime's ConcreteViewWrapper; only the members that the code calls (in ViewWrapper).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
