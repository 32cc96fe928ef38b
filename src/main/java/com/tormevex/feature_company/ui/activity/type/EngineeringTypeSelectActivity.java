package com.tormevex.feature_company.ui.activity.type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.mvp.contract.type.EngineeringTypeContract;
import com.tormevex.feature_company.mvp.presenter.type.EngineeringTypePresenter;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeRequestBean;
import com.tormevex.feature_company.ui.activity.type.bean.EngineeringTypeResultBean;
import com.tormevex.feature_company.ui.activity.type.bean.TeamTypeResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工程类别两级选择
 * <p>
 * Left: the first-level categories (HEAD) with a count of what is chosen under each. Right: every
 * HEAD followed by its second-level entries (CONTENT). A group is chosen either as a whole (the HEAD
 * is selected, its entries are not) or entry by entry; choosing the last unselected entry of a
 * group turns it into a whole-group choice. A whole group counts as one choice against the limit.
 * <p>
 * In: "select_engineering" (List of ListBean, the list this screen returned last time, to show it
 * again), "MAX_SELECT_NUM" (int, default 3), "selectEngineeringType" (String of chosen names
 * joined by "|" or ",", another way to show an earlier choice).
 * <p>
 * Out (RESULT_OK): the first-level entries that hold a choice, each with all its children and
 * their flags: selected is set on the entry and on each chosen child; a whole-group choice has
 * selectNum = number of children (at least 1) and all children flagged, a partial one has
 * selectNum 0. The list goes out as "select_engineering" and "EngineeringList", and converted to
 * TeamTypeResultBean.ListBean (select flags, leaf children) as "selectTeamType".
 */
@Route(path = "/company/EngineeringTypeSelectActivity")
public class EngineeringTypeSelectActivity extends BaseUIActivity implements View.OnClickListener, EngineeringTypeContract.View {
    private static final String SELECT_ENGINEERING = "select_engineering";
    private static final String ENGINEERING_LIST = "EngineeringList";
    private static final String SELECT_TEAM_TYPE = "selectTeamType";
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SELECT_ENGINEERING_TYPE = "selectEngineeringType";
    private static final int DEFAULT_MAX_SELECT_NUM = 3;

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private RecyclerView rv_main;
    private RecyclerView rv_sub;
    private TextView tv_reset;
    private TextView tv_complete;

    EngineeringTypePresenter mPresenter;
    MainAdapter mainAdapter;
    SubAdapter subAdapter;
    LinearLayoutManager subLayoutManager;

    @Autowired(name = MAX_SELECT_NUM)
    int maxSelectNum = DEFAULT_MAX_SELECT_NUM;
    @Autowired(name = SELECT_ENGINEERING_TYPE)
    String selectEngineeringType;
    String maxSelectNotice;

    /**
     * The first-level entries only; the same objects as the HEAD rows of list.
     */
    List<EngineeringTypeResultBean.ListBean> mainList = new ArrayList<>();
    /**
     * Flattened tree: each HEAD directly followed by its CONTENT children.
     */
    List<EngineeringTypeResultBean.ListBean> list = new ArrayList<>();

    /**
     * from must be an AppCompatActivity, or the cast throws ClassCastException.
     *
     * @param maxSelectNum          how many choices are allowed (a whole group counts as one)
     * @param selectEngineeringType names chosen before, joined by "|" or ","; may be null
     */
    public static void startActivityForResult(Context from, int requestCode, int maxSelectNum, String selectEngineeringType) {
        Intent intent = new Intent(from, EngineeringTypeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MAX_SELECT_NUM, maxSelectNum);
        bundle.putString(SELECT_ENGINEERING_TYPE, selectEngineeringType);
        intent.putExtras(bundle);
        ((AppCompatActivity) from).startActivityForResult(intent, requestCode);
    }

    @Override
    public int setLayout() {
        // Fills the @Autowired fields from the extras; getIntentData reads the same keys again.
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_engineering_type_select;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        rv_main = (RecyclerView) findViewById(R.id.rv_main);
        rv_sub = (RecyclerView) findViewById(R.id.rv_sub);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_complete = (TextView) findViewById(R.id.tv_complete);
        tv_title_center.setText("工程类别");

        iv_title_left.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getIntentData();
        // The lists and adapters are built in showEngineeringtTypeData; until then they are empty.
        mPresenter = new EngineeringTypePresenter(this);
        EngineeringTypeRequestBean requestBean = new EngineeringTypeRequestBean();
        requestBean.setCategoryCode("project_type");
        mPresenter.requestEngineeringtType(requestBean);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Reads the limit and the earlier names. ProjectInfoInsertModifyMultiAdapter puts the limit in
     * with withSerializable, which still reads back as an int.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            maxSelectNum = intent.getIntExtra(MAX_SELECT_NUM, maxSelectNum);
            String names = intent.getStringExtra(SELECT_ENGINEERING_TYPE);
            if (names != null) {
                selectEngineeringType = names;
            }
        }
        if (maxSelectNum <= 0) {
            maxSelectNum = DEFAULT_MAX_SELECT_NUM;
        }
        maxSelectNotice = "最多选择" + maxSelectNum + "个";
        LogUtils.e(mTag + "maxSelectNum--" + maxSelectNum + "  selectEngineeringType--" + selectEngineeringType);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_reset) {
            resetData();
        } else if (id == R.id.tv_complete) {
            complete();
        }
    }

    @Override
    public void showEngineeringtTypeData(EngineeringTypeResultBean resultData) {
        if (resultData == null || resultData.getList() == null || resultData.getList().size() == 0) {
            ToastUtils.showLongToast("暂无数据");
            return;
        }
        mainList.clear();
        list.clear();
        for (EngineeringTypeResultBean.ListBean head : getFirstLevel(resultData.getList())) {
            head.setItemType(EngineeringTypeResultBean.HEAD);
            head.setSelected(false);
            head.setSelectNum(0);
            mainList.add(head);
            list.add(head);
            if (head.getChildren() != null) {
                for (EngineeringTypeResultBean.ListBean child : head.getChildren()) {
                    child.setItemType(EngineeringTypeResultBean.CONTENT);
                    child.setSelected(false);
                    // The callers read parentId of a chosen child as its first-level id.
                    if (child.getParentId() == 0) {
                        child.setParentId(head.getId());
                    }
                    list.add(child);
                }
            }
        }

        // Before the adapters exist, so the first bind already shows the earlier choice.
        showSelectUI();
        initRvView();
    }

    /**
     * The tree may come wrapped in one root node (as the team type tree does); then the root's
     * children are the first level.
     */
    private List<EngineeringTypeResultBean.ListBean> getFirstLevel(List<EngineeringTypeResultBean.ListBean> resultList) {
        if (resultList.size() == 1) {
            EngineeringTypeResultBean.ListBean root = resultList.get(0);
            List<EngineeringTypeResultBean.ListBean> children = root.getChildren();
            if (children != null && children.size() > 0) {
                for (EngineeringTypeResultBean.ListBean child : children) {
                    if (child.getChildren() != null && child.getChildren().size() > 0) {
                        return children;
                    }
                }
            }
        }
        return resultList;
    }

    private void initRvView() {
        rv_main.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mainAdapter = new MainAdapter(R.layout.company_item_select_main, mainList);
        rv_main.setAdapter(mainAdapter);

        subLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_sub.setLayoutManager(subLayoutManager);
        subAdapter = new SubAdapter(R.layout.company_item_select_child, list);
        rv_sub.setAdapter(subAdapter);

        // 左侧点击：右侧滚动到该分类的标题行
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int subPosition = list.indexOf(mainList.get(position));
                if (subPosition >= 0) {
                    subLayoutManager.scrollToPositionWithOffset(subPosition, 0);
                }
            }
        });

        // 右侧点击：选中/取消
        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EngineeringTypeResultBean.ListBean item = list.get(position);
                if (item.getItemType() == EngineeringTypeResultBean.HEAD) {
                    clickHead(item);
                } else {
                    clickChild(item);
                }
                subAdapter.notifyDataSetChanged();
                mainAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A HEAD toggles the whole group; selecting it clears the single entries of that group.
     */
    private void clickHead(EngineeringTypeResultBean.ListBean head) {
        if (head.isSelected()) {
            head.setSelected(false);
            return;
        }
        boolean[] old = saveGroup(head);
        head.setSelected(true);
        setChildrenSelected(head, false);
        if (getSelectCount() > maxSelectNum) {
            restoreGroup(head, old);
            ToastUtils.showLongToast(maxSelectNotice);
        }
    }

    /**
     * Selecting an entry of a whole-selected group narrows the group to that entry; selecting the
     * last unselected entry of a group turns the group into a whole-group choice.
     */
    private void clickChild(EngineeringTypeResultBean.ListBean child) {
        if (child.isSelected()) {
            child.setSelected(false);
            return;
        }
        EngineeringTypeResultBean.ListBean head = getHead(child);
        if (head == null) {
            child.setSelected(true);
            return;
        }
        boolean[] old = saveGroup(head);
        head.setSelected(false);
        child.setSelected(true);
        if (isAllChildrenSelected(head) && head.getChildren().size() > 1) {
            head.setSelected(true);
            setChildrenSelected(head, false);
        }
        if (getSelectCount() > maxSelectNum) {
            restoreGroup(head, old);
            ToastUtils.showLongToast(maxSelectNotice);
        }
    }

    /**
     * Flags of the head (index 0) and of its children (from index 1), to undo a refused click.
     */
    private boolean[] saveGroup(EngineeringTypeResultBean.ListBean head) {
        List<EngineeringTypeResultBean.ListBean> children = head.getChildren();
        int size = children == null ? 0 : children.size();
        boolean[] flags = new boolean[size + 1];
        flags[0] = head.isSelected();
        for (int i = 0; i < size; i++) {
            flags[i + 1] = children.get(i).isSelected();
        }
        return flags;
    }

    private void restoreGroup(EngineeringTypeResultBean.ListBean head, boolean[] flags) {
        head.setSelected(flags[0]);
        List<EngineeringTypeResultBean.ListBean> children = head.getChildren();
        if (children != null) {
            for (int i = 0; i < children.size() && i + 1 < flags.length; i++) {
                children.get(i).setSelected(flags[i + 1]);
            }
        }
    }

    private void setChildrenSelected(EngineeringTypeResultBean.ListBean head, boolean selected) {
        if (head.getChildren() != null) {
            for (EngineeringTypeResultBean.ListBean child : head.getChildren()) {
                child.setSelected(selected);
            }
        }
    }

    private boolean isAllChildrenSelected(EngineeringTypeResultBean.ListBean head) {
        if (head.getChildren() == null || head.getChildren().size() == 0) {
            return false;
        }
        for (EngineeringTypeResultBean.ListBean child : head.getChildren()) {
            if (!child.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first-level entry whose children hold this object.
     */
    private EngineeringTypeResultBean.ListBean getHead(EngineeringTypeResultBean.ListBean child) {
        for (EngineeringTypeResultBean.ListBean head : mainList) {
            if (head.getChildren() != null && head.getChildren().contains(child)) {
                return head;
            }
        }
        return null;
    }

    /**
     * Choices of one group: 1 for a whole group, else the number of chosen entries.
     */
    private int getSelectCount(EngineeringTypeResultBean.ListBean head) {
        if (head.isSelected()) {
            return 1;
        }
        int count = 0;
        if (head.getChildren() != null) {
            for (EngineeringTypeResultBean.ListBean child : head.getChildren()) {
                if (child.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    // 统计选中数量
    private int getSelectCount() {
        int count = 0;
        for (EngineeringTypeResultBean.ListBean head : mainList) {
            count += getSelectCount(head);
        }
        return count;
    }

    /**
     * Shows the earlier choice: first the list passed as "select_engineering" (matched by id),
     * then the names passed as "selectEngineeringType" (matched by name, entries before groups).
     */
    private void showSelectUI() {
        Serializable extra = getIntent() == null ? null : getIntent().getSerializableExtra(SELECT_ENGINEERING);
        if (extra instanceof List) {
            List<?> orgList = (List<?>) extra;
            LogUtils.e(mTag + "传入的orgList--" + orgList);
            for (Object object : orgList) {
                if (!(object instanceof EngineeringTypeResultBean.ListBean)) {
                    continue;
                }
                EngineeringTypeResultBean.ListBean orgHead = (EngineeringTypeResultBean.ListBean) object;
                if (!orgHead.isSelected()) {
                    continue;
                }
                EngineeringTypeResultBean.ListBean head = findHeadById(orgHead.getId());
                if (head == null) {
                    continue;
                }
                if (orgHead.getSelectNum() > 0) {
                    head.setSelected(true);
                    setChildrenSelected(head, false);
                } else if (orgHead.getChildren() != null && head.getChildren() != null) {
                    for (EngineeringTypeResultBean.ListBean orgChild : orgHead.getChildren()) {
                        if (!orgChild.isSelected()) {
                            continue;
                        }
                        for (EngineeringTypeResultBean.ListBean child : head.getChildren()) {
                            if (child.getId() == orgChild.getId()) {
                                child.setSelected(true);
                            }
                        }
                    }
                }
            }
        }

        if (StringUtils.isNotNull(selectEngineeringType)) {
            for (String s : selectEngineeringType.split("[|,，]")) {
                String name = s.trim();
                if (name.isEmpty()) {
                    continue;
                }
                boolean found = false;
                for (EngineeringTypeResultBean.ListBean head : mainList) {
                    if (head.getChildren() == null || head.isSelected()) {
                        continue;
                    }
                    for (EngineeringTypeResultBean.ListBean child : head.getChildren()) {
                        if (name.equals(child.getCategoryName())) {
                            child.setSelected(true);
                            found = true;
                        }
                    }
                }
                if (!found) {
                    for (EngineeringTypeResultBean.ListBean head : mainList) {
                        if (name.equals(head.getCategoryName())) {
                            head.setSelected(true);
                            setChildrenSelected(head, false);
                        }
                    }
                }
            }
        }
    }

    private EngineeringTypeResultBean.ListBean findHeadById(int id) {
        for (EngineeringTypeResultBean.ListBean head : mainList) {
            if (head.getId() == id) {
                return head;
            }
        }
        return null;
    }

    /**
     * Clears every choice. Only works once the adapters exist.
     */
    private void resetData() {
        for (EngineeringTypeResultBean.ListBean model : list) {
            model.setSelected(false);
        }
        if (subAdapter != null) {
            subAdapter.notifyDataSetChanged();
        }
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first-level entries holding a choice, with their flags set as the callers read
     * them (see the class comment).
     */
    private void complete() {
        ArrayList<EngineeringTypeResultBean.ListBean> selected = new ArrayList<>();
        ArrayList<TeamTypeResultBean.ListBean> selectTeamType = new ArrayList<>();
        for (EngineeringTypeResultBean.ListBean head : mainList) {
            int count = getSelectCount(head);
            if (count == 0) {
                head.setSelectNum(0);
                continue;
            }
            if (head.isSelected()) {
                // whole group: every child counts as chosen
                int childCount = head.getChildren() == null ? 0 : head.getChildren().size();
                head.setSelectNum(Math.max(1, childCount));
                setChildrenSelected(head, true);
            } else {
                head.setSelected(true);
                head.setSelectNum(0);
            }
            selected.add(head);
            selectTeamType.add(toTeamType(head));
        }
        LogUtils.e(mTag + "tv_complete--" + selected.toString());

        Intent intent = new Intent();
        intent.putExtra(SELECT_ENGINEERING, selected);
        intent.putExtra(ENGINEERING_LIST, selected);
        intent.putExtra(SELECT_TEAM_TYPE, selectTeamType);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The same choice as a team type tree entry: the head with its children as leaves (children
     * null) carrying the select flags.
     */
    private TeamTypeResultBean.ListBean toTeamType(EngineeringTypeResultBean.ListBean head) {
        TeamTypeResultBean.ListBean bean = new TeamTypeResultBean.ListBean();
        bean.setId(head.getId());
        bean.setParentId(head.getParentId());
        bean.setCategoryName(head.getCategoryName());
        bean.setSelect(head.isSelected());
        List<TeamTypeResultBean.ListBean> children = new ArrayList<>();
        if (head.getChildren() != null) {
            for (EngineeringTypeResultBean.ListBean child : head.getChildren()) {
                TeamTypeResultBean.ListBean childBean = new TeamTypeResultBean.ListBean();
                childBean.setId(child.getId());
                childBean.setParentId(child.getParentId());
                childBean.setCategoryName(child.getCategoryName());
                childBean.setSelect(child.isSelected());
                children.add(childBean);
            }
        }
        bean.setChildren(children);
        return bean;
    }

    private class MainAdapter extends BaseQuickAdapter<EngineeringTypeResultBean.ListBean, BaseViewHolder> {
        public MainAdapter(int layoutResId, @Nullable List<EngineeringTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EngineeringTypeResultBean.ListBean item) {
            // A whole group shows the number of its entries, e.g. 5 for a group of 5.
            int selectedCount;
            if (item.isSelected()) {
                selectedCount = item.getChildren() == null || item.getChildren().size() == 0 ? 1 : item.getChildren().size();
            } else {
                selectedCount = getSelectCount(item);
            }
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            tvName.setSelected(selectedCount > 0);
            helper.setGone(R.id.tv_count, selectedCount > 0);
            helper.setText(R.id.tv_count, String.valueOf(selectedCount));
        }
    }

    private class SubAdapter extends BaseQuickAdapter<EngineeringTypeResultBean.ListBean, BaseViewHolder> {
        public SubAdapter(int layoutResId, @Nullable List<EngineeringTypeResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EngineeringTypeResultBean.ListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getCategoryName());
            tvName.setSelected(item.isSelected());
            helper.setGone(R.id.iv_selected, item.isSelected());
            // Rows are reused, so the bold flag is set both ways.
            tvName.getPaint().setFakeBoldText(item.getItemType() == EngineeringTypeResultBean.HEAD);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
