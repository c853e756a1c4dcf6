// Stand-in for the B4A runtime's StringUtils.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.Base64;
import android.widget.TextView;

public class StringUtils {
    public byte[] DecodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public String EncodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String EncodeUrl(String text, String charset) throws java.io.UnsupportedEncodingException {
        return java.net.URLEncoder.encode(text, charset.equals("UTF8") ? "UTF-8" : charset);
    }

    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        int width = textView.getLayoutParams() != null && textView.getLayoutParams().width > 0 ? textView.getLayoutParams().width : textView.getWidth();
        width = Math.max(1, width - textView.getPaddingLeft() - textView.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getHeight();
    }
}
