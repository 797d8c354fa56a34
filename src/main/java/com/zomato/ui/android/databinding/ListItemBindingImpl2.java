/*
 * Binds one ZListItemData object onto a list-item view tree through Android data binding. The
 * constructor takes the views found by ViewDataBinding.mapBindings, hands most of them to the
 * NitroListItemBinding parent, clears their tags and schedules a full pass. setItemData and
 * property-change callbacks from the observed item only set bits in dirtyFlags and request a
 * rebind. executeBindings then takes those bits, reads just the item properties they cover, turns
 * booleans into View.VISIBLE (0) or View.GONE (8), and writes the results to the views. dirtyFlags
 * is the only shared state, and every read or write of it happens while holding the instance lock.
 */
package com.zomato.ui.android.databinding;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

/**
 * Each item property that can change on its own has one dirty bit, and each view write is guarded
 * by a mask of that bit plus the whole-item bit and the full-invalidation bit.
 */
public final class ListItemBindingImpl2 extends NitroListItemBinding {
    public final NitroZSeparator bottomSeparator;
    /**
     * Bit value 1 means the whole item changed. Values 2 through 0x2000 each mean one item
     * property changed. Value 0x4000 means a full invalidation. executeBindings reads and clears
     * the field, and every access holds the lock on this.
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final NitroZSeparator topSeparator;
    /**
     * Views that carry only an id are placed by mapBindings at these slots of the binding array.
     * The remaining slots are filled from the views' binding tags.
     */
    public static final SparseIntArray tagIdToIndex = new SparseIntArray();

    static {
        tagIdToIndex.put(R.id.right_container, 19);
        tagIdToIndex.put(R.id.tagfl, 20);
        tagIdToIndex.put(R.id.tagtv, 21);
        tagIdToIndex.put(R.id.tag1, 22);
        tagIdToIndex.put(R.id.tag2, 23);
        tagIdToIndex.put(R.id.secondary_layout, 24);
        tagIdToIndex.put(R.id.image_icon_layout, 25);
    }

    public ListItemBindingImpl2(DataBindingComponent bindingComponent, View[] views) {
        // 26 is the array length, one more than the highest slot (25) used in the id map.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 26, null, tagIdToIndex));
    }

    private ListItemBindingImpl2(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // The parent receives the mapped views by slot index. The two ZTag views (22, 23), the
        // FrameLayout (20) and the ZTextView (21) come from the id map above, and the rest come
        // from tags.
        super(bindingComponent, views[0], ((ZButton)bindings[9]), ((ZIconFontTextView)bindings[7]), ((ZIconFontTextView)bindings[8]), ((NitroTextView)bindings[3]), ((ZTextView)bindings[17]), ((ZTextInputEditText)bindings[4]), ((ZIconFontTextView)bindings[16]), ((LinearLayout)bindings[15]), ((RoundedImageView)bindings[14]), ((IconFont)bindings[13]), ((ZProgressView)bindings[11]), ((NitroTextView)bindings[10]), ((NitroTextView)bindings[5]), ((LinearLayout)bindings[6]), ((Tag)bindings[12]), ((ZTag)bindings[22]), ((ZTag)bindings[23]), ((FrameLayout)bindings[20]), ((ZTextView)bindings[21]), ((NitroTextView)bindings[2]));
        // Every bit is set while the fields are assigned. invalidateAll at the end overwrites this
        // with just the full-invalidation bit.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to find each view, so the view's tag is left empty
        // for other code.
        this.submitButton.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.inputField.setTag(null);
        this.favoriteIcon.setTag(null);
        this.contentContainer.setTag(null);
        this.photoView.setTag(null);
        this.topSeparator = (NitroZSeparator) bindings[0];
        this.topSeparator.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.bottomSeparator = (NitroZSeparator) bindings[18];
        this.bottomSeparator.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.progressView.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        this.tagsContainer.setTag(null);
        this.tagView.setTag(null);
        this.ratingText.setTag(null);
        // Links the root views to this binding so the binding can be looked up again from its
        // root.
        this.setRootTag(views);
        // Marks everything dirty and schedules the first executeBindings, so the views show data
        // before any item is set.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take the pending flags and clear them before binding.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // All later tests use the local snapshot. A property that changes during this pass sets a
        // new bit on the field and is bound on the next pass, so the change is not lost.
        ZListItemData itemData = this.itemData;
        // Bits above 0x7fff are only OR-ed into the local snapshot. They never reach the field, so
        // they do not survive past this call.
        long distanceEmptyFlag = 68719476736L;
        String defaultIconFontSource = null;
        float descriptionLineSpacing = 0.0F;
        // View.GONE.
        int goneVisibility = 8;
        View.OnClickListener shareBtnClickListener;
        View.OnClickListener bottomButtonClickListener;
        int iconFontSourceMissing;
        boolean distanceEmpty;
        boolean codeEmpty;
        int topSeparatorVisibility;
        String imageUrl;
        int tagColor;
        int descriptionMaxLines;
        float cornerRadius;
        int secondaryDescriptionVisibility;
        String tagText;
        int rightTextVisibility;
        TextView.OnEditorActionListener editorActionListener;
        int tagVisibility;
        boolean enabled;
        String secondaryDescriptionText;
        View.OnFocusChangeListener onFocusChangeListener;
        int titleGravity;
        CharSequence titleText;
        int bottomSeparatorVisibility;
        int progressVisibility;
        int titleColor;
        int submitButtonVisibility;
        ZListItem.ImageSize imageSize;
        int secondaryDescriptionColor;
        String rightText;
        int proceedIconVisibility;
        boolean topAlign;
        int topPadding;
        int actionButtonsVisibility;
        int bottomPadding;
        int inputFieldVisibility;
        int titleTextViewType;
        int distanceVisibility;
        int shareVisibility;
        int descriptionTextViewType;
        int descriptionVisibility;
        int rightTextViewType;
        String code;
        int codeVisibility;
        String iconFontSource;
        String distance;
        View.OnClickListener proceedOnClickListener;
        CharSequence descriptionText;
        int descriptionColor;
        int editTextStyle;
        // 0x7fff covers bits 1 through 0x4000, which are all the bits the class ever sets on the
        // field. If none is set, every value keeps its default and no guarded view write runs.
        if ((0x7fffL & dirtyFlags) != 0L) {
            // 0x4001 is either a new or wholly changed item (bit 1) or a full invalidation
            // (0x4000). Only then are the bulk properties read.
            long itemDirtyFlags = dirtyFlags & 0x4001L;
            if (itemDirtyFlags != 0L) {
                boolean showTopSeparator;
                boolean titleCenterHorizontal;
                boolean showBottomSeparator;
                boolean showLoader;
                ButtonData bottomButtonData;
                // With a null item, every value falls back to null, 0 or false. Getter-read
                // visibilities such as tagVisibility then become 0 (VISIBLE), while the
                // boolean-derived ones below become GONE.
                if (itemData != null) {
                    shareBtnClickListener = itemData.getShareBtnClickListener();
                    bottomButtonClickListener = itemData.getBottomButtonClickListener();
                    imageUrl = itemData.getImageUrl();
                    tagColor = itemData.getTagColor();
                    descriptionMaxLines = itemData.getDescriptionMaxLines();
                    cornerRadius = itemData.getCornerRadius();
                    secondaryDescriptionVisibility = itemData.getSecondaryDescriptionVisibility();
                    tagText = itemData.getTagText();
                    rightTextVisibility = itemData.getRightTextVisibility();
                    editorActionListener = itemData.getEditorActionListener();
                    tagVisibility = itemData.getTagVisibility();
                    enabled = itemData.isEnabled();
                    secondaryDescriptionText = itemData.getSecondaryDescriptionText();
                    editTextStyle = itemData.getEditTextStyle();
                    descriptionColor = itemData.getDescriptionColor();
                    onFocusChangeListener = itemData.getOnFocusChangeListener();
                    proceedOnClickListener = itemData.getProceedOnClickListener();
                    showTopSeparator = itemData.isShowTopSeparator();
                    titleText = itemData.getTitleText();
                    titleCenterHorizontal = itemData.isTitleCenterHorizontal();
                    descriptionText = itemData.getDescriptionText();
                    showBottomSeparator = itemData.isShowBottomSeparator();
                    showLoader = itemData.isShowLoader();
                    iconFontSource = itemData.getIconFontSource();
                    titleColor = itemData.getTitleColor();
                    bottomButtonData = itemData.getBottomButtonData();
                    imageSize = itemData.getImageSize();
                    secondaryDescriptionColor = itemData.getSecondaryDescriptionColor();
                    rightText = itemData.getRightText();
                    proceedIconVisibility = itemData.getProceedIconVisibility();
                } else {
                    shareBtnClickListener = null;
                    bottomButtonClickListener = null;
                    imageUrl = null;
                    tagText = null;
                    editorActionListener = null;
                    secondaryDescriptionText = null;
                    onFocusChangeListener = null;
                    proceedOnClickListener = null;
                    titleText = null;
                    descriptionText = null;
                    iconFontSource = null;
                    bottomButtonData = null;
                    imageSize = null;
                    rightText = null;
                    tagColor = 0;
                    descriptionMaxLines = 0;
                    cornerRadius = 0.0F;
                    secondaryDescriptionVisibility = 0;
                    rightTextVisibility = 0;
                    tagVisibility = 0;
                    enabled = false;
                    editTextStyle = 0;
                    descriptionColor = 0;
                    showTopSeparator = false;
                    titleCenterHorizontal = false;
                    showBottomSeparator = false;
                    showLoader = false;
                    titleColor = 0;
                    secondaryDescriptionColor = 0;
                    proceedIconVisibility = 0;
                }
                if (itemDirtyFlags != 0L) {
                    dirtyFlags |= showTopSeparator ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x4001L) != 0L) {
                    dirtyFlags |= titleCenterHorizontal ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x4001L) != 0L) {
                    dirtyFlags |= showBottomSeparator ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x4001L) != 0L) {
                    dirtyFlags |= showLoader ? 65536L : 32768L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, isShowTopSeparator() false
                // gives 8 and hides the top separator.
                topSeparatorVisibility = showTopSeparator ? 0 : 8;
                // Gravity.CENTER_HORIZONTAL or Gravity.START
                titleGravity = titleCenterHorizontal ? 1 : 8388611;
                bottomSeparatorVisibility = showBottomSeparator ? 0 : 8;
                progressVisibility = showLoader ? 0 : 8;
                // Only a null source counts as missing and switches to the default proceed icon.
                // An empty string is kept, so the bookmark icon then shows no text.
                if (iconFontSource == null) {
                    iconFontSourceMissing = 1;
                } else {
                    iconFontSourceMissing = 0;
                }
                int hasBottomButton;
                if (bottomButtonData != null) {
                    hasBottomButton = 1;
                } else {
                    hasBottomButton = 0;
                }
                if ((dirtyFlags & 0x4001L) != 0L) {
                    dirtyFlags |= iconFontSourceMissing != 0 ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x4001L) != 0L) {
                    dirtyFlags |= hasBottomButton != 0 ? 4294967296L : 2147483648L;
                }
                // The submit button is visible only when the item supplies ButtonData. The button
                // data itself is not bound here, only its presence.
                submitButtonVisibility = hasBottomButton != 0 ? 0 : 8;
            } else {
                // These placeholders are never written to views, because every write that reads
                // them is also guarded by 0x4001.
                shareBtnClickListener = null;
                bottomButtonClickListener = null;
                imageUrl = null;
                tagText = null;
                editorActionListener = null;
                secondaryDescriptionText = null;
                onFocusChangeListener = null;
                proceedOnClickListener = null;
                titleText = null;
                descriptionText = null;
                iconFontSource = null;
                imageSize = null;
                rightText = null;
                topSeparatorVisibility = 0;
                tagColor = 0;
                descriptionMaxLines = 0;
                cornerRadius = 0.0F;
                secondaryDescriptionVisibility = 0;
                rightTextVisibility = 0;
                tagVisibility = 0;
                enabled = false;
                editTextStyle = 0;
                descriptionColor = 0;
                titleGravity = 0;
                bottomSeparatorVisibility = 0;
                progressVisibility = 0;
                iconFontSourceMissing = 0;
                titleColor = 0;
                submitButtonVisibility = 0;
                secondaryDescriptionColor = 0;
                proceedIconVisibility = 0;
            }
            // Each single-property read uses a mask of its own bit plus 0x4001. For example,
            // 0x4003 re-reads the top padding when only bit 2 changed, without touching the bulk
            // values.
            topAlign = (dirtyFlags & 0x4801L) != 0L && itemData != null ? itemData.isTopAlign() : false;
            topPadding = (dirtyFlags & 0x4003L) != 0L && itemData != null ? itemData.getTopPadding() : 0;
            if ((dirtyFlags & 0x4011L) != 0L && itemData != null) {
                descriptionLineSpacing = itemData.getDescriptionLineSpacing();
            }
            // 0x4101 covers the new-action-buttons flag (bit 0x100). The result drives the
            // visibility of tagsContainer.
            long actionButtonsDirtyFlags = dirtyFlags & 0x4101L;
            if (actionButtonsDirtyFlags != 0L) {
                boolean showNewActionButtons;
                if (itemData != null) {
                    showNewActionButtons = itemData.isShowNewActionButtons();
                } else {
                    showNewActionButtons = false;
                }
                if (actionButtonsDirtyFlags != 0L) {
                    dirtyFlags |= showNewActionButtons ? 274877906944L : 137438953472L;
                }
                // Hidden unless the item asks for the new action buttons, so a null item hides
                // them.
                if (!showNewActionButtons) {
                    actionButtonsVisibility = 8;
                } else {
                    actionButtonsVisibility = 0;
                }
            } else {
                actionButtonsVisibility = 0;
            }
            bottomPadding = (dirtyFlags & 0x4005L) != 0L && itemData != null ? itemData.getBottomPadding() : 0;
            long editingDirtyFlags = dirtyFlags & 0x4081L;
            if (editingDirtyFlags != 0L) {
                boolean editing;
                if (itemData != null) {
                    editing = itemData.isEditing();
                } else {
                    editing = false;
                }
                if (editingDirtyFlags != 0L) {
                    dirtyFlags |= editing ? 268435456L : 134217728L;
                }
                // The input field is shown only while the item is editing. Otherwise it is GONE
                // even though its text is still set.
                if (!editing) {
                    inputFieldVisibility = 8;
                } else {
                    inputFieldVisibility = 0;
                }
            } else {
                inputFieldVisibility = 0;
            }
            titleTextViewType = (dirtyFlags & 0x4009L) != 0L && itemData != null ? itemData.getTitleTextViewType() : 0;
            // 0x6001 adds bit 0x2000 for the distance. The distance also feeds the
            // content-container visibility computed further down.
            long distanceDirtyFlags = dirtyFlags & 0x6001L;
            if (distanceDirtyFlags != 0L) {
                if (itemData != null) {
                    distance = itemData.getDistance();
                } else {
                    distance = null;
                }
                // TextUtils.isEmpty is true for both null and "". For example, a distance of ""
                // hides subtitleText, while "1.2 km" shows it.
                distanceEmpty = TextUtils.isEmpty(distance);
                if (distanceDirtyFlags != 0L) {
                    if (distanceEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if (distanceEmpty) {
                    distanceVisibility = 8;
                } else {
                    distanceVisibility = 0;
                }
            } else {
                // When the distance bit is not set, distance stays null and distanceEmpty stays
                // false. If the icon changed to an empty code, the distance is fetched again
                // further down.
                distance = null;
                distanceEmpty = false;
                distanceVisibility = 0;
            }
            long shareDirtyFlags = dirtyFlags & 0x4201L;
            if (shareDirtyFlags != 0L) {
                boolean showShareBtn;
                if (itemData != null) {
                    showShareBtn = itemData.isShowShareBtn();
                } else {
                    showShareBtn = false;
                }
                if (shareDirtyFlags != 0L) {
                    dirtyFlags |= showShareBtn ? 4194304L : 2097152L;
                }
                if (!showShareBtn) {
                    shareVisibility = 8;
                } else {
                    shareVisibility = 0;
                }
            } else {
                shareVisibility = 0;
            }
            // The description view type (bit 0x40), description visibility (bit 0x20) and
            // right-text view type (bit 0x400) each refresh only with their own bit or a
            // whole-item change.
            descriptionTextViewType = (dirtyFlags & 0x4041L) != 0L && itemData != null ? itemData.getDescriptionTextViewType() : 0;
            descriptionVisibility = (dirtyFlags & 0x4021L) != 0L && itemData != null ? itemData.getDescriptionVisibility() : 0;
            rightTextViewType = (dirtyFlags & 0x4401L) != 0L && itemData != null ? itemData.getRightTextViewType() : 0;
            // 0x7001 adds both the icon bit (0x1000) and the distance bit (0x2000), because the
            // content container depends on the icon code and the distance together.
            if ((dirtyFlags & 0x7001L) != 0L) {
                IconData icon;
                if (itemData != null) {
                    icon = itemData.getIcon();
                } else {
                    icon = null;
                }
                // A missing icon and an icon without a code both leave code null, which counts as
                // empty below.
                if (icon != null) {
                    code = icon.getCode();
                } else {
                    code = null;
                }
                codeEmpty = TextUtils.isEmpty(code);
                if ((dirtyFlags & 0x5001L) != 0L) {
                    dirtyFlags |= codeEmpty ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x7001L) != 0L) {
                    if (codeEmpty) {
                        // 0x1000000 marks an empty code in the local snapshot. Only this bit makes
                        // the distance lookup below run.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // When only the distance bit is set, codeVisibility stays 0. This is harmless
                // because favoriteIcon is written only under 0x5001.
                if ((dirtyFlags & 0x5001L) != 0L && codeEmpty) {
                    codeVisibility = 8;
                } else {
                    codeVisibility = 0;
                }
            } else {
                code = null;
                codeEmpty = false;
                codeVisibility = 0;
            }
        } else {
            shareBtnClickListener = null;
            bottomButtonClickListener = null;
            iconFontSource = null;
            distance = null;
            imageUrl = null;
            tagText = null;
            editorActionListener = null;
            secondaryDescriptionText = null;
            onFocusChangeListener = null;
            proceedOnClickListener = null;
            titleText = null;
            descriptionText = null;
            imageSize = null;
            rightText = null;
            code = null;
            cornerRadius = 0.0F;
            topSeparatorVisibility = 0;
            descriptionMaxLines = 0;
            iconFontSourceMissing = 0;
            distanceEmpty = false;
            codeEmpty = false;
            tagColor = 0;
            secondaryDescriptionVisibility = 0;
            rightTextVisibility = 0;
            tagVisibility = 0;
            enabled = false;
            editTextStyle = 0;
            descriptionColor = 0;
            titleGravity = 0;
            bottomSeparatorVisibility = 0;
            progressVisibility = 0;
            titleColor = 0;
            submitButtonVisibility = 0;
            secondaryDescriptionColor = 0;
            proceedIconVisibility = 0;
            topAlign = false;
            topPadding = 0;
            actionButtonsVisibility = 0;
            bottomPadding = 0;
            inputFieldVisibility = 0;
            titleTextViewType = 0;
            distanceVisibility = 0;
            shareVisibility = 0;
            descriptionTextViewType = 0;
            descriptionVisibility = 0;
            rightTextViewType = 0;
            codeVisibility = 0;
        }
        // Without an icon font source the default proceed icon is shown.
        if ((dirtyFlags & 0x4001L) != 0L) {
            if (iconFontSourceMissing != 0) {
                defaultIconFontSource = this.bookmarkIcon.getResources().getString(R.string.iconfont_proceed);
                iconFontSource = defaultIconFontSource;
            }
        } else {
            iconFontSource = defaultIconFontSource;
        }
        // Example: only the icon changes, to an empty code, so the snapshot is 0x1000. The
        // distance block above is skipped, leaving distance null. The icon block sets 0x1000000,
        // so the distance is read here. A distance of "2 km" then leaves the content container
        // visible.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (itemData != null) {
                distance = itemData.getDistance();
            }
            distanceEmpty = TextUtils.isEmpty(distance);
            if ((dirtyFlags & 0x6001L) != 0L) {
                dirtyFlags |= !distanceEmpty ? 34359738368L : distanceEmptyFlag;
            }
        }
        long iconDirtyFlags = dirtyFlags & 0x7001L;
        int contentContainerVisibility;
        // The content container depends on both the code and the distance, so this is computed
        // from the two values together.
        if (iconDirtyFlags != 0L) {
            // The container is hidden only when both the icon code and the distance are empty.
            if (!codeEmpty) {
                // A non-empty code forces the container visible whatever the distance holds.
                // Example: code "e9" with an empty distance still gives 0.
                distanceEmpty = false;
            }
            if (iconDirtyFlags != 0L) {
                dirtyFlags |= distanceEmpty ? 67108864L : 33554432L;
            }
            contentContainerVisibility = !distanceEmpty ? 0 : goneVisibility;
        } else {
            contentContainerVisibility = 0;
        }
        // Writes all bulk properties at once. The view fields are named differently from the item
        // properties they show: titleText shows the description, ratingText shows the title,
        // captionText shows the right text, footerText shows the secondary description, and
        // inputField is prefilled with the description text.
        if ((dirtyFlags & 0x4001L) != 0L) {
            this.submitButton.setOnClickListener(bottomButtonClickListener);
            this.submitButton.setVisibility(submitButtonVisibility);
            // The proceed listener goes on both leadingIcon and bookmarkIcon, and the share
            // listener goes on trailingIcon.
            this.leadingIcon.setOnClickListener(proceedOnClickListener);
            this.trailingIcon.setOnClickListener(shareBtnClickListener);
            this.titleText.setMaxLines(descriptionMaxLines);
            TextViewBindingAdapter.setText(this.titleText, descriptionText);
            this.titleText.setTextColor(descriptionColor);
            // The same description colour value is passed both as a colour and as a colour type.
            this.titleText.setTextColorType(descriptionColor);
            TextViewBindingAdapter.setText(this.inputField, descriptionText);
            this.inputField.setOnEditorActionListener(editorActionListener);
            this.inputField.setOnFocusChangeListener(onFocusChangeListener);
            ZTextInputEditText inputField = this.inputField;
            // A style of 0 means no style is applied, and the field keeps its current text
            // appearance.
            if (editTextStyle != 0) {
                // TextView.setTextAppearance(int) exists only from API 23. Older releases need the
                // overload that takes a Context.
                if (Build.VERSION.SDK_INT < 23) {
                    inputField.setTextAppearance(inputField.getContext(), editTextStyle);
                } else {
                    inputField.setTextAppearance(editTextStyle);
                }
            }
            this.photoView.setCornerRadius(cornerRadius);
            ViewUtils2.loadImage(imageUrl, this.photoView);
            ZListItemData.setImageSize(this.photoView, imageSize);
            this.topSeparator.setVisibility(topSeparatorVisibility);
            ZListItemData.setEnabled(this.rootLayout, enabled);
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
            this.bookmarkIcon.setOnClickListener(proceedOnClickListener);
            // Shows either the item's icon font source or the default proceed icon string chosen
            // above.
            TextViewBindingAdapter.setText(this.bookmarkIcon, iconFontSource);
            this.bookmarkIcon.setVisibility(proceedIconVisibility);
            this.progressView.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.captionText, rightText);
            this.captionText.setVisibility(rightTextVisibility);
            TextViewBindingAdapter.setText(this.footerText, secondaryDescriptionText);
            this.footerText.setTextColor(secondaryDescriptionColor);
            this.footerText.setVisibility(secondaryDescriptionVisibility);
            this.tagView.setVisibility(tagVisibility);
            this.tagView.setTagText(tagText);
            this.tagView.setTagColor(tagColor);
            // CENTER_HORIZONTAL or START, taken from isTitleCenterHorizontal().
            this.ratingText.setGravity(titleGravity);
            TextViewBindingAdapter.setText(this.ratingText, titleText);
            this.ratingText.setTextColor(titleColor);
        }
        // From here on, each write has its own mask. For example, a change that sets only bit
        // 0x200 updates just the visibility of trailingIcon.
        if ((0x4201L & dirtyFlags) != 0L) {
            this.trailingIcon.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x4011L) != 0L) {
            TextView titleTextView = this.titleText;
            // Only the extra spacing comes from the item. The view's current multiplier is passed
            // back unchanged.
            titleTextView.setLineSpacing(descriptionLineSpacing, titleTextView.getLineSpacingMultiplier());
        }
        if ((dirtyFlags & 0x4021L) != 0L) {
            this.titleText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x4041L) != 0L) {
            this.titleText.setNitroTextViewType(descriptionTextViewType);
        }
        // subtitleText shows the distance and hides itself when the distance is empty.
        if ((dirtyFlags & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, distance);
            this.subtitleText.setVisibility(distanceVisibility);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            this.inputField.setVisibility(inputFieldVisibility);
        }
        // favoriteIcon shows the icon code and is hidden when the code is empty.
        if ((dirtyFlags & 0x5001L) != 0L) {
            TextViewBindingAdapter.setText(this.favoriteIcon, code);
            this.favoriteIcon.setVisibility(codeVisibility);
        }
        if ((dirtyFlags & 0x7001L) != 0L) {
            this.contentContainer.setVisibility(contentContainerVisibility);
        }
        if ((dirtyFlags & 0x4801L) != 0L) {
            // The image alignment follows isTopAlign(). It refreshes on bit 0x800 or a whole-item
            // change.
            ZListItemData.setImageAlignment(this.photoView, topAlign);
        }
        if ((dirtyFlags & 0x4003L) != 0L) {
            // Only the top padding of rootLayout changes. The other padding sides are left as they
            // are.
            ViewBindingAdapter.setPaddingTop(this.rootLayout, topPadding);
        }
        if ((dirtyFlags & 0x4005L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.rootLayout, bottomPadding);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            this.captionText.setNitroTextViewType(rightTextViewType);
        }
        if ((0x4101L & dirtyFlags) != 0L) {
            this.tagsContainer.setVisibility(actionButtonsVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0L) {
            this.ratingText.setNitroTextViewType(titleTextViewType);
        }
    }

    @Override
    public final void setItemData(ZListItemData itemData) {
        // Registers the item as observable under local field id 0, which is the only id
        // onFieldChange accepts.
        this.updateRegistration(0, itemData);
        this.itemData = itemData;
        synchronized(this) {
            // Bit 1 alone matches every mask in executeBindings, so a new item rebinds every view.
            this.dirtyFlags |= 1;
        }

        // Notifies observers of this binding under the same variable id that setVariable accepts.
        this.notifyPropertyChanged(0x88);
        // Binding happens later, in executeBindings. This call only schedules it.
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including a single property bit, counts as a pending binding.
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending property bits are dropped. This is fine because
            // 0x4000 alone matches every mask tested on the snapshot.
            this.dirtyFlags = 0x4000;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only the item registered in setItemData is observed. Other local ids are not handled and
        // report no change.
        if(localFieldId != 0) {
            return false;
        }

        return this.onChangeItemData(((ZListItemData)observable), fieldId);
    }

    private boolean onChangeItemData(ZListItemData ZListItemData, int fieldId) {
        boolean handled = true;
        // Property id 0 means the whole item changed, so bit 1 triggers the same full rebind as
        // setItemData.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return handled;
        }

        // Each later property id sets exactly one bit, from 2 up to 0x2000. For example, id 0x2D3
        // sets bit 2, so only the top padding is re-read and rewritten.
        if(fieldId == 0x2D3) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }

            return handled;
        }

        if(fieldId == 0x36) {
            synchronized(this) {
                this.dirtyFlags |= 4;
            }

            return handled;
        }

        if(fieldId == 0x2CC) {
            synchronized(this) {
                this.dirtyFlags |= 8;
            }

            return handled;
        }

        if(fieldId == 0x93) {
            synchronized(this) {
                this.dirtyFlags |= 16;
            }

            return handled;
        }

        if(fieldId == 0x98) {
            synchronized(this) {
                this.dirtyFlags |= 32;
            }

            return handled;
        }

        if(fieldId == 0x96) {
            synchronized(this) {
                this.dirtyFlags |= 64;
            }

            return handled;
        }

        if(fieldId == 0xA7) {
            synchronized(this) {
                this.dirtyFlags |= 0x80;
            }

            return handled;
        }

        if(fieldId == 0x250) {
            synchronized(this) {
                this.dirtyFlags |= 0x100;
            }

            return handled;
        }

        if(fieldId == 0x260) {
            synchronized(this) {
                this.dirtyFlags |= 0x200;
            }

            return handled;
        }

        if(fieldId == 0x205) {
            synchronized(this) {
                this.dirtyFlags |= 0x400;
            }

            return handled;
        }

        if(fieldId == 0x2D1) {
            synchronized(this) {
                this.dirtyFlags |= 0x800;
            }

            return handled;
        }

        if(fieldId == 0xFF) {
            synchronized(this) {
                this.dirtyFlags |= 0x1000;
            }

            return handled;
        }

        // An id not listed here returns false, so no rebind is scheduled for it.
        if(fieldId != 0x9F) {
            return false;
        }

        synchronized(this) {
            this.dirtyFlags |= 0x2000;
        }

        return handled;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if(0x88 == variableId) {
            // Any value that is not a ZListItemData makes the cast throw a ClassCastException. A
            // null value is accepted and binds the null-item defaults.
            this.setItemData(((ZListItemData)variable));
            return true;
        }

        // Other variable ids are not handled by this binding.
        return false;
    }
}
