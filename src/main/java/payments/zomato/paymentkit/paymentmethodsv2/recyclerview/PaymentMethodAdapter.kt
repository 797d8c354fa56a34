/*
 * Binds a mixed list of payment-screen rows to RecyclerView view holders. getItemViewType maps
 * each PaymentListItem subtype to a number, onCreateViewHolder turns that number into a matching
 * holder, and onBindViewHolder branches on the holder's class. Each branch then casts the item at
 * the same position back to the subtype it expects, so all three mappings must stay in step.
 * Listeners are fetched from the PaymentOptionsItemProvider on every bind, and list updates go
 * through ListAdapter using PaymentMethodDiffCallback.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.bindTextAndColor
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsItemProvider
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.banner.LazyBannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDividerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.FooterLinkSpan
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.ui.android.utils.ColorUtils
import payments.zomato.ui.android.utils.setAspectRatioHeight

/**
 * clickEvent supplies one listener per row kind. The click handlers set directly in this class
 * call them with ?., so a null listener turns the click into a no-op instead of a crash.
 */
class PaymentMethodAdapter(val clickEvent: PaymentOptionsItemProvider) :
    ListAdapter<PaymentListItem, RecyclerView.ViewHolder>(
        PaymentMethodDiffCallback()
    ) {

    /**
     * These numbers are the contract with onCreateViewHolder: 1 text header, 2 image header, 3
     * payment option, 4 footer, 5 divider, 6 expandable option, 7 lazy banner, 8 text header v2, 9
     * banner v2. Because this when is used as an expression with no else, a new PaymentListItem
     * subtype will not compile until it gets a number here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PaymentListItem.ImageHeaderItem -> 2
            is PaymentListItem.PaymentOptionItem -> 3
            is PaymentListItem.TextHeaderItem -> 1
            is PaymentListItem.SectionDividerItem -> 5
            is PaymentListItem.SectionFooterItem -> 4
            is PaymentListItem.ExpandedPaymentOptionItem -> 6
            is PaymentListItem.BannerItem -> 7
            is PaymentListItem.TextHeaderItemV2 -> 8
            is PaymentListItem.BannerItemV2 -> 9
        }
    }

    /**
     * Branches on the holder class rather than the view type. Most branches cast with as, which
     * throws ClassCastException if holder and item disagree. The LazyBannerViewHolder branch uses
     * as? and binds nothing on a mismatch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionTextHeaderViewHolder -> {
                val item = getItem(position) as PaymentListItem.TextHeaderItem
                holder.bind(item.textHeader, clickEvent.getTextHeaderItem())
            }
            is ImageHeaderViewHolder -> {
                val item = getItem(position) as PaymentListItem.ImageHeaderItem
                val data = item.imageHeader
                val listener = clickEvent.getImageHeaderItem()
                val imageUrl = data.imageUrl
                // With no URL the image view is hidden explicitly, so a recycled holder does not
                // keep showing an earlier row's image.
                if (imageUrl != null) {
                    loadZImageAndToggleVisibility(
                        holder.titleImage,
                        ZImageData.create(imageData = ImageData(imageUrl)),
                        null
                    )
                } else {
                    holder.titleImage.visibility = View.GONE
                }
                holder.subtitleView.bindTextAndColor(data.subtitle, null)
                setIconDataSimple(
                    holder.rightIconView,
                    ZIconData.create(defaultIcon = data.rightIcon, colorRes = R.color.sushi_grey_500)
                )
                holder.rightIconView.setOnClickListener { listener?.onClick(data) }
            }
            is PaymentOptionViewHolder -> {
                val item = getItem(position) as PaymentListItem.PaymentOptionItem
                holder.bind(item.paymentOption, clickEvent.getPaymentMethodOptionItem())
            }
            is SectionFooterViewHolder -> {
                val item = getItem(position) as PaymentListItem.SectionFooterItem
                val data = item.sectionFooter
                val listener = clickEvent.getSectionFooterItem()
                // The footer text marks its clickable part with <t1>...</t1>
                val text = data.text
                // Example: for "Pay <t1>here</t1> now" the prefix is "Pay ", linkText is "here"
                // (start + 4 skips the four-character opening tag), and suffix is " now" (end + 5
                // skips the five-character closing tag). Text with no tags becomes the whole
                // prefix, with an empty link and suffix. Null text gives three empty strings.
                val prefix = if (text != null) {
                    val start = text.indexOf("<t1>")
                    if (start != -1) text.substring(0, start) else text
                } else {
                    ""
                }
                val linkText = if (text != null) {
                    val start = text.indexOf("<t1>")
                    val end = text.indexOf("</t1>")
                    if (start != -1 && end != -1) text.substring(start + 4, end) else ""
                } else {
                    ""
                }
                var suffix = ""
                if (text != null) {
                    val end = text.indexOf("</t1>")
                    if (end != -1) {
                        suffix = text.substring(end + 5, text.length)
                    }
                }
                // The tags are dropped from the displayed text, and FooterLinkSpan covers only the
                // part that sat between them: indices 4 to 8 in the example above.
                val spannable = SpannableString("$prefix$linkText$suffix")
                spannable.setSpan(
                    FooterLinkSpan(holder),
                    prefix.length,
                    prefix.length + linkText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Null or empty footer text leaves an empty string here, which hides the view
                // instead of showing a blank line.
                if (!spannable.isBlank()) {
                    holder.footerText.visibility = View.VISIBLE
                    holder.footerText.text = spannable
                    // LinkMovementMethod is what routes taps on the text to FooterLinkSpan.
                    holder.footerText.movementMethod = LinkMovementMethod.getInstance()
                    // Color 0 is transparent, so pressing the link shows no highlight behind it.
                    holder.footerText.highlightColor = 0
                } else {
                    holder.footerText.visibility = View.GONE
                }
                // The top corners always use the holder default, and only the bottom corners take
                // the item's cornerRadius when it is set.
                val bottomRadius = data.cornerRadius ?: holder.defaultCornerRadius
                setTwoLevelCornerBackground(
                    holder.defaultCornerRadius,
                    bottomRadius,
                    ContextCompat.getColor(holder.container.context, R.color.sushi_white),
                    holder.container
                )
                // The whole text view reports onFooterClick to the provider's listener, separately
                // from the span set above.
                holder.footerText.setOnClickListener { listener?.onFooterClick(data) }
            }
            is SectionDividerViewHolder -> {
                val item = getItem(position) as PaymentListItem.SectionDividerItem
                holder.bind(item.secionDivider)
            }
            is ExpandablePaymentViewHolder -> {
                val item = getItem(position) as PaymentListItem.ExpandedPaymentOptionItem
                holder.bind(
                    item.expandablePaymentOption,
                    clickEvent.getExpandablePaymentOptionItem()
                )
            }
            is LazyBannerViewHolder -> {
                // If the item is not a BannerItem, bannerData is null and the whole bind is
                // skipped, so the holder keeps whatever it showed before.
                val bannerData = (getItem(position) as? PaymentListItem.BannerItem)?.bannerData
                val listener = clickEvent.getBannerItem()
                if (bannerData != null) {
                    // The image height is derived from the banner's aspect ratio, with the full
                    // screen width and twice the size_12 dimension passed as the other two inputs.
                    holder.bannerImage.setAspectRatioHeight(
                        bannerData.aspectRatio,
                        holder.bannerImage.resources.displayMetrics.widthPixels,
                        holder.bannerImage.resources.getDimensionPixelSize(R.dimen.size_12) * 2
                    )
                    holder.titleView.bindTextAndColor(bannerData.title, null)
                    holder.subtitleView.bindTextAndColor(bannerData.subtitle, null)
                    val color = holder.itemView.context.resources.getColor(R.color.sushi_white)
                    setSolidBackgroundWithRadius(
                        holder.itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        color,
                        holder.container
                    )
                    // Only when both subtitle and subtitleSubtext are non-blank is the subtitle
                    // replaced by their concatenation, with just the appended part colored. For
                    // example, "Save 50" plus " today" colors characters 7 to 13. Otherwise the
                    // subtitle bound a few lines above stays as it is.
                    val subtitle = bannerData.subtitle
                    if (!subtitle.isNullOrBlank()) {
                        val subtitleSubtext = bannerData.subtitleSubtext
                        if (!subtitleSubtext.isNullOrBlank()) {
                            val subtitleSubtextColour = bannerData.subtitleSubtextColour
                            // An explicit colour string wins, and without one the theme's
                            // colorAccent attribute from the holder's context is used.
                            val subtextColor = if (subtitleSubtextColour != null) {
                                ColorUtils.parseColor(subtitleSubtextColour)
                            } else {
                                getThemeColor(
                                    com.appsflyer.R.attr.colorAccent,
                                    holder.itemView.context
                                )
                            }
                            val spannable = SpannableString(subtitle + subtitleSubtext)
                            spannable.setSpan(
                                ForegroundColorSpan(subtextColor),
                                subtitle.length,
                                subtitle.length + subtitleSubtext.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            holder.subtitleView.text = spannable
                        }
                    }
                    val bgImageUrl = bannerData.bgImageUrl
                    // Visibility is set in both directions so a recycled holder does not carry
                    // over the previous banner image.
                    if (bgImageUrl != null) {
                        holder.bannerImage.visibility = View.VISIBLE
                        ZImageLoader.loadUrlInto(bgImageUrl, holder.bannerImage)
                    } else {
                        holder.bannerImage.visibility = View.GONE
                    }
                    holder.container.setOnClickListener { listener?.onBannerClicked(bannerData) }
                }
            }
            is TextHeaderV2ViewHolder -> {
                val item = getItem(position) as PaymentListItem.TextHeaderItemV2
                val data = item.textHeader
                // The right icon's click reports this row's data to the secondary header listener,
                // when one exists.
                val listener = clickEvent.getSecondaryTextHeaderItem()
                holder.rightIcon?.setOnClickListener { listener?.onHeaderClick(data) }
                // Each corner level falls back to the holder's cornerRadius when the item leaves
                // it null.
                val topRadius = data.zTextRvData.topRadius ?: holder.cornerRadius
                val bottomRadius = data.zTextRvData.bottomRadius ?: holder.cornerRadius
                // A custom top radius switches to the larger-named topPaddingWithRadius.
                // Horizontal padding reuses the corner radius truncated to whole pixels, so 12.7f
                // becomes 12.
                val topPadding = if (data.zTextRvData.topRadius != null) {
                    holder.topPaddingWithRadius
                } else {
                    holder.topPadding
                }
                val horizontalPadding = holder.cornerRadius.toInt()
                holder.view.setPadding(horizontalPadding, topPadding, horizontalPadding, holder.bottomPadding)
                setTwoLevelCornerBackground(
                    topRadius,
                    bottomRadius,
                    ContextCompat.getColor(holder.view.context, R.color.sushi_white),
                    holder.view
                )
                val highlightConfigData = data.highlightConfigData
                // The highlight is hidden when config is present and shouldHide is true or null.
                // It shows when there is no config at all, or when shouldHide is exactly false.
                if (highlightConfigData != null && highlightConfigData.shouldHide != false) {
                    holder.highlightView?.visibility = View.GONE
                } else {
                    holder.highlightView?.visibility = View.VISIBLE
                    // bgColor stays null when there is no config or the color does not resolve,
                    // and then sushi_red_500 is used below.
                    val bgColor = resolveColorData(
                        holder.view.context,
                        data.highlightConfigData?.bgColor
                    )
                    val cornerRadius = holder.cornerRadius
                    val endRadius = holder.highlightEndRadius
                    // The eight radii use cornerRadius for the first and last pairs and
                    // highlightEndRadius for the middle two pairs.
                    setRoundedBackground(
                        bgColor ?: ContextCompat.getColor(holder.view.context, R.color.sushi_red_500),
                        holder.highlightView,
                        floatArrayOf(
                            cornerRadius, cornerRadius,
                            endRadius, endRadius,
                            endRadius, endRadius,
                            cornerRadius, cornerRadius
                        )
                    )
                }
                setMarkdownTextDataWithDefaults(holder.title, data.zTextRvData.textData)
                holder.subtitle?.bindTextAndColor(data.subtitleData, null)
                setIconDataSimple(holder.rightIcon, data.rightIconData)
            }
            is BannerViewHolder -> {
                val item = getItem(position) as PaymentListItem.BannerItemV2
                val bannerData = item.bannerData
                bindTextDataWithDefaults(
                    holder.titleView,
                    ZTextData.create(
                        type = 22,
                        textData = bannerData.titleData,
                        colorRes = R.color.sushi_black
                    )
                )
                val bgColor = resolveColorData(holder.itemView.context, bannerData.bgColorData)
                val color = bgColor ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_white)
                // A missing cornerRadius falls back to 0, giving square corners.
                setSolidBackgroundWithRadius(bannerData.cornerRadius ?: 0.0f, color, holder.linearLayout)
                // The flag lives on the holder, so the impression is dispatched at most once per
                // holder instance. It is set even when no tracker is configured, so a tracker set
                // later will not report that holder.
                if (!holder.impressionTracked) {
                    val tracker = PaymentSdkState.paymentsTracker
                    if (tracker != null) {
                        PaymentTrackingDispatcher.dispatchEventWithDefaults(tracker, "banner_v2", "impression")
                    }
                    holder.impressionTracked = true
                }
            }
        }
    }

    /**
     * This is the inverse of getItemViewType. Each number returned there needs a branch here,
     * because any other value throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                SectionTextHeaderViewHolder.create(parent)
            }
            2 -> {
                // Inflating with attachToRoot false leaves attaching the view to the RecyclerView,
                // as the adapter contract requires.
                ImageHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            com.application.zomato.R.layout.payments_image_header_item,
                            parent,
                            false
                        )
                )
            }
            3 -> {
                PaymentOptionViewHolder.create(parent)
            }
            5 -> SectionDividerViewHolder.create(parent)
            4 -> SectionFooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.payments_section_footer_item,
                        parent,
                        false
                    )
            )
            6 -> {
                ExpandablePaymentViewHolder.create(parent)
            }
            7 -> LazyBannerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.payments_banner_item, parent, false)
            )
            8 -> {
                TextHeaderV2ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.payments_text_header_v2, parent, false)
                )
            }
            9 -> {
                BannerViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.payments_banner_v2_item, parent, false)
                )
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }
}
