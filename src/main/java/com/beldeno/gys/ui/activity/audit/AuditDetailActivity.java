/*
 * Shows why a submitted company or team record was rejected. startActivity packs the record id and
 * a reason text into the Intent. initData reads them back, shows the reason at once, creates the
 * presenter and asks it for the detail. showAuditDetailData later overwrites that same text with
 * the failReason from the result. The empty and error pages built in setupStatusLayoutManager both
 * re-run getData, so a retry relies on id and mPresenter already set by initData; tapping either
 * URL view copies the pc_url string resource to the clipboard.
 */
package com.beldeno.gys.ui.activity.audit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailRequestBean;
import com.beldeno.gys.bean.usercenter.audit.AuditDetailResultBean;
import com.beldeno.gys.mvp.contract.audit.AuditDetailContract;
import com.beldeno.gys.mvp.presenter.audit.AuditDetailPresenter;
import com.beldeno.gys.ui.activity.audit.adapter.AuditListMultiAdapter;
import com.beldeno.gys.ui.activity.base.BaseUIActivity;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class AuditDetailActivity extends BaseUIActivity implements AuditDetailContract.View, View.OnClickListener{
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout swipe_refresh;
    private TextView tv_copy_url;
    private TextView tv_content;
    LinearLayout item_url;

    AuditListMultiAdapter adapter;

    AuditDetailPresenter mPresenter;

    /**
     * Extra keys shared by startActivity and getIntentData; both sides must use these same
     * constants or the values come back as defaults.
     */
    private final static String REFUSEREASON = "refuseReason";
    private final static String ID = "ID";
    /**
     * Record id sent in the detail request; it stays 0 when the Intent lacks the ID extra, because
     * getIntExtra returns its default.
     */
    int id;
    String refuseReason;


    @Override
    public int setLayout() {
        return R.layout.activity_audit_detail;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tb_center = findViewById(R.id.tb_center);
        tv_content = findViewById(R.id.tv_content);
        tv_copy_url = findViewById(R.id.tv_copy_url);
        item_url = findViewById(R.id.item_url);
        swipe_refresh = findViewById(R.id.swipe_refresh);
        swipe_refresh.setColorSchemeResources(R.color.appThemeColor);

        tv_title_center.setText("驳回详情");

        iv_title_left.setOnClickListener(this);
        tv_copy_url.setOnClickListener(this);
        item_url.setOnClickListener(this);
        setupStatusLayoutManager();
    }

    private void setupStatusLayoutManager() {
        // Wraps swipe_refresh so the inherited statusLayoutManager can swap it for an empty or
        // error page; a tap on item_empty or tv_error switches to the loading page and sends the
        // request again.
        statusLayoutManager = new StatusLayoutManager.Builder(swipe_refresh)
                .setEmptyLayout(inflate(R.layout.page_empty))
                .setEmptyClickViewID(R.id.item_empty)
                .setErrorLayout(inflate(R.layout.page_error))
                .setErrorClickViewID(R.id.tv_error)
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
                }).build();
    }

    @Override
    protected void initData() {
        getIntentData();

        // Reuses an existing presenter, so repeated initData calls keep a single instance.
        if (mPresenter == null) {
            mPresenter = new AuditDetailPresenter(this);
        }

        getData();
    }

    /**
     * Entry point used by the company and team adapters; the id and text become extras that
     * getIntentData reads back.
     */
    public static void startActivity(Context context, int idParams,String refuseReason) {
        Intent intent = new Intent(context, AuditDetailActivity.class);
        intent.putExtra(ID, idParams);
        intent.putExtra(REFUSEREASON, refuseReason);
        context.startActivity(intent);
    }

    private void getIntentData() {
        Intent intent = getIntent();

        if (intent != null) {
            id = intent.getIntExtra(ID, 0);
            refuseReason = intent.getStringExtra(REFUSEREASON);
            LogUtils.e(mTag + "refuseReason--" + refuseReason);
            // The text is shown before any request returns; string concatenation turns a null
            // extra into the text "null" instead of passing null on.
            UIUtils.setText(tv_content,"" + refuseReason);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Sends only the id; the answer arrives through showAuditDetailData, so id must be set before
     * the first call.
     */
    private void getData() {
        AuditDetailRequestBean bean = new AuditDetailRequestBean();
        bean.setId(id);
        mPresenter.requestAuditDetail(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;

            case R.id.tv_copy_url:
            // Both the link text and its surrounding row copy the same URL resource.
            case R.id.item_url://复制网址
                copyStr(getString(R.string.pc_url));
                break;

        }
    }

    //copy string to clipboard
    public boolean copyStr(String copyStr) {
        // Returns true and toasts success once the clip is set; any exception, including a
        // NullPointerException from a null ClipboardManager, is caught, toasted and reported as
        // false.
        try {
            ClipboardManager cm = (ClipboardManager) this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showLongToast("网址已复制");
            return true;
        } catch (Exception e) {
            ToastUtils.showLongToast("网址复制失败");
            return false;
        }
    }

    @Override
    public void showAuditDetailData(AuditDetailResultBean resultData) {
        // Replaces the reason taken from the Intent with the server's failReason.
        String failReason = resultData.getFailReason();
        UIUtils.setText(tv_content,failReason);
    }

}
