/*
 * Holds the profile header of one user for a list row: raw user fields, derived fields a binding
 * reads, the follow toggle, three action buttons, transaction cards and expertise items. setItem
 * copies a User into the raw fields and rebuilds the card and expertise lists. updateHeaderFields
 * then copies the raw fields into the display fields before notifyChange, so the raw fields must
 * be set first. The action buttons and the follow toggle read listener only when clicked and skip
 * a null listener. Only the single-argument constructor sets listener, so a row made with the long
 * constructor raises no callbacks, and any cards setItem later builds for it get a null deeplink
 * listener.
 */
package com.application.zomato.user.profile.viewModel;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.data.User;
import com.application.zomato.data.UserTransaction;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.user.profile.model.UserHeaderData;
import com.application.zomato.user.profile.repository.UserJourneyRepository;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.LoginRequiredListener;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import java.util.ArrayList;
import java.util.List;

public final class UserHeaderViewModel extends RecyclerItemViewModel<UserHeaderData> {
    /**
     * Each call to getClickListener builds a new DelayedClickListener whose action calls
     * onWriteReview on whatever listener is set at that moment; the add-photo and edit-profile
     * items below follow the same pattern with onAddPhoto and onEditProfile.
     */
    public final ProfileActionItem addReviewAction = new ProfileActionItem() {
        @Override
        public DelayedClickListener getClickListener() {
            return new DelayedClickListener(new DelayedClickListener.Action2() {
                @Override
                public void execute() {
                    UserHeaderListener headerListener = UserHeaderViewModel.this.listener;
                    if (headerListener != null) {
                        headerListener.onWriteReview();
                    }
                }
            });
        }

        @Override
        public String getLabel() {
            return ResourceHelper.getString(R.string.add_review_label);
        }

        @Override
        public void getIcon() {
        }
    };
    public final ProfileActionItem addPhotoAction = new ProfileActionItem() {
        @Override
        public DelayedClickListener getClickListener() {
            return new DelayedClickListener(new DelayedClickListener.Action2() {
                @Override
                public void execute() {
                    UserHeaderListener headerListener = UserHeaderViewModel.this.listener;
                    if (headerListener != null) {
                        headerListener.onAddPhoto();
                    }
                }
            });
        }

        @Override
        public String getLabel() {
            return ResourceHelper.getString(R.string.add_photo_label);
        }

        @Override
        public void getIcon() {
        }
    };
    public ArrayList<ExpertSubzone> expertises;
    public ArrayList expertItems;
    public final ProfileActionItem editProfileAction = new ProfileActionItem() {
        @Override
        public DelayedClickListener getClickListener() {
            return new DelayedClickListener(new DelayedClickListener.Action2() {
                @Override
                public void execute() {
                    UserHeaderListener headerListener = UserHeaderViewModel.this.listener;
                    if (headerListener != null) {
                        headerListener.onEditProfile();
                    }
                }
            });
        }

        @Override
        public String getLabel() {
            return ResourceHelper.getString(R.string.edit_profile_label);
        }

        @Override
        public void getIcon() {
        }
    };
    public boolean followedByBrowser;
    public int followersCount;
    public int followingCount;
    /**
     * Acts only when the clicked view is a ZUKToggleButton. When logged in and toggle() returns
     * true, the button's selected state becomes both followedByBrowser and isFollowing, then
     * onFollowToggled reports it; when toggle() returns false nothing changes. When logged out the
     * button is not toggled and onLoginRequired is called instead. No notifyChange follows.
     * followToggleClickListener copies this field in declaration order, so it must stay declared
     * after this one or it would hold null.
     */
    public View.OnClickListener followToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof ZUKToggleButton) {
                ZUKToggleButton toggleButton = (ZUKToggleButton) view;
                if (AppNavigator.isLoggedIn()) {
                    if (toggleButton.toggle()) {
                        UserHeaderViewModel.this.followedByBrowser = toggleButton.getSelectedState();
                        UserHeaderViewModel.this.isFollowing = UserHeaderViewModel.this.followedByBrowser;
                        UserHeaderViewModel userHeaderViewModel = UserHeaderViewModel.this;
                        FollowToggleListener followToggleListener = userHeaderViewModel.listener;
                        if (followToggleListener != null) {
                            followToggleListener.onFollowToggled(userHeaderViewModel.followedByBrowser);
                        }
                    }
                } else {
                    LoginRequiredListener loginListener = UserHeaderViewModel.this.listener;
                    if (loginListener != null) {
                        loginListener.onLoginRequired();
                    }
                }
            }
        }
    };
    /** The same listener as followToggleListener, under the name the header binding reads. */
    public View.OnClickListener followToggleClickListener = followToggleListener;
    public boolean hasProfileImage = false;

    /*
     * The header binding reads these fields. They are filled from the user data in setItem (and the
     * long constructor): the follow toggle shows on another user's profile, in place of the icon
     * buttons; the counts are the followers and following counts; the business actions are the
     * transaction cards.
     */
    public boolean showFollowToggle;
    public boolean isFollowing;
    public String displayName;
    public String profileImageUrl;
    public String info;
    public String extraInfo;
    /** Url of the header icon; no user field sets it (read from the name). */
    public String iconUrl;
    public int firstCount;
    public int secondCount;
    public ArrayList<ProfileCardViewModel> businessActionItems;
    /**
     * Field initializers run in declaration order, so the three action items above must stay
     * declared before these buttons; the first, second and third buttons wrap edit profile, add
     * review and add photo.
     */
    public final IconButtonViewModel firstIconButton = new IconButtonViewModel(editProfileAction);
    public final IconButtonViewModel secondIconButton = new IconButtonViewModel(addReviewAction);
    public final IconButtonViewModel thirdIconButton = new IconButtonViewModel(addPhotoAction);

    /** Copies the user fields into the fields the header binding reads. */
    private void updateHeaderFields() {
        // Runs only from the long constructor and setItem; with the single-argument constructor
        // these fields keep their defaults of false, null or 0 until setItem is called with a
        // user.
        showFollowToggle = notSelf;
        isFollowing = followedByBrowser;
        displayName = userName;
        profileImageUrl = thumbImage;
        info = websiteLink;
        extraInfo = mutualFollowersInfo;
        firstCount = followersCount;
        secondCount = followingCount;
        businessActionItems = transactionItems;
    }
    public UserHeaderListener listener;
    public String mutualFollowersInfo;
    public String vanityUrl;
    public String websiteLink;
    public String bio;
    public String city;
    public String coverPhoto;

    public interface FollowToggleListener {
        void onFollowToggled(boolean following);
    }

    public interface UserHeaderListener extends FollowToggleListener, DeprecatedInteractions, LoginRequiredListener, ProfileCardViewModel.DeeplinkListener {
        void onWriteReview();

        void onAddPhoto();

        void onCoverPhotoClick();

        void onWebsiteClick(String website);

        void onExpertsClick();

        void onFollowersClick();

        void onLevelClick();

        void onMutualFollowersClick();

        void onEditProfile();

        void onProfileImageClick();

        void onVanityUrlClick();
    }

    /**
     * Small holder that carries one journey type from UserJourneyRepository and no other state.
     */
    public static final class UserJourneyHolder {
        public UserJourneyRepository.JourneyType journeyType;

        public UserJourneyHolder(UserJourneyRepository.JourneyType journeyType) {
            this.journeyType = journeyType;
        }
    }

    /**
     * Starts at -1 and stays there until the long constructor or setItem assigns it.
     */
    public int levelNum = -1;
    public boolean notSelf;
    public ArrayList<ProfileCardViewModel> transactionItems;
    public int userId;
    public String userName;
    public String level;
    public String levelColor;
    public String thumbImage;

    /**
     * Fills the raw fields from the arguments and copies them to the display fields, but sets
     * neither listener nor userId, and leaves websiteLink, mutualFollowersInfo, vanityUrl and
     * transactionItems null.
     */
    public UserHeaderViewModel(String userName, String bio, String city, String level, String levelColor, String thumbImage,
            int followersCount, int followingCount, int beenThereCount, int collectionsCount, int photosCount, int levelNum,
            boolean followedByBrowser, boolean notSelf, ArrayList<ExpertSubzone> expertises, boolean verifiedUser,
            String coverPhoto) {
        ResourceHelper.getString(R.string.all_posts);
        this.userName = userName;
        this.bio = bio;
        this.city = city;
        this.level = level;
        this.levelColor = levelColor;
        this.thumbImage = thumbImage;
        this.followersCount = followersCount;
        this.followingCount = followingCount;
        this.levelNum = levelNum;
        this.followedByBrowser = followedByBrowser;
        this.notSelf = notSelf;
        this.expertises = expertises;
        this.coverPhoto = coverPhoto;
        updateHeaderFields();
    }

    /**
     * userId is 0 until setItem reads a user, so before that the stored uid is compared with 0.
     */
    public final boolean isCurrentUser() {
        return this.userId == UserPrefsHelper.getUid2();
    }

    @Override
    public final void setItem(UserHeaderData userHeaderData) {
        // A null header, or a header with a null user, leaves every field as it was and skips
        // notifyChange.
        if (userHeaderData == null) {
            return;
        }
        User user = userHeaderData.getUser();
        if (user != null) {
            this.userId = user.getId();
            this.userName = user.get_name();
            this.bio = user.getBio();
            this.city = user.get_city();
            this.level = user.getLevel();
            this.levelColor = user.getLevelColor();
            this.thumbImage = user.get_thumb_image();
            this.followersCount = user.getFollowersCount();
            this.followingCount = user.getFollowingCount();
            user.getBeenthereCount();
            user.getCollectionsCount();
            this.websiteLink = user.getWebsiteLink();
            this.levelNum = user.getLevelNum();
            this.followedByBrowser = user.getFollowedByBrowser();
            // notSelf is true when the profile's id differs from the viewer's id in the header
            // data; updateHeaderFields turns it into showFollowToggle.
            this.notSelf = user.getId() != userHeaderData.getBrowserId();
            this.expertises = user.getExpertises();
            user.isVerifiedUser();
            this.vanityUrl = user.getVanityUrl();
            this.hasProfileImage = user.getProfileImage().isThumbExists();
            if (user.getId() != userHeaderData.getBrowserId()) {
                user.isFollowingBack();
            }
            this.coverPhoto = user.getCoverPhoto();
            this.mutualFollowersInfo = user.getMutualFollowersInfo();
            ListUtils.isNullOrEmpty(user.getExpertises());
            List userTransactions = user.getUserTransactions();
            int i = 0;
            // An existing non-empty list is cleared and reused, so the same object keeps serving
            // bindings; a null or empty one is replaced with a new list.
            if (ListUtils.isNullOrEmpty(this.transactionItems)) {
                this.transactionItems = new ArrayList();
            } else {
                this.transactionItems.clear();
            }
            // Only transactions whose shouldShow equals 1 become cards; with flags 1, 0, 1 the
            // list gets two cards, each given the current listener for deeplink taps.
            if (!ListUtils.isNullOrEmpty(userTransactions)) {
                while (i < userTransactions.size()) {
                    UserTransaction userTransaction = (UserTransaction) userTransactions.get(i);
                    if (userTransaction.getShouldShow() == 1) {
                        ProfileCardViewModel profileCardViewModel = new ProfileCardViewModel(userTransaction.getImage(), userTransaction.getTitle(), userTransaction.getDeeplink(), this.listener);
                        this.transactionItems.add(profileCardViewModel);
                    }
                    i++;
                }
            }
            if (this.expertItems == null) {
                this.expertItems = new ArrayList();
            } else {
                this.expertItems.clear();
            }
            // At most three expertises are listed; the rest are summarised in one " + N more" entry
            for (i = 0; this.expertises != null && i < this.expertises.size(); i++) {
                this.expertItems.add(new ExpertSubzoneViewModel(this.expertises.get(i), ""));
                if (i >= 2) {
                    break;
                }
            }
            if (this.expertises != null && this.expertises.size() > 3) {
                // The summary entry has a null expertise; for five expertises its text is " + 2 "
                // followed by the more string, and for exactly three no summary is added.
                this.expertItems.add(new ExpertSubzoneViewModel(null, new StringBuilder(" + ").append(this.expertises.size() - 3).append(" ").append(ResourceHelper.getString(R.string.more)).toString()));
            }
            // Display fields are refreshed only after all raw fields and lists are rebuilt, and
            // notifyChange comes last so bindings read the finished state.
            updateHeaderFields();
            notifyChange();
        }
    }

    /**
     * Leaves all user fields at their defaults and skips updateHeaderFields, so setItem must be
     * called before the header shows any user data.
     */
    public UserHeaderViewModel(UserHeaderListener listener) {
        ResourceHelper.getString(R.string.all_posts);
        this.listener = listener;
    }
}
