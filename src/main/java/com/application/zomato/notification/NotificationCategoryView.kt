/*
 * Shows one card of notification settings: a title, a subtitle, an optional header switch and one
 * row per toggle item. The rows are rebuilt on every setData call. The header switch and every row
 * switch report a toggle id and checked state to the NotificationPrefsCallback given at
 * construction. Rows are inflated and added to a LinearLayout, so the card's height grows with the
 * item count.
 */
package com.application.zomato.notification

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.notification.data.NotificationPrefsCategoryData
import com.application.zomato.notification.data.NotificationToggleItem
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

/**
 * ToggleCheckListener reads interaction through its view reference. When interaction is null, the
 * switches still flip on screen, but no change is reported.
 */
class NotificationCategoryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultStyle,
    val interaction: NotificationPrefsCallback? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<NotificationPrefsCategoryData> {

    private val enableAllSwitch: ZSwitch
    private val toggleContainer: LinearLayout
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init {
        inflate(context, R.layout.layout_notification_category_item, this)
        enableAllSwitch = findViewById(R.id.enable_all_icon)
        toggleContainer = findViewById(R.id.root_layout)
        subtitleView = findViewById(R.id.subtitile)
        titleView = findViewById(R.id.title)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: NotificationPrefsCategoryData?) {
        // A null item returns early and leaves whatever the previous bind put on screen.
        data ?: return

        enableAllSwitch.run {
            visibility = if (data.headerToggle == null) View.GONE else View.VISIBLE
            isChecked = data.headerToggle?.isSelected ?: false
            // A click listener is used here, not a check listener, so setting isChecked above
            // fires no callback. On a click, the switch's current isChecked is sent. If the header
            // has no id, nothing is sent.
            setOnClickListener {
                interaction?.onItemToggleChanged(data.headerToggle?.id ?: return@setOnClickListener, isChecked)
            }
        }
        titleView.bindTextDataWithDefaults(ZTextData.create(26, data.titleData))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(13, data.subtitleData))
        val toggleList = data.toggleItems
        val itemCount = toggleList?.size
        // Rows are rebuilt from scratch because the card is recycled. Without clearing, a rebound
        // card would keep the previous category's rows.
        toggleContainer.removeAllViews()
        toggleList?.forEachIndexed { index, item ->
            val nclItem = LayoutInflater
                .from(context)
                .inflate(R.layout.layout_notification_item, null, false)
            toggleContainer.addView(nclItem)
            val icon = nclItem.findViewById<ZImageView>(R.id.icon)
            val name = nclItem.findViewById<ZTextView>(R.id.toggle_item_name)
            val toggle = nclItem.findViewById<ZSwitch>(R.id.enable_icon)
            val separator = nclItem.findViewById<NitroZSeparator>(R.id.line_separator)
            if (item.leftImage != null) {
                icon.loadImageWithDefaults(item.leftImage)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
            name.bindTextDataWithDefaults(ZTextData.create(24, item.title))
            toggle.run {
                visibility = if (item.toggleData == null) View.GONE else View.VISIBLE
                isChecked = item.toggleData?.isSelected ?: false
                // Only the value 1 disables the switch. A disabled switch is drawn at half opacity
                // but still gets its listener. Null toggle data counts as enabled.
                val isActionDisabled = item.toggleData?.isActionDisabled == 1
                isEnabled = !isActionDisabled
                alpha = if (isActionDisabled) 0.5f else 1f
                // The listener is attached after isChecked is set on a freshly inflated row, so
                // the initial state is not reported as a change.
                setOnCheckedChangeListener(ToggleCheckListener(item, this@NotificationCategoryView))
            }
            // The divider is hidden only on the last row: with 3 items, index 2 equals itemCount -
            // 1, and rows 0 and 1 keep it. itemCount is null only when the list is null, and then
            // this loop never runs.
            separator.visibility = if (itemCount?.let { index == itemCount - 1 } == true) View.GONE else View.VISIBLE
        }
    }

    /**
     * Forwards a row's switch change, with the item's toggle id, to the view's callback. Rows
     * without toggle data or an id report nothing.
     */
    class ToggleCheckListener(private val item: NotificationToggleItem,private val view: NotificationCategoryView) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            item.toggleData?.id?.let {
                view.interaction?.onItemToggleChanged(it, isChecked)
            }
        }
    }

    companion object {
        const val defaultStyle = 0
    }
}
