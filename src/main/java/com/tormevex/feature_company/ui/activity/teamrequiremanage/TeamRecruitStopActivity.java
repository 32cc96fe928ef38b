package com.tormevex.feature_company.ui.activity.teamrequiremanage;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseQuickAdapterTag;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.ClearEditText;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.AllTeamListResultBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopRequestBean;
import com.tormevex.feature_company.bean.teammanage.list.TeamRecruitStopResultBean;
import com.tormevex.feature_company.mvp.contract.StopRecruitFeedbackContract;
import com.tormevex.feature_company.mvp.presenter.StopRecruitFeedbackPresenter;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 停止招募（招募反馈）
 * <p>
 * In: "autowiredId" (int, the team requirement / work id to stop) and "teamNum" (int, how many
 * team requirements the project has; only logged). Opened through the ARouter path
 * "/company/TeamRecruitStopActivity" with a request code, or through startActivity.
 * <p>
 * The user names the teams taken on: typing searches all teams by name (selectAllTeam), tapping a
 * result adds it (AllTeamSearchAdapter calls setTeam), and added teams can be removed again. An
 * empty list is allowed (stopped without taking a team on). Submitting closes the work and
 * returns RESULT_OK with the boolean "team_recruit_stop" = true.
 */
@Route(path = "/company/TeamRecruitStopActivity")
public class TeamRecruitStopActivity extends BaseUIActivity implements View.OnClickListener, StopRecruitFeedbackContract.View {
    private static final String AUTOWIRED_ID = "autowiredId";
    private static final String TEAM_NUM = "teamNum";
    /**
     * Result extra read by ProjectBusinessDetailActivity; true reloads its data.
     */
    private static final String TEAM_RECRUIT_STOP = "team_recruit_stop";

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private ClearEditText et_search_name;
    private RecyclerView recyclerview_search;
    private TextView tv_select_title;
    private RecyclerView recyclerview_select;
    private TextView tv_cancel;
    private TextView tv_submit;

    @Autowired
    int autowiredId;
    @Autowired
    int teamNum;

    StopRecruitFeedbackPresenter mPresenter;
    AllTeamSearchAdapter searchAdapter;
    SelectTeamAdapter selectAdapter;
    /**
     * Names of the teams taken on, in the order they were added, without repeats.
     */
    List<String> selectTeamNames = new ArrayList<>();

    /**
     * 跳转停止招募
     *
     * @param id 招募需求（作业）id
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, TeamRecruitStopActivity.class);
        intent.putExtra(AUTOWIRED_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int setLayout() {
        // Fills the @Autowired fields; getIntentData reads the same keys again.
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_team_recruit_stop;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        et_search_name = (ClearEditText) findViewById(R.id.et_search_name);
        recyclerview_search = (RecyclerView) findViewById(R.id.recyclerview_search);
        tv_select_title = (TextView) findViewById(R.id.tv_select_title);
        recyclerview_select = (RecyclerView) findViewById(R.id.recyclerview_select);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        tv_title_center.setText("停止招募");

        recyclerview_search.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        searchAdapter = new AllTeamSearchAdapter(R.layout.company_item_team_recruit_stop_search, null);
        searchAdapter.setmActivity(this);
        recyclerview_search.setAdapter(searchAdapter);

        recyclerview_select.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selectAdapter = new SelectTeamAdapter(R.layout.company_item_team_recruit_stop_select, selectTeamNames);
        recyclerview_select.setAdapter(selectAdapter);
        showSelectTitle();

        iv_title_left.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getIntentData();
        mPresenter = new StopRecruitFeedbackPresenter(this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            autowiredId = intent.getIntExtra(AUTOWIRED_ID, autowiredId);
            teamNum = intent.getIntExtra(TEAM_NUM, teamNum);
        }
        LogUtils.e(mTag + "autowiredId:" + autowiredId + "  teamNum:" + teamNum);
    }

    @Override
    protected void initListener() {
        // Every change of the name searches again; an empty box clears the results.
        et_search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String teamName = s.toString().trim();
                if (StringUtils.isNull(teamName)) {
                    clearSearch();
                    return;
                }
                getTeamListData(teamName);
            }
        });
    }

    /**
     * 按名称搜索所有队伍
     */
    private void getTeamListData(String teamName) {
        AllTeamListRequestBean bean = new AllTeamListRequestBean();
        bean.setTeamName(teamName);
        mPresenter.requestAllTeamList(bean);
    }

    private void clearSearch() {
        searchAdapter.setSearchContent(null);
        searchAdapter.setNewData(null);
        recyclerview_search.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left || id == R.id.tv_cancel) {
            // Leaves without a result, so the caller keeps its list as it is.
            finish();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * Called by AllTeamSearchAdapter when a search result is tapped: adds the team (once) and
     * clears the search.
     */
    public void setTeam(AllTeamListResultBean.ListBean item) {
        if (item == null || StringUtils.isNull(item.getTeamName())) {
            return;
        }
        String teamName = item.getTeamName();
        if (selectTeamNames.contains(teamName)) {
            ToastUtils.showLongToast("已添加该队伍");
        } else {
            selectTeamNames.add(teamName);
            selectAdapter.notifyDataSetChanged();
            showSelectTitle();
        }
        // Clearing the box also clears the results through the text watcher.
        et_search_name.setText("");
        UIUtils.hideSoftKeyboard(this);
    }

    private void showSelectTitle() {
        if (selectTeamNames.size() > 0) {
            tv_select_title.setText("已招到的队伍（" + selectTeamNames.size() + "）");
        } else {
            tv_select_title.setText("已招到的队伍");
        }
    }

    /**
     * 终止招募
     */
    private void submit() {
        if (autowiredId <= 0) {
            ToastUtils.showLongToast("招募信息有误");
            return;
        }
        TeamRecruitStopRequestBean bean = new TeamRecruitStopRequestBean();
        bean.setWorkId(autowiredId);
        bean.setTeamNames(new ArrayList<>(selectTeamNames));
        mPresenter.requestTeamRecruitStop(bean);
    }

    @Override
    public void showTeamList(AllTeamListResultBean result) {
        String teamName = UIUtils.getEditText(et_search_name).trim();
        // A reply that arrives after the box was emptied is dropped.
        if (StringUtils.isNull(teamName)) {
            clearSearch();
            return;
        }
        List<AllTeamListResultBean.ListBean> list = result == null ? null : result.getList();
        searchAdapter.setSearchContent(teamName);
        searchAdapter.setNewData(list);
        recyclerview_search.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTeamRecruitStopData(TeamRecruitStopResultBean result) {
        ToastUtils.showLongToast("停止招募成功");
        Intent intent = new Intent();
        intent.putExtra(TEAM_RECRUIT_STOP, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The teams taken on; the delete icon removes one.
     */
    private class SelectTeamAdapter extends BaseQuickAdapterTag<String> {

        public SelectTeamAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            helper.setText(R.id.tv_name, item);
            helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTeamNames.remove(item);
                    notifyDataSetChanged();
                    showSelectTitle();
                }
            });
        }
    }
}
