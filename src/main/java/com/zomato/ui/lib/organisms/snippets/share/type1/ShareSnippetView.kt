/*
 * Draws a ZShareSnippetDataType1 as a bordered card with a title and icon, a subtitle, a code line
 * with a copy label in a tinted box, three bottom lines and a share button. The init block
 * inflates the layout, caches the child views and styles the backgrounds once. setData then binds
 * a data object and stores it in currentData. The share and copy listeners read currentData when
 * tapped and pass it to the optional Interaction, so each callback gets the most recently bound
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * JvmOverloads drops trailing defaults, so the constructors used for XML inflation leave
 * interaction null, and taps then reach no callback.
 */
class ShareSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZShareSnippetDataType1> {

    private val titleView: ZTextView
    private val copyView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val bottomSubtitle1View: ZTextView
    private val bottomSubtitle2View: ZTextView
    private val bottomSubtitle3View: ZTextView
    private val titleIconView: ZIconFontTextView
    private val shareButton: ZButton
    /**
     * Stays null until setData runs, and setData(null) sets it back to null; while it is null,
     * both tap listeners do nothing.
     */
    var currentData: ZShareSnippetDataType1? = null


    init {
        orientation = VERTICAL

        // Inflates with this view as the root so the layout's children attach here and the
        // findViewById calls below can find them.
        inflate(context, R.layout.layout_share_snippet_type_1, this)

        titleView = findViewById(R.id.title)
        copyView = findViewById(R.id.copyTV)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        bottomSubtitle1View = findViewById(R.id.bottomSubtitle1)
        bottomSubtitle2View = findViewById(R.id.bottomSubtitle2)
        bottomSubtitle3View = findViewById(R.id.bottomSubtitle3)
        titleIconView = findViewById(R.id.titleStartIcon)
        shareButton = findViewById(R.id.shareButton)
        val subtitle2CopyGroup: LinearLayout = findViewById(R.id.subtitle2CopyGroup)


        setMarginsFromDimensWithDefaults(
            top = R.dimen.sushi_spacing_base
        )

        // The card and the inner code box share one radius so their corners match; defaultPadding
        // sets only the box's vertical padding further down.
        val radius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        val defaultPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        setRectBackground(
            view = this,
            bgColor = resources.getColor(R.color.sushi_white),
            radius = radius,
            strokeColor = resources.getColor(R.color.sushi_pink_400),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )

        // Colours for the code box come from theme attributes, while the outer card uses fixed
        // white and pink resources.
        setRectBackground(
            view = subtitle2CopyGroup,
            bgColor = ThemeUtils.resolveThemeColor(R.attr.themeColor050, context),
            radius = radius,
            strokeColor = ThemeUtils.resolveThemeColor(R.attr.themeColor300, context),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        // Keeps the box's left and right padding from the layout and replaces only the top and
        // bottom with defaultPadding.
        subtitle2CopyGroup.setPadding(subtitle2CopyGroup.paddingLeft, defaultPadding.toInt(),
            subtitle2CopyGroup.paddingRight, defaultPadding.toInt())


        shareButton.setOnClickListener {
            currentData?.let { data -> interaction?.onShareButtonTapped(data) }
        }
        // The copy label itself is the tap target for copying, not the code line next to it.
        copyView.setOnClickListener {
            currentData?.let { data -> interaction?.onCopyTapped(data) }
        }
    }

    /**
     * When data is null, every binder below is handed null, since each reads through a safe call.
     */
    override fun setData(data: ZShareSnippetDataType1?) {
        currentData = data
        titleView.bindTextDataWithDefaults(data?.title)
        titleIconView.setIconDataSimple(data?.titleIconStart)
        subtitleView.bindTextDataWithDefaults(data?.subTitle)
        subtitle2View.bindTextDataWithDefaults(data?.code)
        copyView.bindTextDataWithDefaults(data?.copy)
        bottomSubtitle1View.bindTextDataWithDefaults(data?.bottomSubtitle1)
        bottomSubtitle2View.bindTextDataWithDefaults(data?.bottomSubtitle2)
        bottomSubtitle3View.bindTextDataWithDefaults(data?.bottomSubtitle3)
        ZButton.setButtonData(shareButton, data?.buttonData)

        // True only when a copy label exists and its text is the empty string. For example, text
        // "" centres the code line, while a null copy or null text gives false and leaves it
        // aligned to START.
        val isSubtitle2CopyEmpty = data?.copy?.text?.isEmpty() == true
        subtitle2View.gravity = if (isSubtitle2CopyEmpty) {
            Gravity.CENTER
        } else {
            Gravity.START
        }

        // The same rule applies to the bottom row: bottomSubtitle1 text "" centres
        // bottomSubtitle2, and any other case, including null data, aligns it to END.
        val isBottomSubtitle1IsEmpty = data?.bottomSubtitle1?.text?.isEmpty() == true
        bottomSubtitle2View.gravity = if(isBottomSubtitle1IsEmpty) {
            Gravity.CENTER
        }else {
            Gravity.END
        }
    }

    /**
     * The parameters are nullable, but the listeners in init only call these methods with a
     * non-null currentData.
     */
    interface Interaction {
        fun onShareButtonTapped(data: ZShareSnippetDataType1?)
        fun onCopyTapped(data: ZShareSnippetDataType1?)
    }

}
