/*
 * Two-pane category picker. It requests business-condition data through the presenter, then
 * flattens first-level categories into the left list and all their children into a single right
 * list, with each child tagged by its parent's name. Tapping a left row scrolls the right list to
 * that parent's first child. Scrolling the right list updates the floating header text and the
 * left highlight. The moveToTop and index fields carry a pending "bring to top" step from
 * moveToPosition_R to the scroll listener. LAdapter.fromClick stops the scroll listener from
 * changing the left highlight after a left tap, until the user touches the right list. Tapping a
 * right row toggles its selected flag. The loading and error overrides are empty, so the base
 * class indicators, toast and login redirect do not run on this screen.
 */
package com.beldeno.gys.ui.activity.businesscondition;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.SimpleRequestBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.mvp.contract.BusinessConditionContract;
import com.beldeno.gys.mvp.presenter.BusinessConditionPresenter;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营状况
 */
public class BusinessConditionActivity1 extends BaseUICheckActivity implements BusinessConditionContract.View, View.OnClickListener {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_center_subhead;

    private Toolbar tb_center;

    private RecyclerView rvLeft;
    private RecyclerView rvRight;

    /**
     * Both adapters are created only in showBusinessConditionData, so they stay null until data
     * arrives.
     */
    private RAdapter rAdapter;
    private LAdapter lAdapter;

    /**
     * 悬浮的View
     */
    private TextView tv_header;
    /**
     * Looked up here, but the rest of this class uses only tv_header.
     */
    private FrameLayout stick_header;

    BusinessConditionPresenter mPresenter;
    List<BusinessConditionResultBean.ListBean> typeList;
    /**
     * Holds the flattened lists that back both adapters; the adapters are given these list objects
     * directly.
     */
    LinkBean linkBean;

    @Override
    public int setLayout() {
        return R.layout.activity_business_condition_1;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_center_subhead = findViewById(R.id.tv_title_center_subhead);

        tb_center = findViewById(R.id.tb_center);

        rvLeft = findViewById(R.id.rv1);
        rvRight = findViewById(R.id.rv2);

        tv_header = findViewById(R.id.tv_header);
        stick_header = findViewById(R.id.stick_header);

        iv_title_left.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Sends an empty request bean. Nothing is shown until showBusinessConditionData receives a
        // result.
        mPresenter = new BusinessConditionPresenter(this);
        SimpleRequestBean bean = new SimpleRequestBean();
        mPresenter.requestBusinessCondition(bean);
    }

    @Override
    public void showBusinessConditionData(BusinessConditionResultBean resultData) {
        typeList = resultData.getList();
        // On a null or empty list the method returns before creating adapters or listeners, so
        // both panes stay blank.
        if (typeList == null || typeList.size() <= 0) {
            LogUtils.e(mTag + "showBusinessConditionData--typeList == null");
            return;
        }


        //============组合数据===Start========
        linkBean = new LinkBean();
        linkBean.itemLefList = new ArrayList<>();
        linkBean.itemRightList = new ArrayList<>();
        LinkBean.ItemL itemL;
        LinkBean.ItemR itemR;
        // Example: parent A with children a1 and a2, and parent B with child b1, gives the left
        // list [A, B] and the right list [a1(A), a2(A), b1(B)]. Each parent's children list is
        // read directly, so it must be non-null; an empty one adds a left row with no right rows.
        for (int i = 0; i < typeList.size(); i++) {
            itemL = new LinkBean.ItemL();
            BusinessConditionResultBean.ListBean oneLevelBean = this.typeList.get(i);
            itemL.setCategoryName(oneLevelBean.getCategoryName());
            itemL.setId(oneLevelBean.getId());
            linkBean.itemLefList.add(itemL);

            List<BusinessConditionResultBean.ListBean.ChildrenBean> twoLevelList = oneLevelBean.getChildren();
            for (int j = 0; j < twoLevelList.size(); j++) {
                BusinessConditionResultBean.ListBean.ChildrenBean twoLevelBean = twoLevelList.get(j);
                itemR = new LinkBean.ItemR();
                itemR.setCategoryParentName(oneLevelBean.getCategoryName());
                itemR.setCategoryName(twoLevelBean.getCategoryName());
                itemR.setId(twoLevelBean.getId());
                linkBean.itemRightList.add(itemR);
            }
        }
        //============组合数据===End========
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        // Binding lets LAdapter.moveToPosition reach rvLeft through getRecyclerView(); RAdapter is
        // not bound because it never scrolls its own list.
        lAdapter = new LAdapter(R.layout.item_select_business_condition_one_level_1, linkBean.itemLefList);
        lAdapter.bindToRecyclerView(rvLeft);
        rvLeft.setAdapter(lAdapter);
        rAdapter = new RAdapter(R.layout.item_select_business_condition_two_level_2, linkBean.itemRightList);
        rvRight.setAdapter(rAdapter);

        // The listeners refer to lAdapter and rAdapter, so they can only be attached after both
        // are created.
        rvListener();
    }

    /**
     * Set when the target item lies below the visible range; the next onScrolled call consumes it
     * to finish the scroll.
     */
    private boolean moveToTop = false;

    /**
     * 左边点击,右边跟着动
     * 右边移动到可看顶端
     */
    private void rvListener() {
        //左边的点击listener，右边的id找到，去改变recyclerView的偏移
        lAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //没有右sideRecyclerView没有在滚动时，可以通过index去移动recyclerView
                //不然会造成bug
                if (rvRight.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // 点击左侧时，让左侧处于选中状态
                lAdapter.fromClick = true;
                lAdapter.setChecked(position);
                String s = lAdapter.getData().get(position).getCategoryName();
                // Finds the first right item whose parent name matches, so names act as keys; in
                // the example above, tapping B gives index 2. A parent with no children finds
                // nothing, and the list does not move.
                for (int i = 0; i < rAdapter.getData().size(); i++) {
                    if (TextUtils.equals(s, rAdapter.getData().get(i).getCategoryParentName())) {
                        //找到右侧对应项
                        index = i;
                        moveToPosition_R(index);
                        break;
                    }
                }
            }
        });

        rvRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvRight.getLayoutManager();


                //需要置顶时继续滚动到置顶，否则更新悬浮标题和左侧选中项
                if (moveToTop) {
                    moveToTop = false;
                    // 获取要置顶的项在当前屏幕的位置，index是记录的要置顶项在RecyclerView中的位置
                    int m = index - layoutManager.findFirstVisibleItemPosition();
                    if (m >= 0 && m <= layoutManager.getChildCount()) {
                        // 获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = layoutManager.getChildAt(m).getTop();
                        // 最后的移动
                        rvRight.smoothScrollBy(0, top);
                    }
                } else {
                    // This local shadows the index field, so the pending-scroll target is left
                    // untouched. The header and left highlight follow the first visible right
                    // item.
                    int index = layoutManager.findFirstVisibleItemPosition();
                    // 对tv_header进行设置
                    tv_header.setText(rAdapter.getData().get(index).getCategoryParentName());
                    // 左侧高亮更新
                    lAdapter.setToPosition(rAdapter.getData().get(index).getCategoryParentName());
                }
            }
        });

        rvRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触碰到右侧时，要右侧项被选中，不能让左侧主动触发
                lAdapter.fromClick = false;
                return false;
            }
        });
    }

    /**
     * Position in the right list of the item last requested by a left tap.
     */
    private int index;

    /**
     * RecyclerView移动到当前位置
     *
     * @param index 要移动到的位置
     */
    private void moveToPosition_R(int index) {
        // Example with items 5 to 12 visible: target 3 scrolls straight there and lands at the
        // top. Target 8 gives m = 3 and a smooth scroll by child 3's top. Target 20 uses
        // scrollToPosition plus moveToTop, so onScrolled completes the move.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvRight.getLayoutManager();
        // 获取第一个可见view的位置
        int f = layoutManager.findFirstVisibleItemPosition();
        // 获取最后一个可见view的位置
        int l = layoutManager.findLastVisibleItemPosition();
        // 如果点击item在第一个可见项之上
        if (index <= f) {
            // 直接移动到
            layoutManager.scrollToPosition(index);
            /**
             * 如果点击的位置在可见范围内
             * 获取要置顶的项在当前屏幕的位置
             */
        } else if (index <= l) {
            // Converts the adapter position into a child index among the currently laid-out views.
            int m = index - f;
            if (m >= 0 && m <= layoutManager.getChildCount()) {
                // 获取要置顶的项顶部离RecyclerView顶部的距离
                int top = layoutManager.getChildAt(m).getTop();
                // 最后的移动
                rvRight.smoothScrollBy(0, top);
            }
        } else {
            // The flag is set before scrolling so that the onScrolled triggered by this jump sees
            // it.
            moveToTop = true;
            // 如果要置顶项在当前显示的的最后一项的后面
            layoutManager.scrollToPosition(index);
        }
    }

    /**
     * The only click wiring, the back button, is done in initView instead.
     */
    @Override
    public void initListener() {

    }

    private void calculateSelectNum() {

    }

    /**
     * These empty overrides replace the base behaviour, so presenter calls neither touch
     * swipe_refresh nor toast or redirect to login.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showError(String msg) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }


    /************************
     * 填充adapter
     ************************/

    class LAdapter extends BaseQuickAdapter<LinkBean.ItemL, BaseViewHolder> {
        /**
         * Defaults to 0, so the first left row starts highlighted before any tap or scroll.
         */
        private int checked;    //选中的项
        public boolean fromClick; //是否是点击左侧触发的item选中事件

        public LAdapter(int layoutResId, List<LinkBean.ItemL> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LinkBean.ItemL item) {
            int position = helper.getPosition();
            TextView tv_one_level_name = helper.getView(R.id.tv_one_level_name);
            tv_one_level_name.setText(item.getCategoryName());
            // The highlight is decided by matching the bound position against checked, so it
            // follows rebinds.
            if (checked == position) {
                UIUtils.setTextColor(tv_one_level_name, "#4179EF");
                tv_one_level_name.setBackgroundResource(R.color.white);
            } else {
                UIUtils.setTextColor(tv_one_level_name, "#323233");
                tv_one_level_name.setBackgroundResource(R.color.white_grey);
            }
        }

        public void setChecked(int checked) {
            this.checked = checked;
            // Rebinding every row is what clears the old highlight and draws the new one.
            notifyDataSetChanged();
        }

        public void setToPosition(String title) {
            LogUtils.e(mTag + "LAdapter--setToPosition");
            if (fromClick) {    // 当点击左侧时，不可触发此事件，否则和点击事件冲突
                return;
            }
            // 判断是否需要更新RecyclerView
            if (TextUtils.equals(title, getData().get(checked).getCategoryName())) {
                return;
            }
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // Linear search by category name, then highlight the match and keep it in view.
            for (int i = 0; i < getData().size(); i++) {
                if (TextUtils.equals(getData().get(i).getCategoryName(), title)) {
                    LogUtils.e(mTag + "LAdapter--equals");
                    setChecked(i);
                    moveToPosition(i);
                    break;
                }
            }
        }

        private void moveToPosition(int index) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            // 获取第一个和最后一个可见的位置
            int f = linearLayoutManager.findFirstVisibleItemPosition();
            int l = linearLayoutManager.findLastVisibleItemPosition();
            // 如果点击的位置比第一个可见项还前，或者比最后一项还靠后
            if (index <= f || index >= l) {
                linearLayoutManager.scrollToPosition(index);
            }
        }
    }

    class RAdapter extends BaseQuickAdapter<LinkBean.ItemR, BaseViewHolder> {

        public RAdapter(int resLayout, List<LinkBean.ItemR> data) {
            super(resLayout, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final LinkBean.ItemR item) {
            int position = helper.getPosition();

            TextView tv_two_level_name = helper.getView(R.id.tv_two_level_name);
            tv_two_level_name.setText(item.getCategoryName());
            // Selection state lives in the bean, so it survives rebinds and recycling.
            boolean select = item.isSelect();
            if (select) {
                UIUtils.setTextColor(tv_two_level_name, "#4179EF");
                tv_two_level_name.setBackgroundResource(R.color.white);
            } else {
                UIUtils.setTextColor(tv_two_level_name, "#323233");
                tv_two_level_name.setBackgroundResource(R.color.white_grey);
            }


            // 分组标题
            FrameLayout headLayout = helper.getView(R.id.stick_header);
            TextView tvHead = helper.getView(R.id.tv_header);
            // A header appears on the first row and wherever the parent changes. For [a1(A),
            // a2(A), b1(B)], rows 0 and 2 show headers "A" and "B".
            if (position == 0) {
                // 当检测到是首项时，总要显示标题
                headLayout.setVisibility(View.VISIBLE);
                tvHead.setText(item.getCategoryParentName());
            } else {
                // 如果和上一项属于同一个一级分类，则不显示标题
                if (TextUtils.equals(getData().get(position).getCategoryParentName(), getData().get(position - 1).getCategoryParentName())) {
                    headLayout.setVisibility(View.GONE);
                } else {
                    // 否则就是新的一级分类，需要显示标题
                    headLayout.setVisibility(View.VISIBLE);
                    tvHead.setText(item.getCategoryParentName());
                }
            }


            // A new listener is set on every bind, so it always toggles the item bound to this
            // view at that moment.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去反
                    item.setSelect(!item.isSelect());
                    // Rebinds all rows so the toggled row's colours redraw.
                    notifyDataSetChanged();

                    calculateSelectNum();
                    ToastUtils.showLongToast(item.getCategoryName());
                }
            });
        }
    }

}
