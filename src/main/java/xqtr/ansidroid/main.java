package xqtr.ansidroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class main extends Activity {
public BA activityBA = null;
public B4XViewWrapper _activity = null;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
activityBA = new BA(this, this, "xqtr.ansidroid.main");
try {
_activity_create(true);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public String _activity_create(boolean _firsttime) throws Exception{
Intent _in = null;
Intent _src = getIntent();
_activity = B4XViewWrapper.XUI.CreatePanel(activityBA, "");
setContentView((View) _activity.getObject());
_activity.LoadLayout("lsplash", activityBA);
various._copyfonts(activityBA);
_in = new Intent(this, anormal.class);
_in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
// hand a VIEW intent's data on to the pages activity, with its read grant
if (Intent.ACTION_VIEW.equals(_src.getAction()) && _src.getData() != null) {
_in.setAction(Intent.ACTION_VIEW);
_in.setData(_src.getData());
_in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
}
startActivity(_in);
finish();
return "";
}
}
