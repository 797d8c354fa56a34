/*
 * Contract for a blocking UI; AppBlocker shows blockers through it and hides them in
 * onActivityCreated.
 */
package com.application.zomato.appblocker

interface BlockerView {
    fun show() : Unit
    fun hide() : Unit
}
