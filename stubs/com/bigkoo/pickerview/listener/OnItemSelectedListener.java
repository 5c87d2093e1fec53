/*
 * Stand-in for pickerview's OnItemSelectedListener (com.bigkoo.pickerview.listener), which no
 * registry serves in the modified form the app uses: told the new index whenever the user moves a
 * wheel to another item.
 */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
