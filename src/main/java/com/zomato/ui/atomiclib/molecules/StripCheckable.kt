/*
 * A contract for a Checkable row that has its own id and accepts both a change-allowed listener
 * and a change listener.
 */
package com.zomato.ui.atomiclib.molecules

import android.widget.Checkable
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

interface StripCheckable : Checkable {
    var checkableId: Int
    fun setCheckChangeAllowedListener(listener: SushiCheckBox.CheckChangeAllowedListener?)
    fun setOnCheckedChangeListener(listener: ZCheckableStripV2.OnCheckedChangeListener?)
}
