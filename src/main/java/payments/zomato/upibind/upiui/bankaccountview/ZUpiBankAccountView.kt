/*
 * Renders one bank account card from UpiBankAccountViewData and reports taps to an optional
 * Interaction. The init block inflates the layout into this LinearLayout and installs a press
 * scale animator and a click listener. setData then stores the data and binds each child view from
 * it. The listener reads the stored data at tap time, so it passes whatever setData bound last,
 * and it does nothing while that data is null.
 */
package payments.zomato.upibind.upiui.bankaccountview

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class ZUpiBankAccountView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(ctx, attributeSet, defStyleAttr), DataSetter<UpiBankAccountViewData> {

    /**
     * This is shared by setData and the click listener; it stays null until setData gets non-null
     * data and goes back to null when setData gets null.
     */
    internal var data: UpiBankAccountViewData? = null

    /**
     * Child lookups are lazy, so they run on first use, after init has inflated the layout into
     * this view.
     */
    private val title by lazy { findViewById<ZTextView>(R.id.title) }
    private val topLeftImage by lazy { findViewById<ImageView>(R.id.top_left_image) }
    private val bottomTitle by lazy { findViewById<ZTextView>(R.id.bottom_title) }
    private val bottomSubtitle by lazy { findViewById<ZTextView>(R.id.bottom_subtitle) }
    private val footerTitle by lazy { findViewById<ZTextView>(R.id.footer_title) }
    private val topRightIcon by lazy { findViewById<ZIconFontTextView>(R.id.top_right_icon) }
    private val bottomViewBg by lazy { findViewById<View>(R.id.footer_bg) }
    private val topRightProgressLoader by lazy { findViewById<ZLottieAnimationView>(R.id.top_right_progress_loader) }

    init {
        inflate(context, R.layout.layout_bank_account_view, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener {
            data?.let { interaction?.onClick(it) }
        }
    }

    override fun setData(_data: UpiBankAccountViewData?) {
        data = _data
        // A null argument clears the stored data and returns before any binding, so the children
        // keep what the last non-null data set.
        data ?: return

        // The icon is shown, sized with a default dimension, only when data supplies one;
        // otherwise it is hidden, so a reused view drops an old icon.
        data?.topRightIcon?.let {
            topRightIcon.setVisibility(View.VISIBLE)
            topRightIcon.setIconDataSimple(
                ZIconData.create(
                    data = data?.topRightIcon,
                    defaultSize = context.resources.getDimensionPixelSize(R.dimen.sushi_iconsize_300)
                )
            )
        } ?: run {
            topRightIcon.setVisibility(View.GONE)
        }

        // The loader needs a non-null url and not just an ImageData, so an animation object whose
        // url is null also hides the loader.
        data?.topRightLoaderAnimation?.url?.let {
            topRightProgressLoader.setVisibility(View.VISIBLE)
            topRightProgressLoader.setAnimationFromUrl(
                it
            )
            topRightProgressLoader.playAnimation()
        } ?: run {
            topRightProgressLoader.setVisibility(View.GONE)
        }

        // When there is no color, or it does not resolve, the footer background keeps its previous
        // color rather than being reset.
        data?.footerBgColor?.let { context.resolveColorData(it) }?.toInt()?.let {
            bottomViewBg.setBackgroundColor(
                it
            )
        }

        // Each text slot is created with its own fixed type value alongside the TextData from
        // data, so the type never depends on the server content.
        title.bindTextDataWithDefaults(
            data =  ZTextData.create(
                type = 24,
                textData = this.data?.topLeftTitle
            )
        )

        topLeftImage.loadImageWithDefaults(
            imageData = this.data?.topLeftImage
        )

        bottomTitle.bindTextDataWithDefaults(
            data = ZTextData.create(
                type = 25,
                textData = this.data?.bottomTitle
            )
        )

        bottomSubtitle.bindTextDataWithDefaults(
            data = ZTextData.create(
                type = 11,
                textData = this.data?.bottomSubtitle
            )
        )

        footerTitle.bindTextDataWithDefaults(
            data = ZTextData.create(
                type = 12,
                textData = this.data?.footerTitle
            )
        )

        // The white fill, grey stroke and corner radius come from fixed resources on every bind
        // and ignore data.
        setRectBackgroundWithDefaults(
            bgColor = context.resources.getColor(R.color.sushi_white),
            cornerRadius = context.resources.getDimension(R.dimen.sushi_corner_radius),
            strokeColor = context.resources.getColor(R.color.sushi_grey_200),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

    }

    /**
     * This is called only from this view's click listener, and always with the non-null stored
     * data.
     */
    interface Interaction {
        fun onClick(data: UpiBankAccountViewData?)
    }

}
