package com.zomato.ui.atomiclib.data.zbutton

/**
 * Marks a button item whose action opens a menu section: its click is reported as coming from a
 * section (ActionItemClickListener's flag).
 */
enum class ZButtonItemDataIdentifier {
    OPEN_O2_MENU
}
