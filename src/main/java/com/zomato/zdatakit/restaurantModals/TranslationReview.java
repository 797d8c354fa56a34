package com.zomato.zdatakit.restaurantModals;

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse;
import com.zomato.zdatakit.userModals.ReviewTranslationResponse;

import java.util.HashMap;

/**
 * A review that also keeps its translation state while the list is recycled: the translations
 * fetched so far (by language), whether the translated text is shown, and the state of the
 * translation-feedback buttons. ReviewTranslationView restores its view model from it.
 */
public class TranslationReview extends Review {

    private HashMap<String, ReviewTranslationResponse> translations = new HashMap<>();
    private boolean showTranslatedReview;
    private ReviewTranslationFeedbackResponse reviewTranslationFeedbackResponse;
    private boolean sendingFeedback;
    private boolean feedbackGiven;
    private boolean showFeedbackButtons;
    private boolean showFeedbackResponse;

    public TranslationReview() {
    }

    /**
     * Wraps a plain review (shallow copy) with no translation state yet.
     */
    public TranslationReview(Review review) {
        super(review);
    }

    public HashMap<String, ReviewTranslationResponse> getTranslations() {
        return translations;
    }

    public boolean getShowTranslatedReview() {
        return showTranslatedReview;
    }

    public void setShowTranslatedReview(boolean showTranslatedReview) {
        this.showTranslatedReview = showTranslatedReview;
    }

    public ReviewTranslationFeedbackResponse getReviewTranslationFeedbackResponse() {
        return reviewTranslationFeedbackResponse;
    }

    public void setReviewTranslationFeedbackResponse(ReviewTranslationFeedbackResponse reviewTranslationFeedbackResponse) {
        this.reviewTranslationFeedbackResponse = reviewTranslationFeedbackResponse;
    }

    public boolean getSendingFeedback() {
        return sendingFeedback;
    }

    public void setSendingFeedback(boolean sendingFeedback) {
        this.sendingFeedback = sendingFeedback;
    }

    public boolean getFeedbackGiven() {
        return feedbackGiven;
    }

    public void setFeedbackGiven(boolean feedbackGiven) {
        this.feedbackGiven = feedbackGiven;
    }

    public boolean getShowFeedbackButtons() {
        return showFeedbackButtons;
    }

    public void setShowFeedbackButtons(boolean showFeedbackButtons) {
        this.showFeedbackButtons = showFeedbackButtons;
    }

    public boolean getShowFeedbackResponse() {
        return showFeedbackResponse;
    }

    public void setShowFeedbackResponse(boolean showFeedbackResponse) {
        this.showFeedbackResponse = showFeedbackResponse;
    }
}
