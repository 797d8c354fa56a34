/*
 * A FrameLayout that hosts one rating widget, picked by a type string, and fills it with rating
 * snippet data. The type comes from a styled attribute at construction and later from each item's
 * ratingType. inflateRatingView removes the current child and builds either one widget or a
 * horizontal LinearLayout with one child per entry in ratingSnippetItemDataList.
 * setRatingSnippetItem binds one item, and bindRatingData binds a list, adding or removing
 * children to match its size. Both re-inflate only when the type changes, no view exists, or the
 * view is an empty LinearLayout, and both log binding exceptions instead of throwing them.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemAt
import java.lang.ref.WeakReference

/**
 * The interaction is passed to each RatingBlockView when it is built.
 * setBlockRatingViewInteraction only replaces this field, so block children that already exist
 * keep the value they were built with.
 */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    var interaction: RatingBlockView.RatingInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the type of the child currently attached. The bind methods compare it with the
     * incoming ratingType to decide whether to re-inflate, and then branch on it to bind. The
     * handled values are "bar", "stars", "tag", "text", "block", "solo_star" and "tag_v2"; any
     * other value builds no new view.
     */
    var ratingViewType: String = "stars"

    /**
     * Points at the single rating view added to this layout. Depending on the type, it is either
     * the widget itself or a horizontal LinearLayout wrapping one widget per item.
     */
    var inflatedRatingView: WeakReference<View>? = null

    /**
     * Read only by inflateRatingView, to decide how many children to build and, for "solo_star"
     * and "tag_v2", whether to skip the wrapper. The bind methods set it just before they inflate.
     */
    var ratingSnippetItemDataList: WeakReference<List<RatingSnippetItemData>>? = null

    /**
     * Passed to the stars, tag and tag-subtitle views when they are created. A later change only
     * affects views created after it.
     */
    var dimenConfig: String = SnippetDefaults.DEFAULT_DIMEN_CONFIG

    init {
        // When there is no theme, nothing is inflated here. The first bind call then inflates,
        // because inflatedRatingView is still null.
        context.theme?.let { theme ->
            val typedArray = theme.obtainStyledAttributes(
                this.attrs,
                AttributeUtils.ratedBlockAttrs,
                this.defStyleAttr,
                this.defStyleRes
            )
            typedArray?.let {
                // Index 1 holds the rating view type, index 0 the dimen config
                ratingViewType = it.getString(1) ?: "stars"
                // A missing attribute leaves the default config in place.
                it.getString(0)?.let { concreteConfig ->
                    dimenConfig = concreteConfig
                }
                // This runs after dimenConfig is read, so a stars view gets the configured value.
                // No data list exists yet, so the list-based types produce an empty LinearLayout.
                // The bind methods treat that as a reason to inflate again once data arrives.
                inflateRatingView(ratingViewType)
                // The TypedArray is released only after both values have been read out of it.
                it.recycle()
            }
        }
    }

    /**
     * Rebuilds the child for the given type. It uses ratingSnippetItemDataList for the number of
     * children and dimenConfig and interaction for their setup, so callers must set those first.
     * It does not bind any rating data.
     */
    fun inflateRatingView(ratingViewType: String) {
        context?.let {
            // Detaches the previous view so that only one rating view is attached at a time.
            inflatedRatingView?.get()?.let { iRatingView ->
                removeView(iRatingView)
            }

            when (ratingViewType) {
                "bar" -> {
                    // "bar" and "stars" both use the rating_snippet_child_stars id.
                    inflatedRatingView = WeakReference(
                        ZMenuRating(it).also { zMenuRating ->
                            zMenuRating.id = R.id.rating_snippet_child_stars
                        }
                    )
                }
                "stars" -> {
                    inflatedRatingView = WeakReference(
                        RatingStarsView(it, attrs, defStyleAttr, defStyleRes, dimenConfig).also { starsView ->
                            starsView.id = R.id.rating_snippet_child_stars
                        }
                    )
                }

                "tag" -> {
                    inflatedRatingView = WeakReference(
                        LinearLayout(it).also { linearLayout ->
                            linearLayout.orientation = LinearLayout.HORIZONTAL
                            // A null or cleared list gives an empty container, and the bind
                            // methods re-inflate such a container later.
                            ratingSnippetItemDataList?.get()?.let { data ->
                                for (i in data.indices) {
                                    ZTag(it).also { tagView ->
                                        val layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        // The params object is attached before its margins are
                                        // set. It is the same object, so the margins set below
                                        // still take effect.
                                        tagView.layoutParams = layoutParams
                                        tagView.setPadding(
                                            getDimenPixels(R.dimen.sushi_spacing_nano, it),
                                            getDimenPixels(R.dimen.sushi_spacing_nano, it),
                                            getDimenPixels(R.dimen.sushi_spacing_nano, it),
                                            getDimenPixels(R.dimen.sushi_spacing_nano, it)
                                        )
                                        // Only the last tag gets no right margin. With 3 items the
                                        // right margins are base, base and 0, so no gap follows
                                        // the row.
                                        val spacing =
                                            if (i == data.size - 1) 0 else getDimenPixels(R.dimen.sushi_spacing_base, it)
                                        layoutParams.setMargins(0, 0, spacing, 0)
                                        linearLayout.addView(tagView)
                                    }
                                }
                            }
                            linearLayout.id = R.id.rating_snippet_child_tag
                        }
                    )
                }

                "text" -> {
                    inflatedRatingView = WeakReference(
                        LinearLayout(it).also { linearLayout ->
                            linearLayout.orientation = LinearLayout.HORIZONTAL
                            ratingSnippetItemDataList?.get()?.let { data ->
                                data.forEach { _ ->
                                    val layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    // Unlike the other rows, every star gets the extra spacing as
                                    // its right margin, including the last one.
                                    layoutParams.setMargins(0, 0, getDimenPixels(R.dimen.sushi_spacing_extra, it), 0)
                                    linearLayout.addView(RatingStarView(it).also { starView ->
                                        starView.layoutParams = layoutParams
                                    })
                                }
                            }
                            linearLayout.id = R.id.rating_snippet_child_text
                        }
                    )
                }
                "block" -> {
                    inflatedRatingView =
                        WeakReference(
                            LinearLayout(it).also { linearLayout ->
                                linearLayout.orientation = LinearLayout.HORIZONTAL
                                ratingSnippetItemDataList?.get()?.let { data ->
                                    for (i in data.indices) {
                                        val layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        val spacing =
                                            if (i == data.size - 1) 0 else getDimenPixels(R.dimen.sushi_spacing_base, it)
                                        layoutParams.setMargins(0, 0, spacing, 0)
                                        // Each block child receives the interaction held at this
                                        // moment.
                                        linearLayout.addView(
                                            RatingBlockView(it, interaction = interaction).also { myView ->
                                                myView.layoutParams = layoutParams
                                            }
                                        )
                                    }
                                }
                                linearLayout.id = R.id.rating_snippet_child_block
                            })
                }
                "solo_star" -> {
                    // Exactly one item gives a bare SoloStarRatingView. A null list or any other
                    // size gives a wrapping LinearLayout with the same id, so the bind code tells
                    // the two apart with an "is" check.
                    if (ratingSnippetItemDataList?.get()?.size == 1) {
                        inflatedRatingView = WeakReference(SoloStarRatingView(it).also { soloStarView ->
                            soloStarView.id = R.id.rating_snippet_child_circular_star
                        })
                    } else {
                        inflatedRatingView = WeakReference(
                            LinearLayout(it).also { linearLayout ->
                                linearLayout.orientation = LinearLayout.HORIZONTAL
                                ratingSnippetItemDataList?.get()?.let { data ->
                                    for (i in data.indices) {
                                        SoloStarRatingView(it).also { myView ->
                                            val layoutParams = myView.layoutParams as? LinearLayout.LayoutParams
                                            val dimen = if (i == data.size - 1)
                                                0 else getDimenPixels(R.dimen.sushi_spacing_base, it)
                                            layoutParams?.setMargins(0, 0, dimen, 0)
                                            linearLayout.addView(myView)
                                        }

                                    }
                                }
                                linearLayout.id = R.id.rating_snippet_child_circular_star
                            })
                    }
                }
                "tag_v2" -> {
                    // Follows the same single-or-wrapped rule as "solo_star". createRatingView
                    // picks the class of each view from the item at that index.
                    if (ratingSnippetItemDataList?.get()?.size == 1) {
                        inflatedRatingView = WeakReference(createRatingView(0, ratingSnippetItemDataList?.get()).also {
                            it.id = R.id.rating_snippet_child_tag
                        })
                    } else {
                        inflatedRatingView = WeakReference(
                            LinearLayout(it).also { linearLayout ->
                                linearLayout.orientation = LinearLayout.HORIZONTAL
                                ratingSnippetItemDataList?.get()?.let { data ->
                                    for (i in data.indices) {
                                        createRatingView(
                                            i,
                                            ratingSnippetItemDataList?.get()
                                        ).also { ratingView ->
                                            val params = ratingView.layoutParams as? LinearLayout.LayoutParams
                                            val spacing =
                                                if (i == data.size - 1) 0 else getDimenPixels(R.dimen.sushi_spacing_base, it)
                                            params?.setMargins(0, 0, spacing, 0)
                                            linearLayout.addView(ratingView)
                                        }
                                    }
                                }
                                linearLayout.id = R.id.rating_snippet_child_tag
                            }
                        )
                    }

                }
                else -> {}
            }

            // For an unknown type the reference is not reassigned, so the view removed at the top
            // is added back.
            inflatedRatingView?.get()?.let { ratingView ->
                addView(ratingView)
            }
        }
    }

    /**
     * Returns a TagRatingView when there is no item at the index, when the item's ratingData is
     * not V2TagRatingData, or when it has no subtitleData. Otherwise it returns a
     * RatingTagSubtitleView. Both are built with the current dimenConfig.
     */
    fun createRatingView(index: Int, ratingSnippetItemData: List<RatingSnippetItemData>?): ViewGroup {
        val data = ratingSnippetItemData?.let { getItemAt(index, it) }
        val ratingData = data?.ratingData as? V2TagRatingData
        return if (ratingData?.subtitleData == null) {
            TagRatingView(context, dimenConfig = dimenConfig)
        } else {
            RatingTagSubtitleView(context, dimenConfig = dimenConfig)
        }
    }

    fun setBlockRatingViewInteraction(zBlockRatingViewInteraction: RatingBlockView.RatingInteraction) {
        interaction = zBlockRatingViewInteraction
    }

    /**
     * Binds a single item. In the wrapped layouts only the first child receives data; any other
     * children are left as they are.
     */
    fun setRatingSnippetItem(data: RatingSnippetItemData) {
        /**
         * If the previous inflated layout is not same as the new layout then reset the views.
         */
        try {
            val type = data.ratingType
            // A one-element list makes inflation build exactly one child. For "solo_star" and
            // "tag_v2" it builds the bare widget, with no wrapper.
            val list = arrayListOf(data)

            type?.let {
                // A type change, a missing view, or an empty container (for example one inflated
                // in init before any data existed) triggers a rebuild. Otherwise the existing
                // views are reused.
                if (ratingViewType != it || inflatedRatingView?.get() == null
                    || (inflatedRatingView?.get() as? LinearLayout)?.childCount == 0
                ) {
                    ratingSnippetItemDataList = WeakReference(list)
                    ratingViewType = it
                    inflateRatingView(it)
                }
            }
            // When the item has no ratingType, binding follows the type already in place.
            when (ratingViewType) {
                "bar" -> {
                    val ratingData = data.ratingData as? BarRatingData
                    (inflatedRatingView?.get() as? ZMenuRating)?.setRatingData(ratingData)
                }

                "stars" -> {
                    (inflatedRatingView?.get() as? RatingStarsView)?.setRatingData(
                        data.ratingData as? RatingData
                    )
                }

                "tag" -> {
                    // A single tag gets zero margins, unlike the spaced rows built for lists.
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, 0, 0, 0)
                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { zTag ->
                        (zTag as? ZTag)?.let { tagView ->
                            tagView.setPadding(
                                getDimenPixels(R.dimen.sushi_spacing_nano, tagView.context),
                                getDimenPixels(R.dimen.sushi_spacing_nano, tagView.context),
                                getDimenPixels(R.dimen.sushi_spacing_nano, tagView.context),
                                getDimenPixels(R.dimen.sushi_spacing_nano, tagView.context)
                            )
                            tagView.layoutParams = layoutParams
                            tagView.applyTagStyle(data.ratingData as? TagData)
                        }
                    }

                    (data.ratingData as? TagData)?.alignment?.also {
                        val linearLayoutParams = (this.inflatedRatingView?.get() as? LinearLayout)
                        linearLayoutParams?.gravity = it.getGravityFromString()
                    }
                    if ((data.ratingData as? TagData)?.alignment == null) {
                        val linearLayoutParams = (this.inflatedRatingView?.get() as? LinearLayout)
                        linearLayoutParams?.gravity = Gravity.START
                    }
                }

                "text" -> {
                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { ratingStarView ->
                        (ratingStarView as? RatingStarView)?.setRatingSnippetData(data.ratingData as? TextRatingItemData)
                    }
                }

                "block" -> {
                    (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { ratingStarView ->
                        (ratingStarView as? RatingBlockView)?.setRatingSnippetData(data.ratingData as? BlockRatingItemData)
                    }
                }

                "solo_star" -> {
                    // The bare widget is bound directly. Otherwise the first child of the wrapper
                    // is bound.
                    if (inflatedRatingView?.get() is SoloStarRatingView) {
                        (inflatedRatingView?.get() as? SoloStarRatingView)?.setRating(data.ratingData as? ZStarRatingData)
                    } else {
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { soloStarView ->
                            (soloStarView as? SoloStarRatingView)?.setRating(data.ratingData as? ZStarRatingData)
                        }
                    }
                }

                "tag_v2" -> {
                    // The single form is recognised by the RatingDataHolder check. A wrapper is
                    // not matched by it, so its first child is bound instead.
                    if (inflatedRatingView?.get() is RatingDataHolder) {
                        (inflatedRatingView?.get() as? RatingDataHolder)?.setRatingData(data.ratingData as? V2TagRatingData)
                    } else {
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(0)?.let { tagRatingView ->
                            (tagRatingView as? RatingDataHolder)?.setRatingData(data.ratingData as? V2TagRatingData)
                        }
                    }
                }
                else -> {}
            }

        } catch (ex: Exception) {
            // A failure part-way through leaves whatever was already inflated or bound in place.
            Log.e("RatingSnippetItem", "Could not bind rating data", ex)
        }
    }

    /**
     * Null data hides the view with GONE, so it takes no layout space. Non-null data makes it
     * visible and then binds it.
     */
    fun setRatingSnippetItemWithVisibility(data: RatingSnippetItemData?) {
        data?.let {
            visibility = View.VISIBLE
            setRatingSnippetItem(data)
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Binds a whole list, one child per item. font fills in tagSize for the "stars" and "tag_v2"
     * data only when the data has none, and this changes the passed data objects themselves.
     */
    fun bindRatingData(font: String?, data: List<RatingSnippetItemData>) {

        /**
         * If the previous inflated layout is not same as the new layout then reset the views.
         */
        try {
            // The type comes from the first item. An empty list, or a first item without a type,
            // keeps the current layout and binds by ratingViewType.
            val type: String? = getItemAt(0, data)?.ratingType

            type?.let {
                if (ratingViewType != it || inflatedRatingView?.get() == null
                    || (inflatedRatingView?.get() as? LinearLayout)?.childCount == 0
                ) {
                    // The list is stored before inflating, so inflateRatingView builds one child
                    // per item.
                    ratingSnippetItemDataList = WeakReference(data)
                    ratingViewType = it
                    inflateRatingView(it)
                }
            }

            // The rating view is made visible in case it was hidden before. This does not change
            // the visibility of this layout itself.
            inflatedRatingView?.get()?.let { currentView ->
                if (currentView.visibility != VISIBLE) {
                    currentView.visibility = VISIBLE
                }
            }
            when (ratingViewType) {
                "bar" -> {
                    val ratingData = getItemAt(0, data)?.ratingData as? BarRatingData
                    (inflatedRatingView?.get() as? ZMenuRating)?.setRatingData(ratingData)
                }

                "tag" -> {

                    // Extra children are removed at index data.size each time. With 5 children and
                    // 3 items, 2 removals drop the children at positions 3 and 4. An empty list
                    // removes every child.
                    if ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0 > data.size) {
                        for (i in 0 until ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0) - data.size) {
                            (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(data.size)
                        }
                    } else if ((inflatedRatingView?.get() as? LinearLayout)?.childCount?:0 < data.size) {
                        // New tags are created with this layout's attrs and styles and are styled
                        // in the loop below.
                        for (i in 0 until data.size - ((inflatedRatingView?.get() as? LinearLayout)?.childCount?:0)) {
                            (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                ZTag(context,
                                attrs,
                                defStyleAttr,
                                defStyleRes))
                        }
                    }
                    // Every child gets new params, so margins follow the current size even for
                    // reused tags. With 2 items the right margins are base and then 0.
                    for (i in data.indices) {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val spacing =
                            if (i == data.size - 1) 0 else getDimenPixels(R.dimen.sushi_spacing_base, context)
                        layoutParams.setMargins(0, 0, spacing, 0)
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(i)?.let { zTag ->
                            (zTag as? ZTag)?.let { tagView ->
                                tagView.setPadding(
                                    getDimenPixels(R.dimen.sushi_spacing_nano, tagView.context),
                                    getDimenPixels(R.dimen.sushi_spacing_nano, tagView.context),
                                    getDimenPixels(R.dimen.sushi_spacing_nano, tagView.context),
                                    getDimenPixels(R.dimen.sushi_spacing_nano, tagView.context)
                                )
                                tagView.layoutParams = layoutParams
                                tagView.applyTagStyle(data[i].ratingData as? TagData)
                            }
                        }
                    }
                    (getItemAt(0, data)?.ratingData as? TagData)?.alignment?.also {
                        val linearLayoutParams = (inflatedRatingView?.get() as? LinearLayout)
                        linearLayoutParams?.gravity = it.getGravityFromString()
                    }
                    if ((getItemAt(0, data)?.ratingData as? TagData)?.alignment == null) {
                        val linearLayoutParams = (inflatedRatingView?.get() as? LinearLayout)
                        linearLayoutParams?.gravity = Gravity.START
                    }
                }

                "text" -> {
                    // Children added here get the extra right margin. Reused children keep the
                    // params they already had.
                    if ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0 > data.size) {
                        for (i in 0 until ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0) - data.size) {
                            (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(data.size)
                        }
                    } else if ((inflatedRatingView?.get() as? LinearLayout)?.childCount?:0 < data.size) {
                        for (i in 0 until data.size - ((inflatedRatingView?.get() as? LinearLayout)?.childCount?:0)) {
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(0, 0, getDimenPixels(R.dimen.sushi_spacing_extra, context), 0)
                            (inflatedRatingView?.get() as? LinearLayout)
                                ?.addView(RatingStarView(context).also { starView ->
                                    starView.layoutParams = layoutParams
                                })
                        }
                    }
                    // Each star child receives the item at the same index.
                    for (i in data.indices) {
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(i)?.let { ratingStarView ->
                            (ratingStarView as? RatingStarView)?.setRatingSnippetData(data[i].ratingData as? TextRatingItemData)
                        }
                    }
                }

                "block" -> {
                    // The block row is trimmed or grown to data.size. New blocks receive the
                    // current interaction.
                    if ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0 > data.size) {
                        for (i in 0 until ((inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0) - data.size) {
                            (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(data.size)
                        }
                    } else if ((inflatedRatingView?.get() as? LinearLayout)?.childCount?:0 < data.size) {
                        for (i in 0 until data.size - ((inflatedRatingView?.get() as? LinearLayout)?.childCount?:0)) {
                            (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                RatingBlockView(context, interaction = interaction))
                        }
                    }
                    // Each block is given new params with base spacing, except the last one, and
                    // then its item's data.
                    for (i in data.indices) {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val spacing =
                            if (i == data.size - 1) 0 else getDimenPixels(R.dimen.sushi_spacing_base, context)
                        layoutParams.setMargins(0, 0, spacing, 0)
                        (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(i)
                            ?.let { ratingStarView ->
                                (ratingStarView as? RatingBlockView)?.apply {
                                    this.layoutParams = layoutParams
                                    setRatingSnippetData(data[i].ratingData as? BlockRatingItemData)
                                }
                            }
                    }
                    // The gravity comes from the first item's alignment and falls back to START,
                    // including when there is no first item.
                    val linearLayout = (inflatedRatingView?.get() as? LinearLayout)
                    val gravity: Int? = (
                            getItemAt(0, data)?.ratingData as? BlockRatingItemData)?.alignment?.getGravityFromString()
                    linearLayout?.gravity = gravity ?: Gravity.START
                }
                "stars" -> {
                    (getItemAt(0, data)?.ratingData as? RatingData)?.let { ratingData ->
                        if (ratingData.tagSize == null && !font.isNullOrEmpty()) {
                            // Sets the font as tagSize on the shared data object only if none was
                            // set.
                            ratingData.tagSize = font
                        }
                    }

                    (inflatedRatingView?.get() as? RatingStarsView)?.setRatingData(
                        getItemAt(0, data)?.ratingData as? RatingData
                    )
                }
                "solo_star" -> {
                    // A bare widget with exactly one item is bound in place. Any other combination
                    // goes through the wrapped path.
                    if (inflatedRatingView?.get() is SoloStarRatingView && data.size == 1) {
                        (inflatedRatingView?.get() as? SoloStarRatingView)
                            ?.setRating(getItemAt(0, data)?.ratingData as? ZStarRatingData)
                    } else {
                        // When a bare widget meets a list of another size, the layout is rebuilt.
                        // Because the size is not 1, inflation now builds a wrapper with one star
                        // per item, and the count adjustment below has nothing left to do.
                        if (inflatedRatingView?.get() is SoloStarRatingView) {
                            ratingSnippetItemDataList = WeakReference(data)
                            inflateRatingView(ratingViewType)
                        }
                        // When a wrapper is already in place and the list has one item, the
                        // wrapper is kept and trimmed to a single child instead of switching to
                        // the bare widget.
                        val inflatedRatingViewChildCount = (inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0
                        if (data.size > inflatedRatingViewChildCount) {
                            for (i in 0 until data.size - inflatedRatingViewChildCount) {
                                (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                    SoloStarRatingView(context)
                                )
                            }
                        } else if (data.size < inflatedRatingViewChildCount) {
                            // Removal always happens at index data.size. With 4 children and 2
                            // items, the children at positions 2 and 3 are dropped.
                            for (i in 0 until inflatedRatingViewChildCount - data.size) {
                                (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(data.size)
                            }
                        }
                        for (i in data.indices) {
                            val linearLayoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val dimen = if (i == data.size - 1)
                                0 else getDimenPixels(R.dimen.sushi_spacing_base, context)
                            linearLayoutParams.setMargins(0, 0, dimen, 0)
                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(i)?.let { childAt ->
                                (childAt as? SoloStarRatingView)?.apply {
                                    layoutParams = linearLayoutParams
                                    setRating(data[i].ratingData as? ZStarRatingData)
                                }
                            }
                        }
                    }
                }
                "tag_v2" -> {
                    // A single RatingDataHolder with one item is bound directly, with the font
                    // filled in as tagSize when none is set.
                    if (inflatedRatingView?.get() is RatingDataHolder && data.size == 1) {
                        val ratingData = getItemAt(0, data)?.ratingData as? V2TagRatingData
                        if (ratingData != null && ratingData.tagSize == null && !font.isNullOrEmpty()) {
                            ratingData.tagSize = font
                        }
                        (inflatedRatingView?.get() as? RatingDataHolder)?.setRatingData(ratingData)
                    } else {
                        // A bare view with a list of another size is rebuilt into a wrapper. The
                        // list is stored first so that each child's class follows its own item.
                        if (inflatedRatingView?.get() is RatingDataHolder) {
                            ratingSnippetItemDataList = WeakReference(data)
                            inflateRatingView(ratingViewType)
                        }
                        val inflatedRatingViewChildCount = (inflatedRatingView?.get() as? LinearLayout)?.childCount ?: 0
                        if (data.size > inflatedRatingViewChildCount) {
                            // Each new child's class is chosen from the subtitle of the item at its position.
                            for (i in 0 until data.size - inflatedRatingViewChildCount) {
                                (inflatedRatingView?.get() as? LinearLayout)?.addView(
                                    createRatingView(inflatedRatingViewChildCount + i, data)
                                )
                            }
                        } else if (data.size < inflatedRatingViewChildCount) {
                            // Extra children are removed from the end one at a time, always at
                            // index data.size.
                            for (i in 0 until inflatedRatingViewChildCount - data.size) {
                                (inflatedRatingView?.get() as? LinearLayout)?.removeViewAt(data.size)
                            }
                        }

                        // Reused children keep the class they were created with, even when the
                        // item at their position now has a different subtitle state.
                        for (i in data.indices) {
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val dimen = if (i == data.size - 1)
                                0 else getDimenPixels(R.dimen.sushi_spacing_base, context)
                            layoutParams.setMargins(0, 0, dimen, 0)
                            (inflatedRatingView?.get() as? LinearLayout)?.getChildAt(i)?.let { childAt ->
                                (childAt as? RatingDataHolder)?.apply {
                                    // The new params replace the old ones, so only the last child
                                    // has no right margin.
                                    childAt.layoutParams = layoutParams
                                    val ratingData = data[i].ratingData as? V2TagRatingData
                                    if (ratingData != null && ratingData.tagSize == null && !font.isNullOrEmpty()) {
                                        ratingData.tagSize = font
                                    }
                                    setRatingData(ratingData)
                                }
                            }
                        }
                    }
                }
            }

        } catch (ex: Exception) {
            Log.e("RatingSnippetItem", "Could not bind rating data", ex)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
