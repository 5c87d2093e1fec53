/*
 * Stand-in for pickerview's CustomListener (com.bigkoo.pickerview.listener), which no registry
 * serves in the modified form the app uses: given the picker's custom layout once it is inflated,
 * so the caller can look up its own views (buttons, titles) in it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
