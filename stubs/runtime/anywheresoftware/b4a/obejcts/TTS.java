// Stand-in for the TTS library: speaks through android.speech.tts and raises <name>_ready.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.BA;

public class TTS {
    private TextToSpeech tts;

    public void Initialize(final BA ba, final String eventName) {
        tts = new TextToSpeech(ba.getContext(), status -> ba.raiseEvent(this, eventName + "_ready", status == TextToSpeech.SUCCESS));
    }

    public void Release() {
        if (tts != null)
            tts.shutdown();
    }

    public void Speak(String text, boolean clearQueue) {
        tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
    }
}
