// Type 17 of MultiTargetClickListener: the ActionButtonView tap. No screen builds this listener
// with type 17, and atomiclib's ActionButtonView is not in the source, so this case stays outside
// the build. MultiTargetClickListener does not call this function; the case's lines stand here as
// they stood in its when (between types 16 and 18).
package com.zomato.chatsdk.activities

import com.zomato.ui.atomiclib.molecules.ActionButtonView

internal fun MultiTargetClickListener.onUnheldActionButtonClicked() {
            (target as ActionButtonView).run {
                listener?.onActionItemClicked(data?.clickAction)
            }
}
