/*
 * Full-screen photo viewer that pages through a list of photo details, fetches missing details
 * page by page, and draws one shared header and footer (uploader, caption, likes, comments, action
 * icons) for whichever page is on screen. The photos list and the photoLoadedFlags array are
 * indexed by pager position, and every part reads them. initPhotos or an API callback fills them,
 * PhotoPagerAdapter.instantiateItem requests missing entries through fetchPhotoDetails or
 * PhotoDetailsTask, and loadPhotoInto and bindPhotoAt render a page once its details exist. Like,
 * comment and edit results arrive through onUploadStatus, which finds the affected photo by id and
 * patches it in place. onStart creates the adapter each time, because onStop may detach it when
 * memory is tight.
 */
package com.application.zomato.gallery;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.application.zomato.activities.Splash;
import com.application.zomato.animations.ScaleAnimationHelper;
import com.application.zomato.app.ApiCacheManager;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.application.zomato.login.v2.LoginActivityV2;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.upload.PhotoDetailsApi;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.AnalyticsEvent2;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.library.zomato.ordering.popup.PopupDialog;
import com.library.zomato.ordering.utils.ApiCallHelper;
import com.library.zomato.ordering.utils.UtilityHelpers;
import com.zomato.android.zcommons.baseinterface.LoginListenerRegistry;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.ui.android.gallery.ParallaxPageTransformer;
import com.zomato.ui.android.imageViews.ZPhotoImageView;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.ui.android.snippets.network.observable.ReviewObservable;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.data.action.ApiCallActionData;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;
import com.zomato.ui.atomiclib.utils.FontWrapper;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator;
import com.zomato.ui.lib.utils.RefreshCallbacks;
import com.zomato.zdatakit.interfaces.ItemCallback;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZLike;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * Implements the listener interfaces for upload results, the like button's view-click and cancel
 * callbacks, and pager touches. onCreate must run before onStart, because onStart uses viewPager.
 * The upload and login listeners registered in onCreate are released in onDestroy.
 */
public class ZGallery extends BaseActivity implements UploadListener, RefreshCallbacks,
        NoSwipeViewPager.ItemTouchedListener {
    /**
     * Same object as selfRef; inner listeners and helpers use it to reach the activity as a
     * context.
     */
    public ZGallery activityContext;
    /**
     * Application singleton; only its cityId is read here, for the detail and list requests.
     */
    public ZomatoApp zomatoApp;
    /**
     * Logged-in user id, read from the "uid" preference with 0 as the fallback. It is reloaded in
     * onResume after a reset and compared against likers and photo owners.
     */
    public int currentUserId;

    /**
     * Photo details indexed by pager position. Null entries are placeholders whose details have
     * not been fetched yet, so most readers null-check each element before use.
     */
    public ArrayList<ZPhotoDetails> photos;
    /**
     * Copy of photos taken in onCreate only when nobody is logged in. onResume restores photos
     * from it when needsReset is set, then drops it.
     */
    public ArrayList<ZPhotoDetails> photosBackup;
    /**
     * Id of the user whose avatar was last loaded into user_image; bindPhotoAt skips the reload
     * when consecutive photos share that uploader.
     */
    public int lastProfileUserId;
    /**
     * Id of the user treated as the photo's owner: the user_id extra when present, otherwise the
     * photo's uploader. When it equals currentUserId, the own-photo tab icons are shown.
     */
    public int ownerUserId = 0;

    /**
     * One flag per pager position, true once that position's details are loaded. The entries are
     * Boolean objects and can be null; readers treat null as not loaded.
     */
    public Boolean[] photoLoadedFlags;

    /**
     * Page the pager opens on. initPhotos shifts it by start_index so it still points at the same
     * photo after the list is padded.
     */
    public int startPosition = 0;
    /**
     * Page count reported by getCount. It can exceed photos.size(), and pages past the end of
     * photos start a PhotoDetailsTask.
     */
    public int totalPhotoCount = 0;
    /**
     * totalPhotoCount saved together with photosBackup, so onResume can size the flag array for
     * the restored list.
     */
    public int backupCount = 0;

    /**
     * Screen size in pixels. The field is static, so all instances share it; onCreate overwrites
     * it, and the control paddings are derived from the width.
     */
    public static int screenWidth, screenHeight;

    /**
     * Receives the pager's touches through onItemTouched; confirmed single taps toggle the header
     * and footer.
     */
    public GestureDetector gestureDetector;

    /**
     * Prevents opening comments or the share chooser twice. openComments and sharePhoto set it
     * false, and onResume sets it back to true when the user returns.
     */
    public boolean clickEnabled = true;
    /**
     * Together with commentsSource, decides whether onPhotoDetailsLoaded attaches a layout
     * listener once the page renders; only the values 200 and 201 attach one.
     */
    public boolean showComments = false;
    /**
     * Where the gallery was opened from. It selects the list URL in PhotoDetailsTask, the up
     * target in goBack, and which name or restaurant clicks simply go back.
     */
    public String source = "";
    public int commentsSource = 0;

    public boolean fromShowPhotos = false;
    /**
     * Value of the navigate extra. A "user_page" target with a matching navUserId makes a click on
     * that user's name return instead of opening a new profile.
     */
    public String navigateTarget = "";
    /**
     * Read from extras only when navigateTarget has more than one character.
     */
    public int navUserId = 0;
    /**
     * True when pages are fetched one photo id at a time (the single_photo or photo_id_array
     * extras). In this mode instantiateItem renders any slot with a usable id without consulting
     * photoLoadedFlags.
     */
    public boolean isMultiplePhotos = false;
    /**
     * Single-photo mode: photos holds one entry, and most upload results look only at index 0.
     */
    public boolean isSinglePhoto = false;
    public String singlePhotoId = "";
    /**
     * Photo ids in pager order for the photo_id_array mode; instantiateItem falls back to
     * singlePhotoId when a position is beyond this list.
     */
    public ArrayList<String> photoIds = new ArrayList<>();

    /**
     * Extras of the launching intent, kept for initPhotos; null when the intent carried none.
     */
    public Bundle intentExtras;
    /**
     * True when the user_id extra exists. In that case userId, not the uploader, becomes
     * ownerUserId in bindPhotoAt.
     */
    public boolean hasUserIdExtra = false;
    public int userId = 0;
    public int restaurantId = 0;
    public int expertSubzoneId = 0;
    public int expertUserId = 0;
    /**
     * Spring scale animation that likePhoto plays on the like icon.
     */
    public ScaleAnimationHelper likeAnimator;
    /**
     * Makes loadPhotoInto call updateFooterVisibility only for the first photo it renders.
     */
    public boolean firstShow = true;

    public ZProgressView progressView;
    public NoContentView noContentView;
    /**
     * Set while the like icon shows an optimistic count. While it is set, onUploadStatus skips
     * redrawing after a successful like or unlike; onCancel clears it.
     */
    public boolean suppressLikeRefresh = false;

    /**
     * Dot indicator, attached and shown in onStart only when use_pager_indicator was passed as
     * true.
     */
    public OverflowPagerIndicator pagerIndicator;
    public NoSwipeViewPager viewPager;

    /**
     * Read only when source is user_reviews; passed along with the photo-detail notifications sent
     * after like results.
     */
    public int reviewId;
    /**
     * Request description from the api_call_data extra. When present, photos come from this call
     * instead of the photos extra.
     */
    public ApiCallActionData apiCallData;
    public LayoutInflater layoutInflater;

    /**
     * When true, the photos from extras count as loaded, and loadPhotoInto renders them even if
     * their exists flag is false.
     */
    public boolean photosPrefetched = false;

    /**
     * Set in onDestroy. Asynchronous detail callbacks check it and do no UI work once the activity
     * is gone.
     */
    public boolean destroyed = false;
    /**
     * When true, the next onResume replaces photos with photosBackup and rebuilds the flags.
     */
    public boolean needsReset = false;

    /**
     * Set from isSourcePushNotification; makes back navigation go to Splash instead of the
     * previous screen.
     */
    public boolean fromPushNotification = false;
    /**
     * Whether a single tap has hidden the header and footer; flipped on every confirmed single
     * tap.
     */
    public boolean controlsHidden = false;

    /**
     * Login listener, registered only when nobody was logged in at creation, and removed in
     * onDestroy.
     */
    public LikesLoginGalleryListener zcommonsListener;

    /**
     * Positions, as strings, that have a like or unlike in flight. likePhoto adds an entry, and
     * onUploadStatus removes the entry for the matched photo.
     */
    public ArrayList<String> pendingLikeRequests;

    public PopupDialog cartPopup;

    /**
     * Formats the count into three plural variants and passes them, with the count, to
     * ViewUtils.pickPluralForm; the chosen text goes into textView.
     */
    public static void setCommentsCountText(TextView textView, int commentsCount) {
        String taggedOne = ResourceHelper.getStringWithInt(R.string.number_of_comment_1, commentsCount);
        String taggedTwo = ResourceHelper.getStringWithInt(R.string.number_of_comments_1, commentsCount);
        String taggedThree = ResourceHelper.getStringWithInt(R.string.number_of_comments_2, commentsCount);
        textView.setText(ViewUtils.pickPluralForm(taggedOne, commentsCount, taggedTwo, taggedThree));
    }

    /**
     * Same three-variant plural selection as setCommentsCountText, applied to the likes label.
     */
    public static void setLikesCountText(TextView textView, int likesCount) {
        String likesTaggedOne = ResourceHelper.getStringWithInt(R.string.number_of_like_photo_1, likesCount);
        String likesTaggedTwo = ResourceHelper.getStringWithInt(R.string.number_of_likes_photo_1, likesCount);
        String likesTaggedThree = ResourceHelper.getStringWithInt(R.string.number_of_likes_photo_2, likesCount);
        textView.setText(ViewUtils.pickPluralForm(likesTaggedOne, likesCount, likesTaggedTwo, likesTaggedThree));
    }

    /**
     * Entry point for upload results about this photo set. Most branches first find the photo
     * whose id equals entityId, scanning every non-null entry (or only index 0 in single-photo
     * mode), and return silently when nothing matches. Any exception, such as a failed cast of
     * resultObj, is caught at the end and logged, so it never reaches the caller.
     */
    @Override
    public final void onUploadStatus(int requestType, int status, int objectId, Object resultObj, int commentId,
            boolean success, String entityId) {
        try {
            // Type 901 replaces the text of an existing comment, found by commentId, with the text
            // of the returned ZComment. This happens only on success.
            if (requestType == 901) {
                if(photos == null || photos.size() == 0) return;
                int findPhoto = -1;
                if(!isSinglePhoto) {
                    for(int j = 0; j < photos.size(); j++) {
                        if(photos.get(j) == null) continue;
                        if(photos.get(j).getId().equals(entityId)) {
                            findPhoto = j;
                            break;
                        }
                    }
                } else {
                    //if single photo is shown, change must happen in 1st element
                    if(photos.get(0) != null) {
                        if(photos.get(0).getId().equals(entityId)) {
                            findPhoto = 0;
                        }
                    }
                }

                if(findPhoto == -1) return;

                ArrayList<ZComment> comments
                        = photos.get(findPhoto).getComments();
                int findComment = -1;
                // Linear scan for the comment whose id equals commentId. A result of -1 means the
                // edited comment is not held locally, and nothing changes.
                for(int i = 0; i < comments.size(); i++) {
                    if(comments.get(i).getId() == commentId) {
                        findComment = i;
                        break;
                    }
                }

                if(findComment == -1) return;

                if( !(photos.get(findPhoto).getComments() == null || photos.get(findPhoto).getComments().isEmpty())) {
                    if (!(photos.get(findPhoto).getComments() == null || photos.get(findPhoto).getComments().isEmpty())) {
                        if(photos.get(findPhoto).getComments().get(findComment).getId() == commentId) {
                            if (success) {
                                // For this request type, resultObj must be a ZComment; any other
                                // object fails the cast and is logged by the catch below.
                                ZComment comment = (ZComment) resultObj;
                                photos.get(findPhoto).getComments().get(findComment).setText(comment.getText());
                            }
                        }
                    }
                }
            } else if (requestType == 902) {
                // Type 902 removes a comment. On success, a probe ZComment that carries only
                // objectId is passed to remove, so which entry is dropped depends on
                // ZComment.equals. The count then drops by one unless it is already zero.
                if(photos == null || photos.size() == 0) return;
                int findPhoto = -1;
                if(!isSinglePhoto) {
                    for(int j = 0; j < photos.size(); j++) {
                        if(photos.get(j) == null) continue;
                        if(photos.get(j).getId().equals(entityId)) {
                            findPhoto = j;
                            break;
                        }
                    }
                } else {
                    //if single photo is shown, change must happen in 1st element
                    if(photos.get(0) != null) {
                        if(photos.get(0).getId().equals(entityId)) {
                            findPhoto = 0;
                        }
                    }
                }
                if(findPhoto == -1) return;

                if( !(photos.get(findPhoto).getComments() == null || photos.get(findPhoto).getComments().isEmpty())) {
                    if(success) {
                        ZComment comment = new ZComment();
                        comment.setId(objectId);
                        ArrayList<ZComment> comments = photos.get(findPhoto).getComments();
                        comments.remove(comment);
                        photos.get(findPhoto).setComments(comments);
                    }
                }

                // The count is decremented only from a positive value, so 0 stays 0. For example,
                // 3 becomes 2 and updateLikeState redraws the label if this photo is on screen.
                if(photos.get(findPhoto).getCommentsCount() > 0) {
                    if(success) {
                        photos.get(findPhoto).setCommentsCount(photos.get(findPhoto).getCommentsCount() - 1);
                        updateLikeState(findPhoto);
                    }
                }
            } else {
                // The remaining request types act only on success.
                if(success) {
                    // Type 202 marks the matched photo as no longer existing. notifyDataSetChanged
                    // rebuilds every page because getItemPosition returns POSITION_NONE, and the
                    // page is then drawn with the no-content view.
                    if(requestType == 202) {
                        if(photos == null || photos.size() == 0) return;

                        int findPhoto = -1;
                        if(!isSinglePhoto) {
                            for(int j = 0; j < photos.size(); j++) {
                                if(photos.get(j) == null) continue;
                                if(photos.get(j).getId().equals(entityId)) {
                                    findPhoto = j;
                                    break;
                                }
                            }
                        } else {
                            //if single photo is shown, change must happen in 1st element
                            if(photos.get(0) != null) {
                                if(photos.get(0).getId().equals(entityId)) {
                                    findPhoto = 0;
                                }
                            }
                        }
                        if(findPhoto == -1) return;

                        photos.get(findPhoto).setExists(false);
                        photoAdapter.notifyDataSetChanged();
                    } else if(requestType == 900) {
                        // Type 900 appends the returned comment, creating the list when it is
                        // null, and raises the count by one. For example, 4 comments become 5, and
                        // updateLikeState refreshes the label if this is the current page.
                        if(photos == null || photos.size() == 0) return;

                        int findPhoto = -1;
                        if(!isSinglePhoto) {
                            for(int j = 0; j < photos.size(); j++) {
                                if(photos.get(j) == null) continue;
                                if(photos.get(j) == null) continue;
                                if(photos.get(j).getId().equals(entityId)) {
                                    findPhoto = j;
                                    break;
                                }
                            }
                        } else {
                            //if single photo is shown, change must happen in 1st element
                            if(photos.get(0) != null) {
                                if(photos.get(0).getId().equals(entityId)) {
                                    findPhoto = 0;
                                }
                            }
                        }
                        if(findPhoto == -1) return;

                        ZComment comment = (ZComment) resultObj;

                        photos.get(findPhoto).setCommentsCount(photos.get(findPhoto).getCommentsCount() + 1);

                        ArrayList<ZComment> comments = photos.get(findPhoto).getComments();
                        if(comments == null) comments = new ArrayList<ZComment>();
                        comments.add(comment);

                        photos.get(findPhoto).setComments(comments);
                        updateLikeState(findPhoto);
                    } else if (requestType == 1400 || requestType == 1401){
                        // For types 1400 and 1401, resultObj is an Object array: index 1 is a kind
                        // string, 2 the photo id, 3 the comment id, 0 the new liker count, and 4 a
                        // liked flag where 1 means liked. Only the PHOTO_COMMENT kind is handled
                        // here.
                        if("PHOTO_COMMENT".equals(((Object[])resultObj)[1])) {
                            int findPhoto = 0;
                            for(; findPhoto < photos.size(); findPhoto++)
                                if(photos.get(findPhoto) != null && photos.get(findPhoto).getId().equals(((Object[])resultObj)[2])) break;
                            // These loops leave the index at size() when nothing matched, so the
                            // bounds checks act as the found test.
                            if(findPhoto < photos.size()) {
                                int findComment = 0;
                                for(; findComment < photos.get(findPhoto).getComments().size(); findComment++) {
                                    if(photos.get(findPhoto).getComments().get(findComment).getId() == (Integer) ((Object[]) resultObj)[3])
                                        break;
                                }
                                if(findComment < photos.get(findPhoto).getComments().size()) {
                                    if (success) {
                                        photos.get(findPhoto).getComments().get(findComment).setLikers((Integer) ((Object[]) resultObj)[0]);
                                        photos.get(findPhoto).getComments().get(findComment).setLiked((Integer) ((Object[]) resultObj)[4] == 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Like (203) and unlike (204) results are handled after the chain above. likePhoto
            // sends 204 when the photo was already liked and 203 otherwise.
            if(requestType == 203 || requestType == 204) {
                if(photos != null) {
                    int findPhoto = -1;
                    // Unlike the branches above, this scan always covers the whole list, even in
                    // single-photo mode, and it also skips entries whose id is null.
                    for(int i = 0; i < photos.size(); i++) {
                        if(photos.get(i) != null) {
                            if(photos.get(i).getId() != null) {
                                if (photos.get(i).getId().equals(entityId)) {
                                    findPhoto = i;
                                    break;
                                }
                            }
                        }
                    }
                    if(findPhoto == -1) return;

                    if(success) {
                        // For a like, the server's ZPhotoDetails supplies the liked state and the
                        // count. The change is broadcast through ReviewObservable with this
                        // position and reviewId.
                        if(requestType == 203) {
                            ZPhotoDetails details = (ZPhotoDetails) resultObj;
                            photos.get(findPhoto).setLikedByUser(details.isLikedByUser());
                            photos.get(findPhoto).setLikesCount(details.getLikesCount());
                            photos.get(findPhoto).setLikeRunning(false);
                            ReviewObservable.getInstance().notifyPhotoDetails(details, ObservableSourceType.ZGALLERY,
                                    findPhoto, reviewId);
                        } else if(requestType == 204) {
                            // For an unlike, the current user's entry is removed from the local
                            // likers list, and the count is decremented but clamped at 0 (1
                            // becomes 0, 0 stays 0). The loop breaks right after remove, so the
                            // for-each iterator is never advanced over the modified list.
                            ArrayList<ZLike> likes = photos.get(findPhoto).getLikes();
                            for(ZLike like : likes) {
                                if(like.getUser().getId() == currentUserId) {
                                    likes.remove(like);
                                    photos.get(findPhoto).setLikes(likes);
                                    break;
                                }
                            }
                            photos.get(findPhoto).setLikesCount(Math.max(photos.get(findPhoto).getLikesCount() - 1, 0));
                            photos.get(findPhoto).setLikedByUser(false);
                            photos.get(findPhoto).setLikeRunning(false);
                            ReviewObservable.getInstance().notifyPhotoDetails(photos.get(findPhoto),
                                    ObservableSourceType.ZGALLERY, findPhoto, reviewId);
                        }
                        // While an optimistic update is on screen, success does not redraw, so the
                        // icon and counts already shown stay as they are. Failure always redraws
                        // from the model, which the optimistic step did not change.
                        if(!suppressLikeRefresh) {
                            photos.get(findPhoto).setLikeRunning(false);
                            updateLikeState(findPhoto);
                        }
                    } else {
                        photos.get(findPhoto).setLikeRunning(false);
                        updateLikeState(findPhoto);
                    }
                    // Drops the in-flight marker, keyed by the position string in the same form
                    // likePhoto added.
                    pendingLikeRequests.remove("" + findPhoto);
                }
            }

            // Type 201 merges an edited caption, tags and restaurant into the matched photo. It
            // copies only the fields the result supplies: a non-blank caption, non-null maps, and
            // a restaurant with a positive id. It then rebuilds the caption and the uploader info
            // line.
            if(requestType == 201) {
                if(photos != null) {
                    int findPhoto = -1;
                    for(int i = 0; i < photos.size(); i++) {
                        if(photos.get(i) != null) {
                            if(photos.get(i).getId() != null) {
                                if (photos.get(i).getId().equals(entityId)) {
                                    findPhoto = i;
                                    break;
                                }
                            }
                        }
                    }
                    if(findPhoto == -1) return;

                    if(success) {
                        ZPhotoDetails details = (ZPhotoDetails) resultObj;
                        if (details.getCaption() != null && details.getCaption().trim().length() > 0)
                            photos.get(findPhoto).setCaption(details.getCaption());
                        if(details.getTagCaptionMap() != null)
                            photos.get(findPhoto).setTagCaptionMap(details.getTagCaptionMap());
                        if(details.getTagWithMap() != null)
                            photos.get(findPhoto).setTagWithMap(details.getTagWithMap());
                        if(details.getRestaurant() != null && details.getRestaurant().getId() > 0)
                            photos.get(findPhoto).setRestaurant(details.getRestaurant());

                        // The caption goes through formatUserTags with the tag map, so tagged
                        // names become clickable spans; enableLinks makes them respond to taps.
                        if(photos.get(findPhoto).getCaption() != null && photos.get(findPhoto).getCaption().length() > 0) {
                            ((TextView)findViewById(R.id.pic_caption)).setText(SpannableTextUtils.formatUserTags(photos.get(findPhoto).getCaption(),
                                    photos.get(findPhoto).getTagCaptionMap(), true, createTagCallback()));
                        } else {
                            ((TextView)findViewById(R.id.pic_caption)).setText("");
                        }
                        enableLinks(((TextView)findViewById(R.id.pic_caption)));
                        // The uploader's name becomes a bold white clickable span. A click returns
                        // to the caller when the gallery came from that user's page; otherwise it
                        // opens the user's profile.
                        SpannableString namePart = new SpannableString(photos.get(findPhoto).getUser().get_name());
                        final int id = photos.get(findPhoto).getUser().getId();
                        namePart.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                                ds.setColor(getResources().getColor(R.color.color_white));
                            }

                            @Override
                            public void onClick(View widget) {
                                // Returns with RESULT_OK instead of opening a new profile when the
                                // caller is a user page, or when the navigate target names this
                                // same user.
                                if (source.equals("user_page") || (navigateTarget != null && navigateTarget.equals("user_page") && navUserId == id)) {
                                    setResult(android.app.Activity.RESULT_OK);
                                    onBackPressed();
                                } else {
                                    Intent intent = new Intent(ZGallery.this, UserProfileActivity.class);
                                    intent.putExtra("USERID", id);
                                    intent.putExtra("source", "photos_page");
                                    startActivity(intent);
                                    trackEvent("visited_user_profile", "");
                                }
                            }
                        }, 0, namePart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The info line takes one of four shapes: name with tagged users at a
                        // restaurant, name with tagged users, name at a restaurant, or the name
                        // alone. Any restaurant name inside it is made clickable.
                        if (photos.get(findPhoto) != null) {
                            if (photos.get(findPhoto).getTagWithMap() != null
                                    && !photos.get(findPhoto).getTagWithMap().isEmpty()
                                    && photos.get(findPhoto).getRestaurant() != null
                                    && photos.get(findPhoto).getRestaurant().getId() > 0
                                    && photos.get(findPhoto).getRestaurant().getName() != null) {
                                // The tagged-user text is built twice: first with an empty base,
                                // to fill the with-at format string, then again with the combined
                                // string as its base, so the user spans sit on the final text.
                                SpannableStringBuilder with = SpannableTextUtils.buildUserNamesText(photos.get(findPhoto).getTagWithMap(),
                                        ZGallery.this, "", photos.get(findPhoto).getId(), createTagCallback());
                                String combinedString = getResources().getString(R.string.gallery_caption_with_at, with,
                                        photos.get(findPhoto).getRestaurant().getName());

                                // findPhoto is reassigned earlier and so is not effectively final;
                                // this copy lets the anonymous span capture the position.
                                final int finalFindPhoto = findPhoto;
                                with = SpannableTextUtils.buildUserNamesText(photos.get(findPhoto).getTagWithMap(),
                                        ZGallery.this, combinedString, photos.get(findPhoto).getId(), createTagCallback());
                                // The span covers the first occurrence of the restaurant name in
                                // combinedString. If combinedString were "with Bo at Cafe" and the
                                // name "Cafe", the span would run from 11 to 15.
                                with.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                                        ds.setColor(getResources().getColor(R.color.color_white));
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        // A restaurant click goes back when the gallery came from
                                        // a restaurant page. Otherwise it opens the restaurant's
                                        // menu with the object returned by
                                        // getStrippedDownRestaurantObject.
                                        if (source.equals("restaurant_page") || (navigateTarget != null && navigateTarget.equals("restaurant_page"))) {
                                            onBackPressed();
                                        } else {
                                            Bundle bundle = BrandReferralHelper.buildStringBundle("Source","activity");
                                            bundle.putInt("res_id", photos.get(finalFindPhoto).getRestaurant().getId());
                                            bundle.putSerializable("Restaurant", photos
                                                    .get(finalFindPhoto)
                                                    .getRestaurant().getStrippedDownRestaurantObject(
                                                            photos.get(finalFindPhoto).getRestaurant()));
                                            openRestaurantMenu(ZGallery.this, bundle);
                                        }
                                    }
                                }, combinedString.indexOf(photos.get(findPhoto).getRestaurant().getName()),
                                        combinedString.indexOf(photos.get(findPhoto).getRestaurant().getName()) + photos.get(findPhoto).getRestaurant().getName().length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                ((ZTextView)findViewById(R.id.gallery_image_info))
                                                .setText(TextUtils.concat(namePart, " ", with), TextView.BufferType.SPANNABLE);

                            } else if (photos.get(findPhoto).getTagWithMap() != null && !photos.get(findPhoto).getTagWithMap().isEmpty()) {
                                SpannableStringBuilder with = SpannableTextUtils.buildUserNamesText(
                                        photos.get(findPhoto).getTagWithMap(), ZGallery.this,"",
                                        photos.get(findPhoto).getId(), createTagCallback());
                                ((ZTextView) findViewById(R.id.gallery_image_info))
                                        .setText(TextUtils.concat(namePart, " ", with),TextView.BufferType.SPANNABLE);
                            } else if (photos.get(findPhoto).getRestaurant() != null
                                    && photos.get(findPhoto).getRestaurant().getId() > 0
                                    && photos.get(findPhoto).getRestaurant().getName() != null) {
                                // Without tagged users, only the at-format string is built, and
                                // the restaurant name inside it is spanned the same way.
                                String combinedString = getResources().getString(R.string.gallery_caption_at,
                                        photos.get(findPhoto).getRestaurant().getName());
                                SpannableString with = new SpannableString(combinedString);

                                final int finalFindPhoto = findPhoto;
                                with.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                                        ds.setColor(getResources().getColor(R.color.color_white));
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        if (source.equals("restaurant_page") || (navigateTarget != null && navigateTarget.equals("restaurant_page"))) {
                                            onBackPressed();
                                        } else {
                                            Bundle bundle = BrandReferralHelper.buildStringBundle("Source","activity");
                                            bundle.putInt("res_id", photos.get(finalFindPhoto).getRestaurant().getId());
                                            bundle.putSerializable("Restaurant", photos
                                                    .get(finalFindPhoto)
                                                    .getRestaurant().getStrippedDownRestaurantObject(
                                                            photos.get(finalFindPhoto).getRestaurant()));
                                            openRestaurantMenu(ZGallery.this, bundle);
                                        }
                                    }
                                }, combinedString.indexOf(photos.get(findPhoto).getRestaurant().getName()),
                                        combinedString.indexOf(photos.get(findPhoto).getRestaurant().getName()) + photos.get(findPhoto).getRestaurant().getName().length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                ((ZTextView)findViewById(R.id.gallery_image_info))
                                        .setText(TextUtils.concat(namePart, " ", with), TextView.BufferType.SPANNABLE);
                            } else {
                                ((ZTextView)findViewById(R.id.gallery_image_info))
                                        .setText(namePart, TextView.BufferType.SPANNABLE);
                            }
                        }
                        // Lets the ClickableSpans just set on the info line receive taps.
                        enableLinks(((ZTextView)findViewById(R.id.gallery_image_info)));
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Inflates the layout and reads the extras. Photos come either from the apiCallData request or
     * from the photos extra. It then sizes the controls from the screen width, wires every click
     * listener, and registers for upload and login events. photoAdapter is not created here but in
     * onStart.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // selfRef and activityContext both point to this activity; selfRef is passed as the host
        // to ApiCallHelper below.
        selfRef = this;
        activityContext = this;
        layoutInflater =  LayoutInflater.from(this);
        View rootView = layoutInflater.inflate(R.layout.zgallery, null);
        // Setting the content view is retried once after an OutOfMemoryError; if the second try
        // also fails, the activity finishes.
        try {
            setContentView(rootView);
        } catch (OutOfMemoryError e) {
            try {
                setContentView(rootView);
            } catch (OutOfMemoryError er) {
                finish();
            }
        }

        progressView = findViewById(R.id.gallery_progress_view);
        noContentView = findViewById(R.id.gallery_no_content_view);
        likeAnimator = new ScaleAnimationHelper(this);

        zomatoApp = ZomatoApp.instance;
        currentUserId = SharedPrefs.getInt("uid", 0);

        //get screen dimensions
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // photos must exist before initPhotos or the API callback add to it, and before the
        // logged-out backup copies it.
        photos = new ArrayList<>();
        intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            if (intentExtras.get("source") != null)
                source = intentExtras.getString("source");
            photosPrefetched = intentExtras.getBoolean("photos_prefetched", false);
            //hide header footer if required
            hideFooter = intentExtras.getBoolean("hide_footer", false);

            // reviewId is read only for the user_reviews source.
            if (source.equalsIgnoreCase("user_reviews"))
                reviewId = intentExtras.getInt("reviewId");
            if (intentExtras.containsKey("isSourcePushNotification"))
                fromPushNotification = intentExtras.getBoolean("isSourcePushNotification");

            if (intentExtras.containsKey("user_id"))
                hasUserIdExtra = true;
            else
                hasUserIdExtra = false;

            // A null, empty or one-character navigate value leaves navUserId at 0.
            navigateTarget = intentExtras.getString("navigate");
            if (navigateTarget != null && navigateTarget.length() > 1) {
                navUserId = intentExtras.getInt("nav_user_id", 0);
            }

            // api_call_data is accepted only when it deserializes as an ApiCallActionData; any
            // other object is ignored.
            if (intentExtras.get("api_call_data") != null) {
                if (intentExtras.getSerializable("api_call_data") instanceof ApiCallActionData) {
                    apiCallData = (ApiCallActionData) intentExtras.getSerializable("api_call_data");
                }
            }

            //load photos through the api call data if given, else from the extras
            if (apiCallData != null) {
                // The progress view is shown and the request's result goes to
                // GalleryImagesCallback; initPhotos is not called on this path.
                progressView.setVisibility(View.VISIBLE);
                ApiCallHelper.callApi(apiCallData, new GalleryImagesCallback(this), true, null, selfRef, null, Boolean.FALSE, Boolean.FALSE);
            } else {
                // A missing total_photo_count reads as 0, since Bundle.getInt defaults to 0.
                int count = intentExtras.getInt("total_photo_count");
                initPhotos(count, (ArrayList<ZPhotoDetails>) intentExtras.get("photos"));
            }

            if (intentExtras.containsKey("fromShowPhotos")) {
                fromShowPhotos = intentExtras.getBoolean("fromShowPhotos");
            }

            // Keeps the false default when the extra is absent.
            usePagerIndicator = intentExtras.getBoolean("use_pager_indicator", usePagerIndicator);
        } else {
            // With no extras, totalPhotoCount is still 0, so the flag array is empty and the
            // adapter reports no pages.
            photoLoadedFlags = new Boolean[totalPhotoCount];
        }

        // Must exist before any like is sent, because likePhoto and onUploadStatus both use it.
        pendingLikeRequests = new ArrayList<>();
        new ArrayList<>().add(null);


        // Logged-out users get a snapshot of the photos and the count, so onResume can restore the
        // list when needsReset is set.
        if (!AppNavigator.isLoggedIn()) {
            photosBackup = new ArrayList<>();
            photosBackup.clear();
            photosBackup.addAll(photos);
            backupCount = totalPhotoCount;
        }

        viewPager = findViewById(R.id.view_pager);
        pagerIndicator = findViewById(R.id.dotsIndicator);
        cartPopup = new PopupDialog(this);

        // Single taps on the pager reach this detector through onItemTouched.
        gestureDetector = new GestureDetector(this, new GalleryGestureListener());

        // Icon paddings scale with the screen width: at 1080 px, width/40 is 27 px and width/30 is
        // 36 px.
        findViewById(R.id.gallery_tab_thanks_icon).setPadding(screenWidth / 40,
                screenWidth / 40, screenWidth / 30, screenWidth / 40);

        findViewById(R.id.zphoto_tab_comments_icon).setPadding(screenWidth / 30,
                screenWidth / 40, screenWidth / 30, screenWidth / 40);

        findViewById(R.id.zphoto_tab_tag_icon).setPadding(screenWidth / 30,
                screenWidth / 40, screenWidth / 30, screenWidth / 40);

        findViewById(R.id.zphoto_tab_share_icon).setPadding(screenWidth / 30,
                screenWidth / 40, screenWidth / 30, screenWidth / 40);

        findViewById(R.id.zphoto_tab_dotdotdot_icon).setPadding(screenWidth / 30,
                screenWidth / 40, screenWidth / 30, screenWidth / 40);

        LinearLayout.LayoutParams separatorParams = (LinearLayout.LayoutParams) findViewById(R.id.gallery_actions_separator)
                .getLayoutParams();
        // At 1080 px the separator's top margin is 13 px, the integer division of 1080 by 80.
        separatorParams.setMargins(0, screenWidth / 80, 0, (int) getResources().getDimension(R.dimen.padding_small));

        // Right padding of width/20, which is 54 px at 1080 px wide.
        findViewById(R.id.bottom_text_container).setPadding(0,0,screenWidth/20,0);
        LinearLayout.LayoutParams captionParams = (LinearLayout.LayoutParams) findViewById(R.id.pic_caption).getLayoutParams();
        captionParams.setMargins(screenWidth/40,0,screenWidth/40,screenWidth/80);
        // Sizes the launcher-icon and restaurant images to a tenth of the screen width (108 px at
        // 1080 px) and loads the launcher icon. Any Exception or Error here, such as running out
        // of memory while decoding, is logged and the rest of setup continues.
        try {
            Drawable icon = getResources().getDrawable(R.mipmap.ic_launcher);
            getResources().getDimension(R.dimen.height48);
            icon.getIntrinsicWidth();
            icon.getIntrinsicHeight();
            getResources().getDimension(R.dimen.height48);

            ((FrameLayout.LayoutParams)findViewById(R.id.zomato_image).getLayoutParams()).height = screenWidth/10;
            ((FrameLayout.LayoutParams)findViewById(R.id.zomato_image).getLayoutParams()).width = screenWidth/10;

            ((FrameLayout.LayoutParams)findViewById(R.id.restaurant_image).getLayoutParams()).height = screenWidth/10;
            ((FrameLayout.LayoutParams)findViewById(R.id.restaurant_image).getLayoutParams()).width = screenWidth/10;

            ZImageLoader.loadWithType((ImageView) findViewById(R.id.zomato_image),
                                                                R.mipmap.ic_launcher);
        } catch (Exception e) {
            CrashReporter.logException(e);
        } catch (Error e) {
            CrashReporter.logException(e);
        }

        findViewById(R.id.photo_impressions_icon).setPadding(screenWidth / 40,0,
                screenWidth / 40, 0);

        // Swiping stays enabled; the item-touched listener is how raw touches reach
        // gestureDetector.
        viewPager.setSwipeable(true);
        viewPager.setItemTouchedListener(this);

        // One listener instance serves both the bottom text area and the comments icon.
        BottomTextToggleClickListener actionClickListener = new BottomTextToggleClickListener(this);
        findViewById(R.id.gallery_tab_thanks_icon).setOnClickListener(new LikeClickListener(this));
        findViewById(R.id.bottom_text_container).setOnClickListener(actionClickListener);
        findViewById(R.id.zphoto_tab_comments_icon).setOnClickListener(actionClickListener);
        findViewById(R.id.zphoto_tab_tag_icon).setOnClickListener(new PhotoTagClickListener(this));
        findViewById(R.id.zphoto_tab_share_icon).setOnClickListener(new PhotoActionClickListener(this));
        findViewById(R.id.zphoto_tab_dotdotdot_icon).setOnClickListener(new GalleryOptionsClickListener(this));
        findViewById(R.id.user_image).setOnClickListener(new GalleryUserClickListener(this));
        findViewById(R.id.zomato_image).setOnClickListener(new GalleryBackClickListener2(this));
        findViewById(R.id.back_key).setOnClickListener(new GalleryNavBackClickListener(this));
        findViewById(R.id.restaurant_image).setOnClickListener(new GalleryBackClickListener(this));
        // Registered here and unregistered in onDestroy, so onUploadStatus fires only while the
        // activity is alive.
        UploadManager.registerListener(this);
        new HashMap<>();
        new HashMap<>();

        if (!AppNavigator.isLoggedIn()) {
            zcommonsListener = new LikesLoginGalleryListener(this);
            LoginListenerRegistry.addLoginListener(zcommonsListener);
        }
    }

    //hide footer if required
    public boolean hideFooter = false;
    /**
     * destroyed is set after the superclass call; callbacks still pending read it and skip their
     * UI work.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        UploadManager.unregisterListener(this);
        LoginListenerRegistry.removeLoginListener(zcommonsListener);
        destroyed = true;
    }

    public boolean usePagerIndicator = false;

    /**
     * Only the home (up) item is handled, as a back press; every other item goes to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    public ZGallery selfRef;
    public PhotoPagerAdapter photoAdapter;


    /**
     * Re-enables the clicks that openComments and sharePhoto disabled, then applies a pending
     * reset from photosBackup.
     */
    @Override
    public final void onResume() {
        super.onResume();
        clickEnabled = true;

        // Reset path: reloads the user id, rebuilds the loaded flags as false, swaps in the backup
        // list and redraws every page. photosBackup is then dropped.
        if(needsReset) {
            currentUserId = SharedPrefs.getInt("uid", 0);
            photoLoadedFlags = null;
            photoLoadedFlags = new Boolean[backupCount];
            for(int w = 0; w < totalPhotoCount; w++) {
                photoLoadedFlags[w] = false;
            }
            photos.clear();
            photos.addAll(photosBackup);
            photoAdapter.notifyDataSetChanged();

            photosBackup = null;

            needsReset = false;
        }
    }

    /**
     * Creates a fresh adapter on every start, which also recovers from onStop having detached the
     * old one. startPosition is applied after the adapter is set, so the pager has pages to
     * select.
     */
    @Override
    public final void onStart() {
        super.onStart();
        photoAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(photoAdapter);
        if(usePagerIndicator) {
            pagerIndicator.attachToViewPager(0,viewPager);
            pagerIndicator.setVisibility(View.VISIBLE);
        }
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(startPosition);
        // Parallax transform applied to each page's zphoto_photo view, with both factors at 0.5.
        viewPager.setPageTransformer(false, new ParallaxPageTransformer(0.5f, 0.5f, R.id.zphoto_photo));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // The options menu is rebuilt on every page change. For restaurant-page galleries,
                // a photo_viewed analytics event carries the restaurant id and the new position.
                invalidateOptionsMenu();
                if ("restaurant_page".equals(source)) {
                    AnalyticsEvent2.Builder builder = AnalyticsEvent2.builder();
                    builder.eventName = "photo_viewed";
                    builder.screenName = "sneak_peek_detail_page";
                    builder.action = "tapped_photo";
                    builder.entityType = "restaurant";
                    builder.entityId = String.valueOf(restaurantId);
                    builder.eventType = "button_tap";
                    builder.position = String.valueOf(position);
                    builder.send();
                }
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Zero offset and zero pixels mean the pager rests exactly on a page. Only then,
                // and only if that page's details are loaded, is the shared footer rebound.
                if ((positionOffset == 0) && (positionOffsetPixels == 0)) {
                    Boolean[] loadedFlags = photoLoadedFlags;
                    // The bounds check skips positions beyond the flag array.
                    if (position < loadedFlags.length && loadedFlags[position]) {
                        bindPhotoAt(position);
                    }
                }
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
                boolean multiplePhotos = ZGallery.this.isMultiplePhotos;
                // Any open keyboard is hidden once scrolling settles.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    KeyboardPaddingHelper.hideKeyboardForActivity(activityContext);
                }
            }
        });
    }

    /**
     * When native heap use exceeds 70% of the VM's maximum memory, clears the bitmaps of the
     * current and neighbouring pages and detaches the adapter. For example, 200 MB native against
     * a 256 MB maximum gives 0.78 and triggers this. onStart builds a new adapter afterwards.
     */
    @Override
    public final void onStop() {
        super.onStop();
        double fullness = (double)Debug.getNativeHeapAllocatedSize() / Runtime.getRuntime().maxMemory();
        if(fullness > 0.7) {
            if(viewPager != null) {
                View view = viewPager.getChildAt(viewPager.getCurrentItem());

                if(view != null) {
                    ZPhotoImageView photo = (ZPhotoImageView) view.findViewById(R.id.zphoto_photo);
                    if(photo != null) photo.setImageBitmap(null);
                }

                if(viewPager.getCurrentItem() != 0) {
                    View previousPage = viewPager.getChildAt(viewPager.getCurrentItem() - 1);
                    if(previousPage != null) {
                        ZPhotoImageView previousPhoto = (ZPhotoImageView) previousPage.findViewById(R.id.zphoto_photo);
                        if(previousPhoto != null) previousPhoto.setImageBitmap(null);
                    }
                }

                // The next-page lookup has its own try, so a failure there still lets the adapter
                // be detached.
                try {
                    View nextPage = viewPager.getChildAt(viewPager.getCurrentItem() + 1);
                    if(nextPage != null) {
                        ZPhotoImageView nextPhoto = (ZPhotoImageView) nextPage.findViewById(R.id.zphoto_photo);
                        if(nextPhoto != null) nextPhoto.setImageBitmap(null);
                    }
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }

                viewPager.setAdapter(null);
                viewPager.removeAllViewsInLayout();
            }
        }
    }

    // params: page position, photo id, page layout
    public static void fetchPhotoDetails(ZGallery gallery, Object[] params) {
        // Posts a details request for one photo with the browser id, the literal "both", the city
        // id and locale parameters. The response goes to a PhotoLoadCallback built with the same
        // position, container and photo id.
        int position = (Integer) params[0];
        String photoId = (String) params[1];
        LinearLayout container = (LinearLayout) params[2];
        HashMap localeParams = NetworkUtils.getLocaleParams();
        RetrofitHelper.createRetrofitService(PhotoDetailsApi.class, "Zomato").postPhotoDetails(photoId,
                gallery.currentUserId, "both", gallery.zomatoApp.cityId, localeParams)
                .enqueue(new PhotoLoadCallback(position, container, gallery, photoId));
    }



    /**
     * Handles the result of a single-photo detail request and does nothing after onDestroy. On
     * success it renders the page only in multi-photo mode or while a view tagged with the
     * position is still attached; photos whose exists flag is false get no-content type 2. On
     * failure it shows type 0 when offline and type 1 otherwise, with a ProgressRetryClickListener
     * holding the same position, container and id.
     */
    public static void onPhotoDetailsLoaded(ZGallery gallery, Boolean success, int position, String photoId,
            LinearLayout container) {
        if(!gallery.destroyed) {
            gallery.invalidateOptionsMenu();
            if(success){
                if(gallery.isMultiplePhotos || gallery.viewPager.findViewWithTag(position) != null) {

                    if(gallery.photos.get(position).isExists()) {
                        gallery.loadPhotoInto(container, position);

                        if(gallery.isMultiplePhotos) {
                            // When the gallery was opened with showComments, a layout listener is
                            // attached after the page renders: source 201 watches
                            // bottom_text_container and source 200 watches the comments icon.
                            if(gallery.showComments && gallery.commentsSource != 0) {
                                if(gallery.commentsSource == 201) {
                                    if(gallery.findViewById(R.id.bottom_text_container) != null) {
                                        gallery.findViewById(R.id.bottom_text_container).getViewTreeObserver().addOnGlobalLayoutListener
                                                (new BottomTextLayoutListener(gallery));
                                    }
                                } else if (gallery.commentsSource == 200) {
                                    if(gallery.findViewById(R.id.zphoto_tab_comments_icon) != null) {
                                        gallery.findViewById(R.id.zphoto_tab_comments_icon).getViewTreeObserver().addOnGlobalLayoutListener
                                                (new CommentsIconLayoutListener(gallery));
                                    }
                                }
                            }
                        }
                    }
                    else {
                        container.findViewById(R.id.no_content_view).setVisibility(View.VISIBLE);
                        container.findViewById(R.id.no_content_view).setBackgroundColor(ResourceHelper.getColor(R.color.color_absolute_black));
                        ((NoContentView)container.findViewById(R.id.no_content_view)).setMessageColor(R.color.sushi_white);
                        ((NoContentView)container.findViewById(R.id.no_content_view)).setNoContentViewType(2);
                        container.findViewById(R.id.progress_view).setVisibility(View.GONE);
                    }
                }
            } else {
                container.findViewById(R.id.progress_view).setVisibility(View.GONE);
                if(!NetworkUtils.isNetworkConnected(gallery.getApplicationContext())) {
                    ((NoContentView)container.findViewById(R.id.no_content_view)).setNoContentViewType(0);
                } else {
                    ((NoContentView)container.findViewById(R.id.no_content_view)).setNoContentViewType(1);
                }
                container.findViewById(R.id.no_content_view).setBackgroundColor(ResourceHelper.getColor(R.color.color_absolute_black));
                ((NoContentView)container.findViewById(R.id.no_content_view)).setMessageColor(R.color.sushi_white);
                container.findViewById(R.id.no_content_view).setVisibility(View.VISIBLE);
                ((NoContentView)container.findViewById(R.id.no_content_view)).setOnRefreshClickListener(new ProgressRetryClickListener(position, container, gallery, photoId));
            }
        }
    }

    /**
     * Opens the given user's profile. If starting it fails, the error is logged and the gallery
     * closes through onBackPressed.
     */
    public static void openUserProfile(ZGallery gallery, int userId) {
        try {
            Intent intent = new Intent(gallery, UserProfileActivity.class);
            intent.putExtra("USERID", userId);
            intent.putExtra("source", "photos_page");
            gallery.startActivity(intent);
            gallery.trackEvent("visited_user_profile", "");
        } catch (Exception e) {
            CrashReporter.logException(e);
            gallery.onBackPressed();
        }
    }

    /**
     * Opens the comments screen for the current page only when clicks are enabled, the index is
     * inside photos, the page view is attached and its details are non-null. clickEnabled then
     * stays false until onResume, which blocks a second launch.
     */
    public static void openComments(ZGallery gallery, View btn, boolean fromBtn) {
        if (gallery.clickEnabled && gallery.photos.size() > gallery.viewPager.getCurrentItem()) {
            if (gallery.viewPager.findViewWithTag(gallery.viewPager.getCurrentItem()) != null) {
                if (gallery.photos.get(gallery.viewPager.getCurrentItem()) != null) {
                    int[] location = new int[2];
                    // Passes the button's horizontal centre: a button at x 540 with width 96 sends
                    // 588.
                    btn.getLocationOnScreen(location);
                    gallery.clickEnabled = false;
                    Intent intent = new Intent(gallery.getApplicationContext(), ZPhotoCommentsLikes.class)
                            .putExtra("tagButtonLocationX", (location[0] + btn.getMeasuredWidth() / 2))
                            .putExtra("zphoto", gallery.photos.get(gallery.viewPager.getCurrentItem()))
                            .putExtra("parentPagerPostion", gallery.viewPager.getCurrentItem());
                    gallery.startActivity(intent);
                    // The label is the 1-based position, so page 0 logs "1".
                    if (fromBtn)
                        gallery.trackEvent("start_photo_comment", "" + (gallery.viewPager.getCurrentItem() + 1));
                }
            }
        }
    }

    /**
     * Adds the photo-page trigger keys and builds the menu intent. The intent is created with
     * gallery.restaurantId, while the tapped restaurant's id travels in the bundle's res_id. The
     * same bundle is also attached as the Init extra.
     */
    public static void openRestaurantMenu(ZGallery gallery, Bundle bundle) {
        bundle.putString("trigger_identifier", "photo_page");
        bundle.putString("trigger_page", "photo_page");
        bundle.putString("event_type", "button_tap");

        Intent intent = ResMenuCartActivity.Companion.createIntent(gallery, bundle, gallery.restaurantId, ResMenuInitModel.Flow.DINING, null);

        intent.putExtra("Init", bundle);
        gallery.startActivity(intent);
    }

    /**
     * Installs LinkMovementMethod when the view lacks it and its links are clickable; without it,
     * ClickableSpans are drawn but ignore taps.
     */
    public static void enableLinks(TextView view) {
        MovementMethod mm = view.getMovementMethod();
        if ((mm == null || !(mm instanceof LinkMovementMethod)) && view.getLinksClickable()) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The up target follows source: the user profile for user_page, the restaurant menu for
     * restaurant_page, and home otherwise. When the target belongs to another task, a new back
     * stack is built; otherwise the activity navigates up within its own task.
     */
    public void goBack(View btn) {
        KeyboardPaddingHelper.hideKeyboardForActivity(activityContext);
        Intent upIntent;
        Bundle bundle = new Bundle();
        if(source.equals("user_page")) {
            upIntent = new Intent(this, UserProfileActivity.class);
            upIntent.putExtra("USERID", (userId));
        }else if(source.equals("restaurant_page")){
            bundle.putInt("res_id",restaurantId);
            bundle.putString("Source","ZGallery");
            bundle.putString("trigger_identifier", "photo_page");
            bundle.putString("trigger_page", "photo_page");
            bundle.putString("event_type", "button_tap");

            upIntent = ResMenuCartActivity.Companion.createIntent(ZGallery.this, bundle, restaurantId, ResMenuInitModel.Flow.DINING, null);

            upIntent.putExtra("Init", bundle);

        }else{
            upIntent = new Intent(this, HomeActivity.class);
        }

        if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
            TaskStackBuilder.create(getApplicationContext())
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
        }
    }

    /**
     * Sends a like or unlike for the current page. Logged-out users are sent to login. A logged-in
     * user without a positive uid gets the login screen for request code 200. The event is tracked
     * after these branches, including when the page view was not found.
     */
    public void likePhoto(View v) {
        String tag = "like_photo";
        if(AppNavigator.isLoggedIn()){
            if(viewPager.findViewWithTag(viewPager.getCurrentItem()) != null) {
                if(SharedPrefs.getInt("uid", 0) > 0) {
                    if(photos == null) return;

                    if(viewPager == null || viewPager.getCurrentItem() < 0
                            || viewPager.getCurrentItem() >= photos.size() || photos.get(viewPager.getCurrentItem()) == null)
                        return;

                    // likeRunning marks the request as in flight; onUploadStatus clears it on
                    // either outcome.
                    photos.get(viewPager.getCurrentItem()).setLikeRunning(true);

                    boolean liked = photos.get(viewPager.getCurrentItem()).isLikedByUser();
                    if(liked) {
                        tag = "unlike_photo";
                    }

                    likeAnimator.animateWithSpring(v);
                    pendingLikeRequests.add("" + viewPager.getCurrentItem());
                    // Sends 204 when the photo is already liked and 203 otherwise; onUploadStatus
                    // matches these codes when the result comes back.
                    UploadManager.likePhoto(liked ? 204 : 203, photos.get(viewPager.getCurrentItem()).getId(), "");
                } else {
                    Intent loginIntent = LoginActivityV2.Companion.newIntent(this, "GalleryPhotoLike");
                    loginIntent.putExtra("REQUEST_CODE", 200);
                    startActivityForResult(loginIntent, 200);
                }
            }
        } else {
            AppNavigator.navigateToLogin(false, activityContext, "GalleryPhotoLike", null);
        }
        trackEvent(tag, "" + (viewPager.getCurrentItem() + 1));
    }

    /**
     * Launches from a push notification go to Splash, either by building a new task stack or by
     * clearing back to an existing Splash. Any throwable falls back to the default back handling.
     */
    @Override
    public final void onBackPressed() {
        try {
            if(fromPushNotification){
                Intent upIntent = new Intent(this, Splash.class);
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    TaskStackBuilder.create(getApplicationContext())
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                } else {
                    upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(upIntent);
                    finish();
                }
            }else {
                super.onBackPressed();
            }
        } catch (Throwable e) {
            CrashReporter.logException(e);
            super.onBackPressed();
        }
    }

    // params: start offset, page layout, page direction, page count
    public final class PhotoDetailsTask extends AsyncTask {
        /**
         * These fields are filled from the execute parameters inside doInBackground and read back
         * in onPostExecute. pageDirection 1 means the range starts at the requesting page; 0 means
         * it starts one before it.
         */
        public int requestOffset;
        public LinearLayout photoContainer;
        public int pageDirection;
        public int pageCount = 2;
        public ArrayList<ZPhotoDetails> fetchedDetails;
        public final ZGallery gallery = ZGallery.this;

        /**
         * Builds a list URL from source with the start and count, then fetches it through
         * ApiCacheManager on the background thread. User and restaurant pages use their own id,
         * expert pages the subzone and expert ids. Returns FALSE for a null or empty list, so
         * onPostExecute shows the error view.
         */
        @Override
        public final Object doInBackground(Object[] params) {
            requestOffset = (Integer) (params[0]);
            photoContainer = (LinearLayout) (params[1]);
            pageDirection = (Integer) (params[2]);
            pageCount = (Integer) (params[3]);
            int id = 0;
            if(source.equals("user_page")){
                id = userId;
            }else if(source.equals("restaurant_page")){
                id = restaurantId;
            }else{
                id = 0;
            }

            ArrayList<ZPhotoDetails> details = null;
            String url = "";
            if(source.equals("user_page")){
                url = ZomatoNetworkHelper.getBaseUrl()
                        + "userdetails.json/" + id
                        + "?browser_id=" + currentUserId
                        + "&type=photos"
                        + "&start=" + requestOffset
                        + "&count=" + pageCount
                        + "&city_id=" + zomatoApp.cityId
                        + NetworkUtils.getLocaleQueryString();
            }else if(source.equals("restaurant_page")){
                url = ZomatoNetworkHelper.getBaseUrl()
                        + "photos.json/" + id
						+ "?start=" + requestOffset
                        + "&count=" + pageCount
						+ "&user_id=" + currentUserId
                        + "&city_id=" + zomatoApp.cityId
                        + NetworkUtils.getLocaleQueryString();
            }else if (source.equals("expert_story_page")){
                url = ZomatoNetworkHelper.getBaseUrl()
                        + "subzoneexpert.json/?type=photos"
                        + "&start=" + requestOffset
                        + "&count=" + pageCount
                        + "&user_id=" + expertUserId
                        + "&city_id=" + zomatoApp.cityId
                        + "&subzone_id=" + expertSubzoneId
                        + NetworkUtils.getLocaleQueryString();
            }
            // The second argument is one of two labels, chosen by whether the source is the expert
            // page.
            details = (ArrayList<ZPhotoDetails>)ApiCacheManager.fetchCached(url , source.equals("expert_story_page")? "multiple photo details for sub expert" : "multiple photo details");

            if(details == null || details.isEmpty()) return Boolean.FALSE;
            fetchedDetails = details;
            return Boolean.TRUE;
        }

        /**
         * Merges the fetched details starting at requestOffset, overwriting existing slots or
         * appending, and marks each as loaded. It then renders the page that started the task, if
         * that page's view is still attached.
         */
        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            if(!destroyed){
                invalidateOptionsMenu();
                if(success) {
                    for (int w = 0; w < fetchedDetails.size(); w++) {
                        if(photos.size() > requestOffset+w) {
                            photos.set(requestOffset + w, fetchedDetails.get(w));
                            photoLoadedFlags[requestOffset + w] = Boolean.TRUE;
                        } else {
                            photos.add(fetchedDetails.get(w));
                            photoLoadedFlags[requestOffset + w] = Boolean.TRUE;
                        }
                    }
                    // shouldShow recovers the requesting page. Direction 1 started at the page;
                    // direction 0 started one earlier, unless fewer than two were requested. For
                    // example, page 5 requests start 4, count 2 and shows 5; page 0 requests start
                    // 0, count 1 and shows 0.
                    int shouldShow;
                    if(pageDirection == 1) {
                        shouldShow = requestOffset;
                    } else {
                        shouldShow = requestOffset + 1;
                    }
                    if(pageCount < 2 && pageDirection == 0) shouldShow = requestOffset;
                    if(viewPager.findViewWithTag(shouldShow) == null) return;
                    if(photos == null || photos.size() <= shouldShow || photos.get(shouldShow) == null) return;
                    loadPhotoInto(photoContainer, shouldShow);
                } else {
                    // On failure, shows no-content type 0 when offline and type 1 otherwise, with
                    // a GalleryLoadClickListener as the retry.
                    photoContainer.findViewById(R.id.progress_view).setVisibility(View.GONE);
                    if(!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                        ((NoContentView)photoContainer.findViewById(R.id.no_content_view)).setNoContentViewType(0);
                    } else {
                        ((NoContentView)photoContainer.findViewById(R.id.no_content_view)).setNoContentViewType(1);
                    }
                    photoContainer.findViewById(R.id.no_content_view).setBackgroundColor(ResourceHelper.getColor(R.color.color_absolute_black));
                    ((NoContentView)photoContainer.findViewById(R.id.no_content_view)).setMessageColor(R.color.sushi_white);
                    photoContainer.findViewById(R.id.no_content_view).setVisibility(View.VISIBLE);
                    ((NoContentView)photoContainer.findViewById(R.id.no_content_view)).setOnRefreshClickListener(new GalleryLoadClickListener(this));
                }
            }
        }
    }

    /**
     * Pages are zphoto layouts tagged with their Integer position. instantiateItem reuses a tagged
     * page already in the container and requests details for positions that lack them.
     */
    public final class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public final void startUpdate(ViewGroup container) {
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, final int position) {
            LinearLayout photoContainer;
            // findViewWithTag compares tags with equals, so the boxed position matches the tag set
            // when the page was inflated.
            if(container.findViewWithTag(position) == null) {
                photoContainer = (LinearLayout)getLayoutInflater().inflate(R.layout.zphoto, null);
                photoContainer.setTag(position);
            } else {
                photoContainer = container.findViewWithTag(position);
            }

            NoContentView noContentView = ((NoContentView)photoContainer.findViewById(R.id.no_content_view));
            ZProgressView progressView = photoContainer.findViewById(R.id.progress_view);
            // The progress view stays up until loadPhotoInto or an error path hides it.
            progressView.setVisibility(View.VISIBLE);

            // Multi-photo mode: a slot whose id has at least two characters renders directly, or
            // shows no-content type 2 if the photo no longer exists. An empty slot fetches its
            // single photo by the id in photoIds, or by singlePhotoId when the position is past
            // that list.
            if(isMultiplePhotos) {

                if(position < photos.size()) {
                    if(photos.get(position) != null && photos.get(position).getId() != null
                            && photos.get(position).getId().length() > 1) {
                        if(photos.get(position).isExists()) {
                            loadPhotoInto(photoContainer, position);
                        } else {
                            progressView.setVisibility(View.GONE);
                            noContentView.setNoContentViewType(2);
                            noContentView.setBackgroundColor(ResourceHelper.getColor(R.color.color_absolute_black));
                            noContentView.setMessageColor(R.color.sushi_white);
                            noContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String id;
                        if(!photoIds.isEmpty() && position < photoIds.size())
                            id = photoIds.get(position);
                        else id = singlePhotoId;

                        Object[] taskParams = {position, id, photoContainer};
                        try {
                            fetchPhotoDetails(ZGallery.this, taskParams);
                        } catch (RejectedExecutionException e) {
                            CrashReporter.logException(e);
                        }
                    }
                } else if (position >= photos.size()){
                    // Positions past the end of photos fetch two entries starting at the position.
                    try {
                        new PhotoDetailsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, position, photoContainer, 1, 2);
                    } catch (RejectedExecutionException e) {
                        CrashReporter.logException(e);
                    }
                }

            } else {
                // List mode: loaded slots render; slots with an id but no loaded flag fetch that
                // one photo; empty slots fetch a small range around the position through
                // PhotoDetailsTask.
                if(position < photos.size()) {
                    if(photos.get(position) != null && photos.get(position).getId() != null
                            && photos.get(position).getId().length() > 1) {
                        final Boolean shouldShow = photoLoadedFlags[position];
                        if(shouldShow != null && shouldShow) {
                            loadPhotoInto(photoContainer, position);
                        } else {
                            Object[] taskParams = {position, photos.get(position).getId(), photoContainer};
                            try {
                                fetchPhotoDetails(ZGallery.this, taskParams);
                            } catch (RejectedExecutionException e) {
                                CrashReporter.logException(e);
                            }
                        }
                    } else {
                        // The range covers the previous and the current page: position 0 gives
                        // start 0, count 1; position 1 gives start 0, count 2; position 5 gives
                        // start 4, count 2.
                        int start = position <= 1 ? 0 : position - 1;
                        int count = start == 0 ? Math.min(2, position + 1) : 2;

                        try {
                            new PhotoDetailsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, start, photoContainer, 0, count);
                        } catch (Exception e) {
                            CrashReporter.logException(e);
                        }
                    }
                } else if (position >= photos.size()){
                    try {
                        new PhotoDetailsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, position, photoContainer, 1, 2);
                    } catch (RejectedExecutionException e) {
                        CrashReporter.logException(e);
                    }
                }
            }

            // Adds the page only if it was freshly inflated; a reused page is already a child of
            // the container.
            if(container.findViewWithTag(position) == null)
                container.addView(photoContainer);
            return photoContainer;
        }

        /**
         * Clears the bitmap before removing the page, so the image reference goes with the
         * detached view.
         */
        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            ZPhotoImageView photo = ((View)object).findViewById(R.id.zphoto_photo);
            if(photo != null) photo.setImageBitmap(null);
            container.removeView((LinearLayout)object);
        }

        @Override
        public final void finishUpdate(ViewGroup container) {
        }

        /**
         * The page count comes from totalPhotoCount, not photos.size(), so pages exist for entries
         * not fetched yet.
         */
        @Override
        public final int getCount() {
            return totalPhotoCount;
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Returning null means the pager keeps no adapter state across recreation.
         */
        @Override
        public final Parcelable saveState() {
            return null;
        }

        @Override
        public final void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged destroys and re-instantiates
         * every page instead of keeping existing ones.
         */
        @Override
        public final int getItemPosition(Object object) {
            return -2;
        }
    }

    /**
     * Renders one page. A photo marked as not existing (unless prefetched) gets the no-content
     * view. A photo whose id has at least two characters updates the shared footer and loads its
     * image through Glide. Anything else shows an error view with a retry.
     */
    public final void loadPhotoInto(final LinearLayout container, final int position) {

        if (!photos.get(position).isExists() && !photosPrefetched) {
            ((NoContentView) container.findViewById(R.id.no_content_view)).setNoContentViewType(2);
            container.findViewById(R.id.no_content_view).setBackgroundColor(ResourceHelper.getColor(R.color.color_absolute_black));
            ((NoContentView) container.findViewById(R.id.no_content_view)).setMessageColor(R.color.sushi_white);
            container.findViewById(R.id.no_content_view).setVisibility(View.VISIBLE);
            container.findViewById(R.id.progress_view).setVisibility(View.GONE);
        } else if (photos.get(position).getId() != null && photos.get(position).getId().length() > 1) {

                // The first rendered photo reveals the header and footer, provided its page's flag
                // is loaded.
                if (firstShow) {
                    updateFooterVisibility();
                    firstShow = false;
                }

                // Binds the footer for the current item, not for position, because the shared
                // footer describes the page on screen.
                bindPhotoAt(viewPager.getCurrentItem());

                final ZPhotoImageView photo = container.findViewById(R.id.zphoto_photo);

                // The image is requested with fitCenter into a CustomTarget, so sizing and the
                // fade-in are done here rather than by an ImageView target.
                com.zomato.zimageloader.ImageRequestBuilder<Drawable> requestOptions = UtilityHelpers.getImageLoader(photo.getContext())
                        .load(photos.get(position).getUrl());
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestOptions.fitCenter();
                requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {

                            @Override
                            public final void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                Drawable result = resource;
                                container.findViewById(R.id.progress_view).setVisibility(View.GONE);
                                // The target width starts at the screen width and shrinks by a
                                // ninth (at least 1 px) until the height at this aspect ratio fits
                                // below the status bar. For example, a 500x1000 image on a 1080 px
                                // wide screen with 1848 px available: 1080 gives 2160, 960 gives
                                // 1920, and 854 gives 1708, which fits.
                                float aspectRatio = (float) result.getIntrinsicWidth() / result.getIntrinsicHeight();
                                int desiredImageWidth = ViewUtils.getScreenWidth();
                                float desiredImageHeight;

                                // shrink the width until the scaled image fits below the status bar
                                while (true) {
                                    desiredImageHeight = desiredImageWidth / aspectRatio;
                                    if (!(desiredImageHeight > ViewUtils.getScreenHeight() - ResourceHelper.getDimensionPixelOffset(R.dimen.status_bar_height))) {
                                        break;
                                    }

                                    desiredImageWidth -= Math.max(1, desiredImageWidth / 9);
                                }

                                photo.getLayoutParams().width = desiredImageWidth;
                                int height = photo.getLayoutParams().height = (int) desiredImageHeight;
                                boolean resultSet = false;
                                // A bitmap larger than the target in either direction is rescaled
                                // to exactly the target size without filtering; otherwise the
                                // drawable is shown as is.
                                if (result instanceof BitmapDrawable) {
                                    Bitmap bmp = ((BitmapDrawable) result).getBitmap();
                                    if (bmp != null && desiredImageHeight > 0.0F && desiredImageWidth > 0) {
                                        int bitmapHeight = bmp.getHeight();
                                        int bitmapWidth = bmp.getWidth();
                                        if (bitmapHeight > desiredImageHeight || bitmapWidth > desiredImageWidth) {
                                            Bitmap resized = Bitmap.createScaledBitmap(bmp, desiredImageWidth, height, false);
                                            showImage(ZGallery.this, photo, null, resized);
                                            resultSet = true;
                                            }
                                        }
                                    }

                                if (!resultSet) {
                                    showImage(ZGallery.this, photo, result, null);
                                }
                            }



                        // A load failure shows no-content type 1 regardless of connectivity.
                        @Override
                        public final void onLoadFailed(Drawable errorDrawable) {
                                ((NoContentView)container.findViewById(R.id.no_content_view)).setNoContentViewType(1);
                                container.findViewById(R.id.no_content_view).setBackgroundColor(ResourceHelper.getColor(R.color.color_absolute_black));
                                ((NoContentView)container.findViewById(R.id.no_content_view)).setMessageColor(R.color.sushi_white);
                                container.findViewById(R.id.no_content_view).setVisibility(View.VISIBLE);
                                container.findViewById(R.id.progress_view).setVisibility(View.GONE);
                        }

                        @Override
                        public final void onLoadCleared(Drawable placeholder) {
                        }
                    });
            } else {
            // No usable id: shows the error view, type 0 when offline and type 1 otherwise.
            container.findViewById(R.id.progress_view).setVisibility(View.GONE);
            container.findViewById(R.id.no_content_view).setBackgroundColor(ResourceHelper.getColor(R.color.color_absolute_black));
            ((NoContentView) container.findViewById(R.id.no_content_view)).setMessageColor(R.color.sushi_white);
            if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
                ((NoContentView) container.findViewById(R.id.no_content_view)).setNoContentViewType(0);
            } else {
                ((NoContentView) container.findViewById(R.id.no_content_view)).setNoContentViewType(1);
            }
            container.findViewById(R.id.no_content_view).setVisibility(View.VISIBLE);
            ((NoContentView) container.findViewById(R.id.no_content_view)).setOnRefreshClickListener(new ClickListener() {
                @Override
                public final void onClick(View noConnectionView) {
                    // In multi-photo mode, the retry re-requests this position's details by id.
                    // Otherwise the adapter re-runs instantiateItem, which reuses this tagged
                    // page.
                    if (isMultiplePhotos) {
                        container.findViewById(R.id.progress_view).setVisibility(View.VISIBLE);
                        container.findViewById(R.id.no_content_view).setVisibility(View.GONE);
                        String id;
                        if (isSinglePhoto) id = singlePhotoId;
                        else id = photoIds.get(position);
                        Object[] taskParams = {position, id, container};
                        fetchPhotoDetails(ZGallery.this, taskParams);
                    } else {
                        PhotoPagerAdapter retryAdapter = (PhotoPagerAdapter) viewPager.getAdapter();
                        if (retryAdapter != null) {
                            container.findViewById(R.id.progress_view).setVisibility(View.VISIBLE);
                            container.findViewById(R.id.no_content_view).setVisibility(View.GONE);
                            retryAdapter.instantiateItem(viewPager, position);
                        }
                    }
                }
            });
        }
    }

    /**
     * A confirmed single tap toggles the controls. Hiding sets the header and footer INVISIBLE;
     * showing goes through updateFooterVisibility, which acts only if the current page is loaded.
     * controlsHidden flips either way, and returning false leaves the event unconsumed.
     */
    public final class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent event) {

            if(controlsHidden) {
                updateFooterVisibility();
            } else {
                viewPager.getCurrentItem();
                findViewById(R.id.photo_header_container_parent).setVisibility(View.INVISIBLE);
                findViewById(R.id.photo_footer_container).setVisibility(View.INVISIBLE);
            }
            controlsHidden = !controlsHidden;
            return false;
        }
    }

    /**
     * Shows the header when the current page's details are loaded, and the footer unless
     * hide_footer was passed, in which case the footer is GONE. Nothing changes for an unloaded
     * page.
     */
    public final void updateFooterVisibility() {
        if (photoLoadedFlags[viewPager.getCurrentItem()] != null && photoLoadedFlags[viewPager.getCurrentItem()]) {
            findViewById(R.id.photo_header_container_parent).setVisibility(View.VISIBLE);
            if (!hideFooter)
                findViewById(R.id.photo_footer_container).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.photo_footer_container).setVisibility(View.GONE);
        }
    }

    /**
     * Bridges NoSwipeViewPager's touch callback to the gesture detector.
     */
    @Override
    public final void onItemTouched(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
    }

    /**
     * Shows the uploader's avatar and hides the launcher-icon and restaurant images.
     */
    public final void showUserImage() {
        findViewById(R.id.user_image).setVisibility(View.VISIBLE);
        findViewById(R.id.zomato_image).setVisibility(View.GONE);
        findViewById(R.id.restaurant_image).setVisibility(View.GONE);
    }

    /**
     * Own photo: tag and options icons, no share. Logged in but not the owner: options and share.
     * Logged out: share only.
     */
    public final void updateTabIcons(boolean ownPhoto) {
        if(ownPhoto) {
            findViewById(R.id.zphoto_tab_tag_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.zphoto_tab_dotdotdot_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.zphoto_tab_share_icon).setVisibility(View.GONE);
        } else if(AppNavigator.isLoggedIn()){
            findViewById(R.id.zphoto_tab_tag_icon).setVisibility(View.GONE);
            findViewById(R.id.zphoto_tab_dotdotdot_icon).setVisibility(View.VISIBLE);
            findViewById(R.id.zphoto_tab_share_icon).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.zphoto_tab_tag_icon).setVisibility(View.GONE);
            findViewById(R.id.zphoto_tab_dotdotdot_icon).setVisibility(View.GONE);
            findViewById(R.id.zphoto_tab_share_icon).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts fully transparent, sets the scaled bitmap if one is given and the drawable otherwise,
     * resets zoom to 1, and fades in over 400 ms.
     */
    public static void showImage(ZGallery gallery, final ZPhotoImageView photo, Drawable image, Bitmap bitmap) {
        photo.setAlpha(0.0f);
        if(bitmap != null) {
            photo.setImageBitmap(bitmap);
        } else {
            photo.setImageDrawable(image);
        }
        photo.setZoom(1.0f);
        photo.animate()
                .alpha(1.0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(400)
                .start();
    }

    // optimistically updates the like icon and counters while the like request runs
    @Override
    public final void onViewClicked(View view) {
        // Optimistic update when the like icon animation starts: the icon and counts change at
        // once, and suppressLikeRefresh stops onUploadStatus from redrawing until onCancel.
        // For example, 12 likes show as 13 while the request runs.
        suppressLikeRefresh = true;
        // Only the like icon is handled. The direction of the change is read from the icon's
        // current text, not from the model.
        int currentItem = viewPager.getCurrentItem();
        if (view.getId() == R.id.gallery_tab_thanks_icon) {
            TextView likeIcon = (TextView) view;
            if (likeIcon.getText().toString().equals(getResources().getString(R.string.thumb_up_empty))) {
                likeIcon.setText(getResources().getString(R.string.thumb_up_filled));
                likeIcon.setTextColor(getResources().getColor(R.color.color_red));
                ZPhotoDetails details = photos.get(currentItem);
                // The model is not changed here; only the labels are.
                int likesCount = details.getLikesCount() + 1;
                setLikesCountText((TextView) findViewById(R.id.gallery_likes), likesCount);
                int commentsCount = details.getCommentsCount();
                setCommentsCountText((TextView) findViewById(R.id.gallery_comments), commentsCount);
            } else {
                likeIcon.setText(getResources().getString(R.string.thumb_up_empty));
                likeIcon.setTextColor(getResources().getColor(R.color.color_white));
                ZPhotoDetails details = photos.get(currentItem);
                // When the stored count is 0, neither label is rewritten, so the label never shows
                // -1.
                if (details.getLikesCount() > 0) {
                    int likesCount = details.getLikesCount() - 1;
                    setLikesCountText((TextView) findViewById(R.id.gallery_likes), likesCount);
                    int commentsCount = details.getCommentsCount();
                    setCommentsCountText((TextView) findViewById(R.id.gallery_comments), commentsCount);
                }
            }
        }
    }

    /**
     * Ends the optimistic phase, so later upload results redraw the footer again.
     */
    @Override
    public final void onCancel() {
        suppressLikeRefresh = false;
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onUploadResult(int requestId, int successCount, Object resultObject) {

    }

    /**
     * Redraws the like icon and the likes and comments labels from the model, but only when
     * position is the page on screen. Results for other pages change the data without touching the
     * shared footer.
     */
    public final void updateLikeState(int position) {
        if (position == viewPager.getCurrentItem()) {
            ZPhotoDetails details = photos.get(position);
            if (details != null && details.isLikedByUser()) {
                ((TextView) findViewById(R.id.gallery_tab_thanks_icon))
                        .setTextColor(getResources().getColor(R.color.color_red));
                ((TextView) findViewById(R.id.gallery_tab_thanks_icon))
                        .setText(getResources().getString(R.string.thumb_up_filled));
            } else {
                ((TextView) findViewById(R.id.gallery_tab_thanks_icon))
                        .setTextColor(getResources().getColor(R.color.color_white));
                ((TextView) findViewById(R.id.gallery_tab_thanks_icon))
                        .setText(getResources().getString(R.string.thumb_up_empty));
            }
            if (details != null) {
                int likesCount = details.getLikesCount();
                setLikesCountText((TextView) findViewById(R.id.gallery_likes), likesCount);
                int commentsCount = details.getCommentsCount();
                setCommentsCountText((TextView) findViewById(R.id.gallery_comments), commentsCount);
            }
        }
    }

    /**
     * Rebuilds the shared header and footer for one position once its flag is loaded: the avatar
     * or launcher-icon or restaurant image, the tab icons, timestamp, info line with clickable
     * names and restaurant, caption, impressions and like state. Unloaded positions and positions
     * past the end of photos are skipped.
     */
    public final void bindPhotoAt(int position) {
        Boolean loaded = photoLoadedFlags[position];
        if (loaded != null && loaded) {
            if (photos != null && photos.size() > position) {
                // Photos flagged by either of these two checks show the launcher-icon or
                // restaurant image instead of a user avatar, and always get the non-owner tab
                // icons.
                if (photos != null && photos.get(position) != null
                        && (photos.get(position).isZomatoPhoto() || photos.get(position).isOwnerUpload())) {
                    if (photos.get(position).isZomatoPhoto()) {
                        updateTabIcons(false);
                        findViewById(R.id.user_image).setVisibility(View.GONE);
                        findViewById(R.id.zomato_image).setVisibility(View.VISIBLE);
                        findViewById(R.id.restaurant_image).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.user_image).setVisibility(View.GONE);
                        findViewById(R.id.zomato_image).setVisibility(View.GONE);
                        findViewById(R.id.restaurant_image).setVisibility(View.VISIBLE);
                        updateTabIcons(false);
                    }
                } else {
                    // The owner is the uploader unless a user_id extra exists, in which case
                    // userId is used; an uploader id of 0 keeps the previous owner.
                    if (!hasUserIdExtra && photos.get(position) != null && photos.get(position).getUser() != null
                            && photos.get(position).getUser().getId() != 0) {
                        ownerUserId = photos.get(position).getUser().getId();
                    } else if (hasUserIdExtra) {
                        ownerUserId = userId;
                    }
                    try {
                        if (photos.get(position) != null) {
                            showUserImage();
                        }
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                        showUserImage();
                    }
                    // The avatar reload is skipped when the uploader matches the one last loaded,
                    // as when swiping between two photos by the same user.
                    if (photos.get(position) != null && photos.get(position).getUser().getId() != lastProfileUserId) {
                        lastProfileUserId = photos.get(position).getUser().getId();
                        String thumbImage = photos.get(position).getUser().get_thumb_image();
                        ZImageLoader.loadUrl((ImageView) findViewById(R.id.user_image), thumbImage, 5);
                    }
                    if (ownerUserId == currentUserId) {
                        updateTabIcons(true);
                    } else {
                        updateTabIcons(false);
                    }
                }
                // A timestamp of 0 leaves the label empty.
                if (photos.get(position) != null) {
                    ((TextView) findViewById(R.id.gallery_image_time_stamp))
                            .setText(photos.get(position).getTimestamp() != 0L
                            ? AppNavigator.formatTimestamp(photos.get(position).getTimestamp()) : "");
                    if (photos != null && photos.get(position) != null) {
                        // The info line depends on the upload kind. Each variant spans the
                        // restaurant name with a click span, and one kind also spans the app name.
                        if (photos.get(position).isInstagramUpload()) {
                            // This first kind fills the line only when a non-blank restaurant name
                            // exists. It falls back to a bundled drawable when the uploader's
                            // thumbnail is empty.
                            if (photos.get(position).getRestaurant() != null && photos.get(position).getRestaurant().getId() > 0
                                    && photos.get(position).getRestaurant().getName() != null
                                    && photos.get(position).getRestaurant().getName().trim().length() > 0) {
                                findViewById(R.id.user_image).setVisibility(View.VISIBLE);
                                findViewById(R.id.zomato_image).setVisibility(View.GONE);
                                findViewById(R.id.restaurant_image).setVisibility(View.GONE);
                                String infoText = getResources().getString(R.string.gallery_caption_with_at,
                                        photos.get(position).getUserName(), photos.get(position).getRestaurant().getName());
                                SpannableStringBuilder infoBuilder = new SpannableStringBuilder(infoText);
                                RestaurantDetailSpan restaurantSpan = new RestaurantDetailSpan(this, position);
                                infoBuilder.setSpan(restaurantSpan, infoText.indexOf(photos.get(position).getRestaurant().getName()),
                                        infoText.indexOf(photos.get(position).getRestaurant().getName())
                                        + photos.get(position).getRestaurant().getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                ((ZTextView) findViewById(R.id.gallery_image_info))
                                        .setText(infoBuilder, TextView.BufferType.SPANNABLE);
                                findViewById(R.id.user_image).getLayoutParams().width = screenWidth / 10;
                                if (!photos.get(position).getUser().get_thumb_image().equals("")) {
                                    String thumbImage = photos.get(position).getUser().get_thumb_image();
                                    ZImageLoader.loadUrl((ImageView) findViewById(R.id.user_image), thumbImage, 5);
                                } else {
                                    ((ImageView) findViewById(R.id.user_image))
                                            .setImageDrawable(getResources().getDrawable(R.drawable.insta));
                                }
                            }
                        } else if (photos.get(position).isZomatoPhoto()) {
                            String infoText;
                            if (photos.get(position).getRestaurant() != null && photos.get(position).getRestaurant().getId() > 0
                                    && photos.get(position).getRestaurant().getName() != null) {
                                infoText = getResources().getString(R.string.by_zomato_for_small,
                                        photos.get(position).getRestaurant().getName());
                            } else {
                                infoText = "";
                            }
                            // Spans are set only when the name occurs in the formatted text, so
                            // indexOf never gives -1 as a span start here.
                            if (!infoText.equals("")) {
                                SpannableString infoSpannable = new SpannableString(infoText);
                                RestaurantDetailLinkSpan restaurantSpan = new RestaurantDetailLinkSpan(this, position);
                                if (infoText.indexOf(photos.get(position).getRestaurant().getName()) != -1) {
                                    infoSpannable.setSpan(restaurantSpan, infoText.indexOf(photos.get(position).getRestaurant().getName()),
                                            infoText.indexOf(photos.get(position).getRestaurant().getName())
                                            + photos.get(position).getRestaurant().getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                NoopLinkSpan appNameSpan = new NoopLinkSpan(this);
                                if (infoText.indexOf(getResources().getString(R.string.app_name)) != -1) {
                                    infoSpannable.setSpan(appNameSpan, infoText.indexOf(getResources().getString(R.string.app_name)),
                                            infoText.indexOf(getResources().getString(R.string.app_name))
                                            + getResources().getString(R.string.app_name).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                ((ZTextView) findViewById(R.id.gallery_image_info))
                                        .setText(infoSpannable, TextView.BufferType.SPANNABLE);
                                enableLinks((TextView) findViewById(R.id.gallery_image_info));
                            } else {
                                ((ZTextView) findViewById(R.id.gallery_image_info)).setText("");
                            }
                        } else if (photos.get(position).isOwnerUpload()) {
                            String infoText;
                            // For owner uploads, the restaurant thumbnail is loaded and the text
                            // is built with by_user; a restaurant without a name gives an empty
                            // line.
                            if (photos.get(position).getRestaurant() != null && photos.get(position).getRestaurant().getId() > 0) {
                                ImageView restaurantImage = (ImageView) findViewById(R.id.restaurant_image);
                                ZImageLoader.loadUrlInto(photos.get(position).getRestaurant().getThumbimage(), restaurantImage);
                                if (photos.get(position).getRestaurant().getName() != null) {
                                    infoText = getResources().getString(R.string.by_user,
                                            photos.get(position).getRestaurant().getName());
                                } else {
                                    infoText = "";
                                }
                            } else {
                                infoText = "";
                            }
                            if (!infoText.equals("")) {
                                SpannableString infoSpannable = new SpannableString(infoText);
                                RestaurantOpenSpan restaurantSpan = new RestaurantOpenSpan(this, position);
                                if (infoText.indexOf(photos.get(position).getRestaurant().getName()) != -1) {
                                    infoSpannable.setSpan(restaurantSpan, infoText.indexOf(photos.get(position).getRestaurant().getName()),
                                            infoText.indexOf(photos.get(position).getRestaurant().getName())
                                            + photos.get(position).getRestaurant().getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                ((ZTextView) findViewById(R.id.gallery_image_info))
                                        .setText(infoSpannable, TextView.BufferType.SPANNABLE);
                                enableLinks((TextView) findViewById(R.id.gallery_image_info));
                            } else {
                                ((ZTextView) findViewById(R.id.gallery_image_info)).setText("");
                            }
                        } else {
                            // Default user upload: the name is a UserProfileSpan followed by
                            // tagged users and/or the restaurant, in the same four shapes used
                            // after a caption edit in onUploadStatus.
                            SpannableString namePart = new SpannableString(photos.get(position).getUser().get_name());
                            int id = photos.get(position).getUser().getId();
                            namePart.setSpan(new UserProfileSpan(this, id), 0, namePart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (photos.get(position) != null) {
                                if (photos.get(position).getTagWithMap() != null && !photos.get(position).getTagWithMap().isEmpty()
                                        && photos.get(position).getRestaurant() != null
                                        && photos.get(position).getRestaurant().getId() > 0
                                        && photos.get(position).getRestaurant().getName() != null
                                        && photos.get(position).getRestaurant().getName().trim().length() > 0) {
                                    SpannableStringBuilder with = SpannableTextUtils.buildUserNamesText(photos.get(position)
                                            .getTagWithMap(), this, "", photos.get(position).getId(), new GalleryItemCallback(this));
                                    // As in onUploadStatus, the tagged names are built once to
                                    // fill the format string and again with the result as their
                                    // base.
                                    String combinedString = getResources().getString(R.string.gallery_caption_with_at, with,
                                            photos.get(position).getRestaurant().getName());
                                    SpannableStringBuilder withRestaurant = SpannableTextUtils.buildUserNamesText(photos.get(position)
                                            .getTagWithMap(), this, combinedString, photos.get(position).getId(), new GalleryItemCallback(this));
                                    int taggedRestaurantId = photos.get(position).getRestaurant().getId();
                                    RestaurantPositionSpan restaurantSpan = new RestaurantPositionSpan(this,
                                            taggedRestaurantId, position);
                                    withRestaurant.setSpan(restaurantSpan, combinedString.indexOf(photos.get(position).getRestaurant().getName()),
                                            combinedString.indexOf(photos.get(position).getRestaurant().getName())
                                            + photos.get(position).getRestaurant().getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    ((ZTextView) findViewById(R.id.gallery_image_info))
                                            .setText(TextUtils.concat(namePart, " ", withRestaurant), TextView.BufferType.SPANNABLE);
                                } else if (photos.get(position).getTagWithMap() != null && !photos.get(position).getTagWithMap().isEmpty()) {
                                    ((ZTextView) findViewById(R.id.gallery_image_info))
                                            .setText(TextUtils.concat(namePart, " ",
                                            SpannableTextUtils.buildUserNamesText(photos.get(position).getTagWithMap(), this, "",
                                            photos.get(position).getId(), new GalleryItemCallback(this))), TextView.BufferType.SPANNABLE);
                                } else if (photos.get(position).getRestaurant() != null
                                        && photos.get(position).getRestaurant().getId() > 0
                                        && photos.get(position).getRestaurant().getName() != null
                                        && photos.get(position).getRestaurant().getName().trim().length() > 0) {
                                    String combinedString = getResources().getString(R.string.gallery_caption_at,
                                            photos.get(position).getRestaurant().getName());
                                    SpannableString with = new SpannableString(combinedString);
                                    RestaurantIdSpan restaurantSpan = new RestaurantIdSpan(this, position);
                                    if (combinedString.indexOf(photos.get(position).getRestaurant().getName()) != -1) {
                                        with.setSpan(restaurantSpan, combinedString.indexOf(photos.get(position).getRestaurant().getName()),
                                                combinedString.indexOf(photos.get(position).getRestaurant().getName())
                                                + photos.get(position).getRestaurant().getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                    ((ZTextView) findViewById(R.id.gallery_image_info))
                                            .setText(TextUtils.concat(namePart, " ", with), TextView.BufferType.SPANNABLE);
                                } else {
                                    ((ZTextView) findViewById(R.id.gallery_image_info))
                                            .setText(namePart, TextView.BufferType.SPANNABLE);
                                }
                            }
                        }
                    }
                    enableLinks((TextView) findViewById(R.id.gallery_image_info));
                    // Binding this photo clears its in-flight like marker.
                    photos.get(position).setLikeRunning(false);
                }
                if (photos.get(position) != null && photos.get(position).getCaption() != null
                        && photos.get(position).getCaption().length() > 0) {
                    ((TextView) findViewById(R.id.pic_caption))
                            .setText(SpannableTextUtils.formatUserTags(photos.get(position).getCaption(),
                            photos.get(position).getTagCaptionMap(), true, new GalleryItemCallback(this)));
                } else {
                    ((TextView) findViewById(R.id.pic_caption)).setText("");
                }
                // Any impressions text fills the counter; an empty or missing value hides the
                // container.
                if (photos.get(position) != null && photos.get(position).getImpression() != null
                        && photos.get(position).getImpression().length() > 0) {
                    ((TextView) findViewById(R.id.photo_impression_count)).setText(photos.get(position).getImpression());
                } else {
                    findViewById(R.id.photo_impressions_container).setVisibility(View.GONE);
                }
                enableLinks((TextView) findViewById(R.id.pic_caption));
                // The like icon and counters are drawn from the model.
                updateLikeState(position);
                if (photos != null && photos.get(position) != null && photos.get(position).isLikedByUser()) {
                    ((TextView) findViewById(R.id.gallery_tab_thanks_icon))
                            .setTextColor(getResources().getColor(R.color.color_red));
                    ((TextView) findViewById(R.id.gallery_tab_thanks_icon))
                            .setText(getResources().getString(R.string.thumb_up_filled));
                } else {
                    ((TextView) findViewById(R.id.gallery_tab_thanks_icon))
                            .setTextColor(getResources().getColor(R.color.color_white));
                    ((TextView) findViewById(R.id.gallery_tab_thanks_icon))
                            .setText(getResources().getString(R.string.thumb_up_empty));
                }
            }
        }
    }

    /**
     * Returns a fresh tag callback for each formatted text.
     */
    public final ItemCallback createTagCallback() {
        return new GalleryItemCallback(this);
    }

    /**
     * Shares a text link to the photo through the system chooser. The restaurant text is "name,
     * locality" and is used only if, once trimmed, it is longer than two characters: name "A" with
     * an empty locality gives "A," (2 characters), so the generic message is used. Clicks stay
     * disabled until onResume.
     */
    public final void sharePhoto(final int position) {
        if(!clickEnabled) return;

        clickEnabled = false;

        RestaurantCompact restaurant = photos.get(position).getRestaurant();
        String photoId = photos.get(position).getId();

        String resName = "";
        if(restaurant != null && restaurant.getId() > 0)  {
            resName = restaurant.getName() + ", "+restaurant.getLocality();
        }

        // The link is a fixed prefix plus the photo id; the leading space separates it from the
        // message text.
        String link = " https://photos.example/pv/" + photoId;
        Intent intent = new Intent (Intent.ACTION_SEND);
        String shareString;

        if(resName.trim().length() > 2){
            shareString = getResources().getString(R.string.share_other_photo_restaurant, resName)+link;
        }else{
            shareString = getResources().getString(R.string.share_other_photo)+link;
        }

        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareString);
        String toastMessage = getResources().getString(R.string.toast_share_longpress);

        startActivity(Intent.createChooser(intent, toastMessage));
        // The share is logged with the link, then tracked with the 1-based position.
        JumboLogger.logEventWithUrl(CustomEventMetric.create("share", "photo"), link);
        trackEvent("share_photo", "" + (position+1));
    }

    /**
     * Sets the start position, the page count and all-false flags, then fills photos in one of
     * three modes. These are single_photo (one null slot, fetched by photo_id), photo_id_array
     * (one null slot per id), or a details list from extras placed at start_index. Source-specific
     * ids are read along the way.
     */
    public final void initPhotos(int count, ArrayList<ZPhotoDetails> photoDetails) {
        Object pos = intentExtras.get("position");
        startPosition = pos != null ? intentExtras.getInt("position") : 0;
        totalPhotoCount = count;
        photoLoadedFlags = new Boolean[count];
        for(int i = 0; i < totalPhotoCount; i++) photoLoadedFlags[i] = false;

        if(intentExtras.get("single_photo") != null){
            // Single-photo mode sets both flags, so the adapter takes the by-id path and most
            // upload results look only at index 0.
            isMultiplePhotos = true;
            isSinglePhoto = true;

            singlePhotoId = intentExtras.getString("photo_id");
            photos.add(null);

            if(intentExtras.containsKey("showComments")) {
                showComments = intentExtras.getBoolean("showComments", false);
            }
            if(intentExtras.containsKey("showCommentsSource")) {
                // A value of 0 leaves commentsSource at its default.
                int temp = intentExtras.getInt("showCommentsSource");
                if(temp != 0) commentsSource = intentExtras.getInt("showCommentsSource", 0);
            }

        } else if (intentExtras.get("photo_id_array") != null) {
            isMultiplePhotos = true;
            // The source-specific ids read below feed the URLs built in PhotoDetailsTask.
            photoIds = (ArrayList<String>)intentExtras.get("photo_id_array");
            for(int i = 0; i < photoIds.size(); i++)
                photos.add(i, null);

            if(source.equals("restaurant_page")) {
                restaurantId = intentExtras.getInt("restaurant_id");
            } else if(source.equals("user_page")){
                userId = intentExtras.getInt("user_id");
            } else if(source.equals("individual_review")){
                restaurantId = intentExtras.getInt("restaurant_id");
                userId = intentExtras.getInt("user_id");
            } else if(source.equals("expert_story_page")){
                expertSubzoneId = intentExtras.getInt("expert_subzone_id");
                expertUserId = intentExtras.getInt("expert_user_id");
            }
        } else {
            // Here source is read again, defaulting to empty.
            source = intentExtras.getString("source", "");
            // Only the listed sources receive the extras' photos; any other source leaves photos
            // empty.
            boolean shouldAddPhotos = false;

            if("restaurant_page".equals(source)) {
                shouldAddPhotos = true;
                restaurantId = intentExtras.getInt("restaurant_id");
            } else if("user_page".equals(source)){
                shouldAddPhotos = true;
                userId = intentExtras.getInt("user_id");
            } else if("individual_review".equals(source)){
                shouldAddPhotos = true;
                restaurantId = intentExtras.getInt("restaurant_id");
                userId = intentExtras.getInt("user_id");
            } else if("expert_story_page".equals(source)){
                shouldAddPhotos = true;
                expertSubzoneId = intentExtras.getInt("expert_subzone_id");
                expertUserId = intentExtras.getInt("expert_user_id");
            } else if("open_gallery".equals(source)) {
                shouldAddPhotos = true;
            }

            if(shouldAddPhotos) {
                // Padding keeps list indexes equal to pager positions. For example, with
                // start_index 3, two details, a total of 10 and position 1: photos becomes three
                // nulls, the two details and five nulls; startPosition becomes 4; and with
                // photos_prefetched, flags 3 and 4 are set to true.
                int addFrom = (intentExtras.get("start_index") != null)
                        ? intentExtras.getInt("start_index") : 0;
                for(int i = 0; i < addFrom; i++)
                    photos.add(i, null);
                photos.addAll(addFrom, photoDetails);
                startPosition += addFrom;
                if(photosPrefetched) {
                    for(int i = addFrom; i < photoDetails.size() + addFrom; i++) photoLoadedFlags[i] = true;
                }
                for(int i = photoDetails.size() + addFrom; i < totalPhotoCount; i++)
                    photos.add(i, null);
            }
        }
    }

    /**
     * Logs a tap on the photo_page screen with the given action and label.
     */
    public final void trackEvent(String action, String label) {
        JumboLogger.trackUserEvent(action,
                "photo_page",
                "",
                label, "button_tap");
    }

}
