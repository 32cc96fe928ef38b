/*
 * Shows a single-choice list of technical levels fetched through TechnicalLevelTypePresenter and
 * returns the chosen one to the caller. A caller opens it with startActivityForResult and passes
 * the currently chosen level text. initData creates the presenter, reads that text and sends the
 * request; showTechnicalLevelTypeData then fills resultList, marks the matching entry and binds a
 * new CityAdapter. Row taps, reset and save all work on the select flag of the shared resultList
 * entries. Save packs the marked entry into an ArtLevelBean and returns it with RESULT_OK, while
 * swipe refresh and the empty and error pages re-run the same request.
 */
package com.beldeno.gys.ui.activity.typeselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.project.infomodify.ProjectInfoBean;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelRequestBean;
import com.beldeno.gys.bean.type.technicallevel.TechnicalLevelResultBean;
import com.beldeno.gys.mvp.contract.type.TechnicalLevelTypeContract;
import com.beldeno.gys.mvp.presenter.type.TechnicalLevelTypePresenter;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class TechnicalLevelActivity extends BaseUICheckActivity implements View.OnClickListener
        , TechnicalLevelTypeContract.View {
    TechnicalLevelTypePresenter mPresenter;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    int oneLevelPosition;
    int twoLevelPosition;
    int pageStartIndex = 1;
    int pageNo = 1;
    int pageSize = 10;
    String selectTechnical;
    /**
     * Key used both for the incoming level text and for the ArtLevelBean result, so the caller
     * reads its result under the same name it sent.
     */
    private static final String SELECT_TECHNICAL = "select_Technical";
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Entries from the last response; each carries its own select flag, which is the only
     * selection state the screen keeps.
     */
    List<TechnicalLevelResultBean.ListBean> resultList = new ArrayList<>();
    CityAdapter adapter;
    private TextView tv_reset;
    private TextView tv_save;


    @Override
    public int setLayout() {
        return R.layout.activity_technical_level;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_title_center.setText("技术等级");

        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        setupStatusLayoutManager();

    }

    /**
     * The context must be an AppCompatActivity because it is cast to start the screen, and the
     * result comes back to that activity's onActivityResult with the given request code.
     * sTechnical is the level text to mark, later compared with each entry's item text.
     */
    public static void startActivityForResult(Context context, int requsetCode, String sTechnical) {
        Intent mIntent = new Intent(context, TechnicalLevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SELECT_TECHNICAL, sTechnical);
        mIntent.putExtras(bundle);
        ((AppCompatActivity) context).startActivityForResult(mIntent, requsetCode);

    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            selectTechnical = intent.getStringExtra(SELECT_TECHNICAL);
        }

    }


    /**
     * Wraps the refresh layout so empty and error pages can replace it; tapping the marked view on
     * either page shows the loading page and sends the same request again.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                // 设置空数据默认显示页面
                .setEmptyLayout(inflate(R.layout.page_empty))
                // 根据id设置空数据点击事件
                .setEmptyClickViewID(R.id.item_empty)
                // 设置错误默认显示页面
                .setErrorLayout(inflate(R.layout.page_error))
                // 根据id设置错误点击事件
                .setErrorClickViewID(R.id.tv_error)
                // 设置监听
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {

                    @Override
                    public void onEmptyChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }


                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();

    }

    /**
     * The presenter must exist and the preset text must be read before getData, because the
     * response handler uses selectTechnical to mark the current entry.
     */
    @Override
    protected void initData() {
        mPresenter = new TechnicalLevelTypePresenter(this);
        getIntentData();
        getData();
    }

    /**
     * Every request asks for the same dictionary code and sets no paging values, so each call
     * reloads the full list.
     */
    private void getData() {
        TechnicalLevelRequestBean requestBean = new TechnicalLevelRequestBean();
        requestBean.setDictCode("road_level");
        mPresenter.requestTechnicalLevelType(requestBean);
    }

    @Override
    protected void initListener() {
        // A pull resets pageNo to the first page and sends the same full request, whose response
        // replaces the whole list.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //这里返回到第一页
                pageNo = pageStartIndex;
                getData();
            }
        });
    }

    /**
     * Back finishes without setting a result, so the caller receives a cancelled result and keeps
     * its earlier choice.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_title_left) {
            finish();

        } else if (i == R.id.tv_reset) {
            resetData();
        } else if (i == R.id.tv_save) {
            saveData();
        }
    }

    /**
     * Clears every flag but keeps the screen open; saving afterwards returns a bean with no id or
     * text set.
     */
    private void resetData() {

        for (TechnicalLevelResultBean.ListBean item : resultList) {
            item.setSelect(false);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans all entries and copies the id and item text of each marked one. If several are marked,
     * which can happen when more than one text matched the preset, the last one wins. With nothing
     * marked, the empty bean is still returned with RESULT_OK.
     */
    private void saveData() {

        ProjectInfoBean.ArtLevelBean artLevelBean = new ProjectInfoBean.ArtLevelBean();
        for (TechnicalLevelResultBean.ListBean oneLevelBean : resultList) {
            if (oneLevelBean.isSelect()) {
                LogUtils.e(mTag + "select--" + oneLevelBean);
                artLevelBean.setId(oneLevelBean.getId());
                artLevelBean.setArtLevelStr(oneLevelBean.getItemText());
            }
        }

        Intent intent = new Intent();
        intent.putExtra(SELECT_TECHNICAL, artLevelBean);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Called by the presenter with a response. The old entries are cleared before appending so a
     * refresh does not duplicate them. The preset is applied again, then a new layout manager and
     * adapter are bound, so each response rebuilds the list from scratch.
     */
    @Override
    public void showTechnicalLevelTypeData(TechnicalLevelResultBean resultData) {

        swipe_refresh.setRefreshing(false);
        resultList.clear();
        resultList.addAll(resultData.getList());
        showSelectUI();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new CityAdapter(R.layout.item_select_technical_level, resultList);
        recyclerview.setAdapter(adapter);

    }

    /**
     * Marks every entry whose item text equals the preset exactly; for example, preset "A" with
     * entries "A" and "B" marks only "A". A preset that StringUtils.isNotNull rejects leaves all
     * entries unmarked.
     */
    private void showSelectUI() {
        if (StringUtils.isNotNull(selectTechnical)) {
            for (TechnicalLevelResultBean.ListBean item : resultList) {
                String itemText1 = item.getItemText();
                if (selectTechnical.equals(itemText1)) {
                    item.setSelect(true);
                }
            }
        }
    }


    /**
     * Binds each entry's text and check icon and turns a row tap into a single selection over
     * resultList.
     */
    private class CityAdapter extends BaseQuickAdapterTag<TechnicalLevelResultBean.ListBean> {

        public CityAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TechnicalLevelResultBean.ListBean item) {
            // The position is read at bind time and captured by the click listener below, which
            // compares it with list indexes.
            final int position = helper.getPosition();
            LogUtils.e(mTag + "position--" + position);
            helper.setText(R.id.tv_name, item.getItemText());
            LogUtils.e(mTag + "item.isSelect()--" + item.getItemText() + "   " + item.isSelect());
            // setGone with true shows the check icon and with false removes it from the layout, so
            // only marked rows show it.
            if (item.isSelect()) {
                helper.setGone(R.id.iv_select, true);
            } else {
                helper.setGone(R.id.iv_select, false);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single choice: the tapped index is marked and all others are cleared.
                    // Tapping index 2 of 4, for example, leaves only entry 2 marked, and the full
                    // refresh that follows redraws every icon.
                    for (int i = 0; i < resultList.size(); i++) {
                        if (i == position) {
                            resultList.get(i).setSelect(true);
                        } else {
                            resultList.get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }

}
