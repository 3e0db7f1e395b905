/*
 * Plain holder for one list row, with a title, value, hint and item type, plus mValueObject for
 * any extra payload, which the constructor does not set.
 */
package com.uu.foundation.common.listView.model.bean;

public class ListItemBean {
    public String mTitleString;
    public String mValueString;
    public String mHintString;
    public int mItemType;
    public Object mValueObject;

    public ListItemBean() {
    }

    public ListItemBean(String title, String value, int itemType, String hint) {
        mTitleString = title;
        mValueString = value;
        mItemType = itemType;
        mHintString = hint;
    }
}
