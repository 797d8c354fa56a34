/*
 * Exposes nullable card styling that an implementer lets callers read and replace.
 */
package com.zomato.ui.lib.data.interfaces

interface CardUIHolder {

    var cardUIData: CardUIData?
}
