/*
 * Adapter for a two-type list: type 1 rows draw a line chart of visitor counts, and type 2 rows
 * host a nested vertical list of records. The chart is built once on first bind, and each later
 * bind skips it until setRefreshVisitorChart(true) is called. xList holds the day labels in the
 * same order as the chart entries. These labels are shared with the x-axis formatter, the
 * selection listener and the details marker view. A highlight passed through setHighlight before
 * the chart is built is applied once after the data is set, and the fragment is then notified.
 */
package com.beldeno.gys.ui.fragment.messagetab.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.TimeUtils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.message.readme.ReadMeChartResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeListResultBean;
import com.beldeno.gys.bean.message.readme.ReadMeMultiBean;
import com.beldeno.gys.ui.fragment.messagetab.ReadMeFragment;
import com.beldeno.gys.ui.view.chart.MyLineChart;
import com.beldeno.gys.ui.view.chart.marker.DetailsMarkerView;
import com.beldeno.gys.ui.view.chart.marker.PositionMarker;
import com.beldeno.gys.ui.view.chart.marker.RoundMarker;

import java.util.ArrayList;
import java.util.List;

public class ReadMeMultiAdapter extends BaseMultiItemQuickAdapterTag<ReadMeMultiBean> {
    Context context;
    List<ReadMeMultiBean> list;

    /**
     * Month-day labels indexed by chart x value: entry i uses label xList.get(i). The list is
     * cleared and refilled on each chart rebuild, and the marker view keeps a reference to this
     * same list.
     */
    List<String> xList = new ArrayList<>();
    /**
     * Gates the chart rebuild in convert. It starts true and is set false only after a non-empty
     * data list has been drawn, so an empty or null list leaves it true and a later bind retries.
     */
    boolean isRefreshVisitorChart = true;
    MyLineChart lineChart;
    int zeroCount;    //没有访问量的天数

    int count;    //自定义覆盖物操作次数

    //首次进入需要传这边
    Highlight highlight;
    /**
     * Pending selection to apply after the data is set. initLineChartView consumes it and resets
     * it to null, and a tap on the chart overwrites it.
     */
    Highlight defaultHighlight;
    ReadMeFragment fragment;

    //自定义覆盖物
    DetailsMarkerView detailsMarkerView;


    /**
     * Registers view type 1 for the chart layout and type 2 for the nested-list layout. Each
     * ReadMeMultiBean's item type must be one of these.
     */
    public ReadMeMultiAdapter(Context mContext, List<ReadMeMultiBean> data, ReadMeFragment readMeFragment) {
        super(data);
        list = data;
        context = mContext;
        fragment = readMeFragment;

        addItemType(1, R.layout.item_rv_multi_read_me_type1);
        addItemType(2, R.layout.item_rv_multi_read_me_type2);
    }

    public void setRefreshVisitorChart(boolean refreshVisitorChart) {
        this.isRefreshVisitorChart = refreshVisitorChart;
    }

    /**
     * Stores the same highlight in both fields. defaultHighlight is the one read at chart build
     * time.
     */
    public void setHighlight(Highlight highlight) {
        this.highlight = highlight;
        this.defaultHighlight = highlight;

    }

    @Override
    protected void convert(BaseViewHolder helper, ReadMeMultiBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                ReadMeChartResultBean chartResultBean = item.getChartResultBean();
                LogUtils.e(mTag + "ITEM_CHART" + chartResultBean.getList());
                // Without this guard every rebind of the chart row would rebuild data and
                // listeners and reapply markers.
                if (isRefreshVisitorChart) {
                    lineChart = helper.getView(R.id.line);
                    List<ReadMeChartResultBean.ListBean> list = chartResultBean.getList();
                    if (null != list && list.size() > 0) {
                        // The labels are rebuilt before the chart so that the axis formatter and
                        // the listener see indexes matching the new entries.
                        xList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            String curDay = TimeUtils.getMonthDay(list.get(i).getDate());
                            xList.add(curDay);
                        }
                        initLineChartView(list);
                        isRefreshVisitorChart = false;
                    }
                }
                break;
            case 2:
                ReadMeListResultBean listResultBean = item.getListResultBean();
                // A new layout manager and adapter are attached on every bind of this row, so the
                // nested list always reflects the bound item's records.
                RecyclerView recyclerview = helper.getView(R.id.recyclerview);
                LinearLayoutManager lm = new       LinearLayoutManager(mContext);
                        lm.setOrientation(RecyclerView.VERTICAL);
                recyclerview.setLayoutManager(lm);
                ReadMeListAdapter adapter = new ReadMeListAdapter(R.layout.item_rv_multi_read_me_type2_list,
                        listResultBean.getRecords());
                recyclerview.setAdapter(adapter);
                break;
        }

    }

    /**
     * 我的访问量折线图
     *
     * @param visitorCountList 当前月的天数及总访问量
     */

    private void initLineChartView(List<ReadMeChartResultBean.ListBean> visitorCountList) {
        // The x value is the list index rather than a date, so point i pairs with label
        // xList.get(i). For example, three days with counts 5, 0 and 8 become points (0,5), (1,0)
        // and (2,8).
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < visitorCountList.size(); i++) {
            entries.add(new Entry(i, visitorCountList.get(i).getCount()));     //根据月份计算返回对应x坐标加上浏览量
        }

        //设置数据
        LineDataSet dataSet = new LineDataSet(entries, "Label");
        dataSet.setDrawCircles(true); //是否绘制点
        dataSet.setDrawCircleHole(false); //设置点内部不绘制圆心

        dataSet.setColor(Color.parseColor("#2151E7")); //设置线条颜色
        dataSet.setCircleColor(Color.parseColor("#2151E7"));//设置点颜色
        dataSet.setLineWidth(2f);//线宽

        //设置lineChart
        lineChart.setScaleEnabled(false);  //禁止缩放
        //右侧y坐标轴
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        //左侧y坐标轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setEnabled(true);
        // The top of the axis is set 50% above the highest count to leave room above the peak. For
        // example, a peak of 40 gives a maximum of 60.
        rightAxis.setAxisMaximum(dataSet.getYMax() + dataSet.getYMax() * 0.5f);//最大值
        leftAxis.setAxisMaximum(dataSet.getYMax() + dataSet.getYMax() * 0.5f);//最大值

        zeroCount = 0;
        for (int i = 0; i < visitorCountList.size(); i++) {
            if (visitorCountList.get(i).getCount() == 0) {
                zeroCount++;
            }
        }//整个月全为0  刻度设置要单独设，不然观看有问题
        // When every count is 0, yMax is 0 and the scaled maximum would also be 0. A fixed ceiling
        // of 50 keeps the axis readable in that case.
        if (zeroCount == visitorCountList.size()) {
            rightAxis.setAxisMaximum(50f);
            leftAxis.setAxisMaximum(50f);
        }


        leftAxis.setAxisMinimum(0);//最小值

        //x坐标轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11);
        xAxis.setAxisMinimum(0);//设置左右留出空余
        xAxis.setDrawAxisLine(true);//是否绘制坐标线
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);//是否画标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//不设置默认在上边，如需在下边设置为XAxisPosition.BOTTOM
        xAxis.setGranularity(1F);
        // The minimum spacing and the negative x offset are applied together to shift the labels
        // relative to the points.
        xAxis.setSpaceMin(30f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xList));
        xAxis.setXOffset(-30f);

        xAxis.setYOffset(10f);
        //右下角注释标签
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LogUtils.e(mTag + "点击图表坐标监听h:" + h);
                defaultHighlight = h;
                if (lineChart.isMarkerAllNull()) {
                    LogUtils.e(mTag + "覆盖物被回收,重新创建");
                    createMakerView();
                    lineChart.highlightValue(h);//自动完成点亮
                } else {
                    String date = xList.get((int) e.getX());
                    fragment.setDate(date, h, true);
                    LogUtils.e(mTag + "覆盖物未被回收");
                }


            }

            @Override
            public void onNothingSelected() {

            }
        });

        // no description text
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false);
        lineChart.setData(lineData);

        LogUtils.e(mTag + "默认defaultHighlight:" + defaultHighlight);
        // The initial highlight is applied only after setData, because it refers to an entry in
        // the data. It is then cleared so the next rebuild does not reapply it, and the fragment
        // receives an empty date with a false flag. Without a pending highlight, invalidate forces
        // a redraw with the new data.
        if (null != lineChart && null != defaultHighlight) {
            createMakerView();
            lineChart.highlightValue(defaultHighlight);//自动完成点亮
            defaultHighlight = null;
            fragment.setDate("", null, false);
        } else {
            lineChart.invalidate();
        }

    }

    /**
     * 创建自定义覆盖物
     */
    public void createMakerView() {
        // Builds the details marker with the shared label list and the fragment, binds it to the
        // chart so it can be kept within bounds, and also installs the position and round markers.
        // Each creation increments count.
        LogUtils.e(mTag + "createMakerView--count:" + count);
        if (null == detailsMarkerView) {
            DetailsMarkerView detailsMarkerView = new DetailsMarkerView(mContext, xList, fragment);
            detailsMarkerView.setChartView(lineChart); // For bounds control
            lineChart.setDetailsMarkerView(detailsMarkerView);//设置自定义覆盖物到坐标监听中(该设置不能删除)
            lineChart.setPositionMarker(new PositionMarker(mContext));//点亮单个焦点时（自定义圆形进度条）
            lineChart.setRoundMarker(new RoundMarker(mContext));
            count++;
        }
    }
}
