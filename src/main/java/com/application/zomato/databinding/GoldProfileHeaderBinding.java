/*
 * Binds an image-and-text view model to a gold profile header made of a root wrapper, an image, a
 * title, a subtitle, a footer, a separator, a snippet view and an included layout. Each observed
 * property of the model has its own bit in mDirtyFlags, bit 1 means the whole model changed, and
 * 0x8000 means full invalidation. executeBindings takes and clears the flags, recomputes only the
 * values whose mask intersects them, applies each value to its view, and then runs the included
 * binding. setViewModel and onChangeViewModel set bits, and invalidateAll sets 0x8000.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.recyclerview.ImageTextRVData;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.ImageTextViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15;

public final class GoldProfileHeaderBinding extends SearchItemBinding {
    /**
     * Describes one include under the root view, bound at index 8 of the nine-slot view array that
     * the constructor casts to ImageUrlBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Child binding whose pending work, lifecycle owner and invalidation are all driven from this
     * binding.
     */
    public final ImageUrlBinding includedHeaderBinding;
    public long mDirtyFlags = -1L;
    public final ZSeparator separator;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"gold_profile_header"}, new int[]{8}, new int[]{R.layout.gold_profile_header});
    }

    public GoldProfileHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the root view into nine slots and resolves the include at slot 8
        // through sIncludes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, null));
    }

    private GoldProfileHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ZImageTextSnippetType15) mapBindings[7], (ZTextView) mapBindings[4], (ImageView) mapBindings[1], (LinearLayout) mapBindings[3], (RelativeLayout) mapBindings[0], (ZTextView) mapBindings[5], (ZTextView) mapBindings[2]);
        this.snippetView.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.includedHeaderBinding = (ImageUrlBinding) mapBindings[8];
        // Registering the included binding as contained lets data binding treat it as a child of
        // this one.
        setContainedBinding(this.includedHeaderBinding);
        this.separator = (ZSeparator) mapBindings[6];
        this.separator.setTag(null);
        this.container.setTag(null);
        this.wrapper.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // Sets only 0x8000, which every section mask contains, so the first pass computes and
        // applies all values, including the separator color.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageTextViewModel imageTextViewModel = this.mViewModel;
        int imageVisibility = 0;
        String title;
        String imageUrl;
        ZImageTextSnippetType15.SnippetClickListener snippetClickListener;
        int footerVisibility;
        int snippetVisibility;
        int titleColor;
        String topText;
        String leftText;
        ImageTextSnippetDataType15 imageTextSnippetDataType15;
        int bottomTextColor;
        int subtitleVisibility;
        String bottomText;
        int titleVisibility;
        int containerVisibility;
        int leftTextColor;
        // 0xffff covers bits 0x1 through 0x8000, so any pending flag enters the computation; each
        // section then adds its own property bit to 0x8001, e.g. 0x8005 for the image URL is
        // property bit 4, set by id 35.
        if ((j & 0xffffL) != 0L) {
            // With a model but no data, each string falls back to an empty string, while a null
            // model leaves it null.
            if ((j & 0x8005L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if (data != null) {
                    imageUrl = data.imageUrl;
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                } else {
                    imageUrl = "";
                }
            } else {
                imageUrl = null;
            }
            if ((j & 0x8011L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if (data != null) {
                    bottomText = data.getBottomText();
                    if (bottomText == null) {
                        bottomText = "";
                    }
                } else {
                    bottomText = "";
                }
            } else {
                bottomText = null;
            }
            if ((j & 0x8021L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                // The footer color is resolved from the data's bottomTextColor name; a null model
                // leaves it 0.
                bottomTextColor = ResourceHelper.getColorByName(data != null ? data.bottomTextColor : null);
            } else {
                bottomTextColor = 0;
            }
            // Footer visibility refreshes on flag 1, 0x8000 or the bottomText flag 16, while the
            // click listener is applied only on flag 1 or 0x8000. An empty or null bottomText
            // gives GONE (8), and any non-empty text gives VISIBLE.
            long dirtyInteraction = j & 0x8011L;
            if (dirtyInteraction != 0L) {
                boolean hasBottomText;
                if (imageTextViewModel != null) {
                    snippetClickListener = imageTextViewModel.getInteraction();
                    ImageTextRVData data = imageTextViewModel.getData();
                    String text;
                    if (data == null || (text = data.getBottomText()) == null) {
                        text = "";
                    }
                    hasBottomText = text.length() > 0;
                } else {
                    snippetClickListener = null;
                    hasBottomText = false;
                }
                if (dirtyInteraction != 0L) {
                    j |= hasBottomText ? 131072L : 65536L;
                }
                footerVisibility = hasBottomText ? 0 : 8;
            } else {
                snippetClickListener = null;
                footerVisibility = 0;
            }
            // The snippet and the separator share this value: GONE (8) when the data has no image
            // data, and VISIBLE otherwise.
            if ((j & 0xa001L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if ((data != null ? data.getImageData() : null) == null) {
                    snippetVisibility = 8;
                } else {
                    snippetVisibility = 0;
                }
            } else {
                snippetVisibility = 0;
            }
            // The subtitle hides when the left text is null or empty, as reported by
            // TextUtils.isEmpty.
            if ((j & 0x9001L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if (TextUtils.isEmpty(data != null ? data.getLeftText() : null)) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            // The title color comes from the data's right text, looked up as a color name; a null
            // or empty right text falls back to the theme's textColorPrimary.
            if ((j & 0x8101L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if (data != null && data.getRightText() != null && data.getRightText().length() > 0) {
                    ImageTextRVData currentData = imageTextViewModel.getData();
                    titleColor = ResourceHelper.getColorByName(currentData != null ? currentData.getRightText() : null);
                } else {
                    titleColor = ResourceHelper.getStyledColor(android.R.attr.textColorPrimary);
                }
            } else {
                titleColor = 0;
            }
            // This top text is later passed to the included binding's setImageUrl, not to a text
            // view.
            if ((j & 0x8009L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if (data != null) {
                    topText = data.getTopText();
                    if (topText == null) {
                        topText = "";
                    }
                } else {
                    topText = "";
                }
            } else {
                topText = null;
            }
            if ((j & 0x8401L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if (data != null) {
                    leftText = data.getLeftText();
                    if (leftText == null) {
                        leftText = "";
                    }
                } else {
                    leftText = "";
                }
            } else {
                leftText = null;
            }
            // A non-empty leftTextColor name is resolved through ResourceHelper; otherwise the
            // subtitle uses the theme's textColorSecondary.
            if ((j & 0x8801L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if (data != null && data.leftTextColor != null && data.leftTextColor.length() > 0) {
                    ImageTextRVData currentData = imageTextViewModel.getData();
                    leftTextColor = ResourceHelper.getColorByName(currentData != null ? currentData.leftTextColor : null);
                } else {
                    leftTextColor = ResourceHelper.getStyledColor(android.R.attr.textColorSecondary);
                }
            } else {
                leftTextColor = 0;
            }
            // Image data is fetched only when both the model and its data exist; otherwise the
            // snippet receives null.
            if ((j & 0xc001L) != 0L && imageTextViewModel != null && imageTextViewModel.getData() != null) {
                imageTextSnippetDataType15 = imageTextViewModel.getData().getImageData();
            } else {
                imageTextSnippetDataType15 = null;
            }
            // The title is GONE (8) when its text is null or empty, and VISIBLE otherwise.
            if ((j & 0x8201L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                if (TextUtils.isEmpty(data != null ? data.getTitle() : null)) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            // The container is hidden only when title, left text and image data are all missing
            if ((j & 0x8041L) != 0L && imageTextViewModel != null) {
                // For example, an empty title with left text Member and no image data gives
                // VISIBLE (0); if the left text is also empty, the result is GONE (8).
                ImageTextRVData data = imageTextViewModel.getData();
                if (TextUtils.isEmpty(data != null ? data.getTitle() : null)) {
                    ImageTextRVData leftTextData = imageTextViewModel.getData();
                    if (TextUtils.isEmpty(leftTextData != null ? leftTextData.getLeftText() : null)) {
                        ImageTextRVData imageDataHolder = imageTextViewModel.getData();
                        if ((imageDataHolder != null ? imageDataHolder.getImageData() : null) == null) {
                            containerVisibility = 8;
                        } else {
                            containerVisibility = 0;
                        }
                    } else {
                        containerVisibility = 0;
                    }
                } else {
                    containerVisibility = 0;
                }
            } else {
                containerVisibility = 0;
            }
            // showDivider drives the main image and the included header's root, not the separator:
            // true leaves them VISIBLE (0), while false or missing data gives GONE (8).
            long dirtyShowDivider = j & 0x8003L;
            if (dirtyShowDivider != 0L) {
                boolean showDivider;
                if (imageTextViewModel != null && imageTextViewModel.getData() != null) {
                    showDivider = imageTextViewModel.getData().getShowDivider();
                } else {
                    showDivider = false;
                }
                if (dirtyShowDivider != 0L) {
                    j |= showDivider ? 524288L : 262144L;
                }
                if (!showDivider) {
                    imageVisibility = 8;
                }
            }
            if ((j & 0x8081L) != 0L && imageTextViewModel != null) {
                ImageTextRVData data = imageTextViewModel.getData();
                // A missing data object or a null title becomes an empty title text.
                if (data == null || (title = data.getTitle()) == null) {
                    title = "";
                }
            } else {
                title = null;
            }
        } else {
            // With no pending bits, every value keeps its null or zero default and no apply step
            // below fires.
            title = null;
            imageTextSnippetDataType15 = null;
            imageUrl = null;
            snippetClickListener = null;
            topText = null;
            leftText = null;
            bottomText = null;
            leftTextColor = 0;
            containerVisibility = 0;
            titleVisibility = 0;
            snippetVisibility = 0;
            imageVisibility = 0;
            titleColor = 0;
            footerVisibility = 0;
            subtitleVisibility = 0;
            bottomTextColor = 0;
        }
        // Each apply step re-tests the same mask its value was computed under, so a view is
        // touched only when its inputs changed.
        if ((j & 0xa001L) != 0L) {
            this.snippetView.setVisibility(snippetVisibility);
            this.separator.setVisibility(snippetVisibility);
        }
        if ((j & 0x8001L) != 0L) {
            this.snippetView.setInteraction(snippetClickListener);
        }
        if ((j & 0xc001L) != 0L) {
            this.snippetView.setData(imageTextSnippetDataType15);
        }
        if ((j & 0x8081L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((j & 0x8101L) != 0L) {
            this.titleText.setTextColor(titleColor);
        }
        if ((j & 0x8201L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((j & 0x8003L) != 0L) {
            this.imageView.setVisibility(imageVisibility);
            this.includedHeaderBinding.getRoot().setVisibility(imageVisibility);
        }
        if ((j & 0x8005L) != 0L) {
            // loadImage receives an empty URL when the data is missing, or null when there is no
            // model.
            ViewUtils2.loadImage(imageUrl, this.imageView);
        }
        if ((j & 0x8009L) != 0L) {
            this.includedHeaderBinding.setImageUrl(topText);
        }
        // The separator color depends on no model value, so it is applied only on full
        // invalidation.
        if ((j & 0x8000L) != 0L) {
            this.separator.setSeparatorColor(ViewDataBinding.getColorFromResource(this.separator, R.color.gold_medium));
        }
        if ((j & 0x8041L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((j & 0x8401L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, leftText);
        }
        if ((j & 0x8801L) != 0L) {
            this.subtitleText.setTextColor(leftTextColor);
        }
        if ((j & 0x9001L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((j & 0x8011L) != 0L) {
            // Footer text and visibility are applied together because both derive from the bottom
            // text.
            TextViewBindingAdapter.setText(this.footerText, bottomText);
            this.footerText.setVisibility(footerVisibility);
        }
        if ((j & 0x8021L) != 0L) {
            this.footerText.setTextColor(bottomTextColor);
        }
        // Runs the included binding's pending work on every pass, after its image URL may have
        // been updated above.
        ViewDataBinding.executeBindingsOn(this.includedHeaderBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, so refreshing the parent covers the
        // child.
        if (this.includedHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits, but 0x8000 is in every mask, so no section is
            // skipped.
            this.mDirtyFlags = 32768;
        }
        // The included binding is invalidated too, so both refresh together.
        this.includedHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only observer slot 0, where setViewModel registers the model, is handled.
        if (i == 0) {
            return onChangeViewModel((ImageTextViewModel) obj, i2);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-aware bindings follow this
        // view's lifecycle.
        this.includedHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts only variable id 759, the same id that setViewModel notifies.
        if (759 != i) {
            return false;
        }
        setViewModel((ImageTextViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(ImageTextViewModel imageTextViewModel) {
        // Observes the model in slot 0 before storing it; bit 1 then makes every section recompute
        // on the next pass.
        updateRegistration(0, imageTextViewModel);
        this.mViewModel = imageTextViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    /**
     * Maps a changed property id to its dirty bit: for example, id 713 sets 16, which selects the
     * footer text and visibility mask 0x8011. Id 0 means the whole model changed and sets bit 1,
     * and unknown ids return false so no rebind is requested.
     */
    private boolean onChangeViewModel(ImageTextViewModel imageTextViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 236) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 438) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 713) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i == 706) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 247) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i == 248) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i == 246) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (i == 249) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (i == 651) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (i == 650) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (i == 652) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (i == 218) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (i != 217) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
    }
}
