/*
 * Shows a ticket-shaped card built from a `TicketSnippetType2Data`, with a top header, a middle
 * block of up to six subtitle lines and an image, and a bottom area of item rows plus two buttons.
 * The layout is inflated and its child views are looked up once in `init`, and the button
 * listeners are wired there too. `setData` then fills or hides each section, rebuilds the item
 * rows and styles the `ZTicketBackground`. The background's scallop cutout is placed at the
 * vertical centre of a spacer view, measured after layout. The click listeners read the `data`
 * field when a click happens, so they report whatever was last bound.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.utils.setViewHeight

class ZTicketSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    var interaction: TicketSnippetType2Interaction? = null
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), DataSetter<TicketSnippetType2Data> {

    /**
     * Extends the item-row listener, so one object can handle both the ticket's buttons and the
     * clicks inside each `ZV2ImageTextSnippetType79` row it is handed to in `setData`.
     */
    interface TicketSnippetType2Interaction : ZV2ImageTextSnippetType79.InteractionListener {
        fun onZTicketSnippetType2BottomButtonClicked(ticketData: TicketSnippetType2Data?)
        /**
         * Unlike the first button's callback, this receives only the button's click action, not
         * the whole ticket data.
         */
        fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)
    }

    private var ticketBackground: ZTicketBackground? = null
    private var leftTopImage: ZRoundedImageView? = null
    private var topTitle: ZTextView? = null
    private var topSubtitle: ZTextView? = null
    private var middleSubtitle1: ZTextView? = null
    private var middleSubtitle2: ZTextView? = null
    private var middleSubtitle3: ZTextView? = null
    private var middleSubtitle4: ZTextView? = null
    private var middleSubtitle5: ZTextView? = null
    private var middleSubtitle6: ZTextView? = null
    private var middleImage: ZRoundedImageView? = null
    private var itemsContainer: LinearLayout? = null
    private var bottomButton: ZButton? = null
    private var bottomButton2: ZButton? = null
    private var scallopSpace: Space? = null
    private var topBackground: View? = null
    /**
     * Assigned only by `setData` and read lazily by the click listeners and tracking providers;
     * while it is null, button clicks report nothing.
     */
    @JvmField var data: TicketSnippetType2Data? = null

    init {
        // Passing `this` as the root attaches the layout's children directly to this view, so the
        // `findViewById` calls below search inside it; an id not found leaves its field null, and
        // every later use goes through `?.`.
        View.inflate(context, R.layout.layout_ticket_snippet_type_2, this)

        ticketBackground = findViewById(R.id.ticket_bg)
        leftTopImage = findViewById(R.id.riv_left_top_container)
        topTitle = findViewById(R.id.tv_title_top_container)
        topSubtitle = findViewById(R.id.tv_subtitle_top_container)
        middleSubtitle1 = findViewById(R.id.tv_subtitle1_middle_container)
        middleSubtitle2 = findViewById(R.id.tv_subtitle2_middle_container)
        middleSubtitle3 = findViewById(R.id.tv_subtitle3_middle_container)
        middleSubtitle4 = findViewById(R.id.tv_subtitle4_middle_container)
        middleSubtitle5 = findViewById(R.id.tv_subtitle5_middle_container)
        middleSubtitle6 = findViewById(R.id.tv_subtitle6_middle_container)
        middleImage = findViewById(R.id.riv_middle_container)
        itemsContainer = findViewById(R.id.ll_items_container)
        bottomButton = findViewById(R.id.btn_bottom_container)
        scallopSpace = findViewById(R.id.space_scallop)
        topBackground = findViewById(R.id.bg_top_container)
        bottomButton2 = findViewById(R.id.btn_bottom_container_2)

        // Installed once, and not per bind; the lambdas look up `data` at click time, so rebinding
        // needs no new listeners.
        bottomButton?.let {
            it.setOnClickWithTracking(
                trackingDataProvider = {
                    data?.bottomContainer?.button
                },
                listener = View.OnClickListener {
                    data?.let { ticketSnippetType2Data ->
                        interaction?.onZTicketSnippetType2BottomButtonClicked(ticketSnippetType2Data)
                    }
                }
            )
        }

        bottomButton2?.let {
            it.setOnClickWithTracking(
                trackingDataProvider = {
                    data?.bottomContainer?.button2Data
                },
                listener = View.OnClickListener {
                    // Fires only when the second button's data carries a non-null `clickAction`,
                    // and only that action is passed on.
                    data?.bottomContainer?.button2Data?.clickAction?.let { actionItemData ->
                        interaction?.onZTicketSnippetType2BottomButton2Clicked(actionItemData)
                    }
                }
            )
        }
    }

    /**
     * A null argument returns at once, so the earlier binding and the view state stay as they
     * were.
     */
    override fun setData(data: TicketSnippetType2Data?) {
        data ?: return
        this.data = data

        // `apply` returns its non-null receiver, so the `?: run` branch below runs only when
        // `topContainer` itself is null.
        data.topContainer?.apply {
            val topBgColor = bgColor
            if (topBgColor != null) {
                topBackground?.visibility = View.VISIBLE
                // `data` is qualified to reach this view's field, which was set just above; the
                // radius falls back to `sushi_spacing_macro`, the same fallback the card itself
                // uses at the end of `setData`.
                setBottomRoundOutline(topBackground,
                    this@ZTicketSnippetType2.data?.cornerRadius?.toPixels()
                        ?: getDimenPixels(R.dimen.sushi_spacing_macro, context)
                )
                topBackground?.setBackgroundColor(
                    ZColorData.Companion.create(colorData = topBgColor).getColor(context)
                )
            } else {
                // Clears any earlier colour as well as hiding the view, so a rebind without
                // `bgColor` shows no leftover tint.
                topBackground?.background = null
                topBackground?.visibility = View.GONE
            }

            leftTopImage?.loadImageAndToggleVisibility(image, null)

            topTitle?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    titleData
                )
            )
            topSubtitle?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    subtitleData
                )
            )
        } ?: run {
            // With no top container, the whole header row is collapsed.
            leftTopImage?.visibility = View.GONE
            topTitle?.visibility = View.GONE
            topSubtitle?.visibility = View.GONE
            topBackground?.visibility = View.GONE
        }

        // Each subtitle goes through the same markdown setter with the same first argument; only
        // the text data differs.
        data.middleContainer?.apply {
            middleImage?.loadImageAndToggleVisibility(image, null)
            middleSubtitle1?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    subtitle1
                )
            )
            middleSubtitle2?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    subtitle2
                )
            )
            middleSubtitle3?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    subtitle3
                )
            )
            middleSubtitle4?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    subtitle4
                )
            )
            middleSubtitle5?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    subtitle5
                )
            )
            middleSubtitle6?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    subtitle6
                )
            )
        } ?: run {
            // With no middle container, the image and all six subtitle lines are collapsed.
            middleImage?.visibility = View.GONE
            middleSubtitle1?.visibility = View.GONE
            middleSubtitle2?.visibility = View.GONE
            middleSubtitle3?.visibility = View.GONE
            middleSubtitle4?.visibility = View.GONE
            middleSubtitle5?.visibility = View.GONE
            middleSubtitle6?.visibility = View.GONE
        }

        data.bottomContainer?.also {
            bottomButton?.setButtonData(it.button, R.dimen.dimen_0)
            bottomButton2?.setButtonData(it.button2Data, R.dimen.dimen_0)
            bottomButton?.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
            bottomButton2?.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)

            itemsContainer?.visibility = View.VISIBLE
            // Rows are rebuilt from scratch on each bind; without this call, a rebind would append
            // duplicate rows and separators.
            itemsContainer?.removeAllViews()
            it.items?.forEachIndexed { index, itemSnippetType79Data ->
                val snippet = ZV2ImageTextSnippetType79(context)
                snippet.setSnippetInteraction(interaction)
                snippet.setData(itemSnippetType79Data)
                itemsContainer?.addView(snippet)

                // No separator after the last item unless a bottom button follows it
                if (!(index == (it.items?.size ?: 0) - 1 && data.bottomContainer?.button == null)) {
                    val separator = ZSeparator(context)
                    itemsContainer?.addView(separator)
                    val sidePadding = R.dimen.sushi_spacing_page_side
                    // Each separator is inset by the page side spacing at both ends and drawn in
                    // `sushi_grey_200`.
                    separator.setMarginsFromDimensWithDefaults(
                        start = sidePadding, end = sidePadding
                    )
                    separator.setSeparatorColor(
                        ContextCompat.getColor(context, R.color.sushi_grey_200)
                    )
                }
            }
        } ?: run {
            // Without a bottom container, the rows are cleared and hidden, and both buttons are
            // hidden too.
            itemsContainer?.removeAllViews()
            itemsContainer?.visibility = View.GONE
            bottomButton?.visibility = View.GONE
            bottomButton2?.visibility = View.GONE
        }

        // When the cutout is hidden, the scallop radius becomes 0 and the divider is turned off,
        // and the spacer shrinks to `dimen_20` instead of `size_30`.
        if (data.shouldHideTicketCutout == true) {
            ticketBackground?.scallopRadius = ZERO
            ticketBackground?.showDivider = false

            scallopSpace?.let { setViewHeight(getDimenPixels(R.dimen.dimen_20, context), it) }
        } else {
            scallopSpace?.let { setViewHeight(getDimenPixels(R.dimen.size_30, context), it) }

            ticketBackground?.scallopRadius = getDimenPixels(R.dimen.sushi_spacing_base, context)
            ticketBackground?.showDivider = true

            // The scallop position is a percentage of this view's height, taken at the spacer's
            // centre. Example: spacer top 200 and height 60 give a centre of 230; with a view
            // height of 460, that is 50.
            scallopSpace?.let { ticketCutView ->
                if (ViewCompat.isLaidOut(ticketCutView) && !ticketCutView.isLayoutRequested) {
                    val pos =
                        (ticketCutView.top + ticketCutView.height / 2f) / height * 100f
                    ticketBackground?.scallopPositionPercent = pos
                } else {
                    ticketCutView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself first, so it computes the position once
                            // per bind and does not pile up across later layouts.
                            view.removeOnLayoutChangeListener(this)
                            val pos =
                                (view.top + view.height / 2f) / this@ZTicketSnippetType2.height * 100f
                            ticketBackground?.scallopPositionPercent = pos
                        }
                    })
                }
            }
        }

        // The second argument is the fallback colour, `sushi_grey_200`, used when `borderColor`
        // gives no colour.
        ticketBackground?.borderColor = ZColorData.Companion.create(colorData = data.borderColor).getColor(
            context, ContextCompat.getColor(context, R.color.sushi_grey_200)
        )

        // The card background falls back to `sushi_white` in the same way.
        ticketBackground?.setBackgroundColor(
            ZColorData.Companion.create(colorData = data.cardBgColor)
                .getColor(context, ContextCompat.getColor(context, R.color.sushi_white))
        )

        // This uses the same radius and fallback as the top background's outline, so the header
        // and the card corners match.
        ticketBackground?.cornerRadius =
            data.cornerRadius?.toPixels() ?: getDimenPixels(R.dimen.sushi_spacing_macro, context)
    }

    companion object {
        /**
         * Used as the scallop radius that flattens the cutout when `shouldHideTicketCutout` is
         * true.
         */
        const val ZERO = 0
    }

}
