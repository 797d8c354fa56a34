/*
 * Binds one type-6 pager snippet as a vertical stack of a top header, a pager in the middle and a
 * bottom bar with text and a button. setData stores the data, then binds the top, middle and
 * bottom sections in that order, each showing or hiding its own views. The middle section pairs
 * the flat item list into two-item pages for the pager wrapper. The bottom button reports clicks
 * through the optional interaction, passing whatever data is current at click time.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

class ViewPagerSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ViewPagerSnippetType6Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ViewPagerSnippetType6Data> {

    /**
     * [@Nullable] The current data being displayed by this view.
     */
    var currentData: ViewPagerSnippetType6Data? = null
        /**
         * Set only by setData, so the button listener always sees the last non-null data that was
         * bound.
         */
        private set

    init {

        // Property initializers and init blocks run in declaration order, so this inflate must
        // come before the findViewById fields below or they would find no views.
        View.inflate(context, R.layout.layout_viewpager_type6, this)
    }

    private val bottomContainer: LinearLayout = findViewById(R.id.bottomContainer)
    private val bottomSeparatorView: View = findViewById(R.id.bottomContainerBottomSeparator)
    private val bottomButton: ZButton = findViewById(R.id.bottomContainerButton)
    private val subtitleView: ZTextView = findViewById(R.id.bottomContainerSubtitle)
    private val topSeparatorView: View = findViewById(R.id.bottomContainerTopSeparator)
    private val titleView: ZTextView = findViewById(R.id.bottomContainerTitle)
    private val bottomLeftContainer: LinearLayout = findViewById(R.id.bottomLeftContainer)
    private val topContainer: LinearLayout = findViewById(R.id.topContainer)
    private val topImageView: ZRoundedImageView = findViewById(R.id.topContainerImage)
    private val topTitleView: ZTextView = findViewById(R.id.topContainerTitle)
    private val viewPager: ZViewPagerSnippetType6Wrapper = findViewById(R.id.viewPager)

    /**
     * Runs after the view fields are bound, but it only sets orientation and does not depend on
     * them.
     */
    init {
        orientation = VERTICAL
    }

    /**
     * Pixel sizes read once at construction and used for the top margin of the top separator and
     * its side and bottom margins.
     */
    private val nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    private val spacing10 = resources.getDimensionPixelSize(R.dimen.ui_sushi_spacing_10)
    private val pageSideSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)

    init {
        // Reads currentData when the click happens, not when the listener is set, so a rebind
        // changes what is reported without replacing the listener.
        bottomButton.setOnClickListener {
            interaction?.onViewPagerSnippetType6BottomContainerButtonClicked(
                actionItemData = currentData?.bottomContainer?.button?.clickAction,
                data = currentData,
            )
        }
    }

    /**
     * A null argument is ignored, so the previous data and views stay as they were.
     */
    override fun setData(data: ViewPagerSnippetType6Data?) {
        if (data == null) return

        currentData = data
        // The bottom step runs last and reads the dots indicator inside the pager after the middle
        // step has already called viewPager.setData.
        setTopContainerData(data)
        setMiddleContainerData(data)
        setBottomContainerData(data)
    }

    private fun setBottomContainerData(data: ViewPagerSnippetType6Data) {
        val bottomContainerData = data.bottomContainer

        bottomContainer.visibility =
            if (bottomContainerData == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // With no bottom data the container is hidden and none of its children are touched.
        if (bottomContainerData == null) {
            return
        }

        val dotsIndicator = viewPager.findViewById<View>(R.id.dotsIndicator)
        // The top margin is nano spacing when the pager's dots indicator is visible, and spacing
        // 10 when it is not.
        topSeparatorView.setMargins(
            left = pageSideSpacing,
            top = if (dotsIndicator.visibility == View.VISIBLE) nanoSpacing else spacing10,
            right = pageSideSpacing,
            bottom = pageSideSpacing,
        )

        topSeparatorView.visibility =
            if (bottomContainerData.topSeparator?.snippetConfigSeparatorType?.type == "line") {
                View.VISIBLE
            } else {
                View.GONE
            }

        bottomSeparatorView.visibility =
            if (bottomContainerData.bottomSeparator?.snippetConfigSeparatorType?.type == "line") {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The isGone checks below read the visibility these two bind calls leave on the title and
        // subtitle views.
        titleView.bindTextDataWithDefaults(
            data =
                ZTextData.create(
                    type = 21,
                    textData = bottomContainerData.titleData,
                    colorRes = R.color.sushi_grey_400,
                )
        )

        subtitleView.bindTextDataWithDefaults(
            data =
                ZTextData.create(
                    type = 24,
                    textData = bottomContainerData.subtitleData,
                )
        )

        // With no title and no subtitle the left column is hidden and the button stretches to full
        // width; otherwise the button only wraps its content.
        if (titleView.isGone && subtitleView.isGone) {
            bottomButton.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            bottomLeftContainer.visibility = View.GONE
        } else {
            bottomButton.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            bottomLeftContainer.visibility = View.VISIBLE
        }
        // Button data is applied after its layout params are chosen, and the gravity below depends
        // on whether this call left the button gone.
        ZButton.setButtonData(bottomButton, bottomContainerData.button)
        if (bottomButton.isGone) {
            // Without a button the text is centered in the bar; with one it is aligned to the
            // start edge.
            titleView.gravity = Gravity.CENTER
            subtitleView.gravity = Gravity.CENTER
        } else {
            titleView.gravity = Gravity.START
            subtitleView.gravity = Gravity.START
        }
    }

    private fun setMiddleContainerData(data: ViewPagerSnippetType6Data) {
        val middleContainerData = data.middleContainer
        // A null item list becomes empty, so a missing list and an empty one both hide the pager.
        val items = middleContainerData?.items.orEmpty()
        if (middleContainerData == null || items.isEmpty()) {
            viewPager.visibility = View.GONE
        } else {
            viewPager.visibility = View.VISIBLE

            val combinedData: BaseViewPagerSnippetData<ViewPagerSnippetType6CombinedItemData> =
                ViewPagerSnippetType6CombinedMiddleContainer()
            // Only the auto-scroll flag and the paired items are copied into the new pager data.
            combinedData.shouldAutoScroll = middleContainerData.shouldAutoScroll

            // Each page shows two consecutive items side by side.
            for (i in 0..items.size - 1 step 2) {
                // For five items i takes 0, 2 and 4, giving pages (0,1), (2,3) and (4,5); index 5
                // is past the end of the list and goes through getItemAt like any other index.
                val combinedItem =
                    ViewPagerSnippetType6CombinedItemData(
                        item1 = getItemAt(i, items),
                        item2 = getItemAt(i + 1, items),
                    )
                (combinedData.items as? ArrayList<ViewPagerSnippetType6CombinedItemData>)?.add(combinedItem)
            }
            // A fresh container is built on every bind, so pages from earlier data are not carried
            // over.
            viewPager.setData(combinedData)
        }
    }

    private fun setTopContainerData(data: ViewPagerSnippetType6Data) {
        val topContainerData = data.topContainer

        if (topContainerData == null) {
            // The pager's top margin is zero without a top container and page-side spacing with
            // one.
            viewPager.setMarginsFromDimensWithDefaults(top = R.dimen.dimen_0)
            topContainer.visibility = View.GONE
        } else {
            viewPager.setMarginsFromDimensWithDefaults(
                top = R.dimen.sushi_spacing_page_side
            )
            topContainer.visibility = View.VISIBLE
        }

        // The title, image and color are bound even when the top data is null, with null values
        // passed in, while the container itself stays hidden.
        topTitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 25,
                textData = topContainerData?.titleData,
            )
        )
        topTitleView.gravity = getGravityFromString((topContainerData?.titleData?.alignment ?: ""))

        topImageView.loadZImageAndToggleVisibility(ZImageData.create(topContainerData?.image), null)

        // If no color resolves the background is cleared, so a color from earlier data is not
        // kept.
        resolveColorData(context, topContainerData?.bgColor)?.let {
            topContainer.setBackgroundColor(it)
        } ?: run {
            topContainer.background = null
        }
    }

    /**
     * Implemented by the host to handle bottom button clicks; it receives the button's click
     * action and the whole snippet data, and either may be null.
     */
    interface ViewPagerSnippetType6Interaction {
        fun onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData: ActionItemData?,
            data: ViewPagerSnippetType6Data?,
        )
    }
}
