// Stand-in for the XUI Views B4XComboBox library class: a drop-down list (Android Spinner).
package fc.learnbox.com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcombobox extends B4AClass.ImplB4AClass {
    public SpinnerWrapper _cmbbox;

    /**
     * Callback and event name are ignored, so choosing an item raises no SelectedIndexChanged
     * event, which the library's B4XComboBox does raise.
     */
    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        Spinner spinner = new Spinner(((View) base).getContext());
        spinner.setAdapter(new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_spinner_item));
        _cmbbox = new SpinnerWrapper();
        _cmbbox.setObject(spinner);
        ((ViewGroup) base).addView(spinner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return "";
    }

    public String _setselectedindex(int index) {
        _cmbbox.setSelectedIndex(index);
        return "";
    }
}
