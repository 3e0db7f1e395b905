/*
 * Holds one peak-season record: its id, name and update time, plus its dates kept both as a JSON
 * string for storage and as a parsed list. getDates parses the JSON once and caches the list.
 * setDate_slot replaces only that cached list, and toDBModel writes the list back into the JSON
 * field. So toDBModel has to run after the dates change and before the string is stored.
 */
package com.uu.leasingcar.peak.model.db;

import com.uu.foundation.common.utils.JSONUtils;

import java.io.Serializable;
import java.util.List;

public class PeakDBModel implements Serializable
{

    /**
     * Serialization version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    static final long serialVersionUID = 50L;

    private Long id;

    private String name;

    private String date_slot_jsonString;

    private Long update_time;

    /**
     * Cache of the parsed dates; stays null until getDates or setDate_slot fills it.
     */
    private List<String> dates;

    public PeakDBModel(Long _id, String _name, String date_slot, Long update_time)
    {
        this.id = _id;
        this.name = _name;
        this.date_slot_jsonString = date_slot;
        this.update_time = update_time;
    }

    public PeakDBModel()
    {

    }

    /**
     * @return 返回 id
     */
    public Long getId()
    {
        return id;
    }

    /**
     * @param id 要设置的 id
     */
    public void setId(Long id)
    {
        this.id = id;
    }


    /**
     * @return 返回 name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name 要设置的 name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    public String getDate_slot_jsonString()
    {
        return this.date_slot_jsonString;
    }

    /**
     * Replaces only the JSON; a list that getDates has already cached is kept and still returned.
     */
    public void setDate_slot_jsonString(String s)
    {
        this.date_slot_jsonString = s;
    }

    public List<String> getDates()
    {
        // Parses only on first access; later calls return the same cached list without rereading
        // the JSON.
        if (this.dates == null) {
            this.dates = JSONUtils.fromJson(date_slot_jsonString, List.class);
        }

        return this.dates;
    }

    /**
     * Updates only the cached list; the JSON field changes when toDBModel is called.
     */
    public void setDate_slot(List<String> dates)
    {
        this.dates = dates;
    }

    public void toDBModel()
    {
        // If no list was ever set, getDates first parses the current JSON, so the string makes a
        // round trip through the list.
        this.date_slot_jsonString = JSONUtils.toJson(getDates());
    }

    public Long getUpdate_time()
    {
        return update_time;
    }

    public void setUpdate_time(Long update_time)
    {
        this.update_time = update_time;
    }
}
