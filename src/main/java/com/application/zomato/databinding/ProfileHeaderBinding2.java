/*
 * Binds a user profile header layout to a UserHeaderViewModel and forwards clicks on its views to
 * the model's listener. setViewModel and onFieldChange record changes as bits in mDirtyFlags.
 * executeBindings then takes those bits, derives texts, visibilities and listeners from the model,
 * and writes each value only to the views whose mask matches. Three included icon-button bindings
 * receive their own models and are run at the end of each pass. Clicks go through
 * CallbackClickListener instances whose numeric id picks a branch in _internalCallbackOnClick,
 * which reads the view model at click time.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.user.profile.viewModel.IconButtonViewModel;
import com.application.zomato.user.profile.viewModel.UserHeaderViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.NumberUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

import java.util.ArrayList;

/**
 * Declares its own bioText and countText fields, which hide the superclass fields of the same
 * name. this.bioText and this.countText are slots 4 and 12, while super.bioText and
 * super.countText are separate views that executeBindings also writes.
 */
public final class ProfileHeaderBinding2 extends UserProfileHeaderBinding implements CallbackClickListener.ClickCallback {
    /**
     * Describes 31 binding slots, the same count passed to mapBindings; only slots 18 and 19 carry
     * included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each bit marks one input as changed: 1, 2 and 4 for local fields 0 to 2, 8 for the whole
     * view model, 16 through 4194304 for single model properties, and 0x800000 for a full refresh.
     * The initial -1 is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView icon;
    public final ZTextView title;
    public final ZTextView countText;
    public final ZTextView expertiseTitle;
    public final FlexboxLayout expertisePills;
    public final FrameLayout overlayContainer;
    public final ZButton followButton;
    public final FlexboxLayout businessActions;
    public final ZTextView bioText;
    public final ZTag tagView;
    public final CallbackClickListener websiteClickCallback;
    public final CallbackClickListener tagClickCallback;
    public final CallbackClickListener editClickCallback;
    public final CallbackClickListener shareClickCallback;
    public final CallbackClickListener followClickCallback;
    public final CallbackClickListener avatarClickCallback;
    public final CallbackClickListener expertiseClickCallback;
    public final CallbackClickListener locationClickCallback;

    static {
        // Slot 18 holds two layout_icon_button includes whose bindings land in slots 24 and 25,
        // and slot 19 holds one in slot 26; these three are the ProfileItemBinding2 objects handed
        // to the superclass.
        sIncludes.setIncludes(18, new String[]{"layout_icon_button", "layout_icon_button"}, new int[]{24, 25}, new int[]{R.layout.layout_icon_button, R.layout.layout_icon_button});
        sIncludes.setIncludes(19, new String[]{"layout_icon_button"}, new int[]{26}, new int[]{R.layout.layout_icon_button});
        // Views that are only looked up by id, with no bound expression, go to slots 27 to 30,
        // which the constructor does not read.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 27);
        sViewsWithIds.put(R.id.view5, 28);
        sViewsWithIds.put(R.id.infoview_user_image_container, 29);
        sViewsWithIds.put(R.id.tv_sep, 30);
    }

    /**
     * Maps the inflated view tree into a 31-slot array using the include and id tables, then hands
     * the array to the private constructor.
     */
    public ProfileHeaderBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 24, 25 and 26 are the included icon-button bindings; the superclass receives them
        // along with the views it owns.
        super(bindingComponent, view, (ProfileItemBinding2) bindings[25], (AppBarLayout) bindings[0], (ProfileItemBinding2) bindings[26],
                (ZTextView) bindings[20], (LinearLayout) bindings[9], (ZTextView) bindings[21], (LinearLayout) bindings[11],
                (RoundedImageView) bindings[3], (ZUKToggleButton) bindings[13], (Toolbar) bindings[23], (ZTextView) bindings[8],
                (ZTextView) bindings[6], (ZTextView) bindings[14], (ZTextView) bindings[5], (ZTextView) bindings[17],
                (ProfileItemBinding2) bindings[24]);
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(headerSection);
        // Clearing the tag on each mapped view removes the marker mapBindings used to find it.
        appBar.setTag(null);
        setContainedBinding(footerSection);
        nameText.setTag(null);
        contentLayout.setTag(null);
        subtitleText.setTag(null);
        bottomLayout.setTag(null);
        avatarImage.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (ZTextView) bindings[10];
        this.title.setTag(null);
        this.countText = (ZTextView) bindings[12];
        this.countText.setTag(null);
        this.expertiseTitle = (ZTextView) bindings[15];
        this.expertiseTitle.setTag(null);
        this.expertisePills = (FlexboxLayout) bindings[16];
        this.expertisePills.setTag(null);
        ((LinearLayout) bindings[18]).setTag(null);
        this.overlayContainer = (FrameLayout) bindings[19];
        this.overlayContainer.setTag(null);
        this.followButton = (ZButton) bindings[2];
        this.followButton.setTag(null);
        this.businessActions = (FlexboxLayout) bindings[22];
        this.businessActions.setTag(null);
        this.bioText = (ZTextView) bindings[4];
        this.bioText.setTag(null);
        this.tagView = (ZTag) bindings[7];
        this.tagView.setTag(null);
        followToggle.setTag(null);
        toolbar.setTag(null);
        // super.bioText and super.countText are different views from this.bioText and
        // this.countText set above, so both pairs have their tags cleared.
        super.bioText.setTag(null);
        locationText.setTag(null);
        websiteText.setTag(null);
        super.countText.setTag(null);
        statsText.setTag(null);
        setContainedBinding(editSection);
        // Stores this binding on the root view so DataBindingUtil can find it from the root later.
        setRootTag(view);
        // The second argument is the id handed back to _internalCallbackOnClick. View and listener
        // method for each id: 1 followButton onExpertsClick, 2 avatarImage onFollowersClick, 3
        // tagView onVanityUrlClick, 4 contentLayout onCoverPhotoClick, 5 bottomLayout
        // onMutualFollowersClick, 6 expertisePills onLevelClick, 7 statsText onWebsiteClick, 8
        // subtitleText onProfileImageClick.
        this.websiteClickCallback = new CallbackClickListener(this, 7);
        this.tagClickCallback = new CallbackClickListener(this, 3);
        this.editClickCallback = new CallbackClickListener(this, 4);
        this.shareClickCallback = new CallbackClickListener(this, 5);
        this.followClickCallback = new CallbackClickListener(this, 1);
        this.avatarClickCallback = new CallbackClickListener(this, 8);
        this.expertiseClickCallback = new CallbackClickListener(this, 6);
        this.locationClickCallback = new CallbackClickListener(this, 2);
        // Sets only the full-refresh bit, so the first executeBindings computes every value,
        // attaches the click listeners and sizes the avatar.
        invalidateAll();
    }

    /**
     * Runs when any of the eight callbacks fires. The view model is read at click time, so a model
     * set after binding is the one that gets the event. With no model or no listener the click
     * does nothing, and ids outside 1 to 8 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                UserHeaderViewModel userHeaderViewModel = this.viewModel;
                if (userHeaderViewModel != null && userHeaderViewModel.listener != null) {
                    userHeaderViewModel.listener.onExpertsClick();
                }
                break;
            }
            case 2: {
                UserHeaderViewModel userHeaderViewModel = this.viewModel;
                // Case 2 forwards only for the current user without a profile image, the same test
                // that makes avatarImage clickable in executeBindings.
                if (userHeaderViewModel != null && userHeaderViewModel.isCurrentUser() && !userHeaderViewModel.hasProfileImage) {
                    UserHeaderViewModel.UserHeaderListener userHeaderListener = userHeaderViewModel.listener;
                    if (userHeaderListener != null) {
                        userHeaderListener.onFollowersClick();
                    }
                }
                break;
            }
            case 3: {
                UserHeaderViewModel userHeaderViewModel = this.viewModel;
                if (userHeaderViewModel != null) {
                    UserHeaderViewModel.UserHeaderListener userHeaderListener = userHeaderViewModel.listener;
                    if (userHeaderListener != null) {
                        userHeaderListener.onVanityUrlClick();
                    }
                }
                break;
            }
            case 4: {
                UserHeaderViewModel userHeaderViewModel = this.viewModel;
                if (userHeaderViewModel != null) {
                    UserHeaderViewModel.UserHeaderListener userHeaderListener = userHeaderViewModel.listener;
                    if (userHeaderListener != null) {
                        userHeaderListener.onCoverPhotoClick();
                    }
                }
                break;
            }
            case 5: {
                UserHeaderViewModel userHeaderViewModel = this.viewModel;
                if (userHeaderViewModel != null) {
                    UserHeaderViewModel.UserHeaderListener userHeaderListener = userHeaderViewModel.listener;
                    if (userHeaderListener != null) {
                        userHeaderListener.onMutualFollowersClick();
                    }
                }
                break;
            }
            case 6: {
                UserHeaderViewModel userHeaderViewModel = this.viewModel;
                if (userHeaderViewModel != null) {
                    UserHeaderViewModel.UserHeaderListener userHeaderListener = userHeaderViewModel.listener;
                    if (userHeaderListener != null) {
                        userHeaderListener.onLevelClick();
                    }
                }
                break;
            }
            case 7: {
                UserHeaderViewModel userHeaderViewModel = this.viewModel;
                // TextUtils.isEmpty is true for null or empty, so onWebsiteClick only ever
                // receives a non-empty link.
                if (userHeaderViewModel != null && userHeaderViewModel.listener != null
                        && !TextUtils.isEmpty(userHeaderViewModel.websiteLink)) {
                    userHeaderViewModel.listener.onWebsiteClick(userHeaderViewModel.websiteLink);
                }
                break;
            }
            case 8: {
                UserHeaderViewModel userHeaderViewModel = this.viewModel;
                if (userHeaderViewModel != null) {
                    UserHeaderViewModel.UserHeaderListener userHeaderListener = userHeaderViewModel.listener;
                    if (userHeaderListener != null) {
                        userHeaderListener.onProfileImageClick();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Values are computed first, each guarded by a mask that joins one property bit with 8 (new
     * model) and 0x800000 (full refresh), then written under the same mask, so a default computed
     * on an unmatched path is never applied. Example: fieldId 740 sets 256, only mask 0x800108
     * contains 0x100, and only locationText's visibility is rewritten.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a change reported while binding runs
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserHeaderViewModel userHeaderViewModel = this.viewModel;
        int businessActionsVisibility;
        String secondCountText;
        int websiteVisibility;
        String shortBio;
        boolean profileImageClickable;
        int infoVisibility;
        String website;
        String info;
        View.OnClickListener followToggleClickListener;
        int userHandleVisibility;
        String profileImageUrl;
        int followToggleVisibility;
        int bioVisibility;
        String iconUrl;
        String firstCountText;
        int iconButtonsVisibility;
        String userHandle;
        int tagVisibility;
        IconButtonViewModel thirdIconButton;
        int followButtonVisibility;
        int placeholderColor;
        int displayNameVisibility;
        IconButtonViewModel firstIconButton;
        int extraInfoVisibility;
        IconButtonViewModel secondIconButton;
        String expertiseTitleText;
        int tagColor;
        String extraInfo;
        String displayName;
        String tagText;
        ArrayList businessActionItems;
        ArrayList expertItems;
        int toolbarOffset;
        int expertiseVisibility;
        boolean followSelected;
        // 0xfffff8 covers bits 8 through 0x800000, every input that depends on the view model; if
        // only bits 1, 2 or 4 are set, all locals take defaults and only the included bindings run
        // at the end.
        if ((0xfffff8L & dirtyFlags) != 0L) {
            // Starts as GONE (8). The business-actions step below sets VISIBLE (0) when the model
            // has a non-empty list, or when its mask misses or the model is null.
            businessActionsVisibility = 8;
            // 0x800008 matches only a new model or a full refresh; these values have no property
            // bit of their own, so a single property change never recomputes them.
            long viewModelFlags = dirtyFlags & 0x800008L;
            if (viewModelFlags != 0L) {
                boolean isCurrentUser;
                if (userHeaderViewModel != null) {
                    // Visibility values follow View: 0 is VISIBLE and 8 is GONE. The icon-button
                    // sections and overlayContainer hide when the follow toggle is shown.
                    iconButtonsVisibility = userHeaderViewModel.showFollowToggle ? 8 : 0;
                    // For the current user without a profile image, loadImage receives an empty
                    // URL; that same state makes the avatar clickable.
                    if (userHeaderViewModel.isCurrentUser() && !userHeaderViewModel.hasProfileImage) {
                        profileImageUrl = "";
                    } else {
                        profileImageUrl = userHeaderViewModel.profileImageUrl;
                    }
                    secondIconButton = userHeaderViewModel.secondIconButton;
                    firstIconButton = userHeaderViewModel.firstIconButton;
                    info = userHeaderViewModel.info;
                    isCurrentUser = userHeaderViewModel.isCurrentUser();
                    thirdIconButton = userHeaderViewModel.thirdIconButton;
                    iconUrl = userHeaderViewModel.iconUrl;
                    String levelColor = userHeaderViewModel.levelColor;
                    // The model's levelColor string is parsed for the tag colour, with
                    // sushi_grey_500 passed as the default.
                    tagColor = ViewUtilsKt.parseColorOrDefault(ResourceHelper.getColor(R.color.sushi_grey_500), levelColor);
                    // The toolbar's top margin becomes the status bar height, read from the root
                    // view's context.
                    toolbarOffset = ViewUtils.getStatusBarHeight(getRoot().getContext());
                    firstCountText = NumberUtils.formatCount(userHeaderViewModel.firstCount);
                    extraInfoVisibility = TextUtils.isEmpty(userHeaderViewModel.extraInfo) ? 8 : 0;
                    followToggleClickListener = userHeaderViewModel.followToggleClickListener;
                    extraInfo = userHeaderViewModel.extraInfo;
                    secondCountText = NumberUtils.formatCount(userHeaderViewModel.secondCount);
                    // A colour resource id, not a resolved colour, passed to loadImage as the
                    // avatar placeholder.
                    placeholderColor = R.color.color_absolute_black;
                } else {
                    secondCountText = null;
                    iconUrl = null;
                    tagColor = 0;
                    toolbarOffset = 0;
                    firstCountText = null;
                    thirdIconButton = null;
                    extraInfo = null;
                    placeholderColor = 0;
                    followToggleClickListener = null;
                    profileImageUrl = null;
                    secondIconButton = null;
                    firstIconButton = null;
                    info = null;
                    isCurrentUser = false;
                    extraInfoVisibility = 0;
                    iconButtonsVisibility = 0;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= isCurrentUser ? 134217728L : 67108864L;
                }
                // followButton, which carries callback 1, is shown only for the current user.
                followButtonVisibility = isCurrentUser ? 0 : 8;
            } else {
                secondCountText = null;
                followToggleClickListener = null;
                iconButtonsVisibility = 0;
                profileImageUrl = null;
                iconUrl = null;
                tagColor = 0;
                toolbarOffset = 0;
                firstCountText = null;
                thirdIconButton = null;
                secondIconButton = null;
                firstIconButton = null;
                info = null;
                followButtonVisibility = 0;
                extraInfoVisibility = 0;
                extraInfo = null;
                placeholderColor = 0;
            }
            // userName drives two bits: 256 (fieldId 740) for locationText's visibility here and
            // 128 (fieldId 739) for its text below.
            if ((dirtyFlags & 0x800108L) != 0L && userHeaderViewModel != null && TextUtils.isEmpty(userHeaderViewModel.userName)) {
                userHandleVisibility = 8;
            } else {
                userHandleVisibility = 0;
            }
            // Example: userName "sam" gives "@sam"; an empty or null name gives an empty handle.
            if ((dirtyFlags & 0x800088L) != 0L && userHeaderViewModel != null) {
                if (TextUtils.isEmpty(userHeaderViewModel.userName)) {
                    userHandle = "";
                } else {
                    userHandle = "@" + userHeaderViewModel.userName;
                }
            } else {
                userHandle = null;
            }
            // The list comes from bit 0x200000 (fieldId 65), while its visibility uses bit
            // 0x400000 (fieldId 66), so each needs its own property id reported to refresh.
            if ((dirtyFlags & 0xa00008L) != 0L && userHeaderViewModel != null) {
                businessActionItems = userHeaderViewModel.businessActionItems;
            } else {
                businessActionItems = null;
            }
            if ((dirtyFlags & 0x800808L) != 0L && userHeaderViewModel != null) {
                displayName = userHeaderViewModel.displayName;
            } else {
                displayName = null;
            }
            // The expertise title and pills hide together when the model's expertises collection
            // is empty.
            if ((dirtyFlags & 0x820008L) != 0L && userHeaderViewModel != null && ListUtils.isCollectionEmpty(userHeaderViewModel.expertises)) {
                expertiseVisibility = 8;
            } else {
                expertiseVisibility = 0;
            }
            if ((dirtyFlags & 0x800208L) != 0L) {
                String levelNumText;
                String level;
                if (userHeaderViewModel != null) {
                    level = userHeaderViewModel.level;
                    levelNumText = userHeaderViewModel.levelNum + "";
                } else {
                    levelNumText = null;
                    level = null;
                }
                // Example: levelNum 3 and level "Gold" give "3 | Gold"; levelNum becomes a string
                // by joining it with an empty string.
                tagText = levelNumText + " | " + level;
            } else {
                tagText = null;
            }
            // An empty or null websiteLink hides statsText, the view that shows the link and
            // carries callback 7.
            if ((0x900008L & dirtyFlags) != 0L && userHeaderViewModel != null && TextUtils.isEmpty(userHeaderViewModel.websiteLink)) {
                websiteVisibility = 8;
            } else {
                websiteVisibility = 0;
            }
            // The same current-user-without-image test as click case 2; it decides whether
            // avatarImage is clickable.
            if ((dirtyFlags & 0x800018L) != 0L && userHeaderViewModel != null && userHeaderViewModel.isCurrentUser()
                    && !userHeaderViewModel.hasProfileImage) {
                profileImageClickable = true;
            } else {
                profileImageClickable = false;
            }
            // Example: three expertises give the many_expertise string formatted with 3 plus a
            // colon, one expertise uses one_expertise with 1, and an empty collection gives an
            // empty title.
            if ((dirtyFlags & 0x810008L) != 0L && userHeaderViewModel != null) {
                if (ListUtils.isCollectionEmpty(userHeaderViewModel.expertises)) {
                    expertiseTitleText = "";
                } else {
                    int titleRes;
                    int expertiseCount;
                    if (userHeaderViewModel.expertises.size() == 1) {
                        titleRes = R.string.one_expertise;
                        expertiseCount = 1;
                    } else {
                        titleRes = R.string.many_expertise;
                        expertiseCount = userHeaderViewModel.expertises.size();
                    }
                    expertiseTitleText = ResourceHelper.getStringWithInt(titleRes, expertiseCount) + ":";
                }
            } else {
                expertiseTitleText = null;
            }
            if ((dirtyFlags & 0x800048L) != 0L && userHeaderViewModel != null) {
                String bio = userHeaderViewModel.bio;
                // A null bio becomes an empty string. A bio whose trimmed length is 50 or less is
                // shown untrimmed, while a 60-character trimmed bio is cut to its first 50. The
                // result goes to super.countText.
                shortBio = bio == null ? "" : bio;
                // The header shows at most the first 50 characters of the trimmed bio.
                if (!TextUtils.isEmpty(bio) && userHeaderViewModel.bio.trim().length() > 50) {
                    shortBio = userHeaderViewModel.bio.trim().substring(0, 50);
                }
            } else {
                shortBio = null;
            }
            // tagView hides when the model's level is empty or null.
            tagVisibility = (dirtyFlags & 0x800408L) != 0L && userHeaderViewModel != null && TextUtils.isEmpty(userHeaderViewModel.level) ? 8 : 0;
            if ((0x840008L & dirtyFlags) != 0L && userHeaderViewModel != null) {
                expertItems = userHeaderViewModel.expertItems;
            } else {
                expertItems = null;
            }
            // this.bioText (slot 4) is visible only for the current user without a profile image,
            // and GONE for anyone else. With a null model it stays VISIBLE.
            bioVisibility = (dirtyFlags & 0x800028L) != 0L && userHeaderViewModel != null
                    && (!userHeaderViewModel.isCurrentUser() || userHeaderViewModel.hasProfileImage) ? 8 : 0;
            // 0x802008 adds fieldId 584's bit (8192) to the model and refresh bits; only the
            // toggle's visibility depends on it.
            long followFlags = dirtyFlags & 0x802008L;
            if (followFlags != 0L) {
                boolean showFollowToggle;
                if (userHeaderViewModel != null) {
                    showFollowToggle = userHeaderViewModel.showFollowToggle;
                } else {
                    showFollowToggle = false;
                }
                if (followFlags != 0L) {
                    dirtyFlags |= showFollowToggle ? 33554432L : 16777216L;
                }
                if (!showFollowToggle) {
                    followToggleVisibility = 8;
                } else {
                    followToggleVisibility = 0;
                }
            } else {
                followToggleVisibility = 0;
            }
            if ((dirtyFlags & 0x808008L) != 0L && userHeaderViewModel != null && TextUtils.isEmpty(userHeaderViewModel.info)) {
                infoVisibility = 8;
            } else {
                infoVisibility = 0;
            }
            if ((dirtyFlags & 0x801008L) != 0L && userHeaderViewModel != null && TextUtils.isEmpty(userHeaderViewModel.displayName)) {
                displayNameVisibility = 8;
            } else {
                displayNameVisibility = 0;
            }
            // followSelected equals the model's isFollowing and is false with a null model; its
            // own bit 16384 comes from fieldId 372.
            if ((dirtyFlags & 0x804008L) != 0L) {
                boolean notFollowing;
                if (userHeaderViewModel != null) {
                    notFollowing = !userHeaderViewModel.isFollowing;
                } else {
                    notFollowing = true;
                }
                followSelected = !notFollowing;
            } else {
                followSelected = false;
            }
            // When the mask matches and the model is non-null, an empty or null list keeps the
            // GONE set at the top.
            if ((dirtyFlags & 0xc00008L) != 0L && userHeaderViewModel != null) {
                ArrayList actions = userHeaderViewModel.businessActionItems;
                if (actions != null && actions.size() != 0) {
                    businessActionsVisibility = 0;
                }
            } else {
                businessActionsVisibility = 0;
            }
            // statsText gets the link, an empty string for an empty link, or null when the mask
            // misses or the model is null.
            website = (dirtyFlags & 0x880008L) != 0L && userHeaderViewModel != null
                    ? !TextUtils.isEmpty(userHeaderViewModel.websiteLink) ? userHeaderViewModel.websiteLink : ""
                    : null;
        } else {
            // No view-model bit is set, so none of these defaults is written: every write below is
            // gated by a mask that lies inside 0xfffff8.
            secondCountText = null;
            profileImageUrl = null;
            secondIconButton = null;
            website = null;
            thirdIconButton = null;
            iconUrl = null;
            followToggleClickListener = null;
            extraInfo = null;
            expertiseTitleText = null;
            businessActionItems = null;
            tagText = null;
            displayName = null;
            userHandle = null;
            shortBio = null;
            extraInfoVisibility = 0;
            tagColor = 0;
            placeholderColor = 0;
            followButtonVisibility = 0;
            infoVisibility = 0;
            userHandleVisibility = 0;
            displayNameVisibility = 0;
            followSelected = false;
            followToggleVisibility = 0;
            tagVisibility = 0;
            bioVisibility = 0;
            profileImageClickable = false;
            toolbarOffset = 0;
            websiteVisibility = 0;
            businessActionsVisibility = 0;
            firstCountText = null;
            info = null;
            expertItems = null;
            iconButtonsVisibility = 0;
            firstIconButton = null;
            expertiseVisibility = 0;
        }
        if ((dirtyFlags & 0x800008L) != 0L) {
            // Each included icon-button binding gets one of the model's icon-button models;
            // headerSection, editSection and overlayContainer follow iconButtonsVisibility.
            this.headerSection.getRoot().setVisibility(iconButtonsVisibility);
            this.headerSection.setViewModel(secondIconButton);
            this.footerSection.setViewModel(thirdIconButton);
            // nameText and subtitleText share the extraInfo visibility; subtitleText shows
            // extraInfo, websiteText shows info, and title and countText show the formatted
            // counts.
            this.nameText.setVisibility(extraInfoVisibility);
            this.subtitleText.setVisibility(extraInfoVisibility);
            ViewBindingExtensionsKt.setText(this.subtitleText, extraInfo, null);
            ViewBindingAdapters.loadImage(this.avatarImage, profileImageUrl, placeholderColor);
            ViewBindingAdapters.setImage(this.icon, iconUrl);
            ViewBindingExtensionsKt.setText(this.title, firstCountText, null);
            ViewBindingExtensionsKt.setText(this.countText, secondCountText, null);
            this.overlayContainer.setVisibility(iconButtonsVisibility);
            this.followButton.setVisibility(followButtonVisibility);
            this.tagView.setTagColor(tagColor);
            this.followToggle.setOnClickListener(followToggleClickListener);
            ViewBindingAdapters.setTopMargin(this.toolbar, toolbarOffset);
            ViewBindingExtensionsKt.setText(this.websiteText, info, null);
            this.editSection.getRoot().setVisibility(iconButtonsVisibility);
            this.editSection.setViewModel(firstIconButton);
        }
        // Bit 0x800000 comes only from invalidateAll, so listeners and the avatar size are applied
        // on the first pass and after each full refresh, not on model changes. The callbacks need
        // no model value because they read the model when clicked.
        if ((dirtyFlags & 0x800000L) != 0L) {
            this.contentLayout.setOnClickListener(editClickCallback);
            this.subtitleText.setOnClickListener(avatarClickCallback);
            this.bottomLayout.setOnClickListener(shareClickCallback);
            // The profile image is sized to a fifth of the device width.
            View imageView = this.avatarImage;
            int widthForHeight = ViewUtils.getScreenWidth();
            // Example: a 1080-pixel-wide screen gives a 216 by 216 avatar; integer division drops
            // any remainder.
            imageView.getLayoutParams().height = widthForHeight / 5;
            View sameImageView = this.avatarImage;
            int widthForWidth = ViewUtils.getScreenWidth();
            sameImageView.getLayoutParams().width = widthForWidth / 5;
            this.expertisePills.setOnClickListener(expertiseClickCallback);
            this.followButton.setOnClickListener(followClickCallback);
            this.tagView.setOnClickListener(tagClickCallback);
            this.statsText.setOnClickListener(websiteClickCallback);
        }
        if ((dirtyFlags & 0x800018L) != 0L) {
            // Attaches callback 2 and sets clickability from profileImageClickable, so the avatar
            // responds only for the current user without a profile image.
            ViewBindingAdapter.setOnClick(this.avatarImage, locationClickCallback, profileImageClickable);
        }
        if ((dirtyFlags & 0x820008L) != 0L) {
            this.expertiseTitle.setVisibility(expertiseVisibility);
            this.expertisePills.setVisibility(expertiseVisibility);
        }
        if ((dirtyFlags & 0x810008L) != 0L) {
            ViewBindingExtensionsKt.setText(this.expertiseTitle, expertiseTitleText, null);
        }
        if ((dirtyFlags & 0x840008L) != 0L) {
            // bindChildViews fills expertisePills from expertItems with the pill tile; the
            // business actions below use the same helper with their own tile.
            ViewBindingAdapters.bindChildViews(this.expertisePills, expertItems, R.layout.tile_profile_header_expertise_pill);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            this.businessActions.setVisibility(businessActionsVisibility);
        }
        if ((dirtyFlags & 0xa00008L) != 0L) {
            ViewBindingAdapters.bindChildViews(this.businessActions, businessActionItems, R.layout.tile_profile_header_businessaction);
        }
        if ((dirtyFlags & 0x800028L) != 0L) {
            this.bioText.setVisibility(bioVisibility);
        }
        if ((dirtyFlags & 0x800208L) != 0L) {
            TextViewBindingAdapter.setText(this.tagView, tagText);
        }
        if ((dirtyFlags & 0x800408L) != 0L) {
            this.tagView.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0x802008L) != 0L) {
            this.followToggle.setVisibility(followToggleVisibility);
        }
        if ((dirtyFlags & 0x804008L) != 0L) {
            ZUKToggleButton toggleButton = this.followToggle;
            // Setting the state only when it differs keeps a rebind with unchanged isFollowing
            // from touching the toggle.
            if (toggleButton.getSelectedState() != followSelected) {
                toggleButton.setToggleState(followSelected, false);
            }
        }
        if ((dirtyFlags & 0x801008L) != 0L) {
            // super.bioText, not this.bioText, shows displayName and hides when displayName is
            // empty.
            super.bioText.setVisibility(displayNameVisibility);
        }
        if ((dirtyFlags & 0x800808L) != 0L) {
            ViewBindingExtensionsKt.setText(super.bioText, displayName, null);
        }
        if ((dirtyFlags & 0x800108L) != 0L) {
            this.locationText.setVisibility(userHandleVisibility);
        }
        if ((dirtyFlags & 0x800088L) != 0L) {
            ViewBindingExtensionsKt.setText(this.locationText, userHandle, null);
        }
        if ((dirtyFlags & 0x808008L) != 0L) {
            this.websiteText.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x800048L) != 0L) {
            // super.countText receives the shortened bio.
            ViewBindingExtensionsKt.setText(super.countText, shortBio, null);
        }
        if ((dirtyFlags & 0x880008L) != 0L) {
            TextViewBindingAdapter.setText(this.statsText, website);
        }
        if ((dirtyFlags & 0x900008L) != 0L) {
            this.statsText.setVisibility(websiteVisibility);
        }
        // Runs each included binding's pending updates in this same pass, after they got their
        // icon-button models above.
        ViewDataBinding.executeBindingsOn(this.editSection);
        ViewDataBinding.executeBindingsOn(this.headerSection);
        ViewDataBinding.executeBindingsOn(this.footerSection);
    }

    /**
     * Registers the model as observed field 3 so its property notifications reach onFieldChange,
     * stores it, sets bit 8 so every model-driven value is recomputed, announces the change under
     * 762, the id setVariable accepts, and schedules a rebind.
     */
    @Override
    public final void setViewModel(UserHeaderViewModel userHeaderViewModel) {
        updateRegistration(3, userHeaderViewModel);
        this.viewModel = userHeaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    /**
     * True if this binding has dirty bits or any included binding does; the flags are read under
     * the same lock executeBindings uses.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.editSection.hasPendingBindings() || this.headerSection.hasPendingBindings() || this.footerSection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overwrites the flags with the full-refresh bit 0x800000, which every mask in executeBindings
     * includes, then invalidates the included bindings and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8388608;
        }
        this.editSection.invalidateAll();
        this.headerSection.invalidateAll();
        this.footerSection.invalidateAll();
        requestRebind();
    }

    /**
     * Turns a change notification into a dirty bit and returns whether this binding tracks it.
     * Local fields 0 to 2 react only to fieldId 0 and set bits 1, 2 and 4. For field 3, the view
     * model, fieldId 0 sets 8 and each listed property id sets one bit from 16 to 4194304; other
     * ids return false and set nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                            return true;
                        }
                    }
                    // Example: fieldId 287 sets 16, which only the avatar-clickable mask 0x800018
                    // contains.
                    if (fieldId == 287) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                            return true;
                        }
                    }
                    if (fieldId == 10) {
                        synchronized (this) {
                            this.mDirtyFlags |= 32;
                            return true;
                        }
                    }
                    // fieldId 747 sets 64, matched only by the bio mask 0x800048.
                    if (fieldId == 747) {
                        synchronized (this) {
                            this.mDirtyFlags |= 64;
                            return true;
                        }
                    }
                    if (fieldId == 739) {
                        synchronized (this) {
                            this.mDirtyFlags |= 128;
                            return true;
                        }
                    }
                    if (fieldId == 740) {
                        synchronized (this) {
                            this.mDirtyFlags |= 256;
                            return true;
                        }
                    }
                    if (fieldId == 741) {
                        synchronized (this) {
                            this.mDirtyFlags |= 512;
                            return true;
                        }
                    }
                    if (fieldId == 745) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1024;
                            return true;
                        }
                    }
                    if (fieldId == 734) {
                        synchronized (this) {
                            this.mDirtyFlags |= 2048;
                            return true;
                        }
                    }
                    if (fieldId == 735) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4096;
                            return true;
                        }
                    }
                    if (fieldId == 584) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8192;
                            return true;
                        }
                    }
                    // fieldId 372 sets 16384, matched only by 0x804008, which drives the follow
                    // toggle's selected state.
                    if (fieldId == 372) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16384;
                            return true;
                        }
                    }
                    if (fieldId == 736) {
                        synchronized (this) {
                            this.mDirtyFlags |= 32768;
                            return true;
                        }
                    }
                    if (fieldId == 17) {
                        synchronized (this) {
                            this.mDirtyFlags |= 65536;
                            return true;
                        }
                    }
                    if (fieldId == 18) {
                        synchronized (this) {
                            this.mDirtyFlags |= 131072;
                            return true;
                        }
                    }
                    if (fieldId == 178) {
                        synchronized (this) {
                            this.mDirtyFlags |= 262144;
                            return true;
                        }
                    }
                    if (fieldId == 770) {
                        synchronized (this) {
                            this.mDirtyFlags |= 524288;
                            return true;
                        }
                    }
                    if (fieldId == 771) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1048576;
                            return true;
                        }
                    }
                    if (fieldId == 65) {
                        synchronized (this) {
                            this.mDirtyFlags |= 2097152;
                            return true;
                        }
                    }
                    if (fieldId == 66) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4194304;
                            return true;
                        }
                    }
                    return false;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Passes the owner on to the three included bindings so they use the same lifecycle as this
     * one.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.editSection.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 762 is accepted and routed to setViewModel; any other id returns false. The
     * cast throws ClassCastException if the value is not a UserHeaderViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (762 != variableId) {
            return false;
        }
        setViewModel((UserHeaderViewModel) variable);
        return true;
    }
}
