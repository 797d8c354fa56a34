/*
 * Gson-mapped record of a chef: name, description, numeric id and data source, read through
 * getters only. Container wraps one chef under the "chef_detail" key, so a response that nests the
 * chef there can be parsed straight into it.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChefDetail implements Serializable {

	@SerializedName("chef_name")
	@Expose
	private String chefName;
	@SerializedName("chef_description")
	@Expose
	private String chefDescription;
	@SerializedName("chef_id")
	@Expose
	private int chefId;
	@SerializedName("chef_data_source")
	@Expose
	private String chefDataSource;


	public String getChefDataSource() {
		return chefDataSource;
	}

	public String getChefDescription() {
		return chefDescription;

	}

	public int getChefId() {
		return chefId;
	}

	public String getChefName() {
		return chefName;
	}

	public static class Container implements Serializable {

		@SerializedName("chef_detail")
		@Expose
		public ChefDetail chefDetail;

		public ChefDetail getChefDetail() {
			return chefDetail;
		}

	}

}
