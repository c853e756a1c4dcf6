// Stand-in for the Radius library: gives a view a rounded background with pressed colours.
package ir.aghajari.radius;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class Radius {
    private View view;
    private int radius, color, pressedColor, textColor, textEnabledColor, textPressedColor;

    public void Initialize(Object view, BA ba) {
        this.view = (View) view;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int color) {
        this.color = color;
    }

    public void setBackgroundPressedColor(int color) {
        pressedColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextEnabledColor(int color) {
        textEnabledColor = color;
    }

    public void setTextPressedColor(int color) {
        textPressedColor = color;
    }

    public void Start() {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[] {android.R.attr.state_pressed}, shape(pressedColor));
        d.addState(new int[0], shape(color));
        view.setBackground(d);
        if (view instanceof TextView)
            ((TextView) view).setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {android.R.attr.state_enabled}, {}},
                    new int[] {textPressedColor, textEnabledColor, textColor}));
    }

    private GradientDrawable shape(int c) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(c);
        g.setCornerRadius(radius);
        return g;
    }
}
