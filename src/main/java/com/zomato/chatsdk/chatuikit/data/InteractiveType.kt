/*
 * Sealed base for interactive chat elements; each subclass passes one of these type strings.
 */
package com.zomato.chatsdk.chatuikit.data

sealed class InteractiveType(open val type: String) {
  companion object {
    const val textBox = "textBox"
    const val stepper = "stepper"
    const val normal = "normal"
    const val card = "card"
    const val submit = "submit"
  }
}
