/*
 * Binds a UserSnippetViewModel to a user row: avatar image, name and count texts, a verified icon,
 * a badge, a follow toggle, a subtitle, and top and bottom separators with their types and
 * margins. setUserData and onChangeUserData turn a new object or a changed property into one of
 * thirteen dirty bits: 0x1 for the whole object and 0x2 to 0x1000 for single properties.
 * invalidateAll sets 0x2000. executeBindings snapshots and clears the bits under the lock,
 * computes only the values whose masks match, then writes each view group under the same mask, so
 * a single property change touches only its own views.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class UserProfileBinding extends UserCardBinding {
  /**
   * Only the follow-button layout id is mapped without a binding expression, into slot 14 of the
   * 15-slot bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.review_follow_button_layout, 14);
  }

  /**
   * These four views are held by this class rather than UserCardBinding: bottomSeparator comes
   * from slot 13, buttonLayout from slot 2, subtitleView from slot 6 and topSeparator from slot 1.
   */
  public final NitroZSeparator bottomSeparator;

  public final LinearLayout buttonLayout;

  public final ZTextView subtitleView;

  public final NitroZSeparator topSeparator;

  /**
   * Pending dirty bits, guarded by synchronized(this) in the setters, the change callbacks and
   * executeBindings.
   */
  public long mDirtyFlags;

  public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and fills 15 slots, which the private constructor unpacks by
    // index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private UserProfileBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Nine views go to the superclass by slot. Slot 0 is the root LinearLayout, whose tag is
    // cleared below but which is not kept in a field.
    super(bindingComponent, root
        , (IconFont) bindings[8]
        , (IconFont) bindings[5]
        , (RoundedImageView) bindings[3]
        , (LinearLayout) bindings[7]
        , (ZTextView) bindings[9]
        , (ZTextView) bindings[10]
        , (ZTextView) bindings[4]
        , (ZIconFontTextView) bindings[12]
        , (ZUKToggleButton) bindings[11]
        );
    // The value -1 is overwritten right away by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1L;
    this.iconStart.setTag(null);
    this.iconEnd.setTag(null);
    this.image.setTag(null);
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.topSeparator = (NitroZSeparator) bindings[1];
    this.topSeparator.setTag(null);
    NitroZSeparator _oldVal_bottomSeparator = (NitroZSeparator) bindings[13];
    this.bottomSeparator = _oldVal_bottomSeparator;
    this.bottomSeparator.setTag(null);
    LinearLayout _oldVal_buttonLayout = (LinearLayout) bindings[2];
    this.buttonLayout = _oldVal_buttonLayout;
    this.buttonLayout.setTag(null);
    ZTextView _oldVal_subtitleView = (ZTextView) bindings[6];
    this.subtitleView = _oldVal_subtitleView;
    this.subtitleView.setTag(null);
    this.captionText.setTag(null);
    this.badgeIcon.setTag(null);
    this.toggleButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // 0x2000 marks every binding as dirty
    synchronized(this) {
        // 8192 is 0x2000, and every mask in executeBindings includes that bit.
        mDirtyFlags = 8192;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 136 is accepted. Other ids return false and leave userData unchanged.
    if (136 == variableId) {
      setUserData((UserSnippetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setUserData(UserSnippetViewModel UserData) {
    // Registering the object as local field 0 routes its property callbacks to onFieldChange with
    // localFieldId 0.
    updateRegistration(0, UserData);
    this.userData = UserData;
    synchronized(this) {
      // 0x1 is part of every mask, so a new object recomputes and rewrites all views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserData((UserSnippetViewModel) object, fieldId);
    }
    return false;
  }

  // maps the observed property ids of the user data to dirty flags
  private boolean onChangeUserData(UserSnippetViewModel UserData, int fieldId) {
    // Property 0 dirties everything. Each other listed id sets one bit that, besides the 0x3fff
    // gate, appears in exactly one view group's mask. For example, 741 sets 0x100, which only
    // 0x2101 matches, so just the count container and the title text are rewritten. Unlisted ids
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 725) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 689) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 424) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 356) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 357) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 358) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 738) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 741) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 392) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 55) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 575) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 56) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshotting and clearing under the lock means changes that arrive mid-bind set new bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserSnippetViewModel userData = this.userData;
    String verifiedIconText = null;
    String subtitle;
    String countString;
    int verifiedVisibility;
    int bottomSeparatorVisibility;
    int iconFontVisibility;
    int topSeparatorType;
    int bottomSeparatorStartMargin;
    int bottomSeparatorType;
    boolean following;
    int containerBottomMargin;
    int textColor;
    int subtitleVisibility;
    String countLabel;
    String userName;
    int topSeparatorVisibility;
    int verifiedColor;
    int countVisibility;
    String imageUrl;
    int followButtonVisibility;
    int placeholderRes;

    // Mask 0x3fff covers all fourteen bits. When none is set, the else branch leaves every value
    // at its default and no write below runs, since each write mask lies inside 0x3fff.
    if ((dirtyFlags & 0x3fffL) != 0) {
      // Mask 0x2081 adds property 738 to the whole-object bits; null data gives a null subtitle.
      subtitle = (dirtyFlags & 0x2081L) != 0 && userData != null ? userData.followersReviewsString : null;
      long userDataChanged = dirtyFlags & 0x2001L;
      // Colour, name, count label, follow state, and the top-separator and follow-button flags are
      // re-read only for a new object (0x1) or a full invalidation (0x2000).
      if (userDataChanged != 0) {
        boolean showTopSeparator;
        boolean showFollowButton;
        if (userData != null) {
          textColor = userData.textColor;
          following = userData.userFollowingBack;
          userName = userData.userName;
          countLabel = userData.countLabel;
          showTopSeparator = userData.showTopSeparator;
          // This value goes to subtitleView in the 0x2001 group. The 0x2081 group runs whenever
          // 0x2001 does and sets the visibility again afterwards from the same text.
          subtitleVisibility = TextUtils.isEmpty(userData.followersReviewsString) ? 8 : 0;
          showFollowButton = userData.showFollowButton;
        } else {
          // With null data, the text colour is 0, the follow toggle is off, and the subtitle, top
          // separator and follow button are hidden (8).
          textColor = 0;
          following = false;
          showTopSeparator = false;
          subtitleVisibility = 8;
          showFollowButton = false;
          userName = null;
          countLabel = null;
        }
        if (userDataChanged != 0) {
          // Branch bits go into the local copy only.
          dirtyFlags |= showTopSeparator ? 32768L : 16384L;
        }
        if ((dirtyFlags & 0x2001L) != 0) {
          dirtyFlags |= showFollowButton ? 8388608L : 4194304L;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        topSeparatorVisibility = showTopSeparator ? 0 : 8;
        followButtonVisibility = showFollowButton ? 0 : 8;
      } else {
        textColor = 0;
        following = false;
        topSeparatorVisibility = 0;
        followButtonVisibility = 0;
        subtitleVisibility = 0;
        userName = null;
        countLabel = null;
      }
      long countChanged = dirtyFlags & 0x2101L;
      if (countChanged != 0) {
        int count;
        if (userData != null) {
          count = userData.count;
        } else {
          count = 0;
        }
        // -1 means there is no count to show
        boolean hasCount = count != -1;
        // For example, count 12 gives "12" with visibility 0, and count -1 gives "-1" but sets the
        // container to 8. Null data gives count 0, which is shown.
        countString = "" + count;
        if (countChanged != 0) {
          dirtyFlags |= hasCount ? 524288L : 262144L;
        }
        countVisibility = hasCount ? 0 : 8;
      } else {
        countString = null;
        countVisibility = 0;
      }
      // The bottom separator type falls back to 0 when the data is null.
      bottomSeparatorType = (dirtyFlags & 0x3001L) != 0 && userData != null ? userData.bottomSeparatorType : 0;
      // With data present, the image loads with the zavatar drawable as its placeholder. With null
      // data, the URL is null and the placeholder is 0.
      if ((dirtyFlags & 0x2009L) != 0 && userData != null) {
        imageUrl = userData.imageUrl;
        placeholderRes = R.drawable.zavatar;
      } else {
        placeholderRes = 0;
        imageUrl = null;
      }
      // The verified icon is hidden (8) only when data exists and verified is false; null data
      // leaves it visible (0).
      if ((dirtyFlags & 0x2041L) != 0 && userData != null && !userData.verified) {
        verifiedVisibility = 8;
      } else {
        verifiedVisibility = 0;
      }
      long bottomSeparatorChanged = dirtyFlags & 0x2801L;
      if (bottomSeparatorChanged != 0) {
        boolean showBottomSeparator;
        if (userData != null) {
          showBottomSeparator = userData.showBottomSeparator;
        } else {
          showBottomSeparator = false;
        }
        if (bottomSeparatorChanged != 0) {
          dirtyFlags |= showBottomSeparator ? 131072L : 65536L;
        }
        bottomSeparatorVisibility = showBottomSeparator ? 0 : 8;
      } else {
        bottomSeparatorVisibility = 0;
      }
      if ((dirtyFlags & 0x2011L) != 0 && userData != null) {
        // The icon text is the verified-star icon-font string, looked up only when data is
        // present.
        verifiedIconText = ResourceHelper.getString(R.string.iconfont_verified_star_circle);
      }
      if ((dirtyFlags & 0x2003L) != 0 && userData != null) {
        // The top separator type falls back to 0 when the data is null.
        topSeparatorType = userData.topSeparatorType;
      } else {
        topSeparatorType = 0;
      }
      long iconFontChanged = dirtyFlags & 0x2201L;
      // Whenever 0x2201 matches, the badge is set to 8 whatever the data holds, so a change to
      // property 392 only hides it again.
      if (iconFontChanged != 0) {
        if (iconFontChanged != 0) {
          dirtyFlags |= 0x100000L;
        }
        iconFontVisibility = 8;
      } else {
        iconFontVisibility = 0;
      }
      if ((dirtyFlags & 0x2005L) != 0 && userData != null) {
        // textContainerBottomMargin becomes buttonLayout's bottom margin in the 0x2005 group, with
        // 0 for null data.
        containerBottomMargin = userData.textContainerBottomMargin;
      } else {
        containerBottomMargin = 0;
      }
      // Colour and start margin both fall back to 0 for null data.
      verifiedColor = (dirtyFlags & 0x2021L) != 0 && userData != null ? ResourceHelper.getColor(R.color.color_zomato_verified_blue) : 0;
      bottomSeparatorStartMargin = (dirtyFlags & 0x2401L) != 0 && userData != null ? userData.bottomSeparatorStartMargin : 0;
    } else {
      verifiedIconText = null;
      userName = null;
      countLabel = null;
      imageUrl = null;
      countString = null;
      subtitle = null;
      verifiedVisibility = 0;
      verifiedColor = 0;
      placeholderRes = 0;
      following = false;
      topSeparatorVisibility = 0;
      followButtonVisibility = 0;
      subtitleVisibility = 0;
      textColor = 0;
      containerBottomMargin = 0;
      bottomSeparatorType = 0;
      bottomSeparatorVisibility = 0;
      bottomSeparatorStartMargin = 0;
      topSeparatorType = 0;
      countVisibility = 0;
      iconFontVisibility = 0;
    }

    if ((dirtyFlags & 0x2001L) != 0) {
      // This group shares mask 0x2001 with the values computed together above. countLabel is
      // written to subtitleText and userName to captionText, as bound here.
      this.iconStart.setTextColor(textColor);
      this.titleText.setTextColor(textColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, countLabel);
      this.subtitleText.setTextColor(textColor);
      this.topSeparator.setVisibility(topSeparatorVisibility);
      this.subtitleView.setVisibility(subtitleVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, userName);
      this.toggleButton.setVisibility(followButtonVisibility);
      ZUKToggleButton button = this.toggleButton;
      // The toggle changes only when its selected state differs from userFollowingBack, so an
      // equal state is not set again.
      if (button.getSelectedState() != following) {
        button.setToggleState(following, false);
      }
    }
    if ((dirtyFlags & 0x2011L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconEnd, verifiedIconText);
    }
    if ((dirtyFlags & 0x2021L) != 0) {
      this.iconEnd.setTextColor(verifiedColor);
    }
    if ((dirtyFlags & 0x2041L) != 0) {
      this.iconEnd.setVisibility(verifiedVisibility);
    }
    if ((dirtyFlags & 0x2009L) != 0) {
      ViewBindingAdapters.loadImage(this.image, imageUrl, placeholderRes);
    }
    if ((dirtyFlags & 0x2101L) != 0) {
      this.container.setVisibility(countVisibility);
      // titleText receives the count string here, after its colour was set in the 0x2001 group.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countString);
    }
    if ((dirtyFlags & 0x2003L) != 0) {
      this.topSeparator.setZSeparatorType(topSeparatorType);
    }
    if ((dirtyFlags & 0x2401L) != 0) {
      // setMarginStart takes the margin first and the view second, the reverse of
      // ViewUtils2.setMarginBottom below.
      ViewBindingAdapters.setMarginStart(bottomSeparatorStartMargin, this.bottomSeparator);
    }
    if ((dirtyFlags & 0x2801L) != 0) {
      this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
      this.bottomSeparator.setZSeparatorType(bottomSeparatorType);
    }
    if ((dirtyFlags & 0x2005L) != 0) {
      ViewUtils2.setMarginBottom(this.buttonLayout, containerBottomMargin);
    }
    if ((dirtyFlags & 0x2081L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      // Visibility follows the text just written: 8 for null or empty, 0 otherwise.
      this.subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? 8 : 0);
    }
    if ((dirtyFlags & 0x2201L) != 0) {
      // Bit 0x200 (property 392) and the whole-object bits reach this write.
      this.badgeIcon.setVisibility(iconFontVisibility);
    }
  }
}
