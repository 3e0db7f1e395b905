/*
 * A screen with two tabs of route specs, combo first and line second. The top title bar and the
 * ViewPager keep each other in step by position. Selecting an item in the adapter opens the detail
 * screen that matches its type. When the user holds the add-route permission, an add button opens
 * an action sheet that chooses which add screen to launch.
 */
package com.uu.leasingcar.route.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.SizeUtils;
import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.route.controller.adapter.RouteListAdapter;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.route.utils.RouteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 套餐
public class RouteActivity extends BasicBarActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.spaceItemView)
    SpaceItemView spaceItemView;

    /**
     * Holds the tab titles by position. Index 0 and index 1 must match the adapter's page order,
     * because the same index is used for both.
     */
    List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI(){

        setTitle("套餐路线");
        // 权限判断
        if (PermissionDataManager.getInstance().
                hasPermissionForId(PermissionConstant.sAddRouteInfo)) {
            addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addRouteAction();
                }
            });
        }

        String []titles = new String[]{"套餐","路线"};
        // Arrays.asList returns a fixed-size list, so titles cannot be added to mTitles later.
        mTitles = Arrays.asList(titles);

        // 顶部视图设置
        spaceItemView.setTitles(mTitles);
        // Converts 40 dp to pixels for the current screen density before handing the value to the
        // title bar.
        spaceItemView.mLineMargin = SizeUtils.dp2px(this, 40);
        spaceItemView.mItemViewClick = new SpaceItemView.SpaceItemViewClick() {
            @Override
            public void onItemViewClick(int position) {
                // Tapping a title moves the pager. onPageSelected below handles the other
                // direction, so both views show the same position.
                viewPager.setCurrentItem(position);
            }
        };
        // Built with the support fragment manager, which makes the adapter's pages fragments owned
        // by this activity.
        RouteListAdapter adapter = new RouteListAdapter(getSupportFragmentManager());
        setupRouteAdapter(adapter);
    }

    protected void setupRouteAdapter(RouteListAdapter adapter){

        // Keeps one page on each side of the current one alive. With two tabs, both pages stay
        // loaded.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                spaceItemView.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each selection goes to the detail screen for its type. A type that is neither line nor
        // combo opens nothing.
        adapter.mDidSelectListener = new DMListener<RouteSpecDBModel>() {
            @Override
            public void onFinish(RouteSpecDBModel o) {
                Context context = RouteActivity.this;
                if(o.getType() == RouteUtils.sRoute_spec_line){
                    Intent intent = new Intent(RouteActivity.this,RouteDetailActivity.class);
                    // Sends the model as a Serializable extra. RouteDetailPackActivity inherits
                    // its sIntentBean key from RouteDetailActivity, so both branches use the same
                    // key.
                    intent.putExtra(RouteDetailActivity.sIntentBean,o);
                    context.startActivity(intent);

                }else if(o.getType() == RouteUtils.sRoute_spec_combo){
                    Intent intent  = new Intent(RouteActivity.this,RouteDetailPackActivity.class);
                    intent.putExtra(RouteDetailPackActivity.sIntentBean,o);
                    context.startActivity(intent);
                }
            }
        };

    }

    private void addRouteAction(){
        // The item order decides the switch cases below: position 0 is the combo add screen and
        // position 1 is the line add screen.
        String[] stringItems = {"套餐","路线"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择")
                .titleTextSize_SP(16)
                .titleTextColor(Color.BLACK)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:{
                        Intent intent = new Intent(RouteActivity.this, RouteAddPackActivity.class);
                        RouteActivity.this.startActivity(intent);
                    }break;
                    case 1:{
                        Intent intent = new Intent(RouteActivity.this, RouteAddActivity.class);
                        RouteActivity.this.startActivity(intent);
                    }break;
                }
                // The sheet is dismissed after any tap, including a position that has no case.
                dialog.dismiss();
            }
        });
    }

}
