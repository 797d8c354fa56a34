/*
 * Draws one contact item as a row with an optional radio button, a title, a subtitle and an
 * optional right button. The init block inflates the layout and caches the four child views, and
 * setData then binds a ContactSectionItem onto them. hideRadioButton is read at bind time, so it
 * must be set before setData to take effect. Clicks on the row and on the right button are handed
 * to ActionClickListener and SnippetClickListener, with this view and the current item passed in.
 */
package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener
import com.application.zomato.newRestaurant.viewholders.SnippetClickListener
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ContactSectionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ContactSectionItem> {
    // Child views are found once in init and reused on every bind; findViewById gives null if an
    // id is missing from the layout, hence the nullable types.
    private var actionButton: ZButton?
    private var radioButton: ZRadioButton?
    private var subtitleView: ZTextView?
    private var titleView: ZTextView?
    var hideRadioButton: Boolean? = null
    var interaction: ContactSectionInteraction? = null

    init {
        inflate(context, R.layout.other_contact_item_new, this)
        // The row fills the parent's width and wraps its content in height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        actionButton = findViewById(R.id.click_action)
        radioButton = findViewById(R.id.selected)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
    }

    // A null item leaves every child view as the previous bind left it.
    override fun setData(data: ContactSectionItem?) {
        data?.let {
            if (hideRadioButton == true) {
                radioButton?.visibility = View.GONE
            } else {
                radioButton?.visibility = View.VISIBLE
                radioButton?.isChecked = it.isSelected
            }

            // Title and subtitle get the same style code 24 and black colour; only their source
            // text differs.
            bindTextDataWithDefaults(titleView, ZTextData.Companion.create(
                24,
                data = it.titleData,
                colorRes = R.color.sushi_black
            ))

            bindTextDataWithDefaults(subtitleView, ZTextData.Companion.create(
                24,
                data = it.subtitleData,
                colorRes = R.color.sushi_black
            ))

            // The button is hidden when it is missing or its text is null, empty or only
            // whitespace; for example, text " " hides it.
            if (it.rightButton == null || it.rightButton?.text == null || it.rightButton?.text.isNullOrBlank()) {
                actionButton?.visibility = View.GONE
            } else {
                actionButton?.setButtonData(it.rightButton)
                actionButton?.visibility = View.VISIBLE
                // A button with text but no click action is still shown, only made non-clickable.
                if (it.rightButton?.clickAction != null) {
                    actionButton?.isClickable = true
                    actionButton?.setOnClickListener(SnippetClickListener(it, 5, it.rightButton?.clickAction, this))
                } else {
                    actionButton?.isClickable = false
                }
            }

            // Each bind sets a new row click listener carrying the current item, replacing the one
            // from the previous bind.
            setOnClickListener(ActionClickListener(this, 27, it))
        }
    }
}
