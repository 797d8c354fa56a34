/*
 * Donation option row built on ImageTitleSubtitleRadioView. It looks up three extra child views
 * once in init, then adjusts them on each setData call.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.interfaces.CheckBoxChangeListener
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.runAfterLayout

class DonationOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: CheckBoxChangeListener<in ZDonationOptionsData>? = null
) : ImageTitleSubtitleRadioView<ZDonationOptionsData>(context, attrs, defStyleAttr, listener) {

    private val bottomSeparator: ZSeparator
    protected val rightImage: ZRoundedImageView
    protected val titleView2: ZTextView

    init {
        // Width -1 is MATCH_PARENT. It is set once the view has been laid out, when layoutParams
        // has been assigned by the parent.
        runAfterLayout(this) {
            layoutParams = layoutParams.apply {
                width = -1
            }
        }

        bottomSeparator = findViewById(R.id.bottom_separator)
        rightImage = findViewById(R.id.right_image)
        titleView2 = findViewById(R.id.title)

    }

    override fun setData(data: ZDonationOptionsData?) {
        super.setData(data)

        // The radius is half the image's viewportWidth, so 48 gives 24. Without image dimension
        // data the radius is 0, which leaves square corners.
        rightImage.cornerRadius =  data?.zImageData?.imageDimensionInterface?.run {
            viewportWidth / 2f
        } ?: 0f

        // This applies a micro top margin to the title on every bind.
        titleView2.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro)

        // Only an explicit true hides the separator. A null data object or flag keeps it visible.
        bottomSeparator.visibility = if (data?.shouldRemoveSeparator == true) View.GONE else View.VISIBLE
    }
}
