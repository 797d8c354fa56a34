/*
 * Binds the location map layout to a LiveDataHolder. The holder's single LiveData supplies the
 * text of poiTitlePinV2, and the two triangle views get fixed colours from resources. Bits in
 * mDirtyFlags record what changed: 0x1 the observed LiveData, 0x2 the holder, 0x4 a full rebind.
 * setViewmodel, onFieldChange and invalidateAll set them under the object's lock, and
 * executeBindings takes and clears them to decide which views to refresh. Most views in the layout
 * are only mapped into fields and receive no bound values.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.viewmodels.LiveDataHolder;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground;
import com.zomato.ui.lib.snippets.ZTriangle;

public class LayoutLocationMapBindingImpl extends LayoutLocationMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to slots 4 to 30. Slots 0 to 3 are the root
     * and the three views that executeBindings writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poi_title_container, 4);
        sViewsWithIds.put(R.id.map_toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_close, 6);
        sViewsWithIds.put(R.id.toolbar_text, 7);
        sViewsWithIds.put(com.appsflyer.R.id.search_bar, 8);
        sViewsWithIds.put(R.id.my_location_v2, 9);
        sViewsWithIds.put(R.id.my_location_v2_icon_font, 10);
        sViewsWithIds.put(R.id.my_location_v2_text_view, 11);
        sViewsWithIds.put(com.appsflyer.R.id.content, 12);
        sViewsWithIds.put(R.id.pin_map_pin, 13);
        sViewsWithIds.put(R.id.poi_layout_v2, 14);
        sViewsWithIds.put(R.id.guide_center_horizontal, 15);
        sViewsWithIds.put(R.id.pin_message_layout, 16);
        sViewsWithIds.put(R.id.barrier_start, 17);
        sViewsWithIds.put(R.id.barrier_end, 18);
        sViewsWithIds.put(R.id.pin_message_error_text_layout, 19);
        sViewsWithIds.put(R.id.pin_error_text, 20);
        sViewsWithIds.put(R.id.pin_message_text_layout, 21);
        sViewsWithIds.put(R.id.pin_title, 22);
        sViewsWithIds.put(R.id.pin_subtitle, 23);
        sViewsWithIds.put(R.id.gps_message_layout_v2, 24);
        sViewsWithIds.put(R.id.gps_message_text_layout_v2, 25);
        sViewsWithIds.put(R.id.gps_message_title_v2, 26);
        sViewsWithIds.put(R.id.gps_message_subtitle_v2, 27);
        sViewsWithIds.put(R.id.prompt_layout, 28);
        sViewsWithIds.put(R.id.prompt_title, 29);
        sViewsWithIds.put(R.id.prompt_subtitle, 30);
    }

    public LayoutLocationMapBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one slot per mapped view, indexes 0 through 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private LayoutLocationMapBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // 1 observed LiveData slot. Slot 0 holds the holder's LiveData.
        super(bindingComponent, root, 1
                , (Barrier) bindings[18]
                , (Barrier) bindings[17]
                , (RippleBackground) bindings[12]
                , (LinearLayout) bindings[24]
                , (ZTextView) bindings[27]
                , (LinearLayout) bindings[25]
                , (ZTextView) bindings[26]
                , (ZTriangle) bindings[3]
                , (Guideline) bindings[15]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (ZIconFontTextView) bindings[10]
                , (ZTextView) bindings[11]
                , (ZTextView) bindings[20]
                , (ZImageView) bindings[13]
                , (LinearLayout) bindings[19]
                , (ConstraintLayout) bindings[16]
                , (LinearLayout) bindings[21]
                , (ZTextView) bindings[23]
                , (ZTextView) bindings[22]
                , (LinearLayout) bindings[14]
                , (FrameLayout) bindings[4]
                , (ZTextView) bindings[1]
                , (LinearLayout) bindings[28]
                , (ZTextView) bindings[30]
                , (ZTextView) bindings[29]
                , (VSearchBar) bindings[8]
                , (ZIconFontTextView) bindings[6]
                , (ZTextView) bindings[7]
                , (ZTriangle) bindings[2]
        );
        // Replaced at the end of the constructor by invalidateAll, which leaves only bit 0x4.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings matched to place these views in their slots.
        this.gpsTriangleViewV2.setTag(null);
        this.mapContainer.setTag(null);
        this.poiTitlePinV2.setTag(null);
        this.triangleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks in executeBindings. A full rebind therefore re-reads
            // the LiveData, colours both triangles and resets the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 762 is accepted. Any other id returns false.
        if (762 == variableId) {
            setViewmodel((LiveDataHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LiveDataHolder Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 lies in mask 0x7, so the next pass reads the LiveData of the new holder and
            // moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPoiTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPoiTitle(LiveData<String> ViewmodelPoiTitle, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Setting 0x1 and returning true
        // leads to a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change during the pass sets fresh bits for
            // another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelPoiTitleGetValue = null;
        LiveDataHolder viewmodel = mViewmodel;
        LiveData<String> viewmodelPoiTitle = null;

        // Every possible bit lies in 0x7, so any pass with pending changes reads the LiveData.
        // Example: a new holder gives 0x2. The LiveData is read and the text is set, but 0x2 & 0x4
        // is zero, so the triangles are not recoloured.
        if ((dirtyFlags & 0x7L) != 0) {


                // The holder's LiveData must carry String values. The cast is unchecked, so a
                // value of another type throws ClassCastException when it is read into a String
                // below.
                if (viewmodel != null) {
                    // read viewmodel.poiTitle
                    viewmodelPoiTitle = (LiveData<String>) (LiveData) viewmodel.getLiveData();
                }
                // Moves the slot 0 observer to this LiveData. Null, from a missing holder, leaves
                // nothing observed.
                updateLiveDataRegistration(0, viewmodelPoiTitle);


                if (viewmodelPoiTitle != null) {
                    // read viewmodel.poiTitle.getValue()
                    viewmodelPoiTitleGetValue = viewmodelPoiTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // These colours come from resources and do not depend on the model, so they are
            // applied only on a full rebind.
            this.gpsTriangleViewV2.setColor(ViewDataBinding.getColorFromResource(gpsTriangleViewV2, R.color.map_gps_color));
            this.triangleView.setColor(ViewDataBinding.getColorFromResource(triangleView, R.color.map_pin_color));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no holder, no LiveData or a null value, the text is set to null.
            this.poiTitlePinV2.setText(viewmodelPoiTitleGetValue);
        }
    }

}
