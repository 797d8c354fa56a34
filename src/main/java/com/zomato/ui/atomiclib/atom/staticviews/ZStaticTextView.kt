/*
 * Wraps one text child, picked at construction by the isCustomTextViewEnabled flag. The child is
 * either a StaticTextView bound through StaticViewBinder, or a ZTextView bound through setTextData
 * or setMarkdownTextData. The wrapper copies the child's id and forwards padding and drawable
 * padding to it. It reads text size from the child, and after every bind copies the child's
 * visibility onto itself. The instance bindTextData delegates to the companion version, which does
 * the dispatch.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * FrameLayout receives only ctx, so the attribute set and style arguments configure just the
 * child.
 */
class ZStaticTextView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(ctx) {
    init {
        if (ResourceHelper.logger?.isCustomTextViewEnabled() == true) {
            val view = StaticTextView(ctx, set, defStyleAttr, defStyleRes)
            addView(view)
            id = view.id
        } else {
            val view = ZTextView(ctx, set, defStyleAttr, defStyleRes)
            addView(view)
            id = view.id
        }
    }

    /** Binds [data] into this view's child, as [Companion.bindTextData] does. */
    fun bindTextData(
        data: ZTextData?,
        supportMarkdown: Boolean = false,
        minLines: Int = Integer.MIN_VALUE,
        includeIconsInText: Boolean = false,
    ) = Companion.bindTextData(this, data, supportMarkdown, minLines, includeIconsInText)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun bindTextData(
            view: ZStaticTextView,
            data: ZTextData?,
            supportMarkdown: Boolean = false,
            minLines: Int = Integer.MIN_VALUE,
            includeIconsInText: Boolean = false,
        ) {
            // Dispatches on the first child. With no child, or an unknown type, nothing is bound
            // and visibility stays as it was.
            val v = ViewGroupUtils.getChildViews(view).firstOrNull()
            when (v) {
                is StaticTextView -> {
                    // supportMarkdown is not passed here: for this child, markdown follows
                    // data.isMarkdownText inside bindTextView, and hideWhenEmpty keeps its default
                    // of true.
                    StaticViewBinder.bindTextView(
                        v,
                        data,
                        minLines,
                        includeIconsInText
                    )
                    // Copied after binding because bindTextView may have set the child to GONE for
                    // empty data.
                    view.visibility = v.visibility
                }

                is ZTextView -> {
                    with(v) {
                        // The Integer.MIN_VALUE sentinel becomes 0, so this child gets no minimum.
                        this.setMinLines(if (minLines != Integer.MIN_VALUE) minLines else 0)
                        if (supportMarkdown) {
                            this.setMarkdownTextData(data, isClickable = false)
                        } else {
                            this.setTextData(data)
                        }
                        view.visibility = v.visibility
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        ViewGroupUtils.getChildViews(this).firstOrNull()?.setPadding(left, top, right, bottom)
    }

    /**
     * Reads the child's pixel text size, or 0f when there is no recognised child.
     */
    fun getTextSize() =
        when (val view = ViewGroupUtils.getChildViews(this).firstOrNull()) {
            is StaticTextView -> {
                view.textSize
            }
            is ZTextView -> {
                view.textSize
            }
            else -> {
                0f
            }
        }

    /**
     * Null when the child is a StaticTextView.
     */
    val zTextView: ZTextView? get() = ViewGroupUtils.getChildViews(this).firstOrNull() as? ZTextView

    /**
     * The getter returns the last stored value rather than the child's, and reads 0 before any
     * set. Each set pushes the value to the current child.
     */
    var compoundDrawablePadding: Int = 0
        set(value) {
            field = value
            when (val v = ViewGroupUtils.getChildViews(this).firstOrNull()) {
                is StaticTextView -> {
                    v.compoundDrawablePadding = value
                }
                is ZTextView -> {
                    v.compoundDrawablePadding = value
                }
                else -> {
                    // do nothing
                }
            }
        }
}
