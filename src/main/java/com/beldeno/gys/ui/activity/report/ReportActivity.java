/*
 * Report screen: the user picks one problem category from a tag flow, writes a description of up
 * to 200 characters, and attaches up to three images. initData fills the category lists, builds
 * the tags, reads type and id from the Intent and then sets up the image grid. On confirm, getData
 * uploads the chosen images one by one, checks the description and category, fills a
 * ReportRequestBean and sends it through ReportPresenter. The presenter calls showReportData on
 * success, which shows a toast and closes the screen one second later.
 */
package com.beldeno.gys.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.aop.annotation.NoDoubleClick;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.TimeUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.report.QuestionTypeBean;
import com.beldeno.gys.bean.report.ReportRequestBean;
import com.beldeno.gys.bean.report.ReportResultBean;
import com.tormevex.lib_gys.ui.view.imagepicker.FullyGridLayoutManager;
import com.tormevex.lib_gys.ui.view.imagepicker.GlideEngine;
import com.tormevex.lib_gys.ui.view.imagepicker.GridImageAdapter;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.beldeno.gys.mvp.contract.ReportContract;
import com.beldeno.gys.mvp.presenter.ReportPresenter;
import com.beldeno.gys.ui.activity.base.BaseUICheckActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 举报页面
 * <p>
 * 根据类型确定提交的团队id
 */
public class ReportActivity extends BaseUICheckActivity implements ReportContract.View, View.OnClickListener {


    ReportPresenter mPresenter;
    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;
    private TagFlowLayout id_flowlayout;
    private EditText et_question_desc;
    private TextView tv_text_count;
    private TextView tv_date;
    //上传图片
    private RecyclerView recycler_upload;
    private PopupWindow pop;
    private TextView tv_confirm;
    private LinearLayout item_bottom_chat;
    boolean islMaxCount;
    /**
     * questionTypeBeanList and questionTypeNameList must keep the same order: the tags show names
     * by index, while getData reads the name to submit from the bean list at the selected index.
     */
    List<QuestionTypeBean> questionTypeBeanList = new ArrayList<>();
    List<Integer> questionTypeIdList = new ArrayList<>();
    List<String> questionTypeNameList = new ArrayList<>();
    List<Integer> tempQuestionTypeIdPostionList = new ArrayList<>();
    /**
     * Null means no category is selected; getData refuses to submit while it is null.
     */
    Integer questionTypeSelectPosition;
    /**
     * One limit shared by the grid adapter and the gallery picker, so neither lets the user choose
     * more than three images.
     */
    private int maxSelectNum = 3;
    UploadHelper uploadHelperInstance;

    List<String> imageUrlList = new ArrayList<>();
    GridImageAdapter gridImageAdapter;
    //举报类型：1提交business_id为团队id，2提交company_id为团队id
    int type;
    /**
     * Both ids receive the same Intent value in startActivity; type decides which one is sent as
     * the team id.
     */
    int business_id;
    int company_id;
    private static final String BUSINESS_ID = "business_id";
    private static final String COMPANY_ID = "company_id";
    private static final String TYPE = "type";

    @Override
    public int setLayout() {
        return R.layout.activity_report;
    }


    @Override
    protected void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);
        id_flowlayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        et_question_desc = (EditText) findViewById(R.id.et_question_desc);
        tv_text_count = (TextView) findViewById(R.id.tv_text_count);
        tv_date = (TextView) findViewById(R.id.tv_date);
        recycler_upload = (RecyclerView) findViewById(R.id.recycler_upload);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        item_bottom_chat = (LinearLayout) findViewById(R.id.item_bottom_chat);
        tv_title_center.setText("举报");
        iv_title_left.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // The category lists are filled before initFlow because the tag adapter is built over
        // questionTypeNameList and reads it when the tags are drawn.
        mPresenter = new ReportPresenter(this);
        questionTypeBeanList.add(new QuestionTypeBean("敏感言论", 0));
        questionTypeBeanList.add(new QuestionTypeBean("内容虚假", 1));
        questionTypeBeanList.add(new QuestionTypeBean("违法行为", 2));
        questionTypeBeanList.add(new QuestionTypeBean("收取费用", 3));
        questionTypeBeanList.add(new QuestionTypeBean("其他违规", 4));
        questionTypeNameList.add("敏感言论");
        questionTypeNameList.add("内容虚假");
        questionTypeNameList.add("违法行为");
        questionTypeNameList.add("收取费用");
        questionTypeNameList.add("其他违规");
        //当前日期
        UIUtils.setText(tv_date, TimeUtils.getCurYearMonthDay());
        //问题分类
        initFlow();

        //接收数据
        getIntentData();

        uploadHelperInstance = UploadHelper.getInstance();
        initUploadImage();
    }

    /**
     * 图片选择：最多 maxSelectNum 张，提交时逐张上传
     */
    private void initUploadImage() {
        // Four thumbnails per row; the grid adapter adds its own add-picture slot until the
        // maximum is reached.
        recycler_upload.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(mContext, new ArrayList<LocalMedia>());
        gridImageAdapter.setSelectMax(maxSelectNum);
        recycler_upload.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Previews the tapped image among all currently selected ones, starting at the
                // tapped position.
                PictureSelector.create(ReportActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, gridImageAdapter.getData());
            }

            @Override
            public void openPicture() {
                // The current selection is passed back in so the gallery opens with it already
                // ticked; request code 188 must match the check in onActivityResult.
                PictureSelector.create(ReportActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(maxSelectNum)
                        .setSelectedData(gridImageAdapter.getData())
                        .forResult(188);
            }
        });
    }

    /**
     * The same id goes into both extras, so the screen works for either report type without the
     * caller knowing which field is used.
     */
    public static void startActivity(Context context, int type, int id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(BUSINESS_ID, id);
        intent.putExtra(COMPANY_ID, id);
        context.startActivity(intent);
    }

    /**
     * 接收数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0, so type 0 leaves the team id unset in getData.
            type = intent.getIntExtra(TYPE, 0);
            business_id = intent.getIntExtra(BUSINESS_ID, 0);
            company_id = intent.getIntExtra(COMPANY_ID, 0);
        }
    }


    @Override
    protected void initListener() {
        et_question_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter trace: typing the 199th character arms islMaxCount; reaching 200 then
                // shows the toast once and clears the flag. Deleting back to 199 arms it again,
                // while a paste that jumps straight past 199 shows no toast.
                int detailLength = s.length();
                tv_text_count.setText(detailLength + "/200");
                if (detailLength == 199) {
                    islMaxCount = true;
                }
                if (detailLength == 200 && islMaxCount) {
                    ToastUtils.showLongToast("已达到最大输入上限!");
                    islMaxCount = false;
                }
            }
        });

    }

    /**
     * 点击事件多重判断，防止多次点击事件，只有一次事件能进行
     *
     * @param v
     */
    @Override
    @NoDoubleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_confirm:
                //点击提交按钮
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * 关闭pop窗口
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery picker with request code 188 is handled; a
        // cancel leaves the current images unchanged.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            // The picker returns the full selection, including images passed in through
            // setSelectedData, so the old list is replaced rather than appended to, which avoids
            // duplicates.
            gridImageAdapter.getData().clear();
            gridImageAdapter.getData().addAll(result);
            gridImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传选中的图片，得到图片地址列表
     */
    private void uploadImage() {
        // Cleared first so that a second submit does not keep the URLs from an earlier attempt.
        imageUrlList.clear();
        for (LocalMedia localMedia : gridImageAdapter.getData()) {
            // The real file path is preferred, and the media path is used when the real path is
            // null.
            String path = localMedia.getRealPath() != null ? localMedia.getRealPath() : localMedia.getPath();
            // Each upload runs in turn on the calling thread, and the returned string is stored in
            // selection order.
            imageUrlList.add(UploadHelper.uploadImage(path));
        }
    }

    /**
     * 提交举报
     */
    private void getData() {
        // Images are uploaded before the checks below, so a submit that fails validation has still
        // uploaded them.
        uploadImage();
        // A true result from checkEditTextInput stops the submit; the hint text names the field
        // for the prompt.
        if (checkEditTextInput(et_question_desc, "你的建议或遇到的问题")) {
            return;
        }
        if (questionTypeSelectPosition == null) {
            ToastUtils.showLongToast("请选择举报问题分类");
            return;
        }
        ReportRequestBean bean = new ReportRequestBean();
        bean.setIssueDesc(UIUtils.getEditText(et_question_desc));
        // The index from the tag click picks the bean, e.g. tapping the third tag gives position 2
        // and sends "违法行为".
        bean.setIssueTypeName(questionTypeBeanList.get(questionTypeSelectPosition).getName());
        bean.setPicUrls(imageUrlList);
        bean.setType(type);
        // Type 1 sends business_id and type 2 sends company_id; any other type sends no team id.
        if (type == 1) {
            bean.setTeamId(business_id);
        } else if (type == 2) {
            bean.setTeamId(company_id);
        }


        // The result returns through showReportData; the loading callbacks below do nothing here.
        mPresenter.requestReport(bean);
    }


    @Override
    public void showReportData(ReportResultBean resultData) {
        // finish is posted to mHandler with a 1000 ms delay so the toast is seen before the screen
        // closes.
        ToastUtils.showLongToast("提交成功");
        //延迟消失
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();

            }
        }, 1000);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    /**
     * 初始化问题描述分类标签
     */
    private void initFlow() {
        // 设置Adapter
        LayoutInflater mInflater = LayoutInflater.from(this);
        TagFlowLayout mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        TagAdapter<String> mAdapter = new TagAdapter<String>(questionTypeNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flow_report,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(mAdapter);
        // Collecting preselected positions into a set removes duplicates before they are passed to
        // setSelectedList.
        HashSet<Integer> mCheckedPosList = new HashSet<>();

        LogUtils.e("setSelectedList--questionTypeBeanList:" + questionTypeBeanList.toString());
        Integer preSelect;
        for (int i = 0; i < tempQuestionTypeIdPostionList.size(); i++) {
            preSelect = tempQuestionTypeIdPostionList.get(i);
            mCheckedPosList.add(preSelect);
        }
        int size = mCheckedPosList.size();

        // The selection must be set after setAdapter so that the preselected tags show as checked.
        mAdapter.setSelectedList(mCheckedPosList);
        // Only the last tapped position is kept. Tapping an already selected tag unselects it; the
        // position then falls back to a tag still selected, or none.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //即为选中的位置
                questionTypeSelectPosition = mFlowLayout.getSelectedList().contains(position) ? Integer.valueOf(position)
                        : mFlowLayout.getSelectedList().isEmpty() ? null : mFlowLayout.getSelectedList().iterator().next();
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
    }

}
