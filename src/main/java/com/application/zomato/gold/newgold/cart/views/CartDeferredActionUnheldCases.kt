// ACTION_GAME_SNIPPET_SCROLL (1) of CartDeferredAction. Nothing in the source builds CartDeferredAction with
// action 1, and it needs the game snippet's scrollStartOffset and scrollEndOffset, which the source does not hold, so
// this case stays outside the build. CartDeferredAction does not call this function; the case's lines stand here as
// they stood in its when (between ACTION_SCROLL_SMOOTHLY and ACTION_INPUT_ERROR).
package com.application.zomato.gold.newgold.cart.views

import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.gamesnippet.GameSnippetType1View
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder
import com.zomato.ui.atomiclib.molecules.ZInputType2View
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

internal fun CartDeferredAction.unheldRun() {
        when (actionType) {
            ACTION_GAME_SNIPPET_SCROLL -> {
                val snippetView = view as GameSnippetType1View
                // The element is read when this runs, so a value written after posting still
                // applies.
                val offset = payload as Ref.ObjectRef<*>
                val scrollView: HorizontalScrollView? = snippetView.scrollView
                if (scrollView != null) {
                    val startOffset = snippetView.scrollStartOffset ?: 0
                    val offsetValue = (offset.element as Number).toInt()
                    // Scrolls to the midpoint of offset + end offset + start offset, plus
                    // position. For example, 400, 100 and 0 with position 20 give 270.
                    scrollView.smoothScrollTo((offsetValue + (snippetView.scrollEndOffset ?: 0) + startOffset) / 2 + position, 0)
                }
            }
        }
}
