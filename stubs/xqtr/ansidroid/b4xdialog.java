// Stand-in for the XUI Views library class B4XDialog; only the members that the code uses.
package xqtr.ansidroid;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass {
public String _title = "";
public int _backgroundcolor = 0xFF555555;
public int _titlebarcolor = 0xFF404040;
public int _titlebartextcolor = 0xFFFFFFFF;
public int _buttonscolor = 0xFF555555;
public int _buttonstextcolor = 0xFFFFFFFF;
public int _bodytextcolor = 0xFFFFFFFF;
public int _bordercornersradius = 0;
public int _bordercolor = 0xFF000000;
public int _buttonstextcolordisabled = 0xFF808080;
public B4XViewWrapper.B4XFont _buttonsfont = null;
public B4XViewWrapper.B4XFont _titlebarfont = null;
public boolean _putattop = false;
public B4XViewWrapper _mparent = null;
public B4XViewWrapper _background = null;
private BA.ResumableSub rsub;

public String _initialize(BA _ba, B4XViewWrapper _parent) {
ba = new BA(_ba, this, null, "xqtr.ansidroid.b4xdialog");
_mparent = _parent;
_buttonsfont = _titlebarfont = B4XViewWrapper.XUI.CreateFont(Typeface.DEFAULT, 16);
return "";
}
/** A text body; completes with the clicked button's DialogResponse. */
public Common.ResumableSubWrapper _show(String _text, String _yes, String _no, String _cancel) {
TextView tv = label(_text, _bodytextcolor);
int w = Math.min(Common.DipToCurrent(300), _mparent.getWidth());
tv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
return show(wrap(tv), w, tv.getMeasuredHeight(), _yes, _no, _cancel);
}
/**
 * This stub only calls the template's Show, while the B4XDialog of XUI Views also calls the
 * template's DialogClosed with the result when the dialog closes.
 */
public Common.ResumableSubWrapper _showtemplate(b4xlisttemplate _template, String _yes, String _no, String _cancel) {
_template._show(this);
return _showcustom(_template._mbase, _yes, _no, _cancel);
}
/** content keeps the size it was given. */
public Common.ResumableSubWrapper _showcustom(B4XViewWrapper _content, String _yes, String _no, String _cancel) {
View v = (View) _content.getObject();
return show(_content, v.getLayoutParams().width, v.getLayoutParams().height, _yes, _no, _cancel);
}
/** Removes the dialog; its ResumableSubWrapper completes with result (an Integer). */
public String _close(int _result) {
// The dialog goes at once in this stub, whereas B4XDialog fades it out over its visible animation
// duration.
_background.RemoveViewFromParent();
Common.ReturnFromResumableSub(rsub, _result);
return "";
}
private TextView label(String text, int color) {
TextView tv = new TextView(((View) _mparent.getObject()).getContext());
tv.setText(text);
tv.setTextColor(color);
tv.setTextSize(16);
int p = Common.DipToCurrent(10);
tv.setPadding(p, p, p, p);
return tv;
}
private static B4XViewWrapper wrap(View v) {
return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
}
/** A dim panel over the parent holding the dialog: title bar, body, a button per non-empty text. */
private Common.ResumableSubWrapper show(B4XViewWrapper body, int w, int h, String yes, String no, String cancel) {
int pw = _mparent.getWidth(), ph = _mparent.getHeight(), th = Common.DipToCurrent(40), bh = Common.DipToCurrent(50), m = Common.DipToCurrent(5);
w = Math.min(w, pw - 4 * m);
h = Math.min(h, ph - th - bh - 4 * m);
_background = B4XViewWrapper.XUI.CreatePanel(ba, "");
_background.setColor(0x80000000);
((View) _background.getObject()).setClickable(true);
_mparent.AddView(_background, 0, 0, pw, ph);
B4XViewWrapper dlg = B4XViewWrapper.XUI.CreatePanel(ba, "");
GradientDrawable gd = new GradientDrawable();
gd.setColor(_backgroundcolor);
gd.setStroke(Common.DipToCurrent(1), _bordercolor);
gd.setCornerRadius(_bordercornersradius);
((View) dlg.getObject()).setBackground(gd);
_background.AddView(dlg, (pw - w) / 2, _putattop ? 2 * m : (ph - th - h - bh) / 2, w, th + h + bh);
TextView title = label(_title, _titlebartextcolor);
title.setBackgroundColor(_titlebarcolor);
title.setGravity(Gravity.CENTER_VERTICAL);
title.setPadding(2 * m, 0, 0, 0);
dlg.AddView(wrap(title), 0, 0, w, th);
wrap(title).setFont(_titlebarfont);
body.RemoveViewFromParent();
dlg.AddView(body, 0, th, w, h);
String[] texts = {yes, no, cancel};
int[] results = {B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative, B4XViewWrapper.XUI.DialogResponse_Cancel};
int x = w;
for (int i = 0; i < 3; i++) {
if (texts[i].length() == 0) continue;
Button b = new Button(title.getContext());
b.setText(texts[i]);
b.setAllCaps(false);
b.setTextColor(_buttonstextcolor);
b.setBackgroundColor(_buttonscolor);
b.setPadding(0, 0, 0, 0);
wrap(b).setFont(_buttonsfont);
int bw = (int) b.getPaint().measureText(texts[i]) + 4 * m;
x -= bw + m;
dlg.AddView(wrap(b), x, th + h + m, bw, bh - 2 * m);
final int result = results[i];
b.setOnClickListener(v -> _close(result));
}
rsub = new BA.ResumableSub() {
public void resume(BA ba, Object[] result) {}
};
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
