/*
 * Extends the in-service detail with a read-only evaluation section: a rating bar and a flow of
 * evaluation tags. initView inflates the section and locks the rating bar. After the inherited
 * data is set, setupHeadViewData fills the score from mDetailModel and turns the comma-separated
 * tag ids into tag names through TagDataManager. Each name is drawn as a bordered chip built by
 * fetchTagView. mEvaluateView must exist before the data step runs.
 */
package com.uu.leasingcar.order.controller;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.uu.foundation.common.utils.SizeUtils;
import com.uu.foundation.common.view.flowlayout.FlowLayout;
import com.uu.foundation.common.view.flowlayout.TagAdapter;
import com.uu.foundation.common.view.flowlayout.TagFlowLayout;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.tags.model.TagDataManager;
import com.uu.leasingcar.common.tags.model.db.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务完成界面
 */
public class OrderDetailServedActivity extends OrderDetailInServiceActivity {

    //评价View
    View mEvaluateView;

    @Override
    protected void initView() {
        super.initView();
        setupEvaluateView();
    }

    //加载评价view
    private void setupEvaluateView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.item_order_evaluate, nsBackView, true);
        // The layout is attached to nsBackView, so the evaluation root is found there by id and
        // kept for the data step.
        mEvaluateView = nsBackView.findViewById(R.id.ll_evaluate_back);

        //设置评分不可操作
        RatingBar rb_evaluate = (RatingBar) mEvaluateView.findViewById(R.id.rb_evaluate_driver);
        rb_evaluate.setMax(5);
        rb_evaluate.setNumStars(5);
        rb_evaluate.setStepSize(0.5f);
        rb_evaluate.setClickable(false);
        // The bar shows five stars in half-star steps, with clicks and touches disabled so it only
        // displays the score.
        rb_evaluate.setEnabled(false);
    }

    private void setupEvaluateViewData() {
        TextView tv_evaluate = (TextView) mEvaluateView.findViewById(R.id.tv_evaluate);

        RatingBar rb_evaluate = (RatingBar) mEvaluateView.findViewById(R.id.rb_evaluate_driver);
        // A score of 3.5 shows three and a half stars.
        rb_evaluate.setRating(mDetailModel.getScore());

        tv_evaluate.setText("");
    }

    //评价标签
    private void setupEvaluateTagData() {
        //设置标签
        String tags = mDetailModel.getTag_ids();
        if (tags == null) {
            return;
        }
        // Empty ids are skipped below: "3,,7" splits into "3", "" and "7", and trailing commas
        // produce no entries.
        String[] tagIds = tags.split(",");

        List<String> tagName = new ArrayList<>();
        for (String id : tagIds) {
            if (!TextUtils.isEmpty(id)) {
                // Each id is parsed as a Long and looked up in TagDataManager; the names keep the
                // order of the ids.
                TagBean tagBean = TagDataManager.getInstance().findTag(Long.valueOf(id));
                tagName.add(tagBean.getName());
            }
        }

        TagFlowLayout flowLayout = (TagFlowLayout) mEvaluateView.findViewById(R.id.tfl_evaluate);
        String[] tips = tagName.toArray(new String[0]);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tips) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                return fetchTagView(name);
            }
        };
        flowLayout.setAdapter(tagAdapter);
    }

    private View fetchTagView(String name) {
        LinearLayout linearLayout = new LinearLayout(this);
        // Sizes go through SizeUtils.dp2px: each chip wrapper is 25 dp tall with a 5 dp gap to its
        // right.
        ViewGroup.MarginLayoutParams tvLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(this, 25));
        tvLayoutParams.rightMargin = SizeUtils.dp2px(this, 5);
        linearLayout.setLayoutParams(tvLayoutParams);
        linearLayout.setGravity(Gravity.CENTER);

        TextView tv = new TextView(this);
        tv.setBackground(getResources().getDrawable(R.drawable.gray_border));
        tv.setText(name);
        tv.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        tv.setTextSize(12);
        //设置间隔
        int leftPadding = SizeUtils.dp2px(this, 15);
        int topPadding = SizeUtils.dp2px(this, 5);
        tv.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        linearLayout.addView(tv);
        return linearLayout;
    }

    /**
     * 数据设置完成 刷新视图
     */
    @Override
    protected void setupHeadViewData() {
        super.setupHeadViewData();
        setupEvaluateViewData();
        setupEvaluateTagData();
    }
}
