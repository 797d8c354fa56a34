/*
 * Binds one FAQ section row to a FaqSectionViewModel. setViewModel registers the model as observed
 * field 0, onFieldChange turns each property id it reports into one bit of dirtyFlags, and
 * executeBindings later snapshots those bits and refreshes only the views whose masks they touch.
 * Bit value 1 marks a new model and 2048 marks a full invalidate; both are in every mask, so
 * either refreshes the icon, texts, visibilities, click listener and three image loads. The
 * section's selected state decides chevron direction, icon colour and which optional views are
 * shown.
 */
package com.application.zomato.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.red.data.FaqPlanSectionItem;
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.FaqSectionClickHandler;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.FaqSectionViewModel;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import kotlin.text.StringsKt;
import payments.zomato.ViewBindingExtensionsKt;

public final class FaqSectionItemBinding extends RedSearchItemBinding3 {
    /**
     * Gives mapBindings the separator view id so that view lands in slot 7 of the eight-slot array
     * built for the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with the full-refresh bit.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.separator, 7);
    }

    public FaqSectionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the root's bound views into an eight-entry array and hands it to the private
        // constructor, which casts them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setViewModel, is observed; changes reported
        // for any other slot are returned as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        // Each recognised property id sets its own bit. For example, id 38 sets 4, and a later
        // executeBindings with j = 4 matches only the 2053 mask (2048|4|1), so just the chevron
        // text and colour are rebuilt. Id 0 means the whole object changed and sets value 1, which
        // every mask includes. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 705) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 38) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (fieldId == 661) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 37) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 279) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 207) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 206) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 538) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 537) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(FaqSectionViewModel viewModel) {
        // Moves observation to the new model before storing it, so its later property changes
        // reach onFieldChange under local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces the change under variable id 759, the same id setVariable accepts, then
        // schedules executeBindings.
        notifyPropertyChanged(759);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any other variable id is refused so the caller knows this layout lacks it; a matching id
        // must carry a FaqSectionViewModel or the cast throws ClassCastException.
        if (759 != variableId) {
            return false;
        }
        setViewModel((FaqSectionViewModel) obj);
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags with 2048, which every mask below contains, so
            // the next pass rewrites all eleven view updates.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private FaqSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZIconFontTextView) bindings[2], (ZTextView) bindings[3], (RelativeLayout) bindings[0], (ZTextView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        // Clears the binding tags mapBindings used to find each view, links the root to this
        // binding and schedules the first full bind.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.badgeImage.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reads and zeroes the flags under the same lock the setters use, so a change arriving
        // during this pass sets a fresh bit for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FaqSectionViewModel viewModel2 = this.viewModel;
        String fontText;
        int badgeImageVisibility;
        DelayedClickListener clickListener;
        int bannerImageVisibility;
        String badgeImageUrl;
        int subtitleVisibility;
        String subtitle;
        String bannerImage;
        String title;
        int actionImageVisibility;
        String actionImageUrl;
        int iconColor;
        // 4095 covers bits 0 to 11. When none is set, every value stays null or 0, and since each
        // apply step below also needs a bit, no view is touched.
        if ((4095 & j) != 0) {
            long iconFlags = j & 2053;
            if (iconFlags != 0) {
                // A missing model or section data counts as not selected, giving a down chevron in
                // grey; a selected section gets an up chevron in red.
                ItemFaqSectionData sectionData = viewModel2 != null ? viewModel2.getData() : null;
                boolean isSelected = sectionData != null && sectionData.isSelected();
                if (iconFlags != 0) {
                    j = isSelected ? j | 8192 | 32768 : j | 4096 | 16384;
                }
                iconColor = ViewDataBinding.getColorFromResource(this.iconView,
                        isSelected ? R.color.sushi_red_400 : R.color.sushi_grey_500);
                Resources resources = this.iconView.getResources();
                fontText = resources.getString(isSelected ? R.string.icon_font_chevron_up : R.string.icon_font_chevron_down);
            } else {
                fontText = null;
                iconColor = 0;
            }
            actionImageVisibility = View.GONE;
            if ((j & 2177) != 0 && viewModel2 != null) {
                ItemFaqSectionData sectionData = viewModel2.getData();
                // The badge shows only when the section is selected and the first tag is not an
                // empty string; unselected sections hide it.
                if (sectionData == null || !sectionData.isSelected() || StringsKt.equals(viewModel2.getFirstTag(), "", false)) {
                    badgeImageVisibility = View.GONE;
                } else {
                    badgeImageVisibility = View.VISIBLE;
                }
            } else {
                badgeImageVisibility = 0;
            }
            if ((j & 2049) != 0 && viewModel2 != null) {
                // A new DelayedClickListener wrapping FaqSectionClickHandler is built on each pass
                // that hits value 1 or 2048; with no model the container's listener is set to
                // null.
                clickListener = new DelayedClickListener(new FaqSectionClickHandler(viewModel2));
            } else {
                clickListener = null;
            }
            if ((j & 2081) != 0 && viewModel2 != null) {
                ItemFaqSectionData sectionData = viewModel2.getData();
                // The banner is shown only for a selected section whose banner image is non-null
                // and non-empty; null is treated as an empty string for the check.
                if (sectionData != null && sectionData.isSelected()) {
                    ItemFaqSectionData selectedData = viewModel2.getData();
                    FaqPlanSectionItem data = selectedData != null ? selectedData.getData() : null;
                    String selectedBannerImage = data != null ? data.getBannerImage() : null;
                    if (!(selectedBannerImage == null ? "" : selectedBannerImage).equals("")) {
                        bannerImageVisibility = View.VISIBLE;
                    } else {
                        bannerImageVisibility = View.GONE;
                    }
                } else {
                    bannerImageVisibility = View.GONE;
                }
            } else {
                bannerImageVisibility = 0;
            }
            if ((j & 2305) != 0 && viewModel2 != null) {
                badgeImageUrl = viewModel2.getFirstTag();
            } else {
                badgeImageUrl = null;
            }
            if ((j & 2051) != 0 && viewModel2 != null) {
                ItemFaqSectionData sectionData = viewModel2.getData();
                FaqPlanSectionItem data = sectionData != null ? sectionData.getData() : null;
                title = data != null ? data.getTitle() : null;
                // A missing title becomes an empty string; the subtitle and banner URL below use
                // the same fallback.
                if (title == null) {
                    title = "";
                }
            } else {
                title = null;
            }
            if ((j & 2065) != 0 && viewModel2 != null) {
                ItemFaqSectionData sectionData = viewModel2.getData();
                // This visibility, applied to titleView further down, is VISIBLE only while the
                // section is selected.
                if (sectionData == null || !sectionData.isSelected()) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                subtitleVisibility = 0;
            }
            if ((j & 2057) != 0 && viewModel2 != null) {
                ItemFaqSectionData sectionData = viewModel2.getData();
                FaqPlanSectionItem data = sectionData != null ? sectionData.getData() : null;
                subtitle = data != null ? data.getSubtitle() : null;
                if (subtitle == null) {
                    subtitle = "";
                }
            } else {
                subtitle = null;
            }
            if ((j & 3073) != 0 && viewModel2 != null) {
                actionImageUrl = viewModel2.getSecondTag();
            } else {
                actionImageUrl = null;
            }
            if ((j & 2113) != 0 && viewModel2 != null) {
                ItemFaqSectionData sectionData = viewModel2.getData();
                FaqPlanSectionItem data = sectionData != null ? sectionData.getData() : null;
                bannerImage = data != null ? data.getBannerImage() : null;
                if (bannerImage == null) {
                    bannerImage = "";
                }
            } else {
                bannerImage = null;
            }
            if ((j & 2561) != 0 && viewModel2 != null) {
                ItemFaqSectionData sectionData = viewModel2.getData();
                boolean isSelected = sectionData != null && sectionData.isSelected();
                // The action image becomes visible only for a selected section with a non-empty
                // second tag; otherwise it keeps the GONE assigned before the branches.
                if (isSelected && !viewModel2.getSecondTag().equals("")) {
                    actionImageVisibility = View.VISIBLE;
                }
            } else {
                actionImageVisibility = 0;
            }
        } else {
            title = null;
            actionImageVisibility = 0;
            actionImageUrl = null;
            fontText = null;
            badgeImageVisibility = 0;
            clickListener = null;
            bannerImageVisibility = 0;
            badgeImageUrl = null;
            subtitleVisibility = 0;
            subtitle = null;
            bannerImage = null;
            iconColor = 0;
        }
        // Each apply step checks the same mask that computed its value, so a view is written only
        // when its own property changed, a new model arrived or everything was invalidated.
        if ((j & 2053) != 0) {
            TextViewBindingAdapter.setText(this.iconView, fontText);
            this.iconView.setTextColor(iconColor);
        }
        if ((j & 2057) != 0) {
            // titleView receives the subtitle string here, while subtitleView below receives the
            // title.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((j & 2065) != 0) {
            this.titleView.setVisibility(subtitleVisibility);
        }
        if ((j & 2049) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((j & 2051) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.subtitleView, title, null);
        }
        if ((j & 2081) != 0) {
            this.imageView.setVisibility(bannerImageVisibility);
        }
        if ((j & 2113) != 0) {
            // Image URLs are handed to ViewUtils2.loadImage; when no banner is set, an empty
            // string is still passed.
            ViewUtils2.loadImage(bannerImage, this.imageView);
        }
        if ((j & 2177) != 0) {
            this.badgeImage.setVisibility(badgeImageVisibility);
        }
        if ((j & 2305) != 0) {
            ViewUtils2.loadImage(badgeImageUrl, this.badgeImage);
        }
        if ((j & 2561) != 0) {
            this.actionImage.setVisibility(actionImageVisibility);
        }
        if ((j & 3073) != 0) {
            ViewUtils2.loadImage(actionImageUrl, this.actionImage);
        }
    }
}
