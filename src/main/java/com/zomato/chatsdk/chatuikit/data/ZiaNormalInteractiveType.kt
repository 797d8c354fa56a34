/*
 * Interactive type with no extra settings; the type defaults to the normal constant.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaNormalInteractiveType(override val type: String = InteractiveType.normal) :
  InteractiveType(type), Serializable {

  override fun toString(): String {
    return "ZiaNormalInteractiveType(type=$type)"
  }
}
