/*
 * Binds a PlanViewModel to a selectable plan row with these parts: title, subtitle, buy and show
 * amounts, a check icon whose glyph and colours follow the selection, and a click target.
 * setVariable and the property callbacks OR one dirty bit per observed property into dirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits and recomputes only the
 * values whose masks intersect the snapshot. Bit 2048 is the full-invalidation bit set in init,
 * and bit 1 marks a replaced or wholly changed view model; either one rewrites every view. The
 * views come from FaqSectionBaseBinding, so executeBindings, not the view names, shows which value
 * lands where.
 */
package com.application.zomato.databinding

import android.view.View
import android.widget.TextView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanClickHandler
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.bindTextAndColor

@Suppress("DEPRECATION")
class RedSearchItemBinding4 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : FaqSectionBaseBinding(bindingComponent, view, bindings[0] as RelativeLayout, bindings[6] as ZTextView, bindings[4] as ZIconFontTextView, bindings[5] as NitroTextView, bindings[3] as ZTextView, bindings[2] as ZTextView, bindings[1] as ZTextView) {
    /**
     * Bits 1 to 1024 map to observed properties through onChangeViewModel, and bit 2048 is full
     * invalidation. Together, 4095 covers all twelve bits.
     */
    var dirtyFlags = -1L

    /** The bound plan row; set through setVariable(759, …). */
    var viewModel: PlanViewModel? = null

    /**
     * No id map is passed, so all seven views are located through binding tags, which init then
     * clears.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null))

    init {
        this.chevronIcon.tag = null
        this.subtitleText.tag = null
        this.iconImageView.tag = null
        this.arrowImageView.tag = null
        this.clickableContainer.tag = null
        this.titleText.tag = null
        this.bannerImageView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2048 alone matches every mask in executeBindings, including the strike-through
            // step, which runs on no other bit.
            this.dirtyFlags = 2048L
        }
        requestRebind()
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (759 != i) {
            return false
        }
        // Registering at slot 0 routes the plan's change callbacks to onFieldChange(0, …). The
        // cast throws if a value of another type arrives under id 759.
        updateRegistration(0, obj as PlanViewModel?)
        this.viewModel = obj as PlanViewModel?
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(759)
        super.requestRebind()
        return true
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean = if (i != 0) {
        false
    } else {
        onChangeViewModel(obj as PlanViewModel?, i2)
    }

    /**
     * Maps property ids to bits: 0 gives 1, 713 gives 2 (title), 645 gives 4 (subtitle), 640 gives
     * 8 and 642 gives 16. Likewise 543 gives 32 (selection colours), 129 gives 64 (check glyph),
     * 597 gives 128 (show amount), 599 gives 256 (show-amount visibility), 598 gives 512
     * (show-amount colour) and 433 gives 1024 (buy amount). Any other id returns false.
     */
    private fun onChangeViewModel(planViewModel: PlanViewModel?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        } else if (i == 713) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            return true
        } else if (i == 645) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            return true
        } else if (i == 640) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8
            }
            return true
        } else if (i == 642) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16
            }
            return true
        } else if (i == 543) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 32
            }
            return true
        } else if (i == 129) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 64
            }
            return true
        } else if (i == 597) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 128
            }
            return true
        } else if (i == 599) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 256
            }
            return true
        } else if (i != 598) {
            return if (i != 433) {
                false
            } else {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1024
                }
                true
            }
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 512
            }
            return true
        }
    }

    public override fun executeBindings() {
        var j: Long
        val str: String?
        val formattedBuyAmount: String?
        val i: Int
        val i2: Int
        val delayedClickListener: DelayedClickListener?
        val str2: String?
        val i4: Int
        val str4: String?
        val str5: String?
        val i5: Int
        val str6: String?
        val i3: Int
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so bits set while views are
            // written are kept for the next pass.
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        if (j and 4095L != 0L) {
            // Each value below is computed only when its mask (property bit plus 1 and 2048) meets
            // the snapshot. For example, a lone buy-amount change gives j = 1024, which passes
            // only 3073 (2048|1024|1), so only subtitleText is rewritten.
            str = if (j and 2051L == 0L || viewModel == null) null else viewModel.data.data.title
            formattedBuyAmount = if (j and 3073L == 0L || viewModel == null) null else viewModel.data.data.formattedBuyAmount
            if (j and 2081L != 0L) {
                // A null view model counts as unselected. When selected, the icon text and the
                // clickableContainer text turn gold; otherwise they are grey.
                val selected = if (viewModel != null) viewModel.data.selected else false
                j = if (selected) j or 8192L or 32768L else j or 4096L or 16384L
                i = if (selected) ViewDataBinding.getColorFromResource(this.iconImageView, R.color.z_gold_text_color) else ViewDataBinding.getColorFromResource(this.iconImageView, R.color.z_color_grey)
                i2 = if (selected) ViewDataBinding.getColorFromResource(this.clickableContainer, R.color.z_gold_text_color) else ViewDataBinding.getColorFromResource(this.clickableContainer, R.color.z_color_grey)
            } else {
                i2 = 0
                i = 0
            }
            // A new DelayedClickListener wrapping a PlanClickHandler is built only when the view
            // model is replaced or on a full invalidation. A null view model clears the click
            // listener.
            delayedClickListener = if (j and 2049L == 0L || viewModel == null) null else DelayedClickListener(PlanClickHandler(viewModel))
            str5 = if (j and 2177L == 0L || viewModel == null) null else viewModel.data.data.formattedShowAmount
            str2 = if (j and 2057L == 0L || viewModel == null) null else ""
            i4 = if (j and 2065L == 0L || viewModel == null) 0 else if ("".length == 0) 8 else 0
            str4 = if (j and 2053L == 0L || viewModel == null) null else viewModel.data.data.subtitle
            // The show-amount colour is a fixed grey, read only when bit 512, 1 or 2048 is set.
            i5 = if (j and 2561L == 0L || viewModel == null) 0 else ResourceHelper.getColor(R.color.sushi_grey_400)
            // The check glyph follows the selection: the filled check-circle string when selected,
            // the outline one otherwise. It is refreshed under bit 64, apart from the selection
            // colours, which follow bit 32.
            str6 = if (j and 2113L == 0L || viewModel == null) null else if (viewModel.data.selected) ResourceHelper.getString(R.string.icon_font_check_circle_fill) else ResourceHelper.getString(R.string.icon_font_check_circle)
            i3 = if (j and 2305L == 0L || viewModel == null) {
                0
            } else {
                val formattedShowAmount = viewModel.data.data.formattedShowAmount
                // A null or blank show amount hides arrowImageView with 8 (GONE); for example, "
                // " gives 8 and "299" gives 0.
                if (formattedShowAmount == null || formattedShowAmount.isBlank()) 8 else 0
            }
        } else {
            i3 = 0
            str2 = null
            formattedBuyAmount = null
            i2 = 0
            i = 0
            i4 = 0
            str5 = null
            str4 = null
            i5 = 0
            str6 = null
            delayedClickListener = null
            str = null
        }
        if (j and 2049L != 0L) {
            // The chevron icon is the view that receives the plan's click listener.
            this.chevronIcon.setOnClickListener(delayedClickListener)
        }
        // The buy amount is written into subtitleText with no colour override.
        if (j and 3073L != 0L) {
            (this.subtitleText as TextView).bindTextAndColor(formattedBuyAmount, null)
        }
        if (j and 2113L != 0L) {
            TextViewBindingAdapter.setText(this.iconImageView as TextView, str6)
        }
        if (j and 2081L != 0L) {
            (this.iconImageView as TextView).setTextColor(i)
            (this.clickableContainer as TextView).setTextColor(i2)
        }
        // arrowImageView carries the show amount. Its text is set here, its visibility under 2305,
        // its grey colour under 2561, and the strike-through on full invalidation.
        if (j and 2177L != 0L) {
            TextViewBindingAdapter.setText(this.arrowImageView as TextView, str5)
        }
        if (j and 2305L != 0L) {
            this.arrowImageView.visibility = i3
        }
        // Only bit 2048 triggers this, so the flag is added at construction or after
        // invalidateAll, not on each amount change.
        if (j and 2048L != 0L) {
            // Strike through the shown amount
            (this.arrowImageView as NitroTextView).setAdditionalPaintFlags(16)
        }
        if (j and 2561L != 0L) {
            (this.arrowImageView as TextView).setTextColor(i5)
        }
        if (j and 2057L != 0L) {
            TextViewBindingAdapter.setText(this.clickableContainer as TextView, str2)
        }
        if (j and 2065L != 0L) {
            this.clickableContainer.visibility = i4
        }
        // The plan subtitle goes to titleText, and below, the plan title goes to bannerImageView.
        if (j and 2053L != 0L) {
            (this.titleText as TextView).bindTextAndColor(str4, null)
        }
        if (j and 2051L != 0L) {
            (this.bannerImageView as TextView).bindTextAndColor(str, null)
        }
    }
}
