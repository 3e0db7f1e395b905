/*
 * Lists the routes of one type from the local database, with tap to select, long press to delete
 * and pull to refresh. Rows live in mDataList. loadData refills it from
 * RouteDataManager.fetchRouteForType whenever the manager reports a change, a refresh finishes or
 * a delete succeeds. Network syncing is left to RouteDataManager: this fragment only starts
 * fetches and rereads the database afterwards. The fragment listens for changes from onCreate to
 * onDestroy.
 */
package com.uu.leasingcar.route.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.route.model.RouteInterface;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.route.utils.RouteUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RouteListFragment extends ListViewFragment implements RouteInterface {


    public DMListener<RouteSpecDBModel> mDidSelectListener ;
    /**
     * The adapter is built on this very list object, so it is only ever cleared and refilled,
     * never replaced.
     */
    private List<RouteSpecDBModel> mDataList = new ArrayList<RouteSpecDBModel>();
    // The route whose row was long-pressed; the row's bound position goes stale once rows move.
    private RouteSpecDBModel mDelBean;
    /**
     * Set right after construction by RouteListAdapter, before onCreate reads it through loadData.
     */
    public Integer mType = RouteUtils.sRoute_spec_combo;

    public RouteListFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        RouteDataManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onCreate and removal here, so a recreated view keeps receiving
        // updates.
        RouteDataManager.getInstance().unregister(this);
    }

    private void initData(){
        // A background sync is started first and the cached rows are shown at once; changed rows
        // from the sync arrive later through onRouteDataChange.
        this.asyncLoadData(null);
        this.loadData();
    }

    private void asyncLoadData(DMListener<Boolean> listener){
        // A null listener, as from initData, starts the sync with no callback of its own.
        RouteDataManager.getInstance().asyncFetchRouteList(listener);
    }

    private void loadData(){
        List<RouteSpecDBModel> models = RouteDataManager.getInstance().fetchRouteForType(mType);
        mDataList.clear();
        mDataList.addAll(models);
        // The null check lets this run before the adapter has been set.
        if (mAdapter!=null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public CommonAdapter fetchAdapter() {
        CommonAdapter adapter = new CommonAdapter<RouteSpecDBModel>(getContext(),R.layout.item_route_list,mDataList) {
            @Override
            protected void convert(ViewHolder holder, final RouteSpecDBModel o, final int position) {
                TextView tv_title = holder.getView(R.id.tv_title);
                tv_title.setText(o.getName());
                TextView tv_time = holder.getView(R.id.tv_time);
                // Cleared first because row views are recycled; a route matching neither time case
                // would otherwise keep the previous row's text.
                tv_time.setText("");

                if (o.getType() == RouteUtils.sRoute_spec_line) {
                    // The range is shown only when both ends are present.
                    if (o.getMin_time()!=null && o.getMax_time()!=null) {
                        String min = o.getMin_time();
                        String max = o.getMax_time();
                        tv_time.setText(min + "-" + max );
                    }
                }else if (o.getType() == RouteUtils.sRoute_spec_combo) {
                    // is_half_day 1 adds the half-day summary after the all-day one; any other
                    // value shows only the all-day summary, and null leaves the text empty.
                    if (o.getIs_half_day()!=null){
                        if (o.getIs_half_day()==1) {
                            tv_time.setText(getAllDayString(o) + ", " + getHalfDayString(o));
                        }else {
                            tv_time.setText(getAllDayString(o));
                        }
                    }
                }

                TextView tv_des = holder.getView(R.id.tv_des);
                tv_des.setText(o.getDesc());

                holder.getView(R.id.cl_back_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDidSelectListener!=null){
                            // Passes the route bound to this row, not a position.
                            mDidSelectListener.onFinish(o);
                        }
                    }
                });
                holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        boolean canConsumeLongClick = false;
                        // Without delete permission the long press is passed on with no action;
                        // with it, a dialog opens and the event is consumed.
                        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sDelRouteInfo)) {
                            mDelBean = o;
                            showDialog(position);
                            canConsumeLongClick = true;
                        }
                        return canConsumeLongClick;
                    }
                });

            }
        };

        return adapter;
    }

    /**
     * Builds the all-day summary from km and hours: 200 and 8 give "全天 200km/8h", a 0 shows "不限"
     * in that slot, and a null leaves the slot empty, as in "全天 /8h".
     */
    private String getAllDayString(RouteSpecDBModel o){
        String res ="";
        String day = "全天 ";
        String km = "";
        if (o.getAll_day_km()!=null) {
            if (o.getAll_day_km() == 0) {
                km = "不限";
            } else {
                km = o.getAll_day_km() + "km";
            }
        }
        String hour = "";
        if (o.getAll_day_hour()!=null) {
            if (o.getAll_day_hour() == 0) {
                hour = "不限";
            } else {
                hour = o.getAll_day_hour() + "h";
            }
        }
        res = day + km + "/" + hour ;
        return res;
    }

    /**
     * Same format as getAllDayString, built from the half-day km and hours.
     */
    private String getHalfDayString(RouteSpecDBModel o){
        String res ="";
        String day = "半天 ";
        String km = "";
        if (o.getHalf_day_km()!=null) {
            if (o.getHalf_day_km() == 0) {
                km = "不限";
            } else {
                km = o.getHalf_day_km() + "km";
            }
        }

        String hour = "";
        if (o.getHalf_day_hour()!=null) {
            if (o.getHalf_day_hour() == 0) {
                hour = "不限";
            } else {
                hour = o.getHalf_day_hour() + "h";
            }
        }

        res = day + km + "/" + hour ;
        return res;
    }

    @Override
    protected void didDialogListAtPosition(final Integer index, Integer subIndex) {
        // The pressed route is taken, not the row at index, as the list may have been reloaded
        // since the row was bound.
        RouteSpecDBModel model = mDelBean;
        RouteDataManager.getInstance().delRouteRequest(model.getId(), new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                // The resync before this already reloaded the rows through onRouteDataChange.
                loadData();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // A failed delete leaves the list unchanged and only shows the server or transport
                // message.
                ToastUtils.showLongToast(error);
            }
        });
    }

    /** Pull down to refresh， 下拉刷新*/
    @Override
    protected void onDoRefresh() {
        // refreshComplete runs in both callbacks, so the pull indicator ends whether the fetch
        // succeeds or fails.
        asyncLoadData(new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                loadData();
                overScroll.refreshComplete();
            }
            @Override
            public void onError(String error) {
                super.onError(error);
                overScroll.refreshComplete();
            }
        });
    }


    @Override
    public void onRouteDataChange() {
        // Reached through RouteDataManager's notifyAllOnMainThread with sRouteDataChange, whose
        // value is this method's name.
        loadData();
    }
}
