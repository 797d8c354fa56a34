/*
 * Function object that passes a button's click action to resolveActionItem only when both are
 * non-null.
 */
package com.application.zomato.app.uikit

import android.content.Context
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class ResolveActionItemByTypeLambda(private val context: Context) :
    (ButtonData?) -> Unit {
  override fun invoke(data: ButtonData?) {
    data?.clickAction?.let { resolveActionItem(context, it, null) }
  }
}
