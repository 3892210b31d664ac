// Stand-in for the B4A runtime's CSBuilder (rich text through spans); only the members that the code calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.TypefaceSpan;
import java.util.ArrayList;

public class CSBuilder {
    private SpannableStringBuilder sb = new SpannableStringBuilder();
    /** Open spans: {span, start}. */
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    /** A new builder, so texts handed out before keep their spans. */
    public CSBuilder Initialize() {
        sb = new SpannableStringBuilder();
        open.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[] {span, sb.length()});
        return this;
    }

    public CSBuilder Typeface(Typeface typeface) {
        return push(new TypefaceSpan(typeface));
    }

    public CSBuilder Color(int color) {
        return push(new ForegroundColorSpan(color));
    }

    public CSBuilder Size(int dip) {
        return push(new AbsoluteSizeSpan(dip, true));
    }

    public CSBuilder VerticalAlign(final int px) {
        return push(new MetricAffectingSpan() {
            public void updateMeasureState(TextPaint p) {
                p.baselineShift += px;
            }

            public void updateDrawState(TextPaint p) {
                p.baselineShift += px;
            }
        });
    }

    public CSBuilder Append(CharSequence text) {
        sb.append(text);
        return this;
    }

    /** Closes the last opened span over the text appended since (an empty range gets none). */
    public CSBuilder Pop() {
        Object[] o = open.remove(open.size() - 1);
        if ((Integer) o[1] < sb.length()) sb.setSpan(o[0], (Integer) o[1], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty()) Pop();
        return this;
    }

    public CharSequence getObject() {
        return sb;
    }
}
