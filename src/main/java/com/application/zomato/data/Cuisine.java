/*
 * Gson model of a cuisine: a numeric id, a base name, a categories string and a name per language,
 * each mapped from its own JSON key. Unlike Category, it does not choose among the names by
 * locale; callers read the variant they want through its getter. No field has an initializer, so
 * any key missing from the JSON leaves its field null, or 0 for id. Container wraps one cuisine
 * under the "cuisine" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cuisine implements Serializable {


	@SerializedName("id")
	@Expose
	public int id;
	@SerializedName("name")
	@Expose
	public String name;
	/**
	 * Kept as the raw string from "categories_available"; nothing here splits or parses it.
	 */
	@SerializedName("categories_available")
	@Expose
	public String categoriesAvailable;
	/**
	 * Each variant is filled only from its own key, for example namePor from "name_por". Nothing
	 * here falls back to name when a variant is missing.
	 */
	@SerializedName("name_por")
	@Expose
	public String namePor;
	@SerializedName("name_id")
	@Expose
	public String nameId;
	@SerializedName("name_tr")
	@Expose
	public String nameTr;
	@SerializedName("name_hi")
	@Expose
	public String nameHi;
	@SerializedName("name_pt")
	@Expose
	public String namePt;
	@SerializedName("name_es")
	@Expose
	public String nameEs;

	@SerializedName("name_es_cl")
	@Expose
	public String nameEsCl;

	@SerializedName("name_cs")
	@Expose
	public String nameCs;

	@SerializedName("name_sk")
	@Expose
	public String nameSk;
	@SerializedName("name_pl")
	@Expose
	public String namePl;
	@SerializedName("name_it")
	@Expose
	public String nameIt;

	public String getCategoriesAvailable() {
		return categoriesAvailable;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNameCs() {
		return nameCs;
	}

	public String getNameEs() {
		return nameEs;
	}

	public String getNameEsCl() {
		return nameEsCl;
	}

	public String getNameHi() {
		return nameHi;
	}

	public String getNameId() {
		return nameId;
	}

	public String getNameIt() {
		return nameIt;
	}

	public String getNamePl() {
		return namePl;
	}

	public String getNamePor() {
		return namePor;
	}

	public String getNamePt() {
		return namePt;
	}

	public String getNameSk() {
		return nameSk;
	}

	public String getNameTr() {
		return nameTr;
	}

	public void setCategoriesAvailable(String categoriesAvailable) {
		this.categoriesAvailable = categoriesAvailable;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameCs(String nameCs) {
		this.nameCs = nameCs;
	}

	public void setNameEs(String nameEs) {
		this.nameEs = nameEs;
	}

	public void setNameEsCl(String nameEsCl) {
		this.nameEsCl = nameEsCl;
	}

	public void setNameHi(String nameHi) {
		this.nameHi = nameHi;
	}

	public void setNameId(String nameId) {
		this.nameId = nameId;
	}

	public void setNameIt(String nameIt) {
		this.nameIt = nameIt;
	}

	public void setNamePl(String namePl) {
		this.namePl = namePl;
	}

	public void setNamePor(String namePor) {
		this.namePor = namePor;
	}

	public void setNamePt(String namePt) {
		this.namePt = namePt;
	}

	public void setNameSk(String nameSk) {
		this.nameSk = nameSk;
	}

	public void setNameTr(String nameTr) {
		this.nameTr = nameTr;
	}

	/**
	 * Lets Gson parse a response that nests the cuisine object under "cuisine"; getCuisine returns
	 * null if that key is absent.
	 */
	public static class Container implements Serializable {

		@SerializedName("cuisine")
		@Expose
		public Cuisine cuisine;

		public Cuisine getCuisine() {
			return cuisine;
		}

		public void setCuisine(Cuisine cuisine) {
			this.cuisine = cuisine;
		}

	}
}
