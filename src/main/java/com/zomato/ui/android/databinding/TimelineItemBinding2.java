/*
 * Binds a TimeLineViewModel to a timeline row. It fills the title, subtitle and description texts,
 * shows or hides the connector lines, the divider and the action button, colours the title by the
 * item's state and sets the button's click listener. setTimelineData and property changes reported
 * through onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock and writes only the views whose mask matches. Bit
 * 0x1 stands for the whole data object, 0x2 for property 136, 0x4 for property 1 and 0x8 for a
 * full invalidation.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.android.nitro.timeline.data.TimeLineViewModel;

public final class TimelineItemBinding2 extends com.zomato.ui.android.databinding.TimelineItemBinding {

    /**
     * View ids that carry no binding expression are mapped to slots 8 to 13 of the 14-slot
     * bindings array so mapBindings still captures them; slots 0 to 7 hold the bound views passed
     * to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 8);
        sViewsWithIds.put(R.id.padded_view, 9);
        sViewsWithIds.put(R.id.ripple_layout, 10);
        sViewsWithIds.put(R.id.dot_container, 11);
        sViewsWithIds.put(R.id.dot, 12);
        sViewsWithIds.put(R.id.dot_icon, 13);
    }

    /**
     * Pending dirty bits, guarded by synchronized(this) in the setters, the change callbacks and
     * executeBindings.
     */
    public long mDirtyFlags;

    public TimelineItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 14-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private TimelineItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[7]
            , (View) bindings[6]
            , (NitroTextView) bindings[3]
            , (NitroTextView) bindings[4]
            , (View) bindings[1]
            , (FrameLayout) bindings[0]
            , (ZTextButton) bindings[5]
            , (NitroTextView) bindings[2]
            );
        // The value -1 is overwritten at once by invalidateAll at the end of the constructor,
        // which sets 0x8 and requests the first bind.
        this.mDirtyFlags = -1L;
        // The bound views' tags are cleared once the views are captured, and setRootTag then tags
        // the root with this binding.
        this.topLine.setTag(null);
        this.bottomLine.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.topDivider.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x8 marks every binding as dirty
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from any setter, callback or invalidateAll until executeBindings zeroes the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only variable id 762 is accepted. Any other id returns false and leaves timelineData
        // unchanged.
        boolean variableSet = true;
        if (762 == variableId) {
            setTimelineData((TimeLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTimelineData(TimeLineViewModel TimelineData) {
        // Registering the object as local field 0 routes its property-change callbacks to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, TimelineData);
        this.timelineData = TimelineData;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings (0xf, 0xd and 0xb), so a new object
            // recomputes and rewrites every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified first; requestRebind then schedules the bind
        // instead of running it synchronously.
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTimelineData((TimeLineViewModel) object, fieldId);
        }
        return false;
    }

    // maps the observed property ids of the timeline data to dirty flags
    private boolean onChangeTimelineData(TimeLineViewModel TimelineData, int fieldId) {
        // fieldId 0 is a change to the whole object and dirties everything, like a new object.
        // Property 136 drives the texts, visibilities and title colour, while property 1 drives
        // only the click listener. Unlisted ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and zeroed in one locked step. A change that arrives while the
            // views are being written therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so that every view in this pass comes from the same object.
        TimeLineViewModel timelineData = this.timelineData;
        String timelineDataDataSubtitle = null;
        View.OnClickListener timelineDataClickListener;
        int timelineDataDataStateColor;
        boolean timelineDataDataShowActionButton;
        String timelineDataDataActionButtonText;
        int topLineVisibility;
        int bottomLineVisibility;
        int subtitleVisibility;
        int descriptionVisibility;
        String timelineDataDataTitle;
        String timelineDataDataDescription;

        // Mask 0xf covers all four dirty bits. When none is set, every value keeps its default,
        // and because each write below is guarded by a narrower mask, nothing is written.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd = 0x8 | 0x4 | 0x1, so the listener is re-read for a new object, a full
            // invalidation or property 1. It is null when the data is null.
            timelineDataClickListener = (dirtyFlags & 0xdL) != 0 && timelineData != null ? timelineData.clickListener : null;
            // Mask 0xb = 0x8 | 0x2 | 0x1, so the title colour also follows property 136.
            // Null data gives colour 0.
            if ((dirtyFlags & 0xbL) != 0 && timelineData != null && timelineData.data != null) {
                // State 0 gives grey, states 1 to 3 the text colour, state 4 the primary red, and
                // any other value 0; for example, state 4 colours the title red.
                int timelineDataDataState = timelineData.data.state;
                if (timelineDataDataState == 0) {
                    timelineDataDataStateColor = ResourceHelper.getColor(R.color.z_color_grey);
                } else if (timelineDataDataState == 1) {
                    timelineDataDataStateColor = ResourceHelper.getColor(R.color.z_text_color);
                } else if (timelineDataDataState == 2) {
                    timelineDataDataStateColor = ResourceHelper.getColor(R.color.z_text_color);
                } else if (timelineDataDataState == 3) {
                    timelineDataDataStateColor = ResourceHelper.getColor(R.color.z_text_color);
                } else if (timelineDataDataState == 4) {
                    timelineDataDataStateColor = ResourceHelper.getColor(R.color.z_color_primary_red);
                } else {
                    timelineDataDataStateColor = 0;
                }
            } else {
                timelineDataDataStateColor = 0;
            }
            long dataChanged = dirtyFlags & 0xbL;
            if (dataChanged != 0) {
                BaseTimeLineData timelineDataData;
                // Null timelineData and null data both fall through to the defaults below: no
                // texts, both lines visible, subtitle and description hidden, and the action
                // button off.
                if (timelineData != null) {
                    timelineDataData = timelineData.data;
                } else {
                    timelineDataData = null;
                }
                boolean timelineDataDataHideTopLine;
                boolean timelineDataDataHideBottomLine;
                if (timelineDataData != null) {
                    timelineDataDataSubtitle = timelineDataData.subtitle;
                    timelineDataDataShowActionButton = timelineDataData.showActionButton;
                    timelineDataDataDescription = timelineDataData.description;
                    timelineDataDataActionButtonText = timelineDataData.actionButtonText;
                    timelineDataDataTitle = timelineDataData.title;
                    timelineDataDataHideTopLine = timelineDataData.hideTopLine;
                    timelineDataDataHideBottomLine = timelineDataData.hideBottomLine;
                } else {
                    timelineDataDataDescription = null;
                    timelineDataDataActionButtonText = null;
                    timelineDataDataTitle = null;
                    timelineDataDataHideBottomLine = false;
                    timelineDataDataHideTopLine = false;
                    timelineDataDataShowActionButton = false;
                }
                if (dataChanged != 0) {
                    // Branch bits are added only to the local copy. 0x800, set when the action
                    // button is enabled, is tested later before the button text is checked.
                    if (timelineDataDataShowActionButton) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= timelineDataDataHideTopLine ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= timelineDataDataHideBottomLine ? 8192L : 4096L;
                }
                // TextUtils.isEmpty is true for null as well as "", so a missing subtitle or
                // description hides its view.
                boolean subtitleEmpty = TextUtils.isEmpty(timelineDataDataSubtitle);
                boolean descriptionEmpty = TextUtils.isEmpty(timelineDataDataDescription);
                // 8 is View.GONE and 0 is View.VISIBLE. The top-line value is also applied to
                // topDivider below, so hiding the top line hides the divider too.
                topLineVisibility = timelineDataDataHideTopLine ? 8 : 0;
                bottomLineVisibility = timelineDataDataHideBottomLine ? 8 : 0;
                boolean hasSubtitle = !subtitleEmpty;
                boolean hasDescription = !descriptionEmpty;
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= hasSubtitle ? 32L : 16L;
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= hasDescription ? 512L : 256L;
                }
                subtitleVisibility = hasSubtitle ? 0 : 8;
                descriptionVisibility = hasDescription ? 0 : 8;
            } else {
                // Only 0x4 is dirty here. These defaults are never written, because every text and
                // visibility write is guarded by 0xb.
                timelineDataDataSubtitle = null;
                timelineDataDataActionButtonText = null;
                timelineDataDataDescription = null;
                timelineDataDataTitle = null;
                bottomLineVisibility = 0;
                topLineVisibility = 0;
                subtitleVisibility = 0;
                descriptionVisibility = 0;
                timelineDataDataShowActionButton = false;
            }
        } else {
            timelineDataClickListener = null;
            timelineDataDataSubtitle = null;
            timelineDataDataActionButtonText = null;
            timelineDataDataDescription = null;
            timelineDataDataTitle = null;
            bottomLineVisibility = 0;
            topLineVisibility = 0;
            subtitleVisibility = 0;
            timelineDataDataStateColor = 0;
            descriptionVisibility = 0;
            timelineDataDataShowActionButton = false;
        }
        // the action button shows only when it is enabled and has a text
        boolean showActionButton;
        if ((dirtyFlags & 0x800L) != 0) {
            showActionButton = !TextUtils.isEmpty(timelineDataDataActionButtonText);
        } else {
            showActionButton = false;
        }
        long dataChanged = dirtyFlags & 0xbL;
        int actionButtonVisibility;
        if (dataChanged != 0) {
            // The enabled flag is checked again, so a disabled button stays hidden whatever its
            // text.
            if (!timelineDataDataShowActionButton) {
                showActionButton = false;
            }
            if (dataChanged != 0) {
                dirtyFlags |= showActionButton ? 128L : 64L;
            }
            // For example, an enabled button with text "Track" gives visibility 0, while an
            // enabled button with "" or a disabled button gives 8.
            actionButtonVisibility = !showActionButton ? 8 : 0;
        } else {
            actionButtonVisibility = 0;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Texts and visibilities are rewritten together for a new object, a full invalidation
            // or property 136.
            this.topLine.setVisibility(topLineVisibility);
            this.bottomLine.setVisibility(bottomLineVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, timelineDataDataSubtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, timelineDataDataDescription);
            this.descriptionText.setVisibility(descriptionVisibility);
            this.topDivider.setVisibility(topLineVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.actionButton.setButtonText(timelineDataDataActionButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, timelineDataDataTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When the data is null, a null listener is passed through.
            this.actionButton.setOnClickListener(timelineDataClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A colour of 0 is fully transparent ARGB; it is what null data or a state outside 0
            // to 4 produces.
            this.titleText.setTextColor(timelineDataDataStateColor);
        }
    }
}
