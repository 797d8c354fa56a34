/*
 * Shows a dine timeline header by filling an inflated layout from the ZDineTimelineHeaderData
 * given to setData. That data supplies the image, the title lines, an optional vertical subtitle
 * block and a row of user avatars. The avatar row is a FlowLayout of ZDineUserItemView children
 * matched to the list by index. Existing children are rebound, and children are added or trimmed
 * to fit the list. A tap on the container goes to Interaction with the click action of the most
 * recently bound data.
 */
package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Interaction can only be set through this constructor. A view inflated from XML uses the
 * two-argument overload, so its interaction is null and container taps do nothing.
 */
class ZDineTimelineHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyle, defStyleRes), DataSetter<ZDineTimelineHeaderData> {

    internal var data: ZDineTimelineHeaderData? = null

    /**
     * Property initializers and init blocks run in source order, so this inflate must stay above
     * the findViewById fields below; otherwise those lookups return null.
     */
    init {
        inflate(context, R.layout.layout_dine_timeline, this)
    }

    private val container: LinearLayout = findViewById(R.id.boundary)
    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val subtitle3: ZTextView = findViewById(R.id.subtitle3)
    private val verticalTitle: ZTextView = findViewById(R.id.titleVertical)
    private val verticalSubtitle1: ZTextView = findViewById(R.id.subtitle1Vertical)
    private val verticalSubtitle2: ZTextView = findViewById(R.id.subtitle2Vertical)
    private val userContainer: FlowLayout = findViewById(R.id.timelineUserContainer)
    private val userSubtitle: ZTextView = findViewById(R.id.usersSubtitle)

    init {
        orientation = VERTICAL
        // data is read when the tap happens, so a tap before the first setData passes a null
        // action.
        container.setOnClickListener { interaction?.onActionClick(data?.clickAction) }
    }

    override fun setData(data: ZDineTimelineHeaderData?) {
        if (data == null) return

        this.data = data

        // A null isCardView leaves the container styling untouched. True sets page-side padding on
        // left, top and right with femto padding at the bottom. False removes the background,
        // clickability and animation and sets a femto elevation.
        data.isCardView?.let {
            if (it) {
                container.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
            } else {
                container.background = null
                container.isClickable = false
                container.animation = null
                container.elevation = resources.getDimension(R.dimen.sushi_spacing_femto)
            }
        }

        image.loadZImageAndToggleVisibility(this.data?.image, null)
        title.bindTextDataWithDefaults(this.data?.title)
        subtitle.bindTextDataWithDefaults(this.data?.subtitle)
        subtitle2.bindTextDataWithDefaults(this.data?.subtitle2)
        subtitle3.bindTextDataWithDefaults(this.data?.subtitle3)

        // When verticalSubtitles is null, the three vertical text views keep whatever an earlier
        // bind put in them.
        this.data?.verticalSubtitles?.let {
            verticalTitle.bindTextDataWithDefaults(it.title)
            verticalSubtitle1.bindTextDataWithDefaults(it.subtitle1)
            verticalSubtitle2.bindTextDataWithDefaults(it.subtitle2)
        }

        // Reuse existing user views where possible, otherwise add new ones
        this.data?.userData?.forEachIndexed { index, item ->
            val userItem = userContainer.getChildAt(index) as? ZDineUserItemView
            // A child at this index is rebound only if it is a ZDineUserItemView; otherwise a new
            // view is inserted at that index. For example, 2 children and 4 users rebind two views
            // and add two. With 5 children and 3 users, three are rebound and the trim step
            // removes the last two. A null userData skips both steps and leaves the old row in
            // place.
            if (userItem != null) {
                userItem.setData(item)
            } else {
                val newItem = ZDineUserItemView(context)
                newItem.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT)
                newItem.setData(item)
                userContainer.addView(newItem, index)
            }
        }

        // Drop user views left over from a longer earlier list.
        this.data?.userData?.size?.let { count ->
            if (userContainer.childCount > count) userContainer.removeViews(count, userContainer.childCount - count)
        }

        userSubtitle.bindTextDataWithDefaults(this.data?.userSubtitle)
    }

    companion object {
        const val zeroValue = 0
    }

    interface Interaction {
        fun onActionClick(item: ActionItemData?)
    }
}
