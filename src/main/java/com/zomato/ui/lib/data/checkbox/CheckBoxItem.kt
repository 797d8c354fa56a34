/*
 * Contract for items exposing an id and optional checkbox data.
 */
package com.zomato.ui.lib.data.checkbox

import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

interface CheckBoxItem {
    val id: String?
    val checkBoxData: CheckBoxData?
}
