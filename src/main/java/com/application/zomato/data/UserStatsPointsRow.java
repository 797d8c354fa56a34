/*
 * Models one row of a user's points table, with a count, labels and point totals, as Gson reads it
 * from JSON under a points_row key wrapped by Container.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserStatsPointsRow implements Serializable {
    @Expose
    @SerializedName("count")
    public int count;
    @Expose
    @SerializedName("text")
    public String text;
    /**
     * Stored as a string to match the JSON, but getPoints and setPoints expose it as an int.
     */
    @Expose
    @SerializedName("points")
    public String points;
    @Expose
    @SerializedName("subtext")
    public String subtext;
    @Expose
    @SerializedName("total_blog_post_points")
    public int totalBlogPostPoints;
    @Expose
    @SerializedName("total_points")
    public int totalPoints;
    @Expose
    @SerializedName("explain")
    public String explain;

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Parses the stored string with Integer.valueOf, so "12" gives 12, while a null or non-numeric
     * value throws NumberFormatException.
     */
    public int getPoints() {
        return Integer.valueOf(this.points).intValue();
    }

    /**
     * Writes the decimal form back, so 7 is stored as "7" and a later getPoints returns 7.
     */
    public void setPoints(int points) {
        this.points = String.valueOf(points);
    }

    public String getExplain() {
        return this.explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getSubtext() {
        return this.subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public int getTotalPoints() {
        return this.totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getTotalBlogPostPoints() {
        return this.totalBlogPostPoints;
    }

    public void setTotalBlogPostPoints(int totalBlogPostPoints) {
        this.totalBlogPostPoints = totalBlogPostPoints;
    }

    public static class Container {
        @Expose
        @SerializedName("points_row")
        public UserStatsPointsRow userStats = new UserStatsPointsRow();

        public UserStatsPointsRow getUserStats() {
            return this.userStats;
        }

        public void setUserStats(UserStatsPointsRow userStats) {
            this.userStats = userStats;
        }
    }
}
