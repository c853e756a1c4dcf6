// Stand-in for the XUI Views B4XComboBox library class: a drop-down list (Android Spinner).
package fc.learnbox.com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcombobox extends B4AClass.ImplB4AClass {
    public Spinner comboView;

    public static class Spinner {
        public android.widget.Spinner spinner;
        private ArrayAdapter<String> items;

        public void Add(String item) {
            items.add(item);
        }

        public void Clear() {
            items.clear();
        }

        public int getSelectedIndex() {
            return spinner.getSelectedItemPosition();
        }
    }

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        comboView = new Spinner();
        comboView.spinner = new android.widget.Spinner(((View) base).getContext());
        comboView.items = new ArrayAdapter<String>(comboView.spinner.getContext(), android.R.layout.simple_spinner_item);
        comboView.spinner.setAdapter(comboView.items);
        ((ViewGroup) base).addView(comboView.spinner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public String SetSelectedIndex(int index) {
        comboView.spinner.setSelection(index);
        return "";
    }
}
