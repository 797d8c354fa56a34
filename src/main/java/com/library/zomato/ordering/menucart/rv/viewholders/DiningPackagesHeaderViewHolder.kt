/*
 * Binds a dining package header row in a RecyclerView. It always sets the title and description,
 * shows a pair of subtitle lines only when both have text, and fills optional top and bottom tag
 * rows through addTagViews. addTagViews clears its FlexboxLayout and rebuilds one view per tag,
 * choosing an image tag, a gradient tag or a plain tag. Spacing values are resolved once in the
 * constructor and reused as pixel paddings for every tag built later. Header text colors come from
 * an optional customisation color config, with fixed fallbacks.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.menucart.rv.data.customisation.DiningPackagesHeaderCustomisationData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.createTag
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.snippets.ZImageTagView

class DiningPackagesHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DataSetter<DiningPackagesHeaderCustomisationData> {

    val rootView = itemView
    /**
     * Spacing dimensions are looked up once per holder, so each rebind reuses them instead of
     * resolving resources for every tag.
     */
    val microSpacing = LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_micro)
    val nanoSpacing = LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_nano)
    val picoSpacing = LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_pico)
    val femtoSpacing = LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_femto)

    /**
     * Views are found once at construction. setData only changes their content and visibility, so
     * a recycled holder keeps whatever an earlier bind left unless a branch below resets it.
     */
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val descriptionView: ZTextView = itemView.findViewById(R.id.description)
    val separatorTop: ZSeparator = itemView.findViewById(R.id.separatorTop)
    val inclusionContainer: LinearLayout = itemView.findViewById(R.id.inclusionContainer)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    val topTagsLayout: FlexboxLayout = itemView.findViewById(R.id.tagsFlexBoxLayout)
    val bottomTagsLayout: FlexboxLayout = itemView.findViewById(R.id.bottomTagsFlexBoxLayout)

    override fun setData(data: DiningPackagesHeaderCustomisationData?) {
        // A null bind returns before touching any view, so the holder keeps showing its previous
        // content.
        if (data == null) return

        titleView.setMarkdownTextDataWithDefaults(data.title)
        descriptionView.setMarkdownTextDataWithDefaults(data.description)

        // The inclusion block needs both lines. If either subtitle text is empty, the separator
        // and container are both hidden and the subtitle views are not rewritten.
        if (data.subtitle.text.isNotEmpty() && data.subtitle2.text.isNotEmpty()) {
            separatorTop.visibility = View.VISIBLE
            inclusionContainer.visibility = View.VISIBLE
            subtitleView.setMarkdownTextDataWithDefaults(data.subtitle)
            subtitle2View.setMarkdownTextDataWithDefaults(data.subtitle2)
        } else {
            inclusionContainer.visibility = View.GONE
            separatorTop.visibility = View.GONE
        }

        // An empty top tag list hides the row. A non-empty list makes the row visible and rebuilds
        // it with isNonPerks false, so plain tags go through SnippetTagHelper.
        data.topTags.takeIf { it.isNotEmpty() }?.let { topTags ->
            topTagsLayout.visibility = View.VISIBLE
            addTagViews(topTags, topTagsLayout, false)
        } ?: run {
            topTagsLayout.visibility = View.GONE
        }

        // bottomTags may be null as well as empty, and both cases hide the row. Bottom tags pass
        // isNonPerks true, so plain ones are built with createTag and mini margins.
        data.bottomTags?.takeIf { it.isNotEmpty() }?.let { bottomTags ->
            bottomTagsLayout.visibility = View.VISIBLE
            addTagViews(bottomTags, bottomTagsLayout, true)
        } ?: run {
            bottomTagsLayout.visibility = View.GONE
        }

        // Colors are set only when customisationHelperData is present. Within it, a missing color
        // config, header config or color value falls back to sushi_black for the title and
        // sushi_grey_700 for the description.
        data.customisationHelperData?.let { customisationHelperData ->
            titleView.setTextColor(customisationHelperData.customisationBottomSheetColorConfig
                ?.headerColorConfig?.titleTextColor?.let { LocationHelpers.getColorFromView(rootView, "itemView.context", it) }
                ?: rootView.context.resources.getColor(R.color.sushi_black))
            descriptionView.setTextColor(customisationHelperData.customisationBottomSheetColorConfig
                ?.headerColorConfig?.subtitleTextColor?.let { LocationHelpers.getColorFromView(rootView, "itemView.context", it) }
                ?: rootView.context.resources.getColor(R.color.sushi_grey_700))
        }
    }

    /**
     * Builds one child view per TagData, in list order, and the first matching case wins. A
     * non-blank image URL gives a ZImageTagView; otherwise gradient data gives an inflated
     * gradient tag; otherwise isNonPerks picks createTag or SnippetTagHelper. For example, a tag
     * with both an image URL and gradient data becomes an image tag and its gradient is ignored.
     */
    fun addTagViews(data: List<TagData>, tagsLayout: FlexboxLayout, isNonPerks: Boolean) {
        // Clearing first stops a rebind from stacking its tags on top of tags from an earlier
        // bind.
        tagsLayout.removeAllViews()
        data.forEach { tagData ->
            if (tagData.image?.url?.isNotBlank() == true) {
                val tagView = ZImageTagView(rootView.context)
                tagView.bindTag(tagData)
                // Padding order is left, top, right, bottom: femto on the left, micro on the top
                // and right, pico at the bottom.
                tagView.setPadding(femtoSpacing, microSpacing, microSpacing, picoSpacing)
                tagsLayout.addView(tagView)
            } else {
                val layoutInflater = LayoutInflater.from(rootView.context)
                tagData.gradientColorData?.let {
                    val tagWithGradient =
                        layoutInflater.inflate(R.layout.healthy_meal_tag, tagsLayout, false) as ZTag
                    tagWithGradient.findViewById<ZTag>(R.id.tagView).setMarginsFromDimensWithDefaults(
                        end = R.dimen.sushi_spacing_micro
                    )
                    tagWithGradient.setZTagDataWithVisibility(ZTagData.build(tagData))
                    tagWithGradient.setPadding(microSpacing, nanoSpacing, microSpacing, nanoSpacing)
                    val bgDrawable = it.getLinearGradientColorDrawable(rootView.context)
                    // The eight radii are an x and a y value for each of the four corners, so
                    // filling all of them with microSpacing rounds every corner equally. If the
                    // gradient yields no drawable, the tag gets a null background.
                    bgDrawable?.setCornerRadii(FloatArray(8) { microSpacing.toFloat() })
                    tagWithGradient.background = bgDrawable
                    tagsLayout.addView(tagWithGradient)
                } ?: run {
                    if (isNonPerks) {
                        val ztag = createTag(
                            rootView.context, tagData, LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_mini,
                                marginEnd = R.dimen.sushi_spacing_mini,
                                marginTop = R.dimen.sushi_spacing_mini,
                                marginBottom = R.dimen.sushi_spacing_mini,
                                paddingStart = R.dimen.sushi_spacing_page_side,
                                paddingEnd = R.dimen.sushi_spacing_page_side
                            )
                        )
                        tagsLayout.addView(ztag)
                    } else {
                        tagsLayout.addView(
                            SnippetTagHelper.createTagView(
                                tagData,
                                tagsLayout,
                                layoutInflater
                            )
                        )
                    }
                }
            }
        }
    }
}
