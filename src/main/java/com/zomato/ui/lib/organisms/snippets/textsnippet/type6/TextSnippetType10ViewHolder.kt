/*
 * Binds a TextSnippetType10Data onto a RecyclerView row. bindData sets the background, three text
 * views and two icon views, sets text alignment, decides whether the left container shows,
 * installs the row click handler, and calls onDataBound last. Subclasses can override onDataBound
 * for extra binding, or notifyClicked, which by default forwards to the optional listener.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens

open class TextSnippetType10ViewHolder(
    view: View,
    val listener: TextSnippetType10ClickListener?): RecyclerView.ViewHolder(view) {
    val rootView: View = view
    val leftIconView = view.findViewById<ZIconFontTextView?>(R.id.iftv_left)
    val titleView = view.findViewById<ZTextView?>(R.id.tv_title)
    val subtitleView = view.findViewById<ZTextView?>(R.id.tv_subtitle)
    val subtitle2View = view.findViewById<ZTextView?>(R.id.tv_subtitle2)
    val rightIconView = view.findViewById<ZIconFontTextView?>(R.id.iftv_right)
    /**
     * These two are declared non-null, so the layout must contain both ids or creating the holder
     * fails.
     */
    val containerView: ConstraintLayout = view.findViewById(R.id.ll_container)
    val leftContainerView: LinearLayout = view.findViewById(R.id.ll_left_container)

    fun bindData(data: TextSnippetType10Data) {
        // When resolveColorData yields null, the background is color int 0, which Android draws as
        // transparent.
        containerView.setBackgroundColor(resolveColorData(containerView.context, data.bgColor) ?: DEFAULT_VALUE)
        titleView?.bindTextDataWithDefaults(
            ZTextData.create(24, data.titleData)
        )
        subtitleView?.bindTextDataWithDefaults(
            ZTextData.create(13, data.subtitle)
        )
        subtitle2View?.bindTextDataWithDefaults(
            ZTextData.create(11, data.subtitle2)
        )
        rightIconView?.setIconDataWithFallback(data.rightIcon)
        // This only forces VISIBLE; with a null icon the visibility is whatever
        // setIconDataWithFallback or an earlier bind left.
        data.rightIcon?.let {
            rightIconView?.visibility = View.VISIBLE
        }

        leftIconView?.setIconDataWithFallback(data.leftIcon)
        // applyLeftIconSpacing chooses dimen_10 or sushi_spacing_femto for the first and third
        // margin arguments; the others stay null.
        if(data.applyLeftIconSpacing){
            leftIconView.setMarginsFromDimens(R.dimen.dimen_10, null, R.dimen.dimen_10, null)
        } else {
            leftIconView.setMarginsFromDimens(R.dimen.sushi_spacing_femto, null, R.dimen.sushi_spacing_femto, null)
        }

        data.leftIcon?.let {
            leftIconView?.visibility = View.VISIBLE
        }

        // A missing title or alignment falls back to START, so a recycled row doesn't keep the
        // previous item's alignment.
        data.titleData?.alignment?.let {
            this.titleView?.gravity = getGravityFromString(it)
        } ?: let {
            this.titleView?.gravity = Gravity.START
        }

        data.subtitle?.alignment?.let {
            this.subtitleView?.gravity = getGravityFromString(it)
        } ?: let {
            this.subtitleView?.gravity = Gravity.START
        }

        // Hide the left container only when both the left icon and the second subtitle are gone.
        leftContainerView.visibility =
            if (leftIconView?.visibility == View.GONE && subtitle2View?.visibility == View.GONE) {
                // This reads visibilities set above, so it must run after the icon and subtitle2
                // binds.
                View.GONE
            } else {
                View.VISIBLE
            }

        rootView.setOnClickListener { notifyClicked(data) }

        // Runs last so overrides see fully bound views.
        onDataBound(data)
    }

    open fun onDataBound(data: TextSnippetType10Data) {
    }

    open fun notifyClicked(data: TextSnippetType10Data) {
        listener?.onTextSnippetType10Clicked(data)
    }

    interface TextSnippetType10ClickListener {
        fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
