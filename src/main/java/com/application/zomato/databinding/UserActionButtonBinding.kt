/*
 * Binds a user action button view model to a ConstraintLayout that holds an icon glyph, a title, a
 * subtitle and a horizontal action label, and handles taps on that layout. Observable field
 * changes on the view model arrive through onFieldChange, which sets one bit per field in
 * dirtyFlags. executeBindings later snapshots and clears those bits, recomputes only the values
 * whose mask matches, and then writes them to the views. Taps go to _internalCallbackOnClick,
 * which may play a bookmark animation and then either forwards the button's click action to the
 * view model listener or updates bookmark data and dispatches by button type.
 */
package com.application.zomato.databinding

import android.animation.AnimatorInflater
import android.util.SparseIntArray
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.newRestaurant.viewmodel.LottieFadeOutListener
import com.application.zomato.newRestaurant.viewmodel.UserActionButtonViewModel
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.ReviewUserActionButtonData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.data.VoteActionButtonData
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsHelper
import com.zomato.commons.helpers.NumberUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getCharFromHexCode
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setStrokedRectBackground
import com.zomato.ui.lib.utils.RoundedBackgroundData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * Bindings write only to the root layout and the four header views inherited from
 * IconTextHeaderBinding. The barriers, icon container, lottie view and tag found in the layout are
 * cast once in the constructor and not kept as fields, so the click handler looks the icon and
 * lottie views up again by id on the clicked view.
 */
class UserActionButtonBinding : IconTextHeaderBinding, CallbackClickListener.ClickCallback {
    // variables
    // 0x2000 marks a full rebind; the lower bits track changed view model fields
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Root taken from binding slot 0; it receives visibility, padding, margins, background, the
     * state list animator and the click listener.
     */
    @JvmField
    val rootLayout: ConstraintLayout

    // click listeners
    @JvmField
    val clickCallback: CallbackClickListener

    /**
     * mapBindings walks the inflated root and fills a 12-slot array, putting the views listed in
     * sViewsWithIds at slots 5 to 11; the private constructor then reads slots 0 to 4 as the root
     * and the header views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            12,
            null,
            sViewsWithIds
        )
    )

    /**
     * The super constructor receives slot 1 as a ZIconFontTextView and slots 3, 4 and 2 as
     * ZTextViews, so the slot order must match the layout or the casts fail at runtime.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[1] as ZIconFontTextView?,
        bindings[3] as ZTextView?,
        bindings[4] as ZTextView?,
        bindings[2] as ZTextView?
    ) {
        // Nothing else here reads these locals, so the only effect is the cast, which throws if a
        // slot holds another view type.
        val bottomBarrier: Barrier? = bindings[7] as Barrier?
        val endBarrier: Barrier? = bindings[9] as Barrier?
        val iconContainer: LinearLayout? = bindings[5] as LinearLayout?
        val lottieAnimationView: ZLottieAnimationView? = bindings[10] as ZLottieAnimationView?
        val startBarrier: Barrier? = bindings[8] as Barrier?
        val tip1: ZTag? = bindings[11] as ZTag?
        val topBarrier: Barrier? = bindings[6] as Barrier?
        iconView.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        // Clearing the tags removes the markers data binding placed in the layout for mapBindings,
        // so the tags hold no binding markers once binding is set up.
        rootLayout.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        actionView.setTag(null)
        // setRootTag links this binding to the root view so the binding can be found again from
        // that view.
        setRootTag(root)
        // The source id 1 comes back as sourceId in _internalCallbackOnClick; that method never
        // reads the id, since this is the only click callback.
        clickCallback = CallbackClickListener(this, 1)
        // invalidateAll sets the full-rebind bit, so the first executeBindings computes and
        // applies every value, including the click listener, which is attached only under that
        // bit.
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit is set, that is, between an invalidation or field change
     * and the next executeBindings, which resets the flags to zero. The lock is the binding
     * itself, the same one every writer of dirtyFlags takes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigning instead of OR-ing is enough because 8192 (0x2000) is part of every mask
     * executeBindings tests, so this one bit forces every value to be recomputed and reapplied.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8192
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind()
    }

    /**
     * Only id 762 is accepted and routed to setViewModel; any other id returns false and changes
     * nothing. A value of the wrong type for 762 fails at the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (762 == variableId) {
            setViewModel(variable as UserActionButtonViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * updateRegistration with local id 0 starts observing the new view model and stops observing
     * the previous one, so later property changes come back through onFieldChange with
     * localFieldId 0. With null, the computations that need a view model are skipped and the views
     * get defaults such as 0 colors and null text.
     */
    override fun setViewModel(ViewModel: UserActionButtonViewModel?) {
        super.updateRegistration(0, ViewModel)
        this.viewModel = ViewModel

        synchronized(this) {
            // Bit 0x1 stands for the view model reference itself. It is part of every per-field
            // mask, so a new view model refreshes every view except the click listener, which
            // depends only on 0x2000.
            dirtyFlags = dirtyFlags or 0x1L
        }
        // Tells observers of this binding that variable 762 changed, before the rebind is
        // requested.
        notifyPropertyChanged(762)
        super.requestRebind()
    }

    /**
     * Only local field 0, the view model registered in setViewModel, is observed; returning true
     * tells the framework that a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as UserActionButtonViewModel?, fieldId)
        }
        return false
    }

    /**
     * Maps each observable field id of the view model to its own dirty bit, from 0x2 for 265 up to
     * 0x1000 for 663. fieldId 0 means all properties changed and sets the same 0x1 bit as a new
     * view model. For example, a change to field 264 sets 0x8, which matches only the 0x2009 mask,
     * so only the icon color is recomputed and reapplied.
     */
    private fun onChangeViewModel(ViewModel: UserActionButtonViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            265 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            263 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            264 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            262 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            688 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            719 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            669 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            668 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            672 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            674 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            662 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            663 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
        }
        // An unknown field id is ignored, and returning false means no rebind is scheduled.
        return false
    }

    /**
     * Works in two phases. The first phase computes local values from the view model under each
     * mask. The second phase writes them to the views under the same masks, so a view is touched
     * only when a bit that feeds it is set.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshotting and zeroing under the lock means a field change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        val viewModel = this.viewModel
        var iconMargin = 0
        var subtitleData: ZTextData? = null
        var subtitleVisibility = 0
        var iconPadding = 0
        var horizontalTitleVisibility = 0
        var backgroundData: RoundedBackgroundData? = null
        var textOffset = 0
        var titleData: ZTextData? = null
        var rootVisibility = 0
        var horizontalTitleColor = 0
        var iconTextSize = 0
        var titlePadding = 0
        // Int.MIN_VALUE means no state list animator is applied
        var stateListAnimatorRes = Int.MIN_VALUE
        var horizontalTitleText: String? = null
        var iconText: String? = null
        var iconColor = 0
        var titleVisibility = 0
        // 0x3fff covers the thirteen field bits plus the full-rebind bit; when none is set, every
        // computation is skipped.
        if (dirtyFlags and 0x3fffL != 0L) {
            // The subtitle starts GONE (8) and becomes VISIBLE (0) when the 0x3001 block finds
            // text, or when that block's else branch runs.
            subtitleVisibility = 8
            // The horizontal label is GONE when the title is shown vertically; otherwise, and
            // whenever the view model is null, it stays VISIBLE.
            if (dirtyFlags and 0x2041L != 0L && viewModel != null) {
                horizontalTitleVisibility = if (viewModel.button?.data?.showTitleVertically == true) 8 else 0
            } else {
                horizontalTitleVisibility = 0
            }
            // The title text comes from viewModel.titleText, while color, font, icons, background,
            // affixes, max lines and prefix image come from the button's title; with no button
            // title, null is passed to ZTextData.create.
            if (dirtyFlags and 0x2201L != 0L && viewModel != null) {
                val buttonTitle = viewModel.button?.data?.title
                val titleTextData = if (buttonTitle != null) {
                    TextData(
                        viewModel.titleText,
                        buttonTitle.color,
                        buttonTitle.font,
                        buttonTitle.prefixIcon,
                        buttonTitle.suffixIcon,
                        buttonTitle.bg_color,
                        buttonTitle.prefixText,
                        buttonTitle.suffixText,
                        buttonTitle.suffixButton,
                        buttonTitle.maxLines,
                        buttonTitle.prefixImage
                    )
                } else {
                    null
                }
                titleData = ZTextData.create(24, titleTextData)
            }
            // titleVisibility is GONE for a null or empty titleText; with a null view model the
            // block is skipped and the default 0 (VISIBLE) is written below.
            if (dirtyFlags and 0x2401L != 0L && viewModel != null) {
                val titleText = viewModel.titleText
                titleVisibility = if (titleText.isNullOrEmpty()) 8 else 0
            }
            // Covers every value keyed only on the 0x1 and 0x2000 bits: background, state list
            // animator, horizontal title text, root visibility and icon glyph.
            if (dirtyFlags and 0x2001L != 0L && viewModel != null) {
                // Three background cases: with no round border, RoundedBackgroundData(false); a
                // bordered search button gets a dimen_point_five grey 200 stroke, the button's
                // bgColor and a size_52 corner radius; any other bordered button gets
                // RoundedBackgroundData(true).
                val shouldShowRoundBorder = viewModel.button?.data?.shouldShowRoundBorder ?: false
                backgroundData = if (!shouldShowRoundBorder) {
                    RoundedBackgroundData(false)
                } else if (viewModel.button?.type == UserActionButton.TYPE_SEARCH) {
                    val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five)
                    val strokeColor = ColorData("grey", "200")
                    val bgColor = viewModel.button?.data?.bgColor
                    val cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.size_52)
                    RoundedBackgroundData(true, strokeWidth, strokeColor, bgColor, cornerRadius, false)
                } else {
                    RoundedBackgroundData(true)
                }
                // scale_animator is used only when the button has a type, isEnabled is not exactly
                // 0, and the type is neither bookmark nor search; a null isEnabled counts as
                // enabled. Example: a call button with isEnabled null gets the animator, and a
                // search button never does.
                stateListAnimatorRes = if (viewModel.button?.type != null) {
                    val enabled = viewModel.button?.data?.isEnabled
                    if (!(enabled != null && enabled == 0)) {
                        val type = viewModel.button?.type
                        if (type != UserActionButton.TYPE_BOOKMARK && type != UserActionButton.TYPE_SEARCH) {
                            R.animator.scale_animator
                        } else {
                            Int.MIN_VALUE
                        }
                    } else {
                        Int.MIN_VALUE
                    }
                } else {
                    Int.MIN_VALUE
                }
                // The horizontal label shows the button title text unless the data asks for a
                // vertical title; with no button, no data or no title, the text is null.
                horizontalTitleText = if (viewModel.button != null) {
                    val buttonData = viewModel.button?.data
                    if (!(buttonData != null && buttonData.showTitleVertically)) {
                        viewModel.button?.data?.title?.text
                    } else {
                        null
                    }
                } else {
                    null
                }
                val button = viewModel.button
                // The whole button is GONE when the view model has no button.
                rootVisibility = if (button != null) 0 else 8
                // The glyph is null when the button or its type is null; an unrecognised type
                // falls back to the iconfont_navbar_bookmark_thick glyph.
                iconText = if (button?.type != null) {
                    // Each type has a fixed glyph. For share, report, generic, more and search, a
                    // non-null data code overrides the default glyph through getCharFromHexCode.
                    when (viewModel.button?.type) {
                        // Bookmark and review glyphs switch between a filled and an empty form;
                        // data of another class counts as not bookmarked or not reviewed.
                        UserActionButton.TYPE_BOOKMARK -> {
                            val bookmarkData = viewModel.button?.data as? BookmarkUserActionButtonData
                            if (bookmarkData?.bookmarked == true) {
                                ResourceHelper.getString(R.string.icon_font_heart)
                            } else {
                                ResourceHelper.getString(R.string.icon_font_heart_empty)
                            }
                        }
                        UserActionButton.TYPE_REVIEW -> {
                            val reviewData = viewModel.button?.data as? ReviewUserActionButtonData
                            if (reviewData?.reviewed == true) {
                                ResourceHelper.getString(R.string.icon_font_star_fill)
                            } else {
                                ResourceHelper.getString(R.string.icon_font_star_add)
                            }
                        }
                        UserActionButton.TYPE_PHOTO -> ResourceHelper.getString(R.string.icon_font_camera_add)
                        UserActionButton.TYPE_SHARE -> {
                            val code = viewModel.button?.data?.code
                            if (code != null) {
                                getCharFromHexCode(code)
                            } else {
                                ResourceHelper.getString(R.string.icon_font_share_thick)
                            }
                        }
                        UserActionButton.TYPE_DIRECTION -> ResourceHelper.getString(R.string.icon_font_direction_line)
                        UserActionButton.TYPE_CALL -> ResourceHelper.getString(R.string.icon_font_call_line)
                        UserActionButton.TYPE_REPORT -> {
                            val code = viewModel.button?.data?.code
                            if (code != null) {
                                getCharFromHexCode(code)
                            } else {
                                ResourceHelper.getString(R.string.icon_font_report_flag)
                            }
                        }
                        // Vote shows the filled trophy unless isSelected is exactly 0, so a null
                        // value or data that is not VoteActionButtonData also gives the filled
                        // glyph.
                        UserActionButton.TYPE_VOTE -> {
                            val voteData = viewModel.button?.data as? VoteActionButtonData
                            val selected = voteData?.isSelected
                            if (!(selected != null && selected == 0)) {
                                ResourceHelper.getString(R.string.icon_font_trophy_fill)
                            } else {
                                ResourceHelper.getString(R.string.icon_font_trophy)
                            }
                        }
                        UserActionButton.TYPE_GENERIC -> {
                            val code = viewModel.button?.data?.code
                            if (code != null) {
                                getCharFromHexCode(code)
                            } else {
                                ResourceHelper.getString(R.string.iconfont_navbar_bookmark_thick)
                            }
                        }
                        UserActionButton.TYPE_MORE -> {
                            val code = viewModel.button?.data?.code
                            if (code != null) {
                                getCharFromHexCode(code)
                            } else {
                                ResourceHelper.getString(R.string.icon_font_3_dot_horizontal)
                            }
                        }
                        UserActionButton.TYPE_SEARCH -> {
                            val code = viewModel.button?.data?.code
                            if (code != null) {
                                getCharFromHexCode(code)
                            } else {
                                ResourceHelper.getString(R.string.icon_font_search_thick)
                            }
                        }
                        else -> ResourceHelper.getString(R.string.iconfont_navbar_bookmark_thick)
                    }
                } else {
                    null
                }
            }
            // The title's end padding is dimen_14 for search buttons and sushi_spacing_base for
            // all others.
            if (dirtyFlags and 0x2101L != 0L && viewModel != null) {
                titlePadding = if (viewModel.button?.type == UserActionButton.TYPE_SEARCH) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_14)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // There is no null check on the view model here: with no view model or button, color
            // stays null and becomes 0 through safeUnbox, and 0 is written as the icon color.
            if (dirtyFlags and 0x2009L != 0L) {
                var color: Int? = null
                if (viewModel != null) {
                    val button = viewModel.button
                    if (button != null) {
                        val enabled = button.data?.isEnabled
                        // The icon is grey unless isEnabled is exactly 1, so a null value shows
                        // grey here even though the click handler and the animator treat null as
                        // enabled.
                        if (enabled == null || enabled != 1) {
                            color = ResourceHelper.getColor(R.color.sushi_grey_400)
                        } else {
                            // A search button that shows text always gets a red icon. Otherwise a
                            // bookmarked bookmark button is red, and every other button uses the
                            // data color, or black when that is null.
                            val isSearchWithText = viewModel.button?.type == UserActionButton.TYPE_SEARCH &&
                                viewModel.button?.data?.shouldShowText == true
                            color = if (!isSearchWithText) {
                                val bookmarkData = if (viewModel.button?.type == UserActionButton.TYPE_BOOKMARK) {
                                    viewModel.button?.data as? BookmarkUserActionButtonData
                                } else {
                                    null
                                }
                                if (bookmarkData?.bookmarked == true) {
                                    ResourceHelper.getColor(R.color.sushi_red_500)
                                } else {
                                    viewModel.button?.data?.color ?: ResourceHelper.getColor(R.color.sushi_black)
                                }
                            } else {
                                ResourceHelper.getColor(R.color.sushi_red_500)
                            }
                        }
                    }
                }
                // safeUnbox turns a null Int into 0 instead of throwing.
                iconColor = ViewDataBinding.safeUnbox(color)
            }
            // Title and subtitle get a top margin of sushi_spacing_micro, negated when the button
            // shows text; for example, a 4px spacing becomes -4px and pulls both text views up by
            // 4px.
            if (dirtyFlags and 0x2081L != 0L && viewModel != null) {
                textOffset = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                if (viewModel.button?.data?.shouldShowText == true) {
                    textOffset = -textOffset
                }
            }
            // Round-bordered buttons size the glyph with sushi_textsize_500 and others with
            // sushi_textsize_600; both are read as pixel values.
            if (dirtyFlags and 0x2011L != 0L && viewModel != null) {
                iconTextSize = if (viewModel.button?.data?.shouldShowRoundBorder == true) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_textsize_500)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_textsize_600)
                }
            }
            // Only search buttons get start padding on the icon (sushi_spacing_nano); others use
            // dimen_0.
            if (dirtyFlags and 0x2005L != 0L && viewModel != null) {
                iconPadding = if (viewModel.button?.type == UserActionButton.TYPE_SEARCH) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                } else {
                    ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
                }
            }
            // The horizontal label is grey 900 only when isEnabled is exactly 1 and grey 400
            // otherwise; with no view model or button, the color becomes 0 through safeUnbox.
            if (dirtyFlags and 0x2021L != 0L) {
                var color: Int? = null
                if (viewModel != null) {
                    val button = viewModel.button
                    if (button != null) {
                        val enabled = button.data?.isEnabled
                        color = if (enabled != null && enabled == 1) {
                            ResourceHelper.getColor(R.color.sushi_grey_900)
                        } else {
                            ResourceHelper.getColor(R.color.sushi_grey_400)
                        }
                    }
                }
                horizontalTitleColor = ViewDataBinding.safeUnbox(color)
            }
            // 11 is passed with the button's subTitle, which may be null.
            if (dirtyFlags and 0x2801L != 0L && viewModel != null) {
                subtitleData = ZTextData.create(11, viewModel.button?.data?.subTitle)
            }
            // The subtitle becomes VISIBLE only when the subTitle text is non-empty; if this mask
            // is set while the view model is null, the else branch writes VISIBLE.
            if (dirtyFlags and 0x3001L != 0L && viewModel != null) {
                val subtitleText = viewModel.button?.data?.subTitle?.text
                if (!subtitleText.isNullOrEmpty()) {
                    subtitleVisibility = 0
                }
            } else {
                subtitleVisibility = 0
            }
            // The icon's bottom margin is sushi_spacing_femto when the title is vertical and
            // sushi_spacing_micro otherwise.
            if (dirtyFlags and 0x2003L != 0L && viewModel != null) {
                iconMargin = if (viewModel.button?.data?.showTitleVertically == true) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
            }
        }
        // Each write below is guarded by the same mask that guarded the computation of its value.
        if (dirtyFlags and 0x2003L != 0L) {
            ViewBindingAdapters.setBottomMargin(iconView, iconMargin)
        }
        if (dirtyFlags and 0x2005L != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(iconView, iconPadding.toFloat())
        }
        // Every value under 0x2001 is applied together: glyph, root visibility, animator, padding
        // or margins, background and horizontal label text.
        if (dirtyFlags and 0x2001L != 0L) {
            TextViewBindingAdapter.setText(iconView, iconText)
            rootLayout.visibility = rootVisibility
            // Int.MIN_VALUE skips loading, and the root's current animator is left as it is.
            if (stateListAnimatorRes != Int.MIN_VALUE) {
                rootLayout.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(rootLayout.context, stateListAnimatorRes)
            }
            // backgroundData is null when its block was skipped because the view model is null; a
            // borderless default is used in that case.
            val background = backgroundData ?: RoundedBackgroundData(false)
            // Without layout config data, padding comes from dimens, with sushi_spacing_macro as
            // the first value for rounded borders and femto everywhere else. With config data,
            // both padding and margins come from it.
            if (background.layoutConfigData == null) {
                rootLayout.setPaddingFromDimens(
                    if (!background.shouldSetRoundedBorder) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            } else {
                setPaddingFromData(rootLayout, background.layoutConfigData)
                setMarginsFromData(rootLayout, background.layoutConfigData)
            }
            // No rounded border clears the background. A circular one draws a white fill with a
            // grey 200 stroke. Otherwise a stroked rectangle uses the resolved bg and stroke
            // colors, each falling back to white or grey 200 when resolveColorData returns null.
            if (!background.shouldSetRoundedBorder) {
                rootLayout.background = null
            } else if (background.applyCircularBackground) {
                setCircleStrokeBackground(
                    rootLayout,
                    rootLayout.context.resources.getColor(R.color.sushi_white),
                    rootLayout.context.resources.getColor(R.color.sushi_grey_200),
                    rootLayout.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                )
            } else {
                val defaultBgColor = ResourceHelper.getColor(R.color.sushi_white)
                val bgColor = if (resolveColorData(rootLayout.context, background.bgColor) != null) {
                    resolveColorData(rootLayout.context, background.bgColor)!!
                } else {
                    defaultBgColor
                }
                val defaultStrokeColor = ResourceHelper.getColor(R.color.sushi_grey_200)
                val strokeColor = if (resolveColorData(rootLayout.context, background.strokeColor) != null) {
                    resolveColorData(rootLayout.context, background.strokeColor)!!
                } else {
                    defaultStrokeColor
                }
                setStrokedRectBackground(
                    rootLayout,
                    bgColor,
                    background.cornerRadius.toFloat(),
                    strokeColor,
                    background.strokeWidth
                )
            }
            TextViewBindingAdapter.setText(actionView, horizontalTitleText)
        }
        if (dirtyFlags and 0x2009L != 0L) {
            iconView.setTextColor(iconColor)
        }
        if (dirtyFlags and 0x2011L != 0L) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied in raw pixels.
            iconView.setTextSize(0, iconTextSize.toFloat())
        }
        // The listener is attached only on a full rebind (0x2000), so field changes never reattach
        // it.
        if (dirtyFlags and 0x2000L != 0L) {
            rootLayout.setOnClickListener(clickCallback)
        }
        if (dirtyFlags and 0x2081L != 0L) {
            ViewBindingAdapters.setTopMargin(titleView, textOffset.toFloat())
            ViewBindingAdapters.setTopMargin(subtitleView, textOffset.toFloat())
        }
        if (dirtyFlags and 0x2101L != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(titleView, titlePadding.toFloat())
        }
        if (dirtyFlags and 0x2201L != 0L) {
            ViewBindingAdapters.setTextData(titleView, titleData)
        }
        if (dirtyFlags and 0x2401L != 0L) {
            titleView.visibility = titleVisibility
        }
        if (dirtyFlags and 0x2801L != 0L) {
            ViewBindingAdapters.setTextData(subtitleView, subtitleData)
        }
        if (dirtyFlags and 0x3001L != 0L) {
            subtitleView.visibility = subtitleVisibility
        }
        if (dirtyFlags and 0x2021L != 0L) {
            actionView.setTextColor(horizontalTitleColor)
        }
        if (dirtyFlags and 0x2041L != 0L) {
            actionView.visibility = horizontalTitleVisibility
        }
    }

    /**
     * Does nothing when there is no view model or button, or when isEnabled is exactly 0; null
     * counts as enabled. A bookmark tap first gets haptic feedback and an animation. If the button
     * data has a clickAction and the view model has a listener, that action is delivered;
     * otherwise a branch per button type handles the tap.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val vm = viewModel
        if (vm != null) {
            val button = vm.button
            if (button != null) {
                val enabled = button.data?.isEnabled
                if (!(enabled != null && enabled == 0)) {
                    // Looked up on the clicked view, which is the root layout, because the lottie
                    // view is not kept as a field.
                    val iconView = callbackArg_0.findViewById<ZIconFontTextView>(R.id.icon)
                    val lottieView = callbackArg_0.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView)
                    var clickAction: ActionItemData? = null
                    // The run block lets the lottie path use return@run to skip the fallback
                    // spring animation and still go on to the click handling below.
                    run {
                        if (iconView != null) {
                            val iconType = vm.button?.type
                            if (iconType != null) {
                                val bookmarkButton = vm.button!!
                                if (iconType == UserActionButton.TYPE_BOOKMARK) {
                                    // FLAG_IGNORE_GLOBAL_SETTING makes the haptic feedback play
                                    // even when the user has turned haptics off globally.
                                    iconView.performHapticFeedback(
                                        HapticFeedbackConstants.VIRTUAL_KEY,
                                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                                    )
                                    val bookmarkAnimationConfig = OrderPrefsHelper.getBookmarkAnimationConfig()
                                    val animationData = bookmarkAnimationConfig?.animationData
                                    val bookmarkData = bookmarkButton.data as? BookmarkUserActionButtonData
                                    // The lottie animation plays only when adding a bookmark (data
                                    // missing or not bookmarked), a lottie view exists and the
                                    // configured URL is non-empty; removing a bookmark always uses
                                    // the spring animation below.
                                    if ((bookmarkData == null || bookmarkData.bookmarked != true) && lottieView != null) {
                                        val url = animationData?.url
                                        if (!url.isNullOrEmpty()) {
                                            lottieView.visibility = View.VISIBLE
                                            val animationUrl = animationData?.url
                                            // One configured URL is matched exactly and replaced
                                            // by the bundled R.raw.bookmark animation, so that
                                            // case needs no download; any other URL is loaded
                                            // remotely.
                                            if ("https://cdn.example/data/file_assets/bookmark_animation.json" == animationUrl) {
                                                lottieView.setAnimation(R.raw.bookmark)
                                            } else if (animationUrl != null) {
                                                lottieView.setAnimationFromUrl(animationUrl)
                                            }
                                            lottieView.addAnimatorListener(LottieFadeOutListener(iconView, lottieView))
                                            lottieView.playAnimation()
                                            return@run
                                        }
                                    }
                                    // Fallback bookmark animation: a scale spring on the icon,
                                    // with the lottie view made INVISIBLE so it keeps its layout
                                    // space.
                                    GlowAnimations.getInstance().playScaleSpring(iconView, 100L, 0.7f, 0.2f, 0.1f)
                                    lottieView?.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                    // When the data has a clickAction, the click is tracked if a tracking provider
                    // exists, and with a listener it goes to onActionDataUpdated and the method
                    // returns before the type branches. Without a listener, tracking can still
                    // happen and the tap falls through.
                    val actionButton = vm.button
                    if (actionButton != null) {
                        val actionData = actionButton.data
                        if (actionData != null) {
                            val buttonClickAction = actionData.clickAction
                            if (buttonClickAction != null) {
                                val providers = com.zomato.crystal.data.ResourceHelper.logger
                                if (providers != null) {
                                    val trackingProvider = providers.getTrackingProvider()
                                    if (trackingProvider != null) {
                                        trackingProvider.trackClick(vm.button?.data)
                                    }
                                }
                                val listener = vm.listener
                                if (listener != null) {
                                    listener.onActionDataUpdated(buttonClickAction, vm.button?.type)
                                    return
                                }
                            }
                        }
                    }
                    // Reached only when no generic click action was delivered above.
                    val type = vm.button?.type
                    if (type == UserActionButton.TYPE_BOOKMARK) {
                        val bookmarkUserActionButtonData = vm.button?.data as? BookmarkUserActionButtonData
                        if (bookmarkUserActionButtonData != null) {
                            // Logged-out users skip the local toggle, but the listener still gets
                            // the current bookmarked state with a null action, and notifyChange
                            // still runs.
                            if (AppNavigator.isLoggedIn()) {
                                // The toggle changes the data in place: the badge becomes the
                                // compact count plus or minus one, and bookmarked flips. Example:
                                // count 41 gives formatCompact(42) when adding and
                                // formatCompact(40) when removing; count itself stays 41. A null
                                // count leaves the data unchanged.
                                if (vm.isNotBookmarked) {
                                    val count = bookmarkUserActionButtonData.count
                                    if (count != null) {
                                        val i = count.toInt()
                                        clickAction = bookmarkUserActionButtonData.clickAction
                                        bookmarkUserActionButtonData.badge = NumberUtils.formatCompact(i + 1)
                                        val text = bookmarkUserActionButtonData.title?.text
                                            ?: ResourceHelper.getString(R.string.bookmarked_restaurant_page)
                                        // Only text, color and font are passed to the new title,
                                        // with a bookmarked or bookmark string used when the text
                                        // is null.
                                        bookmarkUserActionButtonData.title = TextData(
                                            text,
                                            bookmarkUserActionButtonData.title?.color,
                                            bookmarkUserActionButtonData.title?.font
                                        )
                                        bookmarkUserActionButtonData.bookmarked = true
                                    }
                                } else {
                                    val count = bookmarkUserActionButtonData.count
                                    if (count != null) {
                                        val i = count.toInt()
                                        val text = bookmarkUserActionButtonData.title?.text
                                            ?: ResourceHelper.getString(R.string.bookmark_restaurant_page)
                                        bookmarkUserActionButtonData.badge = NumberUtils.formatCompact(i - 1)
                                        bookmarkUserActionButtonData.title = TextData(
                                            text,
                                            bookmarkUserActionButtonData.title?.color,
                                            bookmarkUserActionButtonData.title?.font
                                        )
                                        bookmarkUserActionButtonData.bookmarked = false
                                    }
                                }
                            }
                            val listener = vm.listener
                            if (listener != null) {
                                val bookmarked = bookmarkUserActionButtonData.bookmarked
                                // clickAction is non-null only when a bookmark was just added;
                                // removals and logged-out taps pass null.
                                listener.onItemActionPerformed(1, bookmarked == true, clickAction)
                            }
                            // notifyChange reports every property as changed; that arrives as
                            // fieldId 0, sets bit 0x1 and recomputes every view, including the new
                            // glyph and icon color.
                            vm.notifyChange()
                        }
                    } else if (type == UserActionButton.TYPE_REVIEW) {
                        val listener = vm.listener
                        if (listener != null) {
                            listener.onRatingSelected("res_page_star", -2.147483648E9, null)
                        }
                    } else if (type == UserActionButton.TYPE_PHOTO) {
                        val listener = vm.listener
                        if (listener != null) {
                            listener.updateItemStatus(2, "source_user_action_bar", true)
                        }
                    } else if (type == UserActionButton.TYPE_SHARE) {
                        val listener = vm.listener
                        if (listener != null) {
                            listener.clearData()
                        }
                    } else if (type == UserActionButton.TYPE_DIRECTION) {
                        val listener = vm.listener
                        if (listener != null) {
                            val mapTitle = ResourceHelper.getString(R.string.map)
                            listener.showBottomSheet(BottomSheetType.MAP, mapTitle)
                        }
                    } else if (type == UserActionButton.TYPE_REPORT) {
                        val listener = vm.listener
                        if (listener != null) {
                            listener.showErrorMessage("source_user_action_bar")
                        }
                    } else if (type == UserActionButton.TYPE_VOTE) {
                        val voteActionButtonData = vm.button?.data as? VoteActionButtonData
                        if (voteActionButtonData != null) {
                            val listener = vm.listener
                            if (listener != null) {
                                listener.onItemActionPerformed(10, true, voteActionButtonData.clickAction)
                            }
                            // Award tracking runs whether or not a listener exists.
                            ZomatoAwardsHelper.trackSwipeRestaurantAwardCard(voteActionButtonData, null)
                        }
                    } else if (type == UserActionButton.TYPE_SEARCH) {
                        val searchData = vm.button?.data
                        val listener = vm.listener
                        if (listener != null) {
                            listener.onUserActionButtonClicked(searchData)
                        }
                    } else if (type == UserActionButton.TYPE_MORE) {
                        clickAction = vm.button?.data?.clickAction
                        val listener = vm.listener
                        if (listener != null) {
                            listener.onActionClicked(clickAction)
                        }
                    } else {
                        ResourceHelper.getString(R.string.iconfont_navbar_bookmark_thick)
                    }
                }
            }
        }
    }

    /**
     * Maps layout view ids to slots 5 to 11 of the array that mapBindings fills and the private
     * constructor reads.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.icon_container, 5)
            put(R.id.top_barrier, 6)
            put(R.id.bottom_barrier, 7)
            put(R.id.start_barrier, 8)
            put(R.id.end_barrier, 9)
            put(R.id.lottieAnimationView, 10)
            put(R.id.tip1, 11)
        }
    }
}
