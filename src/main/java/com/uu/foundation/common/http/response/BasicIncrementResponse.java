/*
 * The list getters create an empty list on first call and store it, so items a caller adds to a
 * returned list stay in the response. since and until are boxed and stay null when absent;
 * deletions come only as ids.
 */
package com.uu.foundation.common.http.response;

import java.util.ArrayList;
import java.util.List;

/** One since-sync page; the three lists are never null. */
public class BasicIncrementResponse<T> {
    private List<T> insert;
    private List<T> update;
    private List<Long> delete;
    private Long since;
    private Long until;

    public List<T> getInsert() {
        if (insert == null) {
            insert = new ArrayList<>();
        }
        return insert;
    }

    public List<T> getUpdate() {
        if (update == null) {
            update = new ArrayList<>();
        }
        return update;
    }

    public List<Long> getDelete() {
        if (delete == null) {
            delete = new ArrayList<>();
        }
        return delete;
    }

    public Long getSince() {
        return since;
    }

    public Long getUntil() {
        return until;
    }
}
