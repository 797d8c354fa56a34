/*
 * Interactive type for a text box; the type defaults to the textBox constant.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaTextBoxInteractiveType(override val type: String = InteractiveType.textBox) :
  InteractiveType(type), Serializable {

  override fun toString(): String {
    return "ZiaTextBoxInteractiveType(type=$type)"
  }
}
