/*
 * Binds a ParagraphViewModel's paragraph data onto a vertical layout holding a title, a subtitle
 * and a second subtitle that shows the description. Property changes on the observed view model
 * arrive through onFieldChange, which sets bits in dirtyFlags. executeBindings takes and clears
 * those bits under the lock, recomputes only the values whose masks overlap them, and pushes each
 * value to its view under the same mask. Every mask contains bit 1 (view model replaced or all
 * properties changed) and 0x800 (full invalidation), so setViewModel or invalidateAll refresh
 * everything. Missing nested data falls back to empty text, hidden views or default spacing
 * dimensions.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData;
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TextDataExtended;
import com.application.zomato.newRestaurant.viewmodel.ParagraphViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.utils.ViewUtils2;

import payments.zomato.ViewBindingExtensionsKt;

public final class ParagraphBinding extends ImageTextBindingBase {
    /**
     * Maps the ids of views that have no binding expression to their slot in the array that
     * mapBindings fills; only the image is listed, at slot 4.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x800.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.image, 4);
    }

    public ParagraphBinding(DataBindingComponent bindingComponent, View view) {
        // Collects five views into slots 0 to 4, which the private constructor reads by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    // The bound views are looked up before the superclass constructor runs.
    private ParagraphBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order is 0 root layout, 1 title, 2 subtitle, 3 second subtitle, 4 image; the casts
        // fail if the layout puts other view types in those slots.
        super(bindingComponent, view, (ZTextView) bindings[3], (ZRoundedImageView) bindings[4], (ZTextView) bindings[2], (ZTextView) bindings[1]);
        // Clearing the tags drops the markers mapBindings used to find the bound views, so the
        // views' tags are free for other use.
        this.subtitle2View.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, since 0x800 is in every mask below.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under one lock, so a change that arrives mid-bind sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ParagraphViewModel viewModel = this.viewModel;
        int subtitleMarginBottom;
        int subtitleVisibility;
        int topPadding;
        String subtitleText;
        int titleVisibility;
        String titleText;
        String descriptionText;
        int bottomPadding;
        int titleMarginBottom;
        int descriptionVisibility;
        // 0xfff covers bits 1 through 0x800; with none set, every value keeps its default and no
        // view is touched, because each setter below checks its own mask.
        if ((0xfffL & dirtyFlags) != 0L) {
            int titleMarginRes = R.dimen.sushi_spacing_micro;
            // Mask 0x841 is bit 1, field bit 64 and invalidation. The subtitle's layout config
            // supplies a bottom margin; without one the margin falls back to sushi_spacing_micro.
            if ((dirtyFlags & 0x841L) != 0L && viewModel != null) {
                ParagraphVRData paragraphData = viewModel.getParagraphData();
                TextDataExtended subTitleData;
                LayoutConfigData layoutConfigData;
                int marginBottom;
                if (paragraphData != null && (subTitleData = paragraphData.getSubTitleData()) != null
                        && (layoutConfigData = subTitleData.getLayoutConfigData()) != null) {
                    marginBottom = layoutConfigData.getMarginBottom();
                } else {
                    marginBottom = R.dimen.sushi_spacing_micro;
                }
                // The margin value is treated as a dimension resource id and turned into pixels,
                // so a config must carry a resource id, not a pixel count.
                subtitleMarginBottom = ResourceHelper.getDimensionPixelOffset(marginBottom);
            } else {
                subtitleMarginBottom = 0;
            }
            // Mask 0x901 is bit 1, field bit 256 and invalidation.
            long subtitleVisibilityFlags = dirtyFlags & 0x901L;
            if (subtitleVisibilityFlags != 0L) {
                boolean hasText;
                if (viewModel != null) {
                    ParagraphVRData paragraphData = viewModel.getParagraphData();
                    TextDataExtended subTitleData;
                    TextData textData;
                    String text;
                    if (paragraphData != null && (subTitleData = paragraphData.getSubTitleData()) != null
                            && (textData = subTitleData.getTextData()) != null) {
                        text = textData.getText();
                    } else {
                        text = null;
                    }
                    hasText = !TextUtils.isEmpty(text);
                } else {
                    hasText = false;
                }
                if (subtitleVisibilityFlags != 0L) {
                    dirtyFlags |= hasText ? 131072L : 65536L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; for example subtitle text "" or null gives
                // isEmpty true, so the subtitle is hidden.
                if (!hasText) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            // Mask 0x809 is bit 1, field bit 8 and invalidation. titleMarginRes keeps its
            // sushi_spacing_micro default unless the title's layout config overrides it.
            if ((dirtyFlags & 0x809L) != 0L && viewModel != null) {
                ParagraphVRData paragraphData = viewModel.getParagraphData();
                if (paragraphData != null) {
                    TextDataExtended titleData = paragraphData.getTitleData();
                    if (titleData != null) {
                        LayoutConfigData layoutConfigData = titleData.getLayoutConfigData();
                        if (layoutConfigData != null) {
                            titleMarginRes = layoutConfigData.getMarginBottom();
                        }
                    }
                }
                titleMarginBottom = ResourceHelper.getDimensionPixelOffset(titleMarginRes);
            } else {
                titleMarginBottom = 0;
            }
            // Default for the bottom-padding block at the 0x805 mask; dimen_0 applies when no
            // paragraph layout config exists.
            int paddingBottomRes = R.dimen.dimen_0;
            // Mask 0x803 is bit 1, field bit 2 and invalidation; top padding comes from the
            // paragraph's own layout config, not from a text item.
            if ((dirtyFlags & 0x803L) != 0L && viewModel != null) {
                ParagraphVRData paragraphData = viewModel.getParagraphData();
                LayoutConfigData layoutConfigData;
                int paddingTop;
                if (paragraphData != null && (layoutConfigData = paragraphData.getLayoutConfigData()) != null) {
                    paddingTop = layoutConfigData.getPaddingTop();
                } else {
                    paddingTop = R.dimen.dimen_0;
                }
                topPadding = ResourceHelper.getDimensionPixelOffset(paddingTop);
            } else {
                topPadding = 0;
            }
            // Mask 0x881 is bit 1, field bit 128 and invalidation. Any missing link in the chain
            // yields "", and null is used only when the mask is clear, where the text is never
            // applied.
            if ((dirtyFlags & 0x881L) != 0L && viewModel != null) {
                ParagraphVRData paragraphData = viewModel.getParagraphData();
                if (paragraphData != null) {
                    TextDataExtended subTitleData = paragraphData.getSubTitleData();
                    if (subTitleData != null) {
                        TextData textData = subTitleData.getTextData();
                        if (textData != null) {
                            subtitleText = textData.getText();
                            if (subtitleText == null) {
                                subtitleText = "";
                            }
                        } else {
                            subtitleText = "";
                        }
                    } else {
                        subtitleText = "";
                    }
                } else {
                    subtitleText = "";
                }
            } else {
                subtitleText = null;
            }
            // Mask 0x821 is bit 1, field bit 32 and invalidation; the title is hidden when its
            // text is null or empty.
            long titleVisibilityFlags = dirtyFlags & 0x821L;
            if (titleVisibilityFlags != 0L) {
                boolean hasText;
                if (viewModel != null) {
                    ParagraphVRData paragraphData = viewModel.getParagraphData();
                    TextDataExtended titleData;
                    TextData textData;
                    String text;
                    if (paragraphData != null && (titleData = paragraphData.getTitleData()) != null
                            && (textData = titleData.getTextData()) != null) {
                        text = textData.getText();
                    } else {
                        text = null;
                    }
                    hasText = !TextUtils.isEmpty(text);
                } else {
                    hasText = false;
                }
                if (titleVisibilityFlags != 0L) {
                    dirtyFlags |= hasText ? 8192L : 4096L;
                }
                if (!hasText) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            // Mask 0x811 is bit 1, field bit 16 and invalidation; a null text at any level becomes
            // "".
            if ((dirtyFlags & 0x811L) != 0L && viewModel != null) {
                ParagraphVRData paragraphData = viewModel.getParagraphData();
                if (paragraphData != null) {
                    TextDataExtended titleData = paragraphData.getTitleData();
                    if (titleData != null) {
                        TextData textData = titleData.getTextData();
                        if (textData != null) {
                            titleText = textData.getText();
                            if (titleText == null) {
                                titleText = "";
                            }
                        } else {
                            titleText = "";
                        }
                    } else {
                        titleText = "";
                    }
                } else {
                    titleText = "";
                }
            } else {
                titleText = null;
            }
            // Mask 0xa01 is bit 1, field bit 512 and invalidation; the description text later goes
            // to subtitle2View.
            if ((dirtyFlags & 0xa01L) != 0L && viewModel != null) {
                ParagraphVRData paragraphData = viewModel.getParagraphData();
                if (paragraphData != null) {
                    TextDataExtended descriptionData = paragraphData.getDescriptionData();
                    if (descriptionData != null) {
                        TextData textData = descriptionData.getTextData();
                        if (textData != null) {
                            descriptionText = textData.getText();
                            if (descriptionText == null) {
                                descriptionText = "";
                            }
                        } else {
                            descriptionText = "";
                        }
                    } else {
                        descriptionText = "";
                    }
                } else {
                    descriptionText = "";
                }
            } else {
                descriptionText = null;
            }
            // Mask 0xc01 is bit 1, field bit 1024 and invalidation; this visibility also applies
            // to subtitle2View.
            long descriptionVisibilityFlags = dirtyFlags & 0xc01L;
            if (descriptionVisibilityFlags != 0L) {
                boolean hasText;
                if (viewModel != null) {
                    ParagraphVRData paragraphData = viewModel.getParagraphData();
                    TextDataExtended descriptionData;
                    TextData textData;
                    String text;
                    if (paragraphData != null && (descriptionData = paragraphData.getDescriptionData()) != null
                            && (textData = descriptionData.getTextData()) != null) {
                        text = textData.getText();
                    } else {
                        text = null;
                    }
                    hasText = !TextUtils.isEmpty(text);
                } else {
                    hasText = false;
                }
                if (descriptionVisibilityFlags != 0L) {
                    dirtyFlags |= hasText ? 32768L : 16384L;
                }
                if (!hasText) {
                    descriptionVisibility = 8;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                descriptionVisibility = 0;
            }
            // Mask 0x805 is bit 1, field bit 4 and invalidation; paddingBottomRes, like the top
            // padding, is a dimension resource id.
            if ((dirtyFlags & 0x805L) != 0L && viewModel != null) {
                ParagraphVRData paragraphData = viewModel.getParagraphData();
                if (paragraphData != null) {
                    LayoutConfigData layoutConfigData = paragraphData.getLayoutConfigData();
                    if (layoutConfigData != null) {
                        paddingBottomRes = layoutConfigData.getPaddingBottom();
                    }
                }
                bottomPadding = ResourceHelper.getDimensionPixelOffset(paddingBottomRes);
            } else {
                bottomPadding = 0;
            }
        } else {
            // Reached only with no dirty bits; each setter below is gated, so none of these
            // defaults is applied.
            bottomPadding = 0;
            subtitleMarginBottom = 0;
            subtitleVisibility = 0;
            topPadding = 0;
            subtitleText = null;
            descriptionText = null;
            titleMarginBottom = 0;
            titleVisibility = 0;
            titleText = null;
            descriptionVisibility = 0;
        }
        // Each view update repeats the mask used to compute its value, so only values computed in
        // this pass are written.
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.subtitle2View.setVisibility(descriptionVisibility);
        }
        if ((0xa01L & dirtyFlags) != 0L) {
            // A null color argument is passed, so only the text comes from the description data.
            ViewBindingExtensionsKt.bindTextAndColor(this.subtitle2View, descriptionText, null);
        }
        if ((0x803L & dirtyFlags) != 0L) {
            // Both paddings go on the root layout rather than on a single text view.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, topPadding);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, bottomPadding);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            // Margins are set on the views themselves, so the title and subtitle margins control
            // the spacing between the stacked texts.
            ViewUtils2.setMarginBottom(this.subtitleView, subtitleMarginBottom);
        }
        if ((0x901L & dirtyFlags) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            ViewBindingExtensionsKt.bindTextAndColor(this.subtitleView, subtitleText, null);
        }
        if ((0x809L & dirtyFlags) != 0L) {
            ViewUtils2.setMarginBottom(this.titleView, titleMarginBottom);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            ViewBindingExtensionsKt.bindTextAndColor(this.titleView, titleText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set by a change during a bind, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping the other pending bits loses nothing, because
            // 0x800 is in every mask.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        // Only local field 0, the view model registered in setViewModel, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        ParagraphViewModel changedViewModel = (ParagraphViewModel) object;
        // Each property id sets one bit: 0 sets bit 1, the others set bits 2 through 1024. For
        // example id 396 sets bit 2, which only the 0x803 mask contains, so just the top padding
        // is recomputed and applied. Returning true tells the framework that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 396) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 395) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 713) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 720) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 666) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 645) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 648) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 153) {
            return z;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        // Only variable id 762 is accepted; any other id is refused with false.
        if (762 != variableId) {
            return false;
        }
        setViewModel((ParagraphViewModel) variable);
        z = true;
        return z;
    }

    @Override
    public final void setViewModel(ParagraphViewModel newViewModel) {
        // Registering in slot 0 makes the view model's property changes reach onFieldChange with
        // localFieldId 0; registering a new model releases the previous one in that slot.
        updateRegistration(0, newViewModel);
        this.viewModel = newViewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so a new view model recomputes all values.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }
}
