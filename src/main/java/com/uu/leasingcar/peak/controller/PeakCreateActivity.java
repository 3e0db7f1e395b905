/*
 * Screen for creating or editing a peak period, which is a named set of calendar dates. If a
 * PeakDBModel is passed in the intent, the screen is in edit mode and preloads that period's name
 * and dates; without one it creates a new period. The calendar is built after a short delay. Each
 * tapped date is checked against stored peaks, so a date held by another period cannot be selected
 * and the user is offered to open that period instead. Save collects the selected non-past dates
 * as yyyy-MM-dd strings, asks for a name, sends an update or an add request, and closes on
 * success.
 */
package com.uu.leasingcar.peak.controller;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.applikeysolutions.cosmocalendar.adapter.viewholder.DayHolder;
import com.applikeysolutions.cosmocalendar.listeners.OnMonthDayActionListener;
import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.criteria.BaseCriteria;
import com.applikeysolutions.cosmocalendar.selection.criteria.WeekDayCriteria;
import com.applikeysolutions.cosmocalendar.selection.criteria.month.CurrentMonthCriteria;
import com.applikeysolutions.cosmocalendar.selection.criteria.month.NextMonthCriteria;
import com.applikeysolutions.cosmocalendar.selection.criteria.month.PreviousMonthCriteria;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.flyco.dialog.widget.NormalDialog;
import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.DateUtil;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.inputDialogView.InputViewDialog;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.peak.model.PeakDataManager;
import com.uu.leasingcar.peak.model.db.PeakDBModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期对象的选择
 */
public class PeakCreateActivity extends BasicBarActivity {
    /**
     * Extra key for a serializable PeakDBModel that puts this screen in edit mode; the list
     * screens and the conflict dialog here use it too.
     */
    public static String sIntentDataKey = "intentDataKey";

    private CalendarView calendarView;
    private WeekDayCriteria fridayCriteria;
    private List<BaseCriteria> threeMonthsCriteriaList;

    /**
     * Null in create mode; when set, its id decides whether Save updates or adds, and whether an
     * occupied date may still be selected.
     */
    private PeakDBModel mPeakModel;
    private String mDefaultName = "";
    /**
     * Dates of the edited period, converted to calendar Days in initData and preselected when the
     * calendar is built.
     */
    private List<Day> mDefaultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run first, because initViews reads mPeakModel to pick the title.
        initData();
        initViews();

        // The calendar layout is inflated 200 ms after onCreate and faded in over 200 ms;
        // calendarView is null until then, so tapping Save earlier does nothing.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                init();
                ObjectAnimator animz = ObjectAnimator.ofFloat(calendarView, "alpha", 0f, 1f);
                animz.setDuration(200);
                animz.start();
            }
        }, 200);
    }

    private void init() {
        setContentView(R.layout.activity_product_peak);
        // calendarView must be looked up before createCriterias, which configures it.
        calendarView = findViewById(R.id.calendar_view);
        createCriterias();

        // Starts invisible so the animation posted in onCreate can fade it from 0 to 1.
        calendarView.setAlpha(0);
    }

    private void initLoadingView() {
        FrameLayout backView = findViewById(R.id.fragment_container);
        getLayoutInflater().inflate(R.layout.view_loading, backView, true);
    }

    private void initData() {
        // A missing extra gives null and leaves the screen in create mode; each stored date has to
        // be in yyyy-MM-dd form for str2Date.
        mPeakModel = (PeakDBModel) getIntent().getSerializableExtra(sIntentDataKey);
        if (mPeakModel != null) {
            mDefaultName = mPeakModel.getName();
            List<String> dates = mPeakModel.getDates();
            if (dates != null) {
                for (String s : dates) {
                    Date date = DateUtil.str2Date(s, "yyyy-MM-dd");
                    mDefaultList.add(new Day(date));
                }
            }
        }
    }

    private void initViews() {
        if (mPeakModel == null) {
            setTitle("选择日期");
        } else {
            setTitle(mPeakModel.getName());
        }

        addRightItemText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendarView == null) {
                    return;
                }
                List<String> timeStrings = new ArrayList<>();
                List<Day> selectDays = calendarView.getSelectedDays();
                if (selectDays != null && selectDays.size() > 0) {
                    for (Day day : selectDays) {
                        // Past days are dropped, so a selection made only of past days gets the
                        // same prompt as an empty one.
                        if (!day.isPassTime()) {
                            String time = dateStringForDay(day);
                            timeStrings.add(time);
                        }
                    }

                    if (timeStrings.size() > 0) {
                        postDataWithList(timeStrings);
                    } else {
                        ToastUtils.showLongToast("请选择日期");
                    }
                } else {
                    ToastUtils.showLongToast("请选择日期");
                }
            }
        });
    }

    private String dateStringForDay(Day day) {
        // Converts the Day's Calendar to epoch milliseconds and formats it as yyyy-MM-dd, the same
        // form used both to look up peaks and to send dates.
        return TimeUtils.timeFormat(day.getCalendar().getTime().getTime(), "yyyy-MM-dd");
    }

    /**
     * Sets up the calendar criteria, selection mode, preselected days and selection listener.
     */
    private void createCriterias() {
        fridayCriteria = new WeekDayCriteria(Calendar.FRIDAY);

        threeMonthsCriteriaList = new ArrayList<>();
        threeMonthsCriteriaList.add(new CurrentMonthCriteria());
        threeMonthsCriteriaList.add(new NextMonthCriteria());
        threeMonthsCriteriaList.add(new PreviousMonthCriteria());
        calendarView.setSelectionType(1);

        // The preselection is applied before the listener is attached, so these days are not
        // passed through onWillDidSelect.
        calendarView.setSelectedDays(mDefaultList);
        calendarView.setOnMonthDayActionListener(new OnMonthDayActionListener() {
            @Override
            public Boolean  onWillDidSelect(Day day) {
                boolean flag = true;

                String dateString = dateStringForDay(day);
                List<PeakDBModel> list = PeakDataManager.getInstance().findPeakBeanForKey(dateString);
                // The lookup result is dereferenced directly, so it must be an empty list, not
                // null, for a free date.
                if (list.size() > 0) {
                    //编辑旺季时只能选自己的
                    if (mPeakModel != null) {
                        PeakDBModel model = list.get(0);
                        // equals is called on the stored match's id, so that id must be non-null.
                        if (model.getId().equals(mPeakModel.getId())) {
                            return true;
                        }
                    }

                    flag = false;
                    alterForOldPeak(list);
                }
                return flag;
            }

            @Override
            public void onDidSelect(List<Day> selectedDays) {
            }

            @Override
            public void onBindDayHolder(Day day, DayHolder holder) {
            }
        });
    }

    /**
     * Names only the first occupying peak. The confirm action opens another instance of this
     * screen in edit mode for that peak, and the current screen stays on the back stack.
     */
    private void alterForOldPeak(List<PeakDBModel> peaks) {
        if (peaks != null && peaks.size() > 0) {
            PeakDBModel model = peaks.get(0);

            NormalDialog dialog = DialogUtil.showAlter(this, "该日期已被[" + model.getName() + "]占用，如需继续使用请前往修改", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PeakCreateActivity.this, PeakCreateActivity.class);
                    intent.putExtra(PeakCreateActivity.sIntentDataKey, model);
                    startActivity(intent);
                }
            });
            dialog.btnText("取消", "去修改");
        }
    }

    private void postDataWithList(final List<String> times) {
        // The name prompt is prefilled with the edited period's name, or is empty in create mode;
        // an empty entry shows a toast and leaves the dialog open.
        final InputViewDialog dialog = new InputViewDialog(this);
        dialog.setEtContent(mDefaultName);
        dialog.setCallBack(new InputViewDialog.onDialogCallBack() {
            @Override
            public void onCallBack(String content) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLongToast("请输入名称");
                } else {
                    postData(content, times);
                    // Dismissed only after postData has shown the loading indicator and started
                    // the request.
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelBack(String content) {
            }
        });
        dialog.show();
    }

    private void postData(String name, List<String> times) {
        // The new model carries only the name and the dates; in edit mode the id is passed to the
        // update request separately.
        PeakDBModel model = new PeakDBModel();
        model.setName(name);
        model.setDate_slot(times);

        showLoading();
        // Updates when editing a period that has an id and adds otherwise. Both paths hide the
        // loading indicator, then finish on success, or show the error and stay on the screen so
        // the user can save again.
        if (mPeakModel != null && mPeakModel.getId() != null) {
            PeakDataManager.getInstance().putPeakRequest(mPeakModel.getId(), model, new DMListener<String>() {
                @Override
                public void onFinish(String data) {
                    dismissLoading();
                    finish();
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    dismissLoading();
                    ToastUtils.showLongToast(error);
                }
            });
        } else {
            PeakDataManager.getInstance().addPeakRequest(model, new DMListener<String>() {
                @Override
                public void onFinish(String data) {
                    dismissLoading();
                    finish();
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    dismissLoading();
                    ToastUtils.showLongToast(error);
                }
            });
        }
    }
};
