/*
 * Binds a V2ImageTextSnippetDataType34 onto a card laid out from
 * layout_v2_image_text_snippet_type_34: a title, four subtitles, a rating, two images, a gradient
 * over the image and a clickable bottom strip. The init block looks up every child once and wires
 * two click listeners that read snippetData, so callbacks report whatever setData stored last.
 * setData fills each visible text and sizes its invisible twin, then sets images, the gradient,
 * outlines and a stroked rounded background. Both corner radii come from the same cornerRadius
 * value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper as ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.resizeImageView

class V2ImageTextSnippetType34View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyle), DataSetter<V2ImageTextSnippetDataType34> {
    /**
     * Each visible text view below has a dummy counterpart further down that is never shown, only
     * kept INVISIBLE or GONE to hold layout height.
     */
    private val titleText: ZStaticTextView
    private val image: ZRoundedImageView
    private val image2: ZRoundedImageView
    private val subtitle1: ZStaticTextView
    private val subtitle2: ZImageWithTextView
    private val subtitle3: ZStaticTextView
    private val subtitle4: ZStaticTextView
    private val gradientView: View
    private val dummyTitle: ZStaticTextView
    private val dummySubtitle1: ZStaticTextView
    private val ratingView: RatingSnippetItem
    private val bottomTitle: ZStaticTextView
    private val bottomContainer: FrameLayout
    private val bottomDivider: View
    private val dummySubtitle2: ZImageWithTextView
    private val dummySubtitle3: ZStaticTextView
    private val dummySubtitle4: ZStaticTextView
    /**
     * Holds the last non-null data given to setData; both click listeners read it, so before the
     * first bind they pass null.
     */
    var snippetData: V2ImageTextSnippetDataType34? = null
    /**
     * Filled from the constructor parameter of the same name; the init block must use
     * this.interaction because the parameter shadows the property there.
     */
    val interaction: Interaction?

    interface Interaction {
        fun onImageTextSnippetDataType34Clicked(item: V2ImageTextSnippetDataType34?)
        fun onImageTextSnippetDataType34BottomContainerClicked(bottomContainer: V2ImageTextSnippetDataType34BottomContainer?)
    }

    /**
     * Runs once per instance: inflating must come before the findViewById calls, since those look
     * up children of the layout just attached to this view.
     */
    init {
        this.interaction = interaction
        inflate(context, R.layout.layout_v2_image_text_snippet_type_34, this)
        titleText = findViewById(R.id.title)
        image = findViewById(R.id.image)
        image2 = findViewById(R.id.image2)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        gradientView = findViewById(R.id.gradient_view)
        dummyTitle = findViewById(R.id.dummy_title)
        dummySubtitle1 = findViewById(R.id.dummy_subtitle1)
        ratingView = findViewById(R.id.rating)
        bottomTitle = findViewById(R.id.bottomTitle)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomDivider = findViewById(R.id.bottom_divider)
        dummySubtitle2 = findViewById(R.id.dummy_subtitle2)
        dummySubtitle3 = findViewById(R.id.dummy_subtitle3)
        dummySubtitle4 = findViewById(R.id.dummy_subtitle4)
        // The whole card reports the full data, while the listener below reports only the bottom
        // container part, or null when the data has none.
        setOnClickListener {
            this.interaction?.onImageTextSnippetDataType34Clicked(snippetData)
        }
        bottomContainer.setOnClickListener {
            this.interaction?.onImageTextSnippetDataType34BottomContainerClicked(snippetData?.bottomContainer)
        }
        // Elevation plus transparent ambient and grey spot shadow colors give the card its shadow,
        // set once and never changed by setData.
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_mini)
        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
    }

    /**
     * A null argument returns at once and leaves every view and snippetData as the previous bind
     * left them.
     */
    override fun setData(data: V2ImageTextSnippetDataType34?) {
        if (data == null) {
            return
        }
        this.snippetData = data
        titleText.bindTextData(
            ZTextData.Companion.create(
                23,
                data.titleData,
                maxLines = 2,
                ellipsize = TextUtils.TruncateAt.END
            ),
            true
        )
        // Dummy views stay invisible and only reserve the height of their text
        if ((data.titleData?.text?.length ?: 0) > 0 || data.titleMinLines > 0) {
            val tv = dummyTitle.zTextView
            if (tv != null) {
                // Int.MIN_VALUE acts as an unset marker, so a non-empty title with no min-lines
                // value falls back to zero minimum lines instead of passing the marker on.
                if (data.titleMinLines != Int.MIN_VALUE) {
                    tv.setMinLines(data.titleMinLines)
                } else {
                    tv.setMinLines(0)
                }
                // The dummy uses the same text type as the real title (the data's font, else 23)
                // so the reserved line height matches.
                tv.setTextViewType(data.titleData?.font?.let { getTextViewType(it) } ?: 23)
            } else {
                // Used only when the dummy has no inner zTextView; here minLines goes through
                // unchanged, including Int.MIN_VALUE.
                dummyTitle.bindTextData(
                    ZTextData.Companion.create(
                        data.titleData?.font?.let { getTextViewType(it) } ?: 23
                    ),
                    minLines = data.titleMinLines
                )
            }
            dummyTitle.visibility = View.INVISIBLE
        } else {
            dummyTitle.visibility = View.GONE
        }
        subtitle1.bindTextData(
            ZTextData.Companion.create(
                11,
                data.subtitleData,
                textColorRes = R.color.sushi_grey_400,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            ),
            true
        )
        // Same reserve rule as the title, driven by subtitleData and subtitleMinLines with
        // fallback type 11.
        if ((data.subtitleData?.text?.length ?: 0) > 0 || data.subtitleMinLines > 0) {
            val tv = dummySubtitle1.zTextView
            if (tv != null) {
                if (data.subtitleMinLines != Int.MIN_VALUE) {
                    tv.setMinLines(data.subtitleMinLines)
                } else {
                    tv.setMinLines(0)
                }
                tv.setTextViewType(
                    data.subtitleData?.font?.let { getTextViewType(it) } ?: 11
                )
            } else {
                dummySubtitle1.bindTextData(
                    ZTextData.Companion.create(
                        data.subtitleData?.font?.let { getTextViewType(it) } ?: 11
                    ),
                    minLines = data.subtitleMinLines
                )
            }
            dummySubtitle1.visibility = View.INVISIBLE
        } else {
            dummySubtitle1.visibility = View.GONE
        }
        // The local subtitle2 shadows the field, so the field is reached through this.subtitle2;
        // its prefixImage is passed along with the text.
        val subtitle2 = data.subtitle2Data
        if (subtitle2 != null) {
            this.subtitle2.visibility = View.VISIBLE
            this.subtitle2.bindData(
                ZTextData.Companion.create(
                    12,
                    data.subtitle2Data,
                    textColorRes = R.color.sushi_grey_600,
                    maxLines = 1,
                    ellipsize = TextUtils.TruncateAt.END
                ),
                subtitle2.prefixImage
            )
        } else {
            this.subtitle2.visibility = View.GONE
        }
        // Checks subtitle2Data itself, not the visibility chosen above, so a missing subtitle2
        // with subtitle2MinLines above zero still reserves height.
        if ((data.subtitle2Data?.text?.length ?: 0) > 0 || data.subtitle2MinLines > 0) {
            val zImageText = dummySubtitle2.textView
            if (zImageText != null) {
                if (data.subtitle2MinLines != Int.MIN_VALUE) {
                    zImageText.setMinLines(data.subtitle2MinLines)
                } else {
                    zImageText.setMinLines(0)
                }
                zImageText.setTextViewType(
                    data.subtitle2Data?.font?.let { getTextViewType(it) } ?: 12
                )
            } else {
                // Both image arguments are null because the dummy only needs text height, not the
                // prefix image.
                dummySubtitle2.bindData(
                    ZTextData.Companion.create(
                        data.subtitle2Data?.font?.let { getTextViewType(it) } ?: 12
                    ),
                    null,
                    null,
                    data.subtitle2MinLines
                )
            }
            dummySubtitle2.visibility = View.INVISIBLE
        } else {
            dummySubtitle2.visibility = View.GONE
        }
        subtitle3.bindTextData(
            ZTextData.Companion.create(
                43,
                data.subtitle3Data,
                textColorRes = R.color.sushi_white,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            ),
            true
        )
        // Reserve rule again for subtitle3, with fallback type 43.
        if ((data.subtitle3Data?.text?.length ?: 0) > 0 || data.subtitle3MinLines > 0) {
            val tv = dummySubtitle3.zTextView
            if (tv != null) {
                if (data.subtitle3MinLines != Int.MIN_VALUE) {
                    tv.setMinLines(data.subtitle3MinLines)
                } else {
                    tv.setMinLines(0)
                }
                tv.setTextViewType(
                    data.subtitle3Data?.font?.let { getTextViewType(it) } ?: 43
                )
            } else {
                dummySubtitle3.bindTextData(
                    ZTextData.Companion.create(
                        data.subtitle3Data?.font?.let { getTextViewType(it) } ?: 43
                    ),
                    minLines = data.subtitle3MinLines
                )
            }
            dummySubtitle3.visibility = View.INVISIBLE
        } else {
            dummySubtitle3.visibility = View.GONE
        }
        subtitle4.bindTextData(
            ZTextData.Companion.create(
                12,
                data.subtitle4Data,
                textColorRes = R.color.sushi_white,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            ),
            true
        )
        // Only the bottom padding changes: pico when subtitle4 is present, so subtitle3 sits close
        // above it, and mini when subtitle4 is null.
        if (data.subtitle4Data != null) {
            subtitle3.setPaddingFromDimens(
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_pico
            )
        } else {
            subtitle3.setPaddingFromDimens(
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini
            )
        }
        // ratingView is bound only when rating data exists and is hidden otherwise, so no older
        // rating stays on screen.
        val ratings = data.ratingSnippetItemData
        if (ratings != null) {
            ratingView.visibility = View.VISIBLE
            ratingView.bindRatingData(null, ratings)
        } else {
            ratingView.visibility = View.GONE
        }
        val bottomContainerData = data.bottomContainer
        val titleData = bottomContainerData?.titleData
        // The title and divider need both the container and its titleData; a container with no
        // title hides them, and the divider background is cleared.
        if (bottomContainerData == null || titleData == null) {
            bottomTitle.visibility = View.GONE
            bottomDivider.visibility = View.GONE
            bottomDivider.background = null
        } else {
            bottomTitle.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
            // The separator color comes from bottomTopSeparator, falling back to sushi_indigo_100
            // when it is missing or does not resolve.
            bottomDivider.setBackgroundColor(
                resolveColorData(
                    getContext(),
                    data.bottomContainer?.bottomTopSeparator?.colorData
                )
                    ?: ContextCompat.getColor(getContext(), R.color.sushi_indigo_100)
            )
            bottomTitle.bindTextData(
                ZTextData.Companion.create(
                    12,
                    titleData,
                    maxLines = 1
                ),
                true
            )
            // Sets spacing between the bottom title text and any compound drawable the bound text
            // data adds.
            bottomTitle.compoundDrawablePadding =
                getDimenPixels(R.dimen.sushi_spacing_nano, getContext())
        }
        // Runs even when bottomContainer is null, so the strip always gets a color,
        // sushi_indigo_050 by default.
        bottomContainer.setBackgroundColor(
            resolveColorData(
                getContext(),
                data.bottomContainer?.bgColor
            )
                ?: ContextCompat.getColor(getContext(), R.color.sushi_indigo_050)
        )
        // Reserve rule for subtitle4, fallback type 12; it comes after the bottom container code
        // and has no link to it.
        if ((data.subtitle4Data?.text?.length ?: 0) > 0 || data.subtitle4MinLines > 0) {
            val tv = dummySubtitle4.zTextView
            if (tv != null) {
                if (data.subtitle4MinLines != Int.MIN_VALUE) {
                    tv.setMinLines(data.subtitle4MinLines)
                } else {
                    tv.setMinLines(0)
                }
                tv.setTextViewType(
                    data.subtitle4Data?.font?.let { getTextViewType(it) } ?: 12
                )
            } else {
                dummySubtitle4.bindTextData(
                    ZTextData.Companion.create(
                        data.subtitle4Data?.font?.let { getTextViewType(it) } ?: 12
                    ),
                    minLines = data.subtitle4MinLines
                )
            }
            dummySubtitle4.visibility = View.INVISIBLE
        } else {
            dummySubtitle4.visibility = View.GONE
        }


        // Binds the main image and, as the helper's name says, toggles its visibility by whether
        // imageData is present.
        loadImageAndToggleVisibility(this.image, data.imageData, null)
        image.aspectRatio = -1f





        image2.resizeImageView(data.image2Data, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose)
        // Without image2Data, shouldShowImage2 true keeps image2 INVISIBLE so its space stays;
        // otherwise it is GONE.
        if (data?.image2Data != null) {
            loadZImageAndToggleVisibility(image2,ZImageData.Companion.create(data.image2Data!!),null)
        } else {
            if (data?.shouldShowImage2 == true) {
                image2.visibility = INVISIBLE
            } else {
                image2.visibility = GONE
            }
        }


        // Both radii come from cornerRadius converted from dp, so they are always equal; a null
        // cornerRadius gives 0f for both.
        val topLeftRadius = data?.cornerRadius?.let { context.dpToPx(it) } ?: 0f
        val bottomRadius = data?.cornerRadius?.let { context.dpToPx(it) } ?: 0f

        // The gradient shows only with a non-empty color list and runs bottom to top; a null or
        // empty list hides the view.
        if (data?.imageGradientData != null && data.imageGradientData?.colors != null
            && data.imageGradientData?.colors?.isNotEmpty() == true
        ) {
            gradientView.visibility = View.VISIBLE
            gradientView.setGradientBackground(
                data.imageGradientData,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            gradientView.visibility = View.GONE
        }

        // Because both radii are equal, this branch runs for any nonzero cornerRadius; with
        // cornerRadius null or 0, both helpers in the else branch get 0f.
        if (topLeftRadius == bottomRadius && topLeftRadius != 0f) {
            setOutlineWithRadius(
                topLeftRadius, 0, this
            )
        } else {
            setBottomRoundOutline(this, topLeftRadius)
            setRoundOutline(this, bottomRadius, SideConfig.BOTH)
        }

        // Only when a main image exists does it get an outline built from the stroke width in
        // pixels and the corner radius, with clipping turned on.
        if (data != null && data.imageData != null) {
            // Defaults to 0.5 dp; toInt drops the fraction, so a pixel value below 1 becomes 0.
            val strokeWidth = data.strokeWidth ?: 0.5f
            val strokeWidthInPx = context.dpToPx(strokeWidth).toInt()
            image.outlineProvider =
                SnippetImageOutlineProvider(strokeWidthInPx, topLeftRadius)
            image.clipToOutline = true
        }
        // The gradient view gets the same outline radius as the card, keyed on imageGradientData
        // being non-null even when its colors list is empty.
        if (data != null && data.imageGradientData != null) {
            setOutlineWithRadius(topLeftRadius, 0, gradientView)
        }
        // The background falls back to white and the border to sushi_grey_100 when the data has no
        // color or it does not resolve.
        val colorBg = resolveColorData(getContext(), data?.bgColor)
            ?: ResourceUtils.getColor(R.color.sushi_white)
        // The first four entries take topLeftRadius and the last four bottomRadius; both are the
        // same value here.
        val cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topLeftRadius, topLeftRadius,
            bottomRadius, bottomRadius, bottomRadius, bottomRadius
        )
        val colorBorder = resolveColorData(getContext(), data?.borderColor)
            ?:  ResourceUtils.getColor(R.color.sushi_grey_100)
        // Same 0.5 dp default and truncation as the image stroke above, used for the card border.
        val strokeWidth = data?.strokeWidth ?: 0.5f
        val strokeWidthInPx = context.dpToPx(strokeWidth).toInt()
        setStrokedRoundedBackground(colorBg, cornerRadii, colorBorder, strokeWidthInPx)
        // The bottom container's outline uses the card radius with SideConfig.RIGHT and is
        // reapplied on every bind.
        setRoundOutline(bottomContainer, topLeftRadius, SideConfig.RIGHT)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
