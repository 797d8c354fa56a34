/*
 * Open base giving layout models mutable top, bottom and start paddings, all defaulting to zero.
 */
package com.zomato.ui.lib.organisms.snippets.models

open class BaseLayoutData {
  var paddingTop: Float = 0f
  var paddingBottom: Float = 0f
  var paddingStart: Float = 0f
}
