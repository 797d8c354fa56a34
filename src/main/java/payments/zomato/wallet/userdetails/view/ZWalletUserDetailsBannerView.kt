/*
 * Shows a padded banner card with an image on the right, a title and a subtitle taken from
 * ZWalletUserDetailsBannerData. The layout is inflated into this ConstraintLayout first, and then
 * the child views are looked up. setData fills the children and paints a rounded, bordered
 * background. A missing background color falls back to white and a missing border color to
 * transparent.
 */
package payments.zomato.wallet.userdetails.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsBannerData

class ZWalletUserDetailsBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataSetter<ZWalletUserDetailsBannerData> {

    companion object {}

    /**
     * This init block must stay above the findViewById properties, because Kotlin runs
     * initializers in declaration order and the children exist only after inflation.
     */
    init {
        inflate(context, R.layout.zwallet_user_details_banner_view, this)
    }

    private val rightImage: ZRoundedImageView = findViewById(R.id.rightImage)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)

    init {
        setPaddingFromDimensWithDefaults(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
    }

    /**
     * A null item returns early and leaves the previous content on screen. Title and subtitle are
     * always bound with white text whatever the data says. The corner radius reuses the base
     * spacing dimen and the border width uses the pico one.
     */
    override fun setData(data: ZWalletUserDetailsBannerData?) {
        data ?: return
        rightImage.loadImageAndToggleVisibilityDefault(data.imageData, 1f)
        titleView.bindTextDataWithDefaults(ZTextData.create(34, data.titleData, textColorRes = R.color.sushi_white))
        subtitleView.bindTextDataWithDefaults(ZTextData.create(49, data.subtitleData, textColorRes = R.color.sushi_white))
        // Inside apply the receiver is the Context, so the background call needs the qualified
        // view receiver to reach the view.
        this.context.apply {
            val bgColor = resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val cardCornerRadius = getDimenPixels(R.dimen.sushi_spacing_base, this)
            val borderColor = resolveColorData(data.borderColor) ?: ContextCompat.getColor(context, android.R.color.transparent)
            val borderWidth = getDimenPixels(R.dimen.sushi_spacing_pico, this)
            this@ZWalletUserDetailsBannerView.setRectBackgroundWithDefaults(
                bgColor = bgColor,
                cornerRadius = cardCornerRadius,
                strokeColor = borderColor,
                strokeWidth = borderWidth
            )
        }

    }
}
