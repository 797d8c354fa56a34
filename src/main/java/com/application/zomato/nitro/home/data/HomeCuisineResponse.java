/*
 * Holds one cuisine entry from JSON, filled by Gson through the SerializedName keys, with getters
 * for reading and setters for only some of the fields.
 */
package com.application.zomato.nitro.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeCuisineResponse implements Serializable{
	
	@Expose
	@SerializedName("deeplink")
	private String deeplink;

	@Expose
	@SerializedName("image_url")
	private String imageUrl;

	@Expose
	@SerializedName("is_labelled")
	private int isLabelled;

	/**
	 * Boxed, so it is null when is_special_filter is absent.
	 */
	@Expose
	@SerializedName("is_special_filter")
	private Boolean isSpecialFilter;

	@Expose
	@SerializedName("key")
	private String key;

	@Expose
	@SerializedName("localised_name")
	private String localisedName;

	/**
	 * Primitive int, so a missing res_count reads as 0 and cannot be told apart from an explicit
	 * zero.
	 */
	@Expose
	@SerializedName("res_count")
	private int resCount;

	@Expose
	@SerializedName("text")
	private String text;

	@Expose
	@SerializedName("value")
	private String value;

	public String getDeeplink(){
		return deeplink;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	/**
	 * True only when the value is exactly 1, so 0, 2 or a missing key (left at the int default 0)
	 * all read as false.
	 */
	public boolean getIsLabelled(){
		return isLabelled == 1;
	}

	public Boolean getIsSpecialFilter(){
		return isSpecialFilter;
	}

	public String getKey(){
		return key;
	}

	public String getLocalisedName(){
		return localisedName;
	}

	public int getResCount(){
		return resCount;
	}

	public String getText(){
		return text;
	}

	public String getValue(){
		return value;
	}

	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}

	public void setIsSpecialFilter(Boolean isSpecialFilter){
		this.isSpecialFilter = isSpecialFilter;
	}

	public void setKey(String key){
		this.key = key;
	}

	public void setText(String text){
		this.text = text;
	}

	public void setValue(String value){
		this.value = value;
	}
}
