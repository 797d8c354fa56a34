/*
 * Carries a user's level progress and point statistics as Gson reads them from a stats response
 * nested under a response key, which ResponseContainer unwraps. The level fields, points,
 * percentage and difference to the next level all come straight from the JSON, and nothing here
 * computes them. Points table rows arrive wrapped in UserStatsPointsRow.Container, and
 * getUserPoints unwraps them into a new list. Two lists of ExpertSubzone hold the current and
 * possible expertise.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class UserStatistics implements Serializable {
    /**
     * Stays 13 when the response omits the key, because Gson builds the object through the
     * implicit no-argument constructor, which runs this initialiser.
     */
    @Expose
    @SerializedName("total_foodie_levels")
    public int totalFoodieLevels = 13;
    @Expose
    @SerializedName("current_level_text")
    public String currentLevelText;
    @Expose
    @SerializedName("current_level_num")
    public int currentLevelNum;
    @Expose
    @SerializedName("next_level_text")
    public String nextLevelText;
    @Expose
    @SerializedName("next_level_num")
    public int nextLevelNum;
    @Expose
    @SerializedName("foodie_color")
    public String color;
    @Expose
    @SerializedName("total_points")
    public int totalPoints;
    /**
     * Supplied by the server together with levelCoveredPerc; neither is derived from totalPoints
     * in this class, so setting totalPoints does not update them.
     */
    @Expose
    @SerializedName("next_level_difference")
    public int nextLevelDifference;
    @Expose
    @SerializedName("level_covered_perc")
    public int levelCoveredPerc;
    /**
     * Has no initialiser, so it is null when the key is absent, and getUserPoints passes that null
     * on to its caller.
     */
    @Expose
    @SerializedName("points_table")
    public ArrayList<UserStatsPointsRow.Container> userPoints;
    @Expose
    @SerializedName("review_impressions")
    public int reviewImpressions;
    @Expose
    @SerializedName("aggregate_views_reviews")
    public long aggregateViewsReviews;
    @Expose
    @SerializedName("aggregate_views_photos")
    public long aggregateViewsPhotos;
    @Expose
    @SerializedName("expertise_text")
    public String expertiseText = "";
    /**
     * Both expertise lists start empty and their getters return them directly, so a caller that
     * modifies a returned list modifies this object.
     */
    @Expose
    @SerializedName("expertise")
    public ArrayList<ExpertSubzone> Expertises = new ArrayList();
    @Expose
    @SerializedName("possible_expertise")
    public ArrayList<ExpertSubzone> PossibleExpertises = new ArrayList();

    public long getAggregateViewsPhotos() {
        return this.aggregateViewsPhotos;
    }

    public void setAggregateViewsPhotos(long aggregateViewsPhotos) {
        this.aggregateViewsPhotos = aggregateViewsPhotos;
    }

    public int getReviewImpressions() {
        return this.reviewImpressions;
    }

    public void setReviewImpressions(int reviewImpressions) {
        this.reviewImpressions = reviewImpressions;
    }

    public long getAggregateViewsReviews() {
        return this.aggregateViewsReviews;
    }

    public void setAggregateViewsReviews(long aggregateViewsReviews) {
        this.aggregateViewsReviews = aggregateViewsReviews;
    }

    public String getCurrentLevelText() {
        return this.currentLevelText;
    }

    public void setCurrentLevelText(String currentLevelText) {
        this.currentLevelText = currentLevelText;
    }

    public int getCurrentLevelNum() {
        return this.currentLevelNum;
    }

    public void setCurrentLevelNum(int currentLevelNum) {
        this.currentLevelNum = currentLevelNum;
    }

    public String getNextLevelText() {
        return this.nextLevelText;
    }

    public void setNextLevelText(String nextLevelText) {
        this.nextLevelText = nextLevelText;
    }

    public int getNextLevelNum() {
        return this.nextLevelNum;
    }

    public void setNextLevelNum(int nextLevelNum) {
        this.nextLevelNum = nextLevelNum;
    }

    public int getTotalPoints() {
        return this.totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getNextLevelDifference() {
        return this.nextLevelDifference;
    }

    public void setNextLevelDifference(int nextLevelDifference) {
        this.nextLevelDifference = nextLevelDifference;
    }

    public int getLevelCoveredPerc() {
        return this.levelCoveredPerc;
    }

    public void setLevelCoveredPerc(int levelCoveredPerc) {
        this.levelCoveredPerc = levelCoveredPerc;
    }

    /**
     * Unwraps each container, in order, into a new list. A missing points table returns null while
     * an empty JSON array returns a list of size 0, so callers must handle both cases.
     */
    public ArrayList<UserStatsPointsRow> getUserPoints() {
        ArrayList<UserStatsPointsRow> userPointsList = new ArrayList();
        if (this.userPoints != null) {
            Iterator it = this.userPoints.iterator();
            while (it.hasNext()) {
                userPointsList.add(((UserStatsPointsRow.Container) it.next()).getUserStats());
            }
            return userPointsList;
        }
        return null;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getTotalFoodieLevels() {
        return this.totalFoodieLevels;
    }

    public void setTotalFoodieLevels(int totalFoodieLevels) {
        this.totalFoodieLevels = totalFoodieLevels;
    }

    public String getExpertiseText() {
        return this.expertiseText;
    }

    public void setExpertiseText(String expertiseText) {
        this.expertiseText = expertiseText;
    }

    public ArrayList<ExpertSubzone> getExpertises() {
        return this.Expertises;
    }

    public ArrayList<ExpertSubzone> getPossibleExpertises() {
        return this.PossibleExpertises;
    }

    /**
     * Unlike UserStatistics, this class is not Serializable. Its field starts as an empty
     * UserStatistics, so getUserStatsResponse returns non-null when the response key is missing.
     */
    public static class ResponseContainer {
        @Expose
        @SerializedName("response")
        public UserStatistics userStats = new UserStatistics();

        public UserStatistics getUserStatsResponse() {
            return this.userStats;
        }
    }
}
