package com.uu.leasingcar.common.city.model.db;

import com.uu.foundation.common.utils.ModelUtils;
import com.uu.leasingcar.common.city.model.CityDataManager;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 功能说明：城市数据模型
 * <p>
 */
@Entity
public class CityBean implements ModelUtils.SoreModelMethod {

    @Id
    private Long id;
    private String full_name;
    private String simple_name;
    private Long parent_id;
    private Integer level;
    private String full_spell;
    private String simple_spell;
    private String short_spell;

    @Generated(hash = 1814763134)
    public CityBean(Long id, String full_name, String simple_name, Long parent_id, Integer level, String full_spell, String simple_spell, String short_spell) {
        this.id = id;
        this.full_name = full_name;
        this.simple_name = simple_name;
        this.parent_id = parent_id;
        this.level = level;
        this.full_spell = full_spell;
        this.simple_spell = simple_spell;
        this.short_spell = short_spell;
    }

    @Generated(hash = 236063466)
    public CityBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getSimple_name() {
        return simple_name;
    }

    public void setSimple_name(String simple_name) {
        this.simple_name = simple_name;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getFull_spell() {
        return full_spell;
    }

    public void setFull_spell(String full_spell) {
        this.full_spell = full_spell;
    }

    public String getSimple_spell() {
        return simple_spell;
    }

    public void setSimple_spell(String simple_spell) {
        this.simple_spell = simple_spell;
    }

    public String getShort_spell() {
        return short_spell;
    }

    public void setShort_spell(String short_spell) {
        this.short_spell = short_spell;
    }

    @Override
    public String modelSpell() {
        return full_spell;
    }

    /**
     * 将城市id拼接字符串转换为城市名称拼接字符串
     *
     * @param idStrings 以','分割的id拼接字符串
     * @return 以','分割的城市名称拼接字符串
     */
    public static String getNameForIds(String idStrings) {
        // An empty string holds no ids, though splitting it gives one empty piece.
        String[] ids = idStrings.isEmpty() ? new String[0] : idStrings.split(",");
        String name = "";
        for (String id : ids) {
            CityBean cityBean = CityDataManager.getInstance().findCity(Long.valueOf(id));
            if (cityBean != null) {
                if (name.length() == 0) {
                    name = cityBean.getSimple_name();
                } else {
                    name += "," + cityBean.getSimple_name();
                }
            }
        }
        return name;
    }

    /**
     * 将城市id拼接字符串转换为城市名称拼接 缩略字符串
     * 如果名字有超过2个  则 后接 等N个城市
     *
     * @param idStrings 以','分割的id拼接字符串
     * @return 以','分割的城市名称拼接字符串
     */
    public static String getSummarizeNameForIds(String idStrings) {
        // An empty string holds no ids, though splitting it gives one empty piece.
        String[] ids = idStrings.isEmpty() ? new String[0] : idStrings.split(",");
        String name = "";
        for (String id : ids) {
            CityBean cityBean = CityDataManager.getInstance().findCity(Long.valueOf(id));
            if (cityBean != null) {
                if (name.length() == 0) {
                    name = cityBean.getSimple_name();
                } else {
                    name += "," + cityBean.getSimple_name();
                    name = ids.length > 2 ? name + "等" + ids.length + "个城市" : name;
                    return name;
                }
            }
        }
        return name;
    }
}
