/*
 * Shows the face-to-face chat record list in a pull-to-refresh RecyclerView backed by
 * ChatRecordAdapter. Paging state lives in pageNo: each load-more trigger at the end of the list
 * raises it by one, and a pull-down refresh resets it to pageStartIndex. The back button closes
 * the screen, and tapping the title opens ChatDetailActivity.
 */
package com.beldeno.gys.ui.activity.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldeno.gys.R;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;
import com.beldeno.gys.ui.activity.chat.adapter.ChatRecordAdapter;

//面聊记录页面
public class ChatRecordActivity extends BaseUIActivity implements View.OnClickListener {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;

    /**
     * Pages are counted from 1. pageNo starts equal to pageStartIndex, and pageSize is 10 rows per
     * page.
     */
    int pageStartIndex = 1;
    int pageNo = pageStartIndex;
    int pageSize = 10;
    ChatRecordAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_chat_record;
    }

    @Override
    protected void initView() {

        iv_title_left = (ImageButton)findViewById(R.id.iv_title_left);
        tv_title_center = (TextView)findViewById(R.id.tv_title_center);
        tb_center = (Toolbar)findViewById(R.id.tb_center);
        recyclerview = (RecyclerView)findViewById(R.id.recyclerview);
        swipe_refresh = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
        // The refresh spinner uses the app's theme colour.
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        tv_title_center.setText("面聊记录");

        iv_title_left.setOnClickListener(this);
        // The title is also clickable, and onClick routes it to the detail screen.
        tv_title_center.setOnClickListener(this);

        // The adapter starts with null data, so the list opens empty. Rows use the
        // item_search_business layout that ChatRecordAdapter fills.
        adapter = new ChatRecordAdapter(R.layout.item_search_business, null);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Binding the adapter to the RecyclerView lets it attach its load-more footer to this
        // list.
        adapter.bindToRecyclerView(recyclerview);
        // Keeps load-more off while the rows shown do not fill a whole page.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Each end-of-list trigger moves to the next page, so pageNo goes 1 → 2 → 3 over
                // three triggers.
                pageNo++;
            }
        }, recyclerview);

    }

    @Override
    protected void initData() {


    }


    @Override
    protected void initListener() {

        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at the first page. If pages up to 3 were reached, pageNo
                // goes back to 1.
                pageNo = pageStartIndex;

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_center:
                // Uses the base activity's startActivity overload that takes a class.
                startActivity(ChatDetailActivity.class);
                break;

        }
    }
}
