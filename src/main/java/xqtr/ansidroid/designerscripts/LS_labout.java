/*
 * Scales every view in the passed layout map by the general script, at a fixed rate of 0.3.
 */
package xqtr.ansidroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("unused")
public class LS_labout {
	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Set first, because scaleAll applies whichever rate was set last.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

	}

}
