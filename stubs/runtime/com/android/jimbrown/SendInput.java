// Stand-in for the SendInput library (device input): sends a key press to the current activity.
package com.android.jimbrown;

import android.view.KeyEvent;

import anywheresoftware.b4a.BA;

public class SendInput {
    public void SendKeyCode(BA ba, int keyCode) {
        android.app.Activity a = (android.app.Activity) ba.getContext();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
