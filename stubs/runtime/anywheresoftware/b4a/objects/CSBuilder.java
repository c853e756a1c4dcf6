// Stand-in for the B4A runtime's CSBuilder: builds styled text.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
    private SpannableStringBuilder sb;
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    public CSBuilder Initialize() {
        sb = new SpannableStringBuilder();
        open.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        sb.append(text);
        return this;
    }

    public CSBuilder Color(int color) {
        open.add(new Object[] {new ForegroundColorSpan(color), sb.length()});
        return this;
    }

    public CSBuilder Typeface(Typeface typeface) {
        open.add(new Object[] {new TypefaceSpan(typeface), sb.length()});
        return this;
    }

    public CSBuilder Pop() {
        Object[] o = open.remove(open.size() - 1);
        sb.setSpan(o[0], (Integer) o[1], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty())
            Pop();
        return this;
    }

    public Object getObject() {
        return sb;
    }
}
