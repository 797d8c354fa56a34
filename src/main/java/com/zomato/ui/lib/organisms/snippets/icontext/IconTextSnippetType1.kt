/*
 * Frame view that inflates a layout with an icon and two texts and fills it from
 * ZIconTextSnippetType1Data through the DataSetter contract. The init block inflates the layout
 * and looks up the three child views once, so setData can rebind them many times. setData ignores
 * null data; otherwise it binds the title and subtitle with fixed sizes and grey colours, then
 * sets the icon.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback

class IconTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ZIconTextSnippetType1Data> {

    val leftIcon: ZIconFontTextView
    val subtitle: ZTextView
    val title: ZTextView

    init {
        View.inflate(context, R.layout.layout_icon_text_snippet_type_1, this)
        leftIcon = findViewById(R.id.left_icon)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        // Attaches a state list animator, so the view's animation follows its view state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ZIconTextSnippetType1Data?) {
        // Null data keeps whatever was bound before.
        data ?: return

        title.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 35,
                data = data.title,
                colorRes = R.color.sushi_grey_900
            )
        )

        // The subtitle text comes from subtitle1 in the data.
        subtitle.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 23,
                data = data.subtitle1,
                colorRes = R.color.sushi_grey_600
            )
        )

        leftIcon.setIconDataWithFallback(data.leftIcon)
    }
}
