/*
 * Abstract list screen built from one layout: a vertical RecyclerView with the adapter from
 * fetchAdapter, a line decoration, header and footer hooks, and an over-scroll wrapper. The
 * wrapper's refresh and load-more gestures arrive at onDoRefresh and onMoreLoading, which
 * subclasses fill. After changing data, subclasses call showEmptyViewIfNeed and removeItem to keep
 * the empty view and the rows in step.
 */
package com.uu.foundation.common.listView.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.uu.foundation.R;
import com.uu.foundation.common.base.fragment.BasicFragment;
import com.uu.foundation.common.view.itemDecoration.ItemLineDecoration;
import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.foundation.common.view.overscroll.OverScrollUtils;

import java.util.List;

public abstract class ListViewFragment extends BasicFragment {

    protected RecyclerView recyclerView;
    protected OverScrollLayout overScroll;
    protected RecyclerView.Adapter mAdapter;
    private View mEmptyView;

    public abstract RecyclerView.Adapter fetchAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called first so the inherited context is filled before the layout manager and decoration
        // use it.
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.foundation_list_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        overScroll = (OverScrollLayout) view.findViewById(R.id.overScroll);
        mEmptyView = view.findViewById(R.id.foundation_list_empty);
        // Fetched once per view creation and kept in mAdapter, which the empty check and
        // removeItem use.
        mAdapter = fetchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        setupDecoration();
        // The header and footer are layout containers outside the adapter, so they do not shift
        // adapter positions.
        setupHeadView((LinearLayout) view.findViewById(R.id.foundation_list_header));
        setupListFooter((LinearLayout) view.findViewById(R.id.foundation_list_footer));
        setupOverLayout();
        return view;
    }

    protected void setupDecoration() {
        recyclerView.addItemDecoration(new ItemLineDecoration(context, LinearLayout.VERTICAL));
    }

    protected void setupHeadView(LinearLayout layout) {
    }

    protected void setupListFooter(LinearLayout layout) {
    }

    protected void setupOverLayoutConfig() {
        OverScrollUtils.defaultRefreshConfig(overScroll);
    }

    protected void setupOverLayout() {
        // The config is applied before the listener is attached; subclasses change it by
        // overriding setupOverLayoutConfig.
        setupOverLayoutConfig();
        overScroll.setOnRefreshListener(new OverScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDoRefresh();
            }

            @Override
            public void onLoading() {
                onMoreLoading();
            }
        });
    }

    protected void onDoRefresh() {
    }

    protected void onMoreLoading() {
    }

    protected void showEmptyViewIfNeed() {
        if (mEmptyView != null && mAdapter != null) {
            // Shown only when the adapter holds no rows; call after each data change.
            mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    protected void showDialog(final int position) {
        // A single "delete" entry, so which is always 0 when didDialogListAtPosition is called.
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        didDialogListAtPosition(position, which);
                    }
                }).show();
    }

    protected void didDialogListAtPosition(Integer index, Integer subIndex) {
    }

    /**
     * Removes the item from the list at its current index, if the list still holds it, and tells
     * the adapter; the list may have been reloaded since the item's row was bound.
     */
    protected void removeItem(List<?> list, Object item) {
        // Found by equals, so an item not in the list leaves both the list and the adapter
        // untouched. With [a, b, c] and item b, index 1 is removed and row 1 is animated out; this
        // assumes list index and adapter position match.
        int at = list.indexOf(item);
        if (at >= 0) {
            list.remove(at);
            mAdapter.notifyItemRemoved(at);
        }
    }
}
