// Stand-in for the B4A runtime's B4XViewWrapper (B4XView, XUI, B4XBitmap, B4XFont); only the members that the code calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    static B4XViewWrapper wrap(Object view) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
    }

    private View v() {
        return (View) getObject();
    }

    private TextView tv() {
        return (TextView) getObject();
    }

    private ViewGroup vg() {
        return (ViewGroup) getObject();
    }

    public int getLeft() {
        return ViewWrapper.pos(v(), 0);
    }

    public int getTop() {
        return ViewWrapper.pos(v(), 1);
    }

    public int getWidth() {
        return ViewWrapper.pos(v(), 2);
    }

    public int getHeight() {
        return ViewWrapper.pos(v(), 3);
    }

    public void setLeft(int left) {
        ViewWrapper.set(v(), 0, left);
    }

    public void setTop(int top) {
        ViewWrapper.set(v(), 1, top);
    }

    public void setWidth(int width) {
        ViewWrapper.set(v(), 2, width);
    }

    public void setHeight(int height) {
        ViewWrapper.set(v(), 3, height);
    }

    /**
     * The ms duration is ignored and the view jumps to its new layout at once, whereas B4A
     * animates the change over ms milliseconds.
     */
    public void SetLayoutAnimated(int ms, int left, int top, int width, int height) {
        ViewWrapper.layout(v(), left, top, width, height);
    }

    public void setVisible(boolean visible) {
        v().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the view at once, unlike B4A, which fades it over ms milliseconds.
     */
    public void SetVisibleAnimated(int ms, boolean visible) {
        setVisible(visible);
    }

    public void setColor(int color) {
        v().setBackgroundColor(color);
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView iv) iv.setImageBitmap(bitmap);
        else v().setBackground(new android.graphics.drawable.BitmapDrawable(v().getResources(), bitmap));
    }

    public String getText() {
        return String.valueOf(tv().getText());
    }

    public void setText(CharSequence text) {
        tv().setText(text);
    }

    public void setTextColor(int color) {
        tv().setTextColor(color);
    }

    public void setFont(B4XFont font) {
        tv().setTypeface(font.typeface);
        tv().setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.size);
    }

    public B4XViewWrapper GetView(int index) {
        return wrap(vg().getChildAt(index));
    }

    public void AddView(B4XViewWrapper view, int left, int top, int width, int height) {
        vg().addView((View) view.getObject(), new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveViewFromParent() {
        if (v().getParent() instanceof ViewGroup g) g.removeView(v());
    }

    public B4XViewWrapper getParent() {
        return wrap(v().getParent());
    }

    /** Inflates res/layout/name into this panel, binds the tagged views to ba.target's `_tag` fields, runs LS_name. */
    public void LoadLayout(String name, BA ba) {
        // B4A itself loads a designer .bal file from the assets, while this stub inflates an
        // Android XML layout resource of that name instead.
        try {
            Context c = v().getContext();
            LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), vg(), true);
            ArrayList<View> tagged = new ArrayList<View>();
            collect(vg().getChildAt(vg().getChildCount() - 1), tagged);
            LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
            for (View view : tagged) {
                String tag = (String) view.getTag();
                B4XViewWrapper w = wrap(view);
                views.put(tag.toLowerCase(), new LayoutBuilder.ViewWrapperAndAnchor(w));
                Field f;
                try {
                    f = ba.target.getClass().getField("_" + tag.toLowerCase());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                Class<?> type = f.getType();
                if (method(type, "_designercreateview") != null) {
                    Object cv = type.getConstructor().newInstance();
                    method(type, "_initialize").invoke(cv, ba, ba.target, tag);
                    LabelWrapper lbl = new LabelWrapper();
                    lbl.setObject(new TextView(c));
                    Map props = new Map();
                    props.Initialize();
                    method(type, "_designercreateview").invoke(cv, w, lbl, props);
                    f.set(ba.target, cv);
                } else if (AbsObjectWrapper.class.isAssignableFrom(type))
                    f.set(ba.target, AbsObjectWrapper.ConvertToWrapper(type.getConstructor().newInstance(), view));
            }
            Class<?> script;
            try {
                script = Class.forName("xqtr.ansidroid.designerscripts.LS_" + name);
            } catch (ClassNotFoundException e) {
                return;
            }
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, getWidth(), getHeight(), c.getResources().getDisplayMetrics().density);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void collect(View view, ArrayList<View> tagged) {
        if (view.getTag() instanceof String) tagged.add(view);
        if (view instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), tagged);
    }

    private static Method method(Class<?> type, String name) {
        for (Method m : type.getMethods())
            if (m.getName().equals(name)) return m;
        return null;
    }

    public static class XUI {
        public static final int DialogResponse_Positive = -1, DialogResponse_Cancel = -3, DialogResponse_Negative = -2;

        /** Android keeps the data in the internal folder whatever the name. */
        public void SetDataFolder(String name) {
        }

        public String getDefaultFolder() {
            return Common.File.getDirInternal();
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.typeface = typeface;
            f.size = size;
            return f;
        }

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            // eventName is ignored, so the panel raises no events, unlike B4A, which sends them to
            // subs named after it.
            return wrap(new AbsoluteLayout(ba.activity != null ? ba.activity : BA.applicationContext));
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    /** A typeface and a size in dip. */
    public static class B4XFont {
        public Typeface typeface;
        public float size;
    }
}
