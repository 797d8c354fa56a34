/*
 * Callback contract with one hook for showing and one for hiding.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

interface ActionListener {
    fun onShow()
    fun onHide()
}
