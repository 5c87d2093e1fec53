package com.lorrilio.medical.appointment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Small view look-ups shared by the appointment tests. */
final class ApmTests {
    private ApmTests() {
    }

    /** The first visible TextView whose text is the given one. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
