/*
 * Drives the write-review screen: it loads or builds a review draft for one restaurant and
 * experience, fetches the rating landing page from the server, and decides whether the user's
 * edits differ from the stored or server review. submitRating sends the chosen rating, reads the
 * returned items and metadata, and calls setExperience, which loads the matching draft into the
 * draft field. The tag and list comparison helpers back hasUnsavedChanges. Shared state sits in
 * public fields (draft, serverReview, selectedRating, restaurant details), and the bound
 * ReviewView is told about progress, errors and refreshes. The constructor registers the presenter
 * with UploadManager so upload callbacks arrive here.
 */
package com.zomato.library.mediakit.reviews.writereview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.application.zomato.app.AppConfig2;
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.MediaKitTextUtils;
import com.zomato.library.mediakit.initialise.MediaKitInitializer;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.library.mediakit.model.SelectedPhoto;
import com.zomato.library.mediakit.reviews.api.ReviewApi;
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData;
import com.zomato.library.mediakit.reviews.api.model.RatingItemData;
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem;
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData;
import com.zomato.library.mediakit.reviews.api.model.ToggleItemData;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.Rate;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;
import com.zomato.zdatakit.upload.UploadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public final class ReviewDraftPresenter implements UploadListener {

    /**
     * Set by the owner and checked for null before most callbacks use it, so a detached screen
     * quietly ignores late results.
     */
    public ReviewView view;

    public ReviewApi reviewApi = ZomatoNetworkHelper.createService(ReviewApi.class);
    /**
     * Holds the in-flight landing-page request so a new submitRating can cancel the previous one
     * before starting its own.
     */
    public Call<PostRatingResponseData> ratingCall;
    public ArrayList<Photo> selectedPhotos;
    public Draft draft;
    /**
     * Snapshot taken at the end of setExperience, after the draft has been loaded or built and its
     * key, experience and time set.
     */
    public Draft draftCopy;
    public String experience;
    public Bundle arguments;
    /**
     * Filled from the server's TAP_TO_RATE item in the rating callback and compared against the
     * draft or server rating in hasUnsavedChanges.
     */
    public double selectedRating;
    public int resId;
    public String restaurantName;
    public String restaurantThumbUrl;
    public String locality;
    /**
     * Used as the starting rating when setExperience has to build a new draft.
     */
    public double initialRating;
    /**
     * Becomes true once a stored draft is found or server review data has been merged in; it stops
     * the server data from overwriting the draft a second time.
     */
    public boolean draftExists;
    public int reviewId;
    public Review serverReview;
    public String unusedText;
    public String triggerPage;

    @Override
    public final void onUploadResult(int mediaTag, int photoId, Object obj) {
        // Tags 400 and 401 only ask the view to show progress; every other tag is ignored.
        switch (mediaTag) {
            case 400:
            case 401:
                if (view != null)
                    view.showProgress();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onUploadStatus(int key, int restId, int currProg, Object extraObj, int finalStatusCode,
                               boolean finalStatus, String message) {
        // Only keys 1520 and 1521 refresh the view's data, but every status callback, whatever its
        // key, is reported to the draft tracker below.
        switch (key) {
            case 1520:
            case 1521:
                if (view != null)
                    view.onDataChanged();
                break;
        }

        ((AppConfig2) MediaKitInitializer.config).getClass();
        ReviewPageTrackerImpl.INSTANCE.trackDraftChanges();
    }

    public interface ReviewView {
        void onDataChanged();
        void refreshReviewUi();
        void onRatingPosted(PostRatingResponseData responseData);
        void showProgress();
        void showError();
    }

    /**
     * Returns the first item whose type exactly matches type, or null for a null or empty list;
     * type itself must be non-null because contentEquals is called on it.
     */
    public static ReviewSectionItem findItemByType(ReviewDraftPresenter presenter, List<ReviewSectionItem> itemList, String type) {
        if (itemList != null && itemList.size() > 0) {
            for (ReviewSectionItem current : itemList) {
                if (current.getType() != null && type.contentEquals(current.getType())) {
                    return current;
                }
            }
        }
        return null;
    }

    /**
     * experience must be non-null, since equals is called on it; passing the current value returns
     * early, so the draft is not reloaded and draftCopy is not retaken.
     */
    public final void setExperience(String experience){
        if (experience.equals(this.experience))
            return;
        this.experience = experience;

        // findDraft can return a draft for another restaurant; the resid check below treats that
        // case as no stored draft.
        draft = ((AppConfig2) MediaKitInitializer.config).findDraft(resId, experience);

        // A fresh key is made on every call but is only stored when the draft has no key yet, so
        // an existing draft keeps its key.
        String reviewKey = String.valueOf(UUID.randomUUID());
        // Epoch milliseconds are divided by 1000, so formatTimeAgo receives seconds.
        String generatedFriendly = MediaKitTextUtils.formatTimeAgo(System.currentTimeMillis()/1000);

        // arguments must already be set; a missing "user_review" entry gives null, and the new
        // draft then starts with empty text and review id 0.
        Review userReview = (Review) arguments.getSerializable("user_review");

        // No stored draft for this restaurant: start a new one from the passed-in review, if any
        if (draft.getResid() != resId ) {
            String unusedText;
            Map<Integer, String> reviewTagMap = null;
            int unusedId = 0;
            if (userReview != null) {
                unusedText = userReview.getReviewText();
                unusedId = userReview.getReviewId();
                reviewTagMap = userReview.getReviewTagMap();
            } else{
                unusedText = "";
            }
            // The restaurant name, thumbnail and locality come from the fields as they are at this
            // moment.
            draft = new Draft(restaurantName, resId, generatedFriendly, (float) initialRating, unusedText);
            draft.setRevId(unusedId);
            draft.setTagReviewMap(reviewTagMap);
            draft.setResThumbUrl(restaurantThumbUrl);
            draft.setLocality(locality);
        } else {
            draftExists = true;
        }
        if (TextUtils.isEmpty(draft.getReviewUniqueKey()))
            draft.setReviewUniqueKey(reviewKey);
        if (this.experience != null)
            draft.setExperience(this.experience);
        draft.setFriendly(generatedFriendly);

        ArrayList<SelectedPhoto> selected = draft.getSelectedPhotos();
        // Stored photos are rebuilt as Photo objects marked selected; with no stored photos,
        // selectedPhotos keeps whatever value it had before.
        if (!ListUtils.isNullOrEmpty(selected)) {
            selectedPhotos = new ArrayList<>(selected.size());
            for (int i = 0, selectedSize = selected.size(); i < selectedSize; i++) {
                SelectedPhoto photo = selected.get(i);
                Photo inputPhoto = new Photo(photo.getImageUri());
                inputPhoto.setCaption(photo.getName());
                inputPhoto.setSelected(true);
                selectedPhotos.add(inputPhoto);
            }
        }

        double rating = draft.getRating();
        draftCopy = draft.copy();


    }

    /**
     * With no draft there is nothing to compare, so the method reports no changes.
     */
    public final boolean hasUnsavedChanges(String newText, boolean useServerText, HashMap newTags) {
        boolean tagsChanged = false;
        if (draft == null)
            return tagsChanged;
        HashMap<String, ArrayList<ReviewTagItemData>> tags = draft.getReviewTags();
        String text = draft.getText();
        BaseReview reviewObj = serverReview;
        // Without a server review, asking for server text always counts as a change; otherwise the
        // draft text is compared ignoring case, and a null newText also counts as a change.
        if (reviewObj == null) {
            if (useServerText)
                return true;
            return newText == null || !newText.equalsIgnoreCase(text) || hasTagChanges(tags, newTags) || selectedRating != draft.getRating();
        }
        if (useServerText) {
            text = reviewObj.getReviewText();
        }

        // With a server review, useServerText picks the server's text, tags and rating as the
        // baseline; otherwise the draft's are used, and the text comparison below is
        // case-sensitive.
        HashMap serverTags = useServerText ? serverReview.getReviewTags() : draft.getReviewTags();
        double rating = useServerText ? serverReview.getRating() : draft.getRating();

        // Strips an enclosing markup tag from the review text, if present
        try {
            Pattern r = Pattern.compile("<[A-Za-z_:][\\w:.-]*(?=\\s)(?!(?:[^>\"\\']|\"[^\"]*\"|\\'[^\\']*\\')*?(?<=\\s)(?:term|range)\\s*=)(?!\\s*\\/?>)\\s+(?:\".*?\"|\\'.*?\\'|[^>]*?)+>(.*)<\\/[A-Za-z_:][\\w:.-]*>");
            Matcher m = r.matcher(text);
            // The result of find is not checked, and groupCount reports the pattern's single group
            // whether or not a match was found. When nothing matched, group(1) throws
            // IllegalStateException, the catch absorbs it, and text stays as it was.
            m.find();
            if(m.groupCount() > 0)
                text = m.group(1);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        tagsChanged = newText == null || !newText.equals(text) || hasTagChanges(serverTags, newTags) || selectedRating != rating;
        return tagsChanged;
    }


    /**
     * A null map and a map whose lists are all empty count as equal, so {"good": []} against null
     * is no change. When only one side has tags, that alone is a change.
     */
    public static boolean hasTagChanges(HashMap tags, HashMap newTags) {
        boolean oldHasNoTags = hasNoTags(tags);
        boolean newHasNoTags = hasNoTags(newTags);
        if (oldHasNoTags)
            return !newHasNoTags;
        if (newHasNoTags)
            return true;
        Set<String> keyset = tags.keySet();
        Iterator<String> keyIterator = keyset.iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            // A key missing from newTags yields null, which hasListChanged treats as an empty
            // list, so a non-empty old list under that key is a change.
            List listVal = (List) tags.get(key);
            List listNewVal = (List) newTags.get(key);
            if (ReviewDraftPresenter.hasListChanged(listVal, listNewVal)) {
                return true;
            }
        }
        Set<String> newKeyset = newTags.keySet();
        // Keys present only in newTags are checked whenever newTags has a key that tags lacks.
        if (!keyset.containsAll(newKeyset)) {
            keyIterator = newKeyset.iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                if (!tags.containsKey(key)) {
                    List addedList = (List) newTags.get(key);
                    if (addedList != null && !addedList.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Comparison is by set membership, so order and duplicates are ignored: [a, b, a] against [b,
     * a] gives two sets of size 2, the union stays at 2, and the result is false.
     */
    public static boolean hasListChanged(List list, List listNew) {
        HashSet oldSet = new HashSet();
        HashSet newSet = new HashSet();
        if (list != null) {
            oldSet.addAll(list);
        }
        if (listNew != null) {
            newSet.addAll(listNew);
        }
        if (oldSet.size() == newSet.size()) {
            HashSet tempSet = new HashSet(oldSet);
            tempSet.addAll(newSet);
            return oldSet.size() != tempSet.size();
        }
        return true;
    }

    /**
     * Values that are not lists are ignored, so a map holding only non-list values counts as
     * empty.
     */
    public static boolean hasNoTags(HashMap tags) {
        if (tags != null) {
            for (Map.Entry entry : ((Map<String,Object>) tags).entrySet()) {
                if (entry.getValue() instanceof List && !((List)entry.getValue()).isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void submitRating(final int selectedRating, String experienceFromPopup) {
        // The previous request is cancelled and dropped before a new one starts; onFailureImpl
        // returns early for a cancelled call, so it shows no error for it.
        if (ratingCall != null && (!ratingCall.isExecuted() || !ratingCall.isCanceled())) {
            ratingCall.cancel();
            ratingCall = null;
        }
        // A non-null experience from the popup replaces the current one and is sent with the
        // request.
        if (experienceFromPopup != null && experienceFromPopup != experience) {
            experience = experienceFromPopup;
        }
        view.showProgress();
        ratingCall = reviewApi.getRatingLandingPage(resId, selectedRating, experience, NetworkUtils.getLocaleParams());
        ratingCall.enqueue(new BaseRetrofitCallback<PostRatingResponseData>() {
            @Override
            public final void onResponseImpl(Call<PostRatingResponseData> call, Response<PostRatingResponseData> response) {
                if (view == null) {
                    return;
                }
                PostRatingResponseData responseData = response.body();
                // A failed HTTP status, an empty body or a "failed" status is routed to
                // onFailureImpl with a null throwable, so it shows the same error as a network
                // failure.
                if (!response.isSuccessful() || responseData == null || "failed".equalsIgnoreCase(responseData.getStatus())) {
                    onFailureImpl(call, null);
                    return;
                }

                List<ReviewSectionItem> itemList = responseData.getItems();
                if (itemList != null) {
                    RatingItemData rating;
                    for (ReviewSectionItem current : itemList) {
                        if (current == null) {
                            continue;
                        }
                        if (current.getType() != null && "TAP_TO_RATE".contentEquals(current.getType())) {
                            rating = (RatingItemData) current.getData();
                            if (rating == null || rating.getRaing() == null || rating.getOriginalRating() == null) {
                                continue;
                            }
                            // When the server's rating is 0 but an original rating exists, the
                            // original is kept: original 4 with rating 0 gives 4, while original 4
                            // with rating 3 gives 3.
                            if (rating.getOriginalRating().intValue() != 0 && rating.getRaing().intValue() == 0) {
                                ReviewDraftPresenter.this.selectedRating = rating.getOriginalRating().intValue();
                            } else
                                ReviewDraftPresenter.this.selectedRating = rating.getRaing().intValue();
                        }
                    }
                }

                // Here selectedRating is the method parameter, not the field set above, so a
                // rating of 4 gives 8.0 and an aggregate string of "8.0".
                double ratingValue = selectedRating * 2;
                ((AppConfig2) MediaKitInitializer.config).getClass();
                Context appContext = UploadManager.appContext;
                Rate rate = new Rate();
                rate.setAggregate(String.valueOf(ratingValue));
                rate.setRatingNumber(ratingValue);
                // Reports the new rate under tag 400, the same tag onUploadResult reacts to, with
                // the user id from shared preferences, or 0 if it is unset.
                UploadManager.notifyListenersWithResult(400, SharedPrefs.getInt("uid", 0), resId, rate, 0, true, "");

                // The experience comes from a selected toggle item when a TOGGLE_OBJECTS section
                // exists, and otherwise from the TAP_TO_RATE item. setExperience runs before the
                // restaurant metadata below is applied, so a draft it creates uses the restaurant
                // fields as they were before this response.
                ReviewSectionItem selectToggleItems = findItemByType(ReviewDraftPresenter.this, responseData.getItems(), "TOGGLE_OBJECTS");

                if (selectToggleItems != null) {
                    for (ReviewSectionItem current : selectToggleItems.getItems()) {
                        ToggleItemData data = (ToggleItemData) current.getData();
                        if (data != null && Boolean.TRUE.equals(data.isSelected())) {
                            setExperience(data.getExperience());
                        }
                    }
                } else {
                    ReviewSectionItem rateTxtData = findItemByType(ReviewDraftPresenter.this, responseData.getItems(), "TAP_TO_RATE");
                    if (rateTxtData != null && rateTxtData.getData() != null && rateTxtData.getData() instanceof RatingItemData) {
                        setExperience(((RatingItemData) rateTxtData.getData()).getExperience());
                    }
                }

                if (responseData.getMetadata() != null) {
                    if(responseData.getMetadata().getReviewData() != null) {
                        serverReview = responseData.getMetadata().getReviewData();
                        Review reviewData = responseData.getMetadata().getReviewData();
                        try {
                            // Server review data is copied into the draft only the first time;
                            // after that only the review id and experience are refreshed, so local
                            // edits to a loaded draft are kept.
                            if (!draftExists) {
                                draftExists = true;
                                if(draft == null) {
                                    CrashReporter.logMessage("It was null and hence we created a new draft object!");
                                    draft = ((AppConfig2) MediaKitInitializer.config).findDraft(resId, experience);
                                }
                                draft.setTagReviewMap(reviewData.getReviewTagMap());
                                draft.setText(reviewData.getReviewText());
                                draft.setRevId(reviewData.getReviewId());
                                reviewId = reviewData.getReviewId();

                                Map<String, ArrayList<ReviewTag>> reviewTagMap = reviewData.getReviewTags();
                                HashMap<String, ArrayList<ReviewTagItemData>> dataTags = new HashMap<>();
                                // Server tags are converted into ReviewTagItemData per key; keys
                                // with a null list are left out of the draft's tags.
                                if(reviewTagMap != null)
                                    for (Map.Entry<String, ArrayList<ReviewTag>> entry : reviewTagMap.entrySet()) {
                                        String key = entry.getKey();
                                        ArrayList<ReviewTag> value = entry.getValue();
                                        if(value == null)
                                            continue;
                                        ArrayList<ReviewTagItemData> list = new ArrayList<>();
                                        for (ReviewTag tag: value ) {
                                            ReviewTagItemData data = new ReviewTagItemData(tag.getTagId(), tag.getText(), tag.getPostKey());
                                            list.add(data);
                                        }
                                        dataTags.put(key, list);
                                    }
                                draft.setReviewTags(dataTags);
                                draft.setRating((float) reviewData.getRating());
                            }
                            draft.setRevId(reviewData.getReviewId());
                            draft.setExperience(experience);
                            reviewId = reviewData.getReviewId();
                            draft.getRating();
                            draftExists = true;
                        } catch (NullPointerException e) {
                            CrashReporter.logException(e.fillInStackTrace());
                            CrashReporter.logMessage("isDraftExsits - " + ReviewDraftPresenter.this.draftExists);
                            CrashReporter.logMessage("Selected draft was null - " + (draft == null) + "");
                            CrashReporter.logMessage("resId - " + resId);
                            CrashReporter.logMessage("experience - " + experience);
                        }
                        view.refreshReviewUi();
                    }
                    // Restaurant details update both the fields used for future drafts and the
                    // current draft, if there is one.
                    RestaurantCompact restaurant = responseData.getMetadata().getRestaurant();
                    if (restaurant != null) {
                        restaurantName = restaurant.getName();
                        restaurantThumbUrl = restaurant.getThumbimage();
                        locality = restaurant.getLocalityVerbose();
                        if(draft != null) {
                            draft.setName(restaurantName);
                            draft.setResThumbUrl(restaurantThumbUrl);
                            draft.setLocality(locality);
                        }
                    }
                }
                // Called after all merging, so the view sees the updated draft and restaurant data
                // when it handles the response.
                view.onRatingPosted(responseData);

            }

            @Override
            public final void onFailureImpl(Call<PostRatingResponseData> call, Throwable t) {
                if (call.isCanceled() || (view == null)) {
                    return;
                }
                view.showError();
            }
        });
    }


    /**
     * Registration makes this presenter receive UploadManager result and status callbacks.
     */
    public ReviewDraftPresenter() {
        ((AppConfig2)MediaKitInitializer.config).getClass();
        UploadManager.registerListener(this);
    }

}
