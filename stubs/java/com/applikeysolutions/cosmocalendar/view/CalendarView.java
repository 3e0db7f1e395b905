// Stand-in for the CosmoCalendar library fork (not served by any registry): CalendarView, one month grid with selectable days.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.adapter.viewholder.DayHolder;
import com.applikeysolutions.cosmocalendar.listeners.OnMonthDayActionListener;
import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CalendarView extends LinearLayout {
    public static final int SELECTION_SINGLE = 0;
    public static final int SELECTION_MULTIPLE = 1;
    public static final int SELECTION_NONE = 3;
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private int mSelectionType = SELECTION_SINGLE;
    private final List<Day> mSelectedDays = new ArrayList<>();
    private final List<Day> mMonthDays = new ArrayList<>();
    private final Calendar mMonth = Calendar.getInstance();
    private OnMonthDayActionListener mListener;
    private final TextView mTvMonth;
    private final DaysAdapter mAdapter = new DaysAdapter();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        TextView previous = cell("<");
        mTvMonth = cell("");
        TextView next = cell(">");
        header.addView(previous, new LayoutParams(0, dp(44), 1));
        header.addView(mTvMonth, new LayoutParams(0, dp(44), 5));
        header.addView(next, new LayoutParams(0, dp(44), 1));
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(1);
            }
        });
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            weekDays.addView(cell(weekDay), new LayoutParams(0, dp(32), 1));
        }
        addView(weekDays);

        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 7));
        grid.setAdapter(mAdapter);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth(0);
    }

    public void setSelectionType(int selectionType) {
        mSelectionType = selectionType;
    }

    public void setOnMonthDayActionListener(OnMonthDayActionListener listener) {
        mListener = listener;
    }

    public void setSelectedDays(List<Day> days) {
        mSelectedDays.clear();
        for (Day day : days) {
            if (!mSelectedDays.contains(day)) {
                mSelectedDays.add(day);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public List<Day> getSelectedDays() {
        List<Day> days = new ArrayList<>(mSelectedDays);
        Collections.sort(days, new Comparator<Day>() {
            @Override
            public int compare(Day a, Day b) {
                return a.getCalendar().compareTo(b.getCalendar());
            }
        });
        return days;
    }

    /** Shows the month {@code offset} months away from the one shown now. */
    private void showMonth(int offset) {
        mMonth.add(Calendar.MONTH, offset);
        mTvMonth.setText(mMonth.get(Calendar.YEAR) + "年" + (mMonth.get(Calendar.MONTH) + 1) + "月");
        mMonthDays.clear();
        int blanks = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            mMonthDays.add(null);
        }
        Calendar day = (Calendar) mMonth.clone();
        int count = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < count; i++) {
            day.set(Calendar.DAY_OF_MONTH, i + 1);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            mMonthDays.add(new Day(day.getTime()));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onDayClick(Day day) {
        if (mSelectionType == SELECTION_NONE) {
            return;
        }
        if (mSelectedDays.contains(day)) {
            mSelectedDays.remove(day);
        } else {
            if (mListener != null && Boolean.FALSE.equals(mListener.onWillDidSelect(day))) {
                return;
            }
            if (mSelectionType == SELECTION_SINGLE) {
                mSelectedDays.clear();
            }
            mSelectedDays.add(day);
        }
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onDidSelect(getSelectedDays());
        }
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(text);
        return tv;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private class DaysAdapter extends RecyclerView.Adapter<DayHolder> {
        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = cell("");
            tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
            final DayHolder holder = new DayHolder(tv);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Day day = mMonthDays.get(holder.getAdapterPosition());
                    if (day != null) {
                        onDayClick(day);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(DayHolder holder, int position) {
            Day day = mMonthDays.get(position);
            holder.bind(day, day != null && mSelectedDays.contains(day));
            if (day != null && mListener != null) {
                mListener.onBindDayHolder(day, holder);
            }
        }

        @Override
        public int getItemCount() {
            return mMonthDays.size();
        }
    }
}
