/*
 * Vertical, centred header view showing an image above a title and subtitle. The layout is
 * inflated and its child views are looked up once in init. setData then binds a
 * MemberRefundHeaderData: it sizes the image as a square chosen by type, then binds both texts and
 * loads the image.
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class MembershipRefundHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyle, defStyleRes), DataSetter<MemberRefundHeaderData> {

    private val imageView: ZCircularImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init{
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so findViewById below finds them.
        inflate(context, R.layout.membership_refund_header_view, this)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Clips children to this view's outline, so content follows any rounded background shape.
        clipToOutline = true

        setPadding(0, 0, 0,
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
    }

    override fun setData(data: MemberRefundHeaderData?) {
        // A null item leaves the previous content untouched.
        data?:return

        // For example, a type of 2 or any other value uses the default header size.
        val size = when (data.type){
            0 -> ResourceHelper.getDimensionPixelOffset(R.dimen.membership_refund_header_size_small)
            1 -> ResourceHelper.getDimensionPixelOffset(R.dimen.membership_refund_header_size_medium)
            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.membership_refund_header_size)
        }

        // Dynamically setting the size of the image view through its layout params.
        imageView.layoutParams = LayoutParams(size, size)

        titleView.bindTextDataWithDefaults(data.title)
        subtitleView.bindTextDataWithDefaults(data.subTitle)

        imageView.loadImageWithDefaults(data.imageData)
    }
}
