/*
 * Shows one course's listening record as four summary figures, a list of record rows and a line
 * chart. The id read from the launching intent in initPresenter is what initData hands to the
 * presenter's recordDetails request. The presenter answers through the recordDetails view
 * callback, which fills the texts, gives the rows to the adapter and passes the chart values to
 * setData. initView sets up the chart's axes, including the zero left-axis minimum that the fill
 * formatter in setData reads.
 */
package com.renvenia.jjxsw.module.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.RecordDetailsBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.adapter.Tkjldapter;
import com.renvenia.jjxsw.module.mine.contract.TkjvContract;
import com.renvenia.jjxsw.module.mine.presenter.TkjvPresenter;
import com.renvenia.jjxsw.util.TimeUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.MaxRecycleview;
import com.renvenia.jjxsw.widget.RTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TkjvActivity extends BaseActivity<TkjvPresenter> implements OnChartValueSelectedListener, TkjvContract.View {

    @BindView(R.id.chart1)
    LineChart chart;
    @BindView(R.id.tv_zong_time)
    TextView tv_zong_time;
    @BindView(R.id.tv_sy_time)
    TextView tv_sy_time;
    @BindView(R.id.tv_yx_time)
    TextView tv_yx_time;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rtv_title)
    RTextView rtv_title;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;
    @BindView(R.id.rc_view)
    MaxRecycleview rc_view;
    /**
     * Course id from the intent extra "id"; it is null if the extra is absent and is passed to the
     * presenter as is.
     */
    private String id;
    private YAxis yAxis;
    private Tkjldapter recordAdapter;
    /**
     * Replaced wholesale by each recordDetails response, not appended to.
     */
    private List<RecordDetailsBean.ListBean> mlists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tkjv_layout;
    }

    @Override
    public void initPresenter() {
        id = getIntent().getStringExtra("id");
        mPresenter.setVM(this);
    }

    /**
     * The annotation routes taps on rl_close here, and the view is passed on to the base class
     * handler; doClick below closes the screen for that id.
     */
    @OnClick(R.id.rl_close)
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // The default header is hidden and rl_header used instead, with a transparent background,
        // white title and white back arrow.
        setHeaderVisibility(false);
        rl_close.setVisibility(View.VISIBLE);
        rl_header.setBackgroundColor(getResources().getColor(R.color.transparent));
        rtv_title.setTextColor(getResources().getColor(R.color.white));
        rtv_title.setText("课程记录");
        iv_close.setBackgroundResource(R.mipmap.arrow_back_w);
        setTransparentStatusBar(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The left axis is the only y axis shown; its minimum is pinned at 0, so the filled area
        // in setData reaches zero.
        yAxis = chart.getAxisLeft();

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        yAxis.setDrawGridLines(false);
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
        chart.getLegend().setEnabled(false);
        // Plays a 300 ms left-to-right animation; recordDetails plays it again once real data is
        // set.
        chart.animateX(300);
    }

    @Override
    protected void initData() {
        recordAdapter = new Tkjldapter();
        rc_view.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by 8 dp dividers in the f7 colour, converted to pixels for this
        // screen's density.
        rc_view.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.f7), DensityUtil.dp2px(this, 8)));
        recordAdapter.bindToRecyclerView(rc_view);
        mPresenter.recordDetails(id);
    }

    /**
     * Each value's list index becomes its x and the value its y, after a leading origin entry; for
     * example, values [30, 45] give entries (0,0), (0,30) and (1,45).
     */
    private void setData(List<Integer> values) {
        ArrayList<Entry> val = new ArrayList<>();
        val.add(new Entry(0, 0));
        for (int i = 0; i < values.size(); i++) {
            val.add(new Entry(i, values.get(i)));
        }
        LineDataSet set1;
        // On later calls the first existing data set is refilled, and the data object and chart
        // are told it changed, so the styling below is applied only once.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(val);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset
            set1 = new LineDataSet(val, "");
            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.color_F54F29));
            set1.setCircleColor(getResources().getColor(R.color.color_F54F29));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            // Fills the area under the line down to the left axis minimum, which initView fixes at
            // 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            // Gradient drawable fills are used only on API 18 and above; older devices get a plain
            // black fill.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
        }
    }

    @Override
    public void recordDetails(RecordDetailsBean bean) {
        // When course is absent, all four figures show "0"; otherwise listen_rang gets a percent
        // sign and the time values go through TimeUtil.secondToTime.
        tv_all_time.setText(bean.course == null ? "0" : bean.course.listen_rang + "%");
        tv_zong_time.setText(bean.course == null ? "0" : TimeUtil.secondToTime(bean.course.listen_total, 1));
        // Remaining time is total minus listened; for example, listen_total 3600 and listen_number
        // 1200 give 2400 seconds.
        tv_sy_time.setText(bean.course == null ? "0" : TimeUtil.secondToTime(bean.course.listen_total - bean.course.listen_number, 1));
        tv_yx_time.setText(bean.course == null ? "0" : TimeUtil.secondToTime(bean.course.listen_number, 1));
        mlists = bean.list;
        recordAdapter.setNewData(mlists);
        // The chart data is replaced before the animation call, so the animation plays over the
        // new values.
        setData(bean.datas);
        chart.animateX(300);
    }

    /**
     * Chart selection events are received but ignored.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
