/*
 * Holds one leaderboard standing read by Gson: a rank kept as text, an integer score, and the city
 * it applies to by id and by name. LeaderBoardV2Collection holds one of these for each of photos,
 * reviews and blogs.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaderBoardV2 implements Serializable {
    
    @Expose
    @SerializedName("rank") public String rank;
    @Expose
    @SerializedName("score") public int score;
    @Expose
    @SerializedName("city_id") public int cityId;
    @Expose
    @SerializedName("city_name") public String cityName;
    
    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
    
    public String getRank() {
        return rank;
    }
    
    public int getScore() {
        return score;
    }
    
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    
    public void setRank(String rank) {
        this.rank = rank;
    }
    
    public void setScore(int score) {
        this.score = score;
    }
}
