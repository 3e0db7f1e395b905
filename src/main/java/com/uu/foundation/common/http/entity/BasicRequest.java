package com.uu.foundation.common.http.entity;

/**
 * The non-transient fields of a subclass are the request parameters or body; getHttpRequestPath()
 * must give a full URL with a scheme.
 */
public abstract class BasicRequest {
    /** Body of post/putMap; transient so it is not sent as a parameter. */
    private transient Object mObject;

    public BasicRequest() {
    }

    public abstract String getHttpRequestPath();

    public void setObject(Object object) {
        mObject = object;
    }

    public Object getObject() {
        return mObject;
    }
}
