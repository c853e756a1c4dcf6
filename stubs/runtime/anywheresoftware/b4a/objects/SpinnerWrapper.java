// Stand-in for the B4A runtime's SpinnerWrapper: a drop-down list of strings (Android Spinner).
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> items() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    public void Add(String item) {
        items().add(item);
    }

    public void Clear() {
        items().clear();
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }
}
