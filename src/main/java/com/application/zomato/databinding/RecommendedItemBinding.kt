/*
 * Binds a RecommendedByViewModel to a card with a markdown title and up to three recommender
 * images, and hides the container when all three entries are empty. setViewModel (also reached
 * through setVariable) and the property callbacks OR per-property bits into dirtyFlags and request
 * a rebind. executeBindings snapshots and clears the bits and updates only the views whose masks
 * intersect them. Bit 64 marks a full invalidation set at construction, and bit 1 marks a new or
 * wholly changed view model, so either one refreshes every view.
 */
package com.application.zomato.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.RecommendedByViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.ui.android.mvvm.util.ViewUtils2
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.markdown.MarkdownParser

@Suppress("DEPRECATION")
class RecommendedItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : RestaurantBaseBinding(bindingComponent, view, bindings[5] as NitroTextView, bindings[2] as RoundedImageView, bindings[3] as RoundedImageView, bindings[4] as RoundedImageView, bindings[1] as ConstraintLayout) {
    /**
     * Bit layout: 1 = whole view model, 2 = container visibility, 4, 8 and 16 = recommender
     * entries 0, 1 and 2, 32 = description, 64 = full invalidation. The value is -1 until init
     * runs invalidateAll.
     */
    var dirtyFlags = -1L

    /**
     * mapBindings fills nine slots: the tagged views land in 0 to 5, and the title and two
     * guideline ids fill 6 to 8 through sIdsToViews. The constructor unpacks only slots 0 to 5.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sIdsToViews))

    /**
     * The binding tags read by mapBindings are cleared here. invalidateAll must run last so the
     * first pass writes every view.
     */
    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.titleText.tag = null
        this.imageOne.tag = null
        this.imageTwo.tag = null
        this.imageThree.tag = null
        this.containerLayout.tag = null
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
            // Bit 64 alone matches every mask in executeBindings.
            this.dirtyFlags = 64L
        }
        requestRebind()
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (759 != i) {
            return false
        }
        // The cast throws ClassCastException if a value of another type is passed under id 759.
        setViewModel(obj as RecommendedByViewModel?)
        return true
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean = if (i != 0) {
        false
    } else {
        onChangeViewModel(obj as RecommendedByViewModel?, i2)
    }

    /**
     * Maps property ids to bits: 0 gives 1, 276 gives 2, 204 gives 4, 535 gives 8, 693 gives 16
     * and 144 gives 32. Any other id returns false with the flags untouched.
     */
    private fun onChangeViewModel(recommendedByViewModel: RecommendedByViewModel?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        } else if (i == 276) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            return true
        } else if (i == 204) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            return true
        } else if (i == 535) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8
            }
            return true
        } else if (i == 693) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16
            }
            return true
        } else if (i != 144) {
            return false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 32
            }
            return true
        }
    }

    override fun setViewModel(recommendedByViewModel: RecommendedByViewModel?) {
        // Registering at slot 0 ties the view model's change callbacks to onFieldChange(0, …).
        updateRegistration(0, recommendedByViewModel)
        this.mViewModel = recommendedByViewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        // Announces variable 759 as changed to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(759)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val j: Long
        val str: String?
        val str2: String?
        val str3: String?
        val i: Int
        val charSequence: CharSequence?
        synchronized(this) {
            // The snapshot and the reset share one lock, so bits set during the view writes wait
            // for the next pass.
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val recommendedByViewModel = this.mViewModel
        // The 127 mask covers all seven bits, so the else branch runs only for an empty snapshot.
        if (j and 127L != 0L) {
            // Entry 0 feeds imageOne, entry 1 feeds imageTwo and entry 2 feeds imageThree. Each
            // entry is read only when its own bit, bit 1 or bit 64 is set.
            str2 = if (j and 69L == 0L || recommendedByViewModel == null) null else recommendedByViewModel.getRecommendedByAt(0)
            str = if (j and 81L == 0L || recommendedByViewModel == null) null else recommendedByViewModel.getRecommendedByAt(2)
            // The container gets 8 (GONE) only when all three entries are empty; for example,
            // entries "", "a", "" give 0 (VISIBLE). This value is recomputed only under mask 67,
            // that is, when bit 2, bit 1 or bit 64 is set.
            i = if (j and 67L != 0L && recommendedByViewModel != null && TextUtils.isEmpty(recommendedByViewModel.getRecommendedByAt(0)) && TextUtils.isEmpty(recommendedByViewModel.getRecommendedByAt(1)) && TextUtils.isEmpty(recommendedByViewModel.getRecommendedByAt(2))) 8 else 0
            charSequence = if (j and 97L != 0L && recommendedByViewModel != null) {
                // A null data object or null description is parsed as an empty string, so the
                // title is cleared instead of keeping old text.
                MarkdownParser.parse(recommendedByViewModel.recommendedByData?.description ?: "", false)
            } else {
                null
            }
            str3 = if (j and 73L == 0L || recommendedByViewModel == null) null else recommendedByViewModel.getRecommendedByAt(1)
        } else {
            str3 = null
            i = 0
            str2 = null
            str = null
            charSequence = null
        }
        if (j and 97L != 0L) {
            // This runs only under mask 97: the description bit 32, together with bit 1 or bit 64.
            TextViewBindingAdapter.setText(this.titleText, charSequence)
        }
        if (j and 69L != 0L) {
            // Each image is passed to ViewUtils2.loadImageOrHide with its entry string, which is
            // null when the view model is null.
            ViewUtils2.loadImageOrHide(this.imageOne, str2, true)
        }
        if (j and 73L != 0L) {
            ViewUtils2.loadImageOrHide(this.imageTwo, str3, true)
        }
        if (j and 81L != 0L) {
            ViewUtils2.loadImageOrHide(this.imageThree, str, true)
        }
        if (j and 67L != 0L) {
            this.containerLayout.visibility = i
        }
    }

    companion object {
        val sIdsToViews = SparseIntArray()

        init {
            sIdsToViews.put(R.id.title, 6)
            sIdsToViews.put(R.id.firstGuideline, 7)
            sIdsToViews.put(R.id.secondGuideline, 8)
        }
    }
}
