/*
 * Reads a leaderboard reply with Gson: one user under "user", a list of wrapped top users, a show
 * flag and a points figure.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaderboardWrapper implements Serializable {
    
    @Expose
    @SerializedName("user") public User clientInfo;
    @Expose
    @SerializedName("leaderboard") public ArrayList<User.Container> topUsersContainer = new ArrayList<>();
    /**
     * Defaults to 1, so a reply without show_leader_board shows the board; any value other than
     * exactly 1 hides it.
     */
    @Expose
    @SerializedName("show_leader_board") private int showLeaderboard = 1;
    @Expose
    @SerializedName("points_required") public int pointsRequired;
    
    public User getClientInfo() {
        return clientInfo;
    }
    
    /**
     * Builds a new list on each call, unwrapping containers in order; a null list gives an empty
     * result.
     */
    public ArrayList<User> getLeaderboardUsers() {
        
        ArrayList<User> leaderboardUsers = new ArrayList<>();
        
        if (topUsersContainer != null) {
            for (User.Container userContainer : topUsersContainer) {
                leaderboardUsers.add(userContainer.getUser());
            }
        }
        
        return leaderboardUsers;
    }
    
    public int getPointsRequired() {
        return pointsRequired;
    }
    
    public boolean shouldShowLeaderboard() {
        return (showLeaderboard == 1);
    }
}
