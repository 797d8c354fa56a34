/*
 * Callback for a tap on a date entry's button, which receives that entry.
 */
package com.zomato.ui.lib.data.dates

interface DatePickerInteraction {
    fun onDateInfoClicked(dateInfoData: DateInfoData)
}
