/*
 * Shared java.util.Observable that broadcasts review-related updates. Each notify method wraps its
 * arguments in a response object tagged with an ObservableSourceType and pushes it to all
 * observers synchronously. Observers tell the messages apart by the response class and, for
 * ReviewResponse, by its STARTED or FINISHED type.
 */
package com.zomato.ui.android.snippets.network.observable;

import com.zomato.ui.android.observables.response.IndexedFlagResponse;
import com.zomato.ui.android.observables.response.PhotoDetailsResponse;
import com.zomato.ui.android.observables.response.ReviewResponse;
import com.zomato.ui.android.observables.response.ReviewTranslationFeedbackObservable;
import com.zomato.ui.android.observables.response.SourcedCountResponse;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse;

import java.util.Observable;

public final class ReviewObservable extends Observable {

    public static ReviewObservable instance;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static ReviewObservable getInstance() {
        if(instance ==null)
            instance = new ReviewObservable();
        return instance;
    }

    /**
     * setChanged must come before each notifyObservers call, or Observable skips the notification.
     */
    public void notifyStatus(int count,boolean isLoading,ObservableSourceType sourceType){
        setChanged();
        notifyObservers(new SourcedCountResponse(count,isLoading,sourceType));
    }
    public void notifyStatusWithCount(int status,boolean isLoading,int originPosition,ObservableSourceType sourceType){
        setChanged();
        notifyObservers(new IndexedFlagResponse(status, isLoading, originPosition,sourceType));
    }

    public void notifyPhotoDetails(ZPhotoDetails photodetails,ObservableSourceType sourceType,int originPos,int displayPos){
        setChanged();
        notifyObservers(new PhotoDetailsResponse(photodetails, sourceType, displayPos, originPos));
    }

    /**
     * Start and finish markers carry a null review, while notifyReviewFinished sends the same
     * FINISHED type with a review attached.
     */
    public void notifyStarted(ObservableSourceType sourceType){
        setChanged();
        notifyObservers(new ReviewResponse(null,sourceType, ReviewResponse.Type.STARTED));

    }
    public void notifyFinished(ObservableSourceType sourceType){
        setChanged();
        notifyObservers(new ReviewResponse(null,sourceType, ReviewResponse.Type.FINISHED));

    }

    public void notifyReviewFinished(Review review,ObservableSourceType sourceType){
        setChanged();
        notifyObservers(new ReviewResponse(review,sourceType, ReviewResponse.Type.FINISHED));

    }

    /**
     * review must be non-null because its id is read, and the message is always tagged
     * REVIEW_DETAILS.
     */
    public void notifyTranslationFeedback(Review review,ReviewTranslationFeedbackResponse response){
        setChanged();
        notifyObservers(new ReviewTranslationFeedbackObservable(review.getReviewId(),
                ObservableSourceType.REVIEW_DETAILS, response));

    }
}
