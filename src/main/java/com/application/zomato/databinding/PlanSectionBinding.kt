/*
 * Binds a PlanItemViewModel to one plan row: the title, subtitle and buy-amount texts, an icon
 * glyph and its color, the text color type, the background and the click handler. Most of these
 * depend on the row's item and on whether it is selected. The view model is observed as a whole
 * under local field 0, and onFieldChange turns each property id it reports into one dirty bit.
 * executeBindings takes and clears those bits and recomputes only the view groups whose masks they
 * match. setViewModel and invalidateAll set bits that every mask includes, so they refresh all
 * groups.
 */
package com.application.zomato.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanItemClickHandler
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanItemViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.nitro.textViewNew.ResizableTextView
import com.zomato.ui.atomiclib.atom.IconFont
import payments.zomato.bindTextAndColor
import unnamed.DrawableHelper

class PlanSectionBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SearchResultItemBinding(
    bindingComponent,
    root,
    bindings[4] as ResizableTextView?,
    bindings[1] as IconFont?,
    bindings[3] as NitroTextView?,
    bindings[2] as ResizableTextView?,
    bindings[0] as RelativeLayout?
) {

    /**
     * Bit 0 comes from setViewModel or a whole-model change. Bits 1 to 5 come from property ids
     * 129, 713, 706, 645 and 433. Bit 6 comes from invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        captionText.tag = null
        iconView.tag = null
        subtitleText.tag = null
        titleText.tag = null
        rootLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The masks group the views: 0x45 title, 0x51 subtitle, 0x61 buy amount, 0x43 icon glyph, and
     * 0x49 text color type, icon color, background and listener. Example: a change with id 645
     * sets 0x10, which only the 0x51 block matches, so only subtitleText is rebound.
     */
    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = mViewModel
        var iconColor = 0
        var title: String? = null
        var textColorType = 0
        var formattedBuyAmount: String? = null
        var clickListener: DelayedClickListener? = null
        var background: Drawable? = null
        var subtitle: String? = null
        var iconText: String? = null
        if ((flags and 0x7fL) != 0L) {
            if ((flags and 0x45L) != 0L && model != null) {
                // A missing item or title becomes an empty string before it reaches
                // bindTextAndColor.
                title = model.item?.title
                if (title == null) {
                    title = ""
                }
            }
            // Text color type 9 applies only to a selected row; every other case keeps 0.
            if ((flags and 0x49L) != 0L && model != null && model.isSelected) {
                textColorType = 9
            }
            if ((flags and 0x61L) != 0L && model != null) {
                formattedBuyAmount = model.item?.formattedBuyAmount
                if (formattedBuyAmount == null) {
                    formattedBuyAmount = ""
                }
            }
            // 0x49 adds the selection bit, so the background, icon color and click listener also
            // refresh when the selection changes.
            val rootFlags = flags and 0x49L
            var colorFromResource = 0
            if (rootFlags != 0L) {
                var selected = false
                if (model != null) {
                    selected = model.isSelected
                    // Each pass wraps a new handler for the current model. With no model the
                    // listener stays null, and setOnClickListener(null) later clears the row's
                    // click handling.
                    clickListener = DelayedClickListener(PlanItemClickHandler(model))
                }
                if (rootFlags != 0L) {
                    flags = if (selected) {
                        flags or 0x100L or 1024L
                    } else {
                        flags or 0x80L or 512L
                    }
                }
                // A selected row gets the gold border and gold icon color, and any other row gets
                // the grey border and the default text color. A null model counts as unselected.
                background = DrawableHelper.getDrawable(
                    rootLayout.context,
                    if (selected) R.drawable.rounded_rect_gold_filled_border_large
                    else R.drawable.rounded_rect_grey_filled_border_large
                )
                colorFromResource = ViewDataBinding.getColorFromResource(
                    iconView,
                    if (selected) R.color.z_gold_text_color else R.color.z_text_color
                )
            }
            if ((flags and 0x51L) != 0L && model != null) {
                subtitle = model.item?.subtitle
                if (subtitle == null) {
                    subtitle = ""
                }
            }
            // An unselected row shows the unselected radio glyph. A selected row shows its
            // ctaIcon, or falls back to the calendar glyph when ctaIcon is null.
            if ((flags and 0x43L) != 0L && model != null) {
                if (model.isSelected) {
                    // The CTA icon is given as a hexadecimal code point of the icon font
                    var iconCode = model.item?.ctaIcon
                    if (iconCode != null) {
                        // An empty code, or one that starts with the HTML entity prefix, is
                        // rejected and falls back to the calendar glyph. Example: "e9a4" parses in
                        // base 16 to 59812 and becomes that single character.
                        val isValidCode = iconCode.length > 0 && !iconCode.startsWith("&#x", false)
                        if (!isValidCode) {
                            iconCode = null
                        }
                        if (iconCode != null) {
                            iconText = try {
                                Integer.parseInt(iconCode, 16).toChar().toString()
                            } catch (e: NumberFormatException) {
                                // Malformed hex is logged, and the calendar glyph is shown instead.
                                CrashReporter.logException(e)
                                null
                            }
                            if (iconText == null) {
                                iconText = ResourceHelper.getString(R.string.iconfont_calendar)
                            }
                        } else {
                            iconText = ResourceHelper.getString(R.string.iconfont_calendar)
                        }
                    } else {
                        iconText = ResourceHelper.getString(R.string.iconfont_calendar)
                    }
                } else {
                    iconText = ResourceHelper.getString(R.string.zicon_unselected_radio_button)
                }
            }
            // iconColor is only written to the view under 0x49, the same condition that computes
            // it.
            iconColor = colorFromResource
        }
        if ((flags and 0x61L) != 0L) {
            captionText.bindTextAndColor(formattedBuyAmount, null)
        }
        if ((flags and 0x43L) != 0L) {
            TextViewBindingAdapter.setText(iconView, iconText)
        }
        if ((flags and 0x49L) != 0L) {
            iconView.setTextColor(iconColor)
            rootLayout.background = background
            rootLayout.setOnClickListener(clickListener)
        }
        if ((flags and 0x49L) != 0L) {
            subtitleText.setTextColorType(textColorType)
            titleText.setTextColorType(textColorType)
        }
        if ((flags and 0x51L) != 0L) {
            subtitleText.bindTextAndColor(subtitle, null)
        }
        if ((flags and 0x45L) != 0L) {
            titleText.bindTextAndColor(title, null)
        }
    }

    override fun setViewModel(viewModel: PlanItemViewModel?) {
        // updateRegistration observes the model under local field 0, so its property notifications
        // come back through onFieldChange. Bit 1 then makes every group recompute for the new
        // model.
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(759)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * 64 is bit 6, which every mask in executeBindings contains, so the next pass rewrites every
     * view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Only local field 0 is registered. fieldId 0 means the whole model changed and sets bit 0,
     * and each of the other listed ids sets one bit. An unlisted id returns false, so no rebind is
     * requested.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
        } else if (fieldId == 129) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
        } else if (fieldId == 713) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
        } else if (fieldId == 706) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
        } else if (fieldId == 645) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
        } else {
            if (fieldId != 433) {
                return false
            }
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
        }
        return true
    }

    /**
     * 759 is the variable id that setViewModel also passes to notifyPropertyChanged.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (759 == variableId) {
            setViewModel(value as PlanItemViewModel?)
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // separator is only located by id, into slot 5, the last of the six slots that
            // mapBindings allocates. The constructor does not pass it to the superclass.
            sViewsWithIds.put(R.id.separator, 5)
        }
    }
}
