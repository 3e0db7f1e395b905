// Stand-in for the hongyang baseAdapter RecyclerView library (not served by any registry): ItemViewDelegate.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
