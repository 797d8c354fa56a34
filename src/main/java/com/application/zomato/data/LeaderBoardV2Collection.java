/*
 * Groups three LeaderBoardV2 standings read by Gson, one each under the JSON keys photos, reviews
 * and blogs, with a getter and setter apiece. None has a default value, so a key missing from the
 * reply leaves its getter returning null, and callers must check each of the three on its own.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaderBoardV2Collection implements Serializable {
    
    @Expose
    @SerializedName("photos") public LeaderBoardV2 photosLeaderBoard;
    @Expose
    @SerializedName("reviews") public LeaderBoardV2 reviewsLeaderBoard;
    @Expose
    @SerializedName("blogs") public LeaderBoardV2 blogsLeaderBoard;
    
    public LeaderBoardV2 getBlogsLeaderBoard() {
        return blogsLeaderBoard;
    }
    
    public LeaderBoardV2 getPhotosLeaderBoard() {
        return photosLeaderBoard;
    }
    
    public LeaderBoardV2 getReviewsLeaderBoard() {
        return reviewsLeaderBoard;
    }
    
    public void setBlogsLeaderBoard(LeaderBoardV2 blogsLeaderBoard) {
        this.blogsLeaderBoard = blogsLeaderBoard;
    }
    
    public void setPhotosLeaderBoard(LeaderBoardV2 photosLeaderBoard) {
        this.photosLeaderBoard = photosLeaderBoard;
    }
    
    public void setReviewsLeaderBoard(LeaderBoardV2 reviewsLeaderBoard) {
        this.reviewsLeaderBoard = reviewsLeaderBoard;
    }
}
