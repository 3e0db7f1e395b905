/*
 * Plain message record with boxed fields, so each one stays null until it is set.
 */
package com.uu.leasingcar.message.model.bean;

import java.util.Map;

public class MessageBean {

    private Long id;
    private Integer type;
    private Integer contentType;
    /**
     * Free-form content map whose values come out as Object and must be cast by the reader; the
     * getter returns the stored map itself, so changes made through it change this bean.
     */
    private Map<String,Object> content;
    private Long create_time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Map<String,Object> getContent() {
        return content;
    }

    public void setContent(Map<String,Object> content) {
        this.content = content;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }
}
