/*
 * Holds one configuration payload as public fields and is Serializable, so it can be passed around
 * whole. Its SubCategoryModel, EditNameModel and ScanTypeModel lists use the element types that
 * SubCategoryAdapter, EditNameTypeAdapter and ScanTypeAdapter read, and those adapters turn
 * resource names into resource ids.
 */
package com.zenmebex.swiftfinder.component.partner.model;

import com.google.gson.JsonObject;
import com.zenmebex.swiftfinder.component.family.model.DefaultPeopleModel;
import com.zenmebex.swiftfinder.component.family.model.DefaultPlacesModel;
import com.zenmebex.swiftfinder.component.family.model.RelationshipModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConfigurationModel implements Serializable {


    public List<SubCategoryModel> p_sub_category_list;
    public List<SubCategoryModel> b_sub_category_list;
    public Map<String, Double> sub_category_rate;
    public String sub_category_rate_string;
    /**
     * Kept as raw Gson JsonObject trees rather than typed models, so callers read states_hash_cn
     * and states_hash_default by key.
     */
    public JsonObject states_hash_cn;

    public JsonObject states_hash_default;
    /**
     * people default
     */
    public List<DefaultPeopleModel> default_people_cares_for_me;

    public List<DefaultPeopleModel> default_people_type;
    public List<RelationshipModel> relationship;
    public List<DefaultPlacesModel> default_places_type;
    public List<EditNameModel> edit_type_list;

    /**
     * scan_type and scan_else_type share ScanTypeModel, whose ints are resource ids when read
     * through ScanTypeAdapter.
     */
    public List<ScanTypeModel> scan_type;
    public List<ScanTypeModel> scan_else_type;


}
