/*
 * Receives KeyboardVisibilityListener's verdict, once per layout pass, on whether the soft
 * keyboard shows.
 */
package payments.zomato.upibind.generic.qrscreen

interface KeyboardListener {
    fun onKeyboardShown()
    fun onKeyboardHidden()
}
