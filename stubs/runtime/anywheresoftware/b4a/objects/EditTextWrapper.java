// Stand-in for the B4A runtime's EditTextWrapper; raises <name>_enterpressed on the done key.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        EditText e = new EditText(context);
        e.setSingleLine(true);
        return e;
    }

    @Override
    protected void wireMore(final BA ba, final String eventName) {
        if (ba.subExists(eventName + "_enterpressed"))
            getObject().setOnEditorActionListener((v, actionId, event) -> {
                ba.raiseEvent(v, eventName + "_enterpressed");
                return true;
            });
    }
}
