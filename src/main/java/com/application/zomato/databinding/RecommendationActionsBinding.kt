/*
 * Binds a UserRecommendationViewModel to a row with two icon-font actions and a subtitle. Each
 * observable property has its own dirty bit, so only the views that depend on a changed property
 * are rewritten. setVariable and the property-change callback OR bits into dirtyFlags and request
 * a rebind. executeBindings then snapshots and clears those bits, reads only the properties whose
 * bits are set and writes them to the views. Bit 32 means a full invalidation; the constructor
 * sets it, so the first pass writes every view.
 */
package com.application.zomato.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.newRestaurant.viewmodel.UserRecommendationViewModel
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.atom.IconFont
import payments.zomato.bindTextAndColor

@Suppress("DEPRECATION")
class RecommendationActionsBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : MultiViewBinding(bindingComponent, view, bindings[4] as LinearLayout, bindings[3] as IconFont, bindings[2] as IconFont) {
    /**
     * Bit layout: 1 = view model replaced or changed as a whole, 2 = like icon, 4 = icon colour, 8
     * = dislike icon, 16 = dislike colour, 32 = full invalidation. All bits stay set until init
     * calls invalidateAll.
     */
    var dirtyFlags = -1L
    val subtitleView: NitroTextView

    /**
     * mapBindings fills five slots: 0 to 3 are found through their binding tags and slot 4 through
     * the actions_container id in sIdsToViews. The private constructor then unpacks these five
     * views.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sIdsToViews))

    /**
     * The binding tags have already been used by mapBindings to locate the views, so they are
     * cleared here, and setRootTag links this binding to the root view.
     */
    init {
        (bindings[3] as IconFont).tag = null
        (bindings[2] as IconFont).tag = null
        (bindings[0] as RelativeLayout).tag = null
        this.subtitleView = bindings[1] as NitroTextView
        this.subtitleView.tag = null
        setRootTag(view)
        // This must run after every view field is assigned, because the first pass (bit 32) writes
        // all of them.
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
            // The flags are replaced rather than ORed, which drops any per-property bits; bit 32
            // alone already matches every mask in executeBindings.
            this.dirtyFlags = 32L
        }
        requestRebind()
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Only variable id 759 is handled; any other id returns false and changes nothing.
        if (759 != i) {
            return false
        }
        // Registering at local slot 0 routes later property changes of this object to
        // onFieldChange with i == 0.
        updateRegistration(0, obj as UserRecommendationViewModel?)
        this.data = obj as UserRecommendationViewModel?
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(759)
        super.requestRebind()
        return true
    }

    /**
     * Only slot 0 is ever registered, so callbacks for any other slot are ignored.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean = if (i != 0) {
        false
    } else {
        onChangeData(obj as UserRecommendationViewModel?, i2)
    }

    /**
     * Maps the changed property id to one dirty bit: 0 (whole object) gives 1, 301 gives 2, 300
     * gives 4, 158 gives 8 and 157 gives 16. Unknown ids return false and leave the flags alone.
     */
    private fun onChangeData(userRecommendationViewModel: UserRecommendationViewModel?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        } else if (i == 301) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            return true
        } else if (i == 300) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            return true
        } else if (i == 158) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8
            }
            return true
        } else if (i != 157) {
            return false
        } else {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16
            }
            return true
        }
    }

    public override fun executeBindings() {
        val j: Long
        val onClickListener: ActivityCallback?
        val str: String?
        val i: Int
        val i2: Int
        val str2: String?
        val str3: String?
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a change that arrives while
            // views are being written sets fresh bits for the next pass.
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val userRecommendationViewModel = data as UserRecommendationViewModel?
        if (j and 63L != 0L) {
            // A null view model yields 0 colours and null text and listeners, which clears the
            // views on the next write.
            i2 = if (j and 49L == 0L || userRecommendationViewModel == null) 0 else userRecommendationViewModel.dislikeColor
            if (j and 33L == 0L || userRecommendationViewModel == null) {
                str = null
                onClickListener = null
            } else {
                str = userRecommendationViewModel.recommendationData.subtitle
                // Both action views share this one handler. The subtitle and the handler are
                // refreshed only when the whole view model changes or on a full invalidation.
                onClickListener = userRecommendationViewModel.actionHandler
            }
            str2 = if (j and 41L == 0L || userRecommendationViewModel == null) null else userRecommendationViewModel.dislikeIcon
            i = if (j and 37L == 0L || userRecommendationViewModel == null) 0 else userRecommendationViewModel.iconColor
            str3 = if (j and 35L == 0L || userRecommendationViewModel == null) null else userRecommendationViewModel.likeIcon
        } else {
            str3 = null
            str = null
            str2 = null
            onClickListener = null
            i2 = 0
            i = 0
        }
        if (j and 33L != 0L) {
            this.secondaryView.setOnClickListener(onClickListener)
            this.tertiaryView.setOnClickListener(onClickListener)
            this.subtitleView.bindTextAndColor(str, null)
        }
        if (j and 41L != 0L) {
            // The secondary view shows the dislike icon and dislike colour; the tertiary view
            // below shows the like icon and the icon colour.
            TextViewBindingAdapter.setText(this.secondaryView as IconFont, str2)
        }
        if (j and 49L != 0L) {
            (this.secondaryView as IconFont).setTextColor(i2)
        }
        if (j and 35L != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryView as IconFont, str3)
        }
        if (j and 37L != 0L) {
            (this.tertiaryView as IconFont).setTextColor(i)
        }
    }

    companion object {
        val sIdsToViews = SparseIntArray()

        init {
            // Only the container needs an id entry; every other view is located through its
            // binding tag.
            sIdsToViews.put(R.id.actions_container, 4)
        }
    }
}
