/*
 * Shows a chart tooltip for the tapped entry. refreshContent writes the entry's y value into one
 * text view and, when a label list was given, writes the label at the entry's x index into the
 * other. getOffset places the box centred above the tapped point. The label list and fragment come
 * only from the three-argument constructor; with the one-argument constructor the month text stays
 * as the layout defines it.
 */
package com.beldeno.gys.ui.view.chart.marker;

import android.content.Context;
import android.widget.TextView;

import com.common.lib_base.utils.LogUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.fragment.messagetab.ReadMeFragment;

import java.math.BigDecimal;
import java.util.List;

public class DetailsMarkerView extends MarkerView {

    /**
     * Prefix for log lines, e.g. "DetailsMarkerView--" for this class.
     */
    public String mTag= getClass().getSimpleName()+"--";

    private TextView mTvMonth;
    private TextView mTvChart1;

    /**
     * Labels indexed by x position; when non-empty, every entry's x (cast to int) must be a valid
     * index, or list.get throws IndexOutOfBoundsException.
     */
    List<String> list;

    ReadMeFragment fragment;

    /**
     * Set to true on the first refresh and never reset.
     */
    boolean isRequest;
    public DetailsMarkerView(Context context) {
        super(context, R.layout.item_chart_des_marker_item_3);
        mTvMonth = (TextView) findViewById(R.id.tv_chart_month);
        mTvChart1 = (TextView) findViewById(R.id.tv_chart_1);
    }

    public DetailsMarkerView(Context context, List<String> list, ReadMeFragment fragment) {
        super(context,R.layout.item_chart_des_marker_item_3);
        mTvMonth = (TextView) findViewById(R.id.tv_chart_month);
        mTvChart1 = (TextView) findViewById(R.id.tv_chart_1);
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates, so x = 3.7 is logged as 3.
        int x = (int) e.getX();

        LogUtils.e(mTag + "点击时x轴位置:" + x);

        // A zero value is written as "0" directly instead of going through the string trimming
        // below.
        if (e.getY()==0f)
            mTvChart1.setText("0");
        else {
            // The float is turned into text and a trailing ".0" is cut, so 12.0 shows "12" while
            // 12.5 stays "12.5".
            String y = "" + e.getY();
            if (y.endsWith(".0"))
                y = y.substring(0, y.length() - 2);

            mTvChart1.setText("" + y);
        }
        LogUtils.e(mTag + "x:" + e.getX());
        if (list != null && list.size() > 0) {
            String s = list.get((int) e.getX());
            mTvMonth.setText(s);
        }


        if (list != null && list.size() > 0) {
            String date = list.get((int) e.getX());
            LogUtils.e(mTag+"lineChart---date:"+date);
        }

        // MarkerView's refreshContent measures and lays out the view, so it runs after the texts
        // are set and the box is sized to the new text.
        super.refreshContent(e, highlight);
        if (!isRequest){
            isRequest = true;
        }
    }

    /**
     * With width 200 and height 80 the offset is (-100, -80), putting the box's bottom centre on
     * the point.
     */
    @Override
    public MPPointF getOffset() {
        //设置展示的view显示的位置，默认展示位置在图标中点击点的上部，可以通过传入的偏移量来调整
        //这里设置在x轴方向居中，即点击点的正上方
        //在y轴，设置在点击点的上方，即-getHeight()
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * 保留小数点两位
     */
    public String concat(float money,String values) {
        // The float goes through BigDecimal with scale 2, half-up; concat(2.5f, "Total ") returns
        // "Total 2.50".
        return values + new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

}
