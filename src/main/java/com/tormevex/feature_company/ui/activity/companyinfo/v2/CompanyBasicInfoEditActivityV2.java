/*
 * Shows a company's basic profile and lets the user edit it and submit it for audit. The
 * presenter's query result fills a header and a single-item RecyclerView, and its fields are
 * merged into the CompanyCacheService cache. Child screens and pickers report back through
 * onActivityResult and update resultData, the cache or the selected-image lists. Submitting runs
 * as a chain: a cache check, then an image upload, then submitAudit. That sends an update request,
 * and its callback then sends the audit commit. submitAudit converts resultData, so the query
 * result has to arrive before the user submits.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v2;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoCheckCommitRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryMultiResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.local.CompanyCacheService;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoAllContract;
import com.tormevex.feature_company.mvp.presenter.companybasicinfo.CompanyBasicInfoAllPresenter;
import com.tormevex.feature_company.ui.activity.companyinfo.v2.adapter.CompanyBasicInfoEditMultiAdapter;
import com.tormevex.feature_company.ui.activity.type.bean.BusinessConditionResultBean;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.bean.SimpleResultBean;
import com.tormevex.lib_gys.ui.activity.BaseUIActivity;
import com.tormevex.lib_gys.ui.view.imagepicker.GridImageAdapter;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.tormevex.lib_gys.utils.LoadingUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 公司基础信息编辑页 v2
 */
@Route(path = "/company/CompanyBasicInfoEditActivityV2")
public class CompanyBasicInfoEditActivityV2 extends BaseUIActivity implements View.OnClickListener, CompanyBasicInfoAllContract.View {

    //intent参数
    private static final String SELECT_CERTIFICATION = "selectCertificationId";
    /**
     * Intent extra key for the description text returned by the description editor;
     * handleCompanyDesc reads it as a Serializable.
     */
    private static final String COMPANY_DESC = "COMPANY_DESC";

    //请求码
    private static final int SELECT_CERTIFICATION_REQUEST_CODE = 110;
    /**
     * These request codes are passed to the adapter, which starts the pickers and editors.
     * onActivityResult matches the same codes to route each result.
     */
    private static final int SELECT_COMPANY_PHOTOS_REQUEST_CODE = 111;
    private static final int SELECT_BUSINESS_LICENSE_REQUEST_CODE = 112;
    private static final int COMPANY_DESC_REQUEST_CODE = 113;

    LinearLayout item_bottom;
    TextView tv_cancel;
    TextView tv_edit_info;
    TextView tv_submit_audit;
    TextView tv_title_right;
    private TextView tv_title_center;
    private ImageButton iv_title_left;
    private Toolbar tb_center;
    private TextView tv_top_info_none;
    private LinearLayout item_top_info;

    private CircleImageView iv_avatar;
    private TextView tv_company_name;
    private ImageView iv_team;
    private TextView tv_company_tag;
    private ImageView iv_phone;
    private TextView tv_phone;

    private RecyclerView recyclerview;

    /**
     * Local copy of the cached profile. initData, showCompanyBasicInfoQueryData and setHeaderInfo
     * each replace it with the latest cache contents.
     */
    CompanyBasicInfoInsertRequestBean companyBasicInfoCacheBean;//公司信息缓存
    /**
     * Holds the last non-null query result. The certification and description handlers edit it in
     * place, the adapter renders it, and submitAudit serializes it as the base of the update
     * request.
     */
    CompanyBasicInfoQueryResultBean resultData;//页面数据
    CompanyBasicInfoEditMultiAdapter adapter;
    CompanyBasicInfoAllPresenter mPresenter;
    /**
     * Comma-joined third-level names of the chosen certifications, read first from the cache. It
     * is cleared when the server returns no aptitudes and is rebuilt by handleCertification.
     */
    String selectCertification;//选中的资质
    UploadHelper uploadHelperInstance;// 阿里云上传调度类

    //权限
    IAppLocalConfig localConfig;
    /**
     * JSON array of permission strings, read from local config in initData.
     */
    String permissions;
    String companyInfoPermissionNotice = "请联系管理员开通企业权限";
    /**
     * Starts false and is set only by the permission loop in initData. When it stays false, both
     * the edit and submit buttons show companyInfoPermissionNotice instead of acting.
     */
    boolean companyEditEnable;//编辑按钮
    String companyNatureStr;//公司类型
    //公司id
    int companyId;

    //全局变量
    boolean isSelectBusinessLicense;//是否选择过营业执照

    boolean isSelectCompanyPhoto;//是否选择过公司相册

    /**
     * Images currently shown in the license grid. They start as server URLs wrapped as LocalMedia
     * and are replaced wholesale by each picker result; uploadImage reads them.
     */
    List<LocalMedia> selectBusinessLicenseList = new ArrayList<>();//已选的营业执照图片
    List<LocalMedia> selectCompanyPhotoList = new ArrayList<>();//已选的公司相册图片

    /**
     * URLs returned by the photo upload, turned into CompanyPhotosBean entries by submitAudit.
     */
    List<String> companyPhotoImageUrlList = new ArrayList<>();//公司相册

    List<String> businessLicenseImageUrlList = new ArrayList<>();//营业执照

    /**
     * Paths chosen by uploadImage from the selected LocalMedia. They are rebuilt on every submit
     * and handed to UploadHelper.
     */
    List<String> toBeUploadedCompanyPhotoList = new ArrayList<>();

    List<String> toBeUploadedBusinessLicenseList = new ArrayList<>();

    @Override
    public int setLayout() {
        // ARouter injection runs here, before the layout is inflated, so any injected fields exist
        // before initView and initData.
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_company_basic_info_edit_v2;
    }

    @Override
    public void initView() {
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_center = findViewById(R.id.tv_title_center);
        tv_title_right = findViewById(R.id.tv_title_right);
        tb_center = findViewById(R.id.tb_center);

        tv_top_info_none = findViewById(R.id.tv_top_info_none);

        //头部
        tv_company_name = findViewById(R.id.tv_company_name);
        iv_team = findViewById(R.id.iv_team);
        tv_company_tag = findViewById(R.id.tv_company_tag);
        iv_phone = findViewById(R.id.iv_phone);
        tv_phone = findViewById(R.id.tv_phone);
        item_top_info = findViewById(R.id.item_top_info);
        iv_avatar = findViewById(R.id.iv_avatar);

        recyclerview = findViewById(R.id.recyclerview);

        tv_edit_info = findViewById(R.id.tv_edit_info);

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_submit_audit = findViewById(R.id.tv_submit_audit);

        item_bottom = findViewById(R.id.item_bottom);

        // The loading overlay views are looked up here so showUploadLoading and
        // dismissUploadLoading can use them during uploads.
        item_loading = findViewById(R.id.item_loading);
        iv_loading = findViewById(R.id.iv_loading);

        tv_title_center.setText("企业信息");
        tv_title_right.setText("预览");
        tv_title_right.setVisibility(View.VISIBLE);

        iv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_submit_audit.setOnClickListener(this);
        tv_edit_info.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        uploadHelperInstance = UploadHelper.getInstance();

        // The presenter calls back into this activity through the View contract methods below.
        mPresenter = new CompanyBasicInfoAllPresenter(this);
        //请求数据
        CompanyBasicInfoQueryRequestBean bean = new CompanyBasicInfoQueryRequestBean();
        // The empty request bean asks for the current company. The result comes back through
        // showCompanyBasicInfoQueryData, which overwrites several cached fields that are read just
        // below.
        mPresenter.requestCompanyBasicInfoQuery(bean);

        //缓存
        companyBasicInfoCacheBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        // When nothing is cached yet, an empty bean is used so that getSelectCertification and
        // later reads have an object to work on.
        if (companyBasicInfoCacheBean == null) {
            companyBasicInfoCacheBean = new CompanyBasicInfoInsertRequestBean();
        }
        //已选资质
        selectCertification = companyBasicInfoCacheBean.getSelectCertification();
        LogUtils.e(mTag + "initData--selectCertification:" + selectCertification);

        //权限
        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(), IAppLocalConfig.class);
        permissions = localConfig.getPermissions("");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // If parsing gives null or an empty list, the loop is skipped and editing stays disabled.
        List<String> permissionList = new Gson().fromJson(permissions, type);

        if (permissionList != null && permissionList.size() > 0) {
            // Later entries win, because each match overwrites the flag. For example,
            // ["apptenant:company:all", "apptenant:company:query"] ends with false, and the
            // reverse order ends with true. If neither string appears, the flag stays false.
            for (int i = 0; i < permissionList.size(); i++) {
                String s = permissionList.get(i);
                if ("apptenant:company:query".equals(s)) {
                    companyEditEnable = false;
                }
                if ("apptenant:company:all".equals(s)) {
                    companyEditEnable = true;
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.tv_title_right) {
            // companyId is whatever the query or the cache last set; it is 0 if neither has run.
            CompanyBasicInfoPreviewActivityV2.startActivity(mContext,companyId);
        } else if (id == R.id.tv_edit_info) {
            if (!companyEditEnable) {
                ToastUtils.showLongToast(companyInfoPermissionNotice);
                return;
            }
            // The child screen edits the cached basic info. On return, onRestart calls
            // setHeaderInfo to redraw the header from that cache.
            startActivity(CompanyBasicInfoChildActivity.class);
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_submit_audit) {
            if (!companyEditEnable) {
                ToastUtils.showLongToast(companyInfoPermissionNotice);
                return;
            }
            // handleData starts the upload-then-submit chain; the permission check above is its
            // only guard here.
            handleData();
        }
    }

    /**
     * 数据处理
     */
    private void handleData() {
        //获取缓存数据并为参数赋值
        CompanyBasicInfoInsertRequestBean localCompanyBasicInfo = CompanyCacheService.getCompanyBasicInfo(mContext);

        //必填
        if (localCompanyBasicInfo == null || StringUtils.isNull(localCompanyBasicInfo.getCompanyName())) {
            // A cached bean without a company name means the basic info was never filled in, so
            // the chain stops before any upload.
            ToastUtils.showLongToast("请点击“修改信息”填写基本信息");
            return;
        }

        // Submission goes through uploadImage, which calls submitAudit only after the uploads
        // succeed, or directly when there is nothing to upload.
        uploadImage();
    }

    /**
     * 接口 公司基本信息--提交审核
     */
    private void submitAudit() {

        //获取缓存数据并为参数赋值
        CompanyBasicInfoInsertRequestBean localCompanyBasicInfo = CompanyCacheService.getCompanyBasicInfo(mContext);

        Gson gson = new Gson();
        String json = gson.toJson(resultData);
        // The Gson round trip turns the query bean into an insert bean. Fields whose JSON names
        // match are carried over, such as aptitudes and the description set by the handlers.
        CompanyBasicInfoInsertRequestBean requestBean = gson.fromJson(json, CompanyBasicInfoInsertRequestBean.class);

        // The header fields and the id are then replaced with the cached values, so edits from the
        // child screen override the server copy.
        requestBean.setAvatarUrl(localCompanyBasicInfo.getAvatarUrl());
        requestBean.setCompanyName(localCompanyBasicInfo.getCompanyName());
        requestBean.setCompanyPersonNum(localCompanyBasicInfo.getCompanyPersonNum());
        requestBean.setPhone(localCompanyBasicInfo.getPhone());
        LogUtils.e(mTag + "id:" + companyId);
        LogUtils.e(mTag + "localCompanyBasicInfo.id:" + localCompanyBasicInfo.getId());
        requestBean.setId(localCompanyBasicInfo.getId());

        //公司相册
        List<CompanyBasicInfoInsertRequestBean.CompanyPhotosBean> companyPhotosBeanList = new ArrayList<CompanyBasicInfoInsertRequestBean.CompanyPhotosBean>();
        // Photo entries are replaced only when the upload produced URLs. Otherwise, whatever the
        // Gson copy carried over from resultData is kept.
        if (companyPhotoImageUrlList != null && companyPhotoImageUrlList.size() > 0) {
            for (int i = 0; i < companyPhotoImageUrlList.size(); i++) {
                CompanyBasicInfoInsertRequestBean.CompanyPhotosBean bean = new CompanyBasicInfoInsertRequestBean.CompanyPhotosBean();
                bean.setUrl(companyPhotoImageUrlList.get(i));
                companyPhotosBeanList.add(bean);
            }
            requestBean.setCompanyPhotos(companyPhotosBeanList);
        }

        //营业执照
        List<CompanyBasicInfoInsertRequestBean.BusinessLicenseBean> businessLicenseBeanList = new ArrayList<CompanyBasicInfoInsertRequestBean.BusinessLicenseBean>();
        // The license list is handled the same way: it is replaced only by non-empty upload
        // results.
        if (businessLicenseImageUrlList != null && businessLicenseImageUrlList.size() > 0) {
            for (int i = 0; i < businessLicenseImageUrlList.size(); i++) {
                CompanyBasicInfoInsertRequestBean.BusinessLicenseBean bean = new CompanyBasicInfoInsertRequestBean.BusinessLicenseBean();
                bean.setUrl(businessLicenseImageUrlList.get(i));
                businessLicenseBeanList.add(bean);
            }
            requestBean.setBusinessLicense(businessLicenseBeanList);
        }

        // When the update succeeds, showCompanyBasicInfoUpdateData sends the audit commit.
        mPresenter.requestCompanyBasicInfoUpdate(requestBean);
    }

    @Override
    public void showCompanyBasicInfoQueryData(CompanyBasicInfoQueryResultBean resultData) {

        // A null result switches the header to its empty state and hides the edit button.
        // resultData keeps its previous value, so the adapter is not rebuilt.
        if (resultData == null) {
            UIUtils.setViewVisible(tv_top_info_none);
            UIUtils.setViewGone(item_top_info);
            UIUtils.setViewGone(tv_edit_info);

            ToastUtils.showLongToast("暂无数据");
            return;
        }

        this.resultData = resultData;
        companyId = resultData.getId();

        //资质
        List<CompanyBasicInfoQueryResultBean.CompanyAptitudesBean> companyAptitudes = resultData.getCompanyAptitudes();
        // With no aptitudes on the server, the cached certification text is dropped, so the
        // adapter shows none.
        if (companyAptitudes == null || companyAptitudes.size() <= 0) {
            selectCertification = "";
        }

        //相册图片(本地localMedia)
        selectCompanyPhotoList.clear();
        // Server URLs are wrapped as LocalMedia so they show in the grids. uploadImage keeps their
        // path when it is an uploaded URL or contains "/storage".
        List<CompanyBasicInfoQueryResultBean.CompanyPhotosBean> companyPhotos = resultData.getCompanyPhotos();
        if (companyPhotos != null && companyPhotos.size() > 0) {
            selectCompanyPhotoList.clear();
            for (int i = 0; i < companyPhotos.size(); i++) {
                selectCompanyPhotoList.add(LocalMedia.generateHttpAsLocalMedia(companyPhotos.get(i).getUrl()));
            }
        }

        //营业执照(本地localMedia)
        selectBusinessLicenseList.clear();
        List<CompanyBasicInfoQueryResultBean.BusinessLicenseBean> businessLicense = resultData.getBusinessLicense();
        if (businessLicense != null && businessLicense.size() > 0) {
            selectBusinessLicenseList.clear();
            for (int i = 0; i < businessLicense.size(); i++) {
                selectBusinessLicenseList.add(LocalMedia.generateHttpAsLocalMedia(businessLicense.get(i).getUrl()));
            }
        }

        //复制基本信息
        CompanyBasicInfoInsertRequestBean companyBasicInfo = CompanyCacheService.getCompanyBasicInfo(mContext);
        if (companyBasicInfo == null) {
            companyBasicInfo = new CompanyBasicInfoInsertRequestBean();
        }

        companyBasicInfo.setId(resultData.getId());
        companyBasicInfo.setCompanyNatureStr(resultData.getCompanyNatureStr());
        companyBasicInfo.setCompanyName(resultData.getCompanyName());
        companyBasicInfo.setAvatarUrl(resultData.getAvatarUrl());
        companyBasicInfo.setCompanyPersonNum(resultData.getCompanyPersonNum());
        companyBasicInfo.setPhone(resultData.getPhone());
        companyBasicInfo.setCompanyDesc(resultData.getCompanyDesc());
        //缓存
        CompanyCacheService.setCompanyBasicInfo(mContext, companyBasicInfo);
        companyBasicInfoCacheBean = companyBasicInfo;

        //展示头部信息
        UIUtils.setViewVisible(item_top_info);
        UIUtils.setViewGone(tv_top_info_none);

        // Builds the header tag text. For example, nature "Private" and 50 people gives "Private |
        // 50人", and an empty nature gives just "50人".
        companyNatureStr = resultData.getCompanyNatureStr();
        String companyTag;//公司标签
        int companyPersonNum = resultData.getCompanyPersonNum();

        if (StringUtils.isNotNull(companyNatureStr)) {
            companyTag = companyNatureStr + " | " + companyPersonNum + "人";// 公司性质 | 人数
        } else {
            companyTag = companyPersonNum + "人";//人数
        }

        GlideUtils.loadImageView(mContext, resultData.getAvatarUrl(), (ImageView) iv_avatar);
        UIUtils.setText(tv_company_name, resultData.getCompanyName());
        UIUtils.setText(tv_company_tag, companyTag);
        //联系方式
        String phone = resultData.getPhone();
        // A null or empty phone becomes "", so the label never shows the text "null".
        if (StringUtils.isNull(phone)) {
            phone = "";
        }
        UIUtils.setText(tv_phone, "联系方式：" + phone);


        // The list holds one entry with view type 2 wrapping resultData. The adapter renders the
        // editable body from that entry and keeps a reference to resultData, so later in-place
        // edits show after notifyDataSetChanged.
        List<CompanyBasicInfoQueryMultiResultBean> list = new ArrayList<>();
        CompanyBasicInfoQueryMultiResultBean bean = new CompanyBasicInfoQueryMultiResultBean(2, resultData);
        list.add(bean);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        // A new adapter is created on each query result. The setters below must run after it
        // exists, because onActivityResult reads its grid adapters.
        adapter = new CompanyBasicInfoEditMultiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);

        adapter.setActivity(this);
        // The adapter needs the activity and these codes so that results from the screens it
        // starts come back to onActivityResult with matching codes.
        adapter.setRequestCode(SELECT_CERTIFICATION, SELECT_CERTIFICATION_REQUEST_CODE, SELECT_COMPANY_PHOTOS_REQUEST_CODE, SELECT_BUSINESS_LICENSE_REQUEST_CODE, COMPANY_DESC_REQUEST_CODE);//请求码

        adapter.setSelectCertification(selectCertification);//资质

        adapter.setCompanyEditEnable(companyEditEnable);

    }

    /**
     * 更新公司基础信息回调
     *
     * @param resultData
     */
    @Override
    public void showCompanyBasicInfoUpdateData(SimpleResultBean resultData) {
        LogUtils.e(mTag + "更新成功--开始提交审核");

        CompanyBasicInfoCheckCommitRequestBean bean = new CompanyBasicInfoCheckCommitRequestBean();
        // The commit uses companyId, not the id in the update request. Both normally come from the
        // same query result or cache.
        bean.setId(companyId);
        mPresenter.requestCompanyBasicInfoCheckCommit(bean);
    }

    @Override
    public void showCompanyBasicInfoCheckCommitData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("提交审核成功");
        // The screen closes only after the audit commit succeeds. Failures are left to the
        // presenter.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");

        // Each branch needs both a matching request code and RESULT_OK, so a cancelled picker or
        // editor leaves the state unchanged.
        if (requestCode == SELECT_CERTIFICATION_REQUEST_CODE && resultCode == RESULT_OK) {//资质

            if (data == null) {
                return;
            }

            handleCertification(data);
        }

        if (requestCode == COMPANY_DESC_REQUEST_CODE && resultCode == RESULT_OK) {//公司介绍
            if (data == null) {
                return;
            }

            handleCompanyDesc(data);
        }

        if (requestCode == SELECT_COMPANY_PHOTOS_REQUEST_CODE && resultCode == RESULT_OK) {//公司相册

            LogUtils.e(mTag + "公司相册");
            // 图片选择结果回调

            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            // PictureSelector returns the full new selection, not a delta, so the code below
            // replaces the list and grid contents instead of appending.
            for (LocalMedia localMedia : result) {
                LogUtils.e(mTag + "localMedia--" + localMedia.getPath());
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The grid adapter comes from the RecyclerView adapter. If it does not exist,
                    // the result is dropped, including the selection list update.
                    GridImageAdapter gridImageAdapter = adapter.getCompanyPhotosGridImageAdapter();
                    if (gridImageAdapter == null) {
                        return;
                    }

                    // Only a non-empty result replaces the selection. The grid is still cleared
                    // and refilled either way.
                    if (result != null && result.size() > 0) {
                        isSelectCompanyPhoto = true;
                        selectCompanyPhotoList.clear();
                        selectCompanyPhotoList.addAll(result);
                    }
                    // When the new result reaches the grid's maximum, one more row than the old
                    // data size is reported removed. For example, with a maximum of 9, 3 old
                    // images and 9 new ones, rows 0 to 3 are removed and 9 are inserted.
                    boolean isMaxSize = result.size() == gridImageAdapter.getSelectMax();
                    int oldSize = gridImageAdapter.getData().size();
                    gridImageAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);
                    gridImageAdapter.getData().clear();
                    gridImageAdapter.getData().addAll(result);
                    // The insert notification counts only the new images.
                    gridImageAdapter.notifyItemRangeInserted(0, result.size());
                }
            });
        }

        if (requestCode == SELECT_BUSINESS_LICENSE_REQUEST_CODE && resultCode == RESULT_OK) {//营业执照
            LogUtils.e(mTag + "营业执照");
            // 图片选择结果回调

            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    GridImageAdapter gridImageAdapter = adapter.getBusinessLicenseGridImageAdapter();
                    if (gridImageAdapter == null) {
                        return;
                    }

                    if (result != null && result.size() > 0) {
                        isSelectBusinessLicense = true;

                        selectBusinessLicenseList.clear();
                        selectBusinessLicenseList.addAll(result);
                    }
                    // Uses the same removal count as the photo branch: old data size plus one when
                    // the new result reaches the grid's maximum.
                    boolean isMaxSize = result.size() == gridImageAdapter.getSelectMax();
                    int oldSize = gridImageAdapter.getData().size();
                    gridImageAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);
                    gridImageAdapter.getData().clear();
                    gridImageAdapter.getData().addAll(result);
                    gridImageAdapter.notifyItemRangeInserted(0, result.size());
                }
            });
        }
    }

    /**
     * 处理公司介绍
     *
     * @param data
     */
    private void handleCompanyDesc(Intent data) {
        // A null or empty description is ignored, so this path cannot clear the text. The new text
        // lives only in resultData, which submitAudit serializes.
        String resultComapnyDesc = (String) data.getSerializableExtra(COMPANY_DESC);
        if (StringUtils.isNull(resultComapnyDesc)) {
            return;
        }
        resultData.setCompanyDesc(resultComapnyDesc);
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理资质Intent
     *
     * @param data
     */
    private void handleCertification(Intent data) {
        // The picker returns certification children as a Serializable list under the
        // SELECT_CERTIFICATION key.
        List<BusinessConditionResultBean.ListBean.ChildrenBean> resultList = (List<BusinessConditionResultBean.ListBean.ChildrenBean>) data.getSerializableExtra(SELECT_CERTIFICATION);
        LogUtils.e(mTag + "onActivityResult--资质resultList" + resultList);

        // Cleared first, so the text is rebuilt from scratch. An empty result leaves it empty.
        selectCertification = "";

        if (resultList != null && resultList.size() > 0) {
            List<BusinessConditionResultBean.ListBean.ChildrenBean> handleResult = new ArrayList<>();
            boolean isNoneCertification = false;//有无资质
            // The first entry whose display name contains "无资质" wins. A copy of it becomes the
            // only selection, and the loop stops.
            for (BusinessConditionResultBean.ListBean.ChildrenBean childrenBean : resultList) {
                if (childrenBean.getCategoryNameStr().contains("无资质")) {
                    isNoneCertification = true;

                    LogUtils.e(mTag + "有无资质");

                    BusinessConditionResultBean.ListBean.ChildrenBean addBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                    addBean.setCategoryName(childrenBean.getCategoryName());
                    addBean.setId(childrenBean.getId());
                    addBean.setParentId(childrenBean.getParentId());
                    addBean.setCategoryNameStr(childrenBean.getCategoryNameStr());
                    addBean.setCategoryNameTwoLevelName(childrenBean.getCategoryNameTwoLevelName());
                    addBean.setCategoryNameThreeLevelName(childrenBean.getCategoryNameThreeLevelName());

                    handleResult.add(addBean);

                    LogUtils.e(mTag + "有无资质，处理后的结果" + handleResult.toString());
                    break;
                }
            }

            if (isNoneCertification) {
                // The received list is cleared before the variable is pointed at the single-entry
                // copy, so the rest of the method sees only that entry.
                resultList.clear();
                resultList = handleResult;
            }

            List<CompanyBasicInfoQueryResultBean.CompanyAptitudesBean> companyAptitudes = new ArrayList<CompanyBasicInfoQueryResultBean.CompanyAptitudesBean>();

            StringBuilder stringBuilder = new StringBuilder();
            // Each selection becomes an aptitude bean keyed by category id. Its third-level name
            // is appended with a trailing comma; for example, names A and B give "A,B,".
            for (BusinessConditionResultBean.ListBean.ChildrenBean childrenBean : resultList) {
                CompanyBasicInfoQueryResultBean.CompanyAptitudesBean addBean = new CompanyBasicInfoQueryResultBean.CompanyAptitudesBean();
                addBean.setCategoryId(childrenBean.getId());

                addBean.setName(childrenBean.getCategoryName());
                addBean.setParentId(childrenBean.getParentId());

                addBean.setCategoryNameStr(childrenBean.getCategoryNameStr());

                companyAptitudes.add(addBean);

                LogUtils.e(mTag + "名字--" + childrenBean.getCategoryNameThreeLevelName());
                stringBuilder.append(childrenBean.getCategoryNameThreeLevelName() + ",");
            }

            resultData.setCompanyAptitudes(companyAptitudes);
            adapter.notifyDataSetChanged();
            selectCertification = stringBuilder.toString();
            adapter.setSelectCertification(selectCertification);
            LogUtils.e(mTag + "资质selectCertification--" + selectCertification);

            //资质缓存处理
            CompanyBasicInfoInsertRequestBean companyBasicInfo = CompanyCacheService.getCompanyBasicInfo(mContext);
            // Writes the text back into the cache so initData restores it next time. This assumes
            // a cached bean exists, which showCompanyBasicInfoQueryData sets up.
            companyBasicInfo.setSelectCertification(selectCertification);
            CompanyCacheService.setCompanyBasicInfo(mContext, companyBasicInfo);

            // Redraws the header from the cache after the certification change.
            setHeaderInfo();
        }else{
            // An empty selection clears the aptitudes and the adapter text but does not touch the
            // cached selectCertification.
            List<CompanyBasicInfoQueryResultBean.CompanyAptitudesBean> companyAptitudes = new ArrayList<CompanyBasicInfoQueryResultBean.CompanyAptitudesBean>();
            resultData.setCompanyAptitudes(companyAptitudes);
            adapter.setSelectCertification("");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {

        //公司图片
        toBeUploadedCompanyPhotoList.clear();
        // Turns each selected image into the path to upload. Paths containing "/storage" and URLs
        // already uploaded are kept; otherwise realPath is used when it points into "/storage",
        // and path is the fallback.
        if (selectCompanyPhotoList != null && selectCompanyPhotoList.size() > 0) {
            for (int i = 0; i < selectCompanyPhotoList.size(); i++) {
                LocalMedia localMedia = selectCompanyPhotoList.get(i);
                // 本地存储或已上传的图片直接用path，否则realPath在本地存储时用realPath
                if (localMedia.getPath().contains("/storage") || UploadHelper.isUploadedUrl(localMedia.getPath())) {
                    toBeUploadedCompanyPhotoList.add(selectCompanyPhotoList.get(i).getPath());
                } else {
                    if (localMedia.getRealPath().contains("/storage")) {
                        toBeUploadedCompanyPhotoList.add(selectCompanyPhotoList.get(i).getRealPath());
                    } else {
                        toBeUploadedCompanyPhotoList.add(selectCompanyPhotoList.get(i).getPath());
                    }
                }
            }
        }

        toBeUploadedBusinessLicenseList.clear();
        // At least one license image is required. Without one, a toast is shown and nothing is
        // uploaded, including photos.
        if (selectBusinessLicenseList != null && selectBusinessLicenseList.size() > 0) {
            //营业执照
            for (int i = 0; i < selectBusinessLicenseList.size(); i++) {
                LocalMedia localMedia = selectBusinessLicenseList.get(i);
                LogUtils.e(mTag + "localMedia--" + localMedia);

                LogUtils.e(mTag + "localMedia.getPath--" + localMedia.getPath());
                LogUtils.e(mTag + "localMedia.getRealPath--" + localMedia.getRealPath());
                if (localMedia.getPath().contains("/storage") || UploadHelper.isUploadedUrl(localMedia.getPath())) {
                    toBeUploadedBusinessLicenseList.add(selectBusinessLicenseList.get(i).getPath());
                } else {
                    if (localMedia.getRealPath().contains("/storage")) {
                        toBeUploadedBusinessLicenseList.add(selectBusinessLicenseList.get(i).getRealPath());
                    } else {
                        toBeUploadedBusinessLicenseList.add(selectBusinessLicenseList.get(i).getPath());
                    }
                }
            }

            //开始上传
            if (toBeUploadedCompanyPhotoList.size() != 0) {
                uploadCompanyPhotosList(toBeUploadedCompanyPhotoList);
            } else if (toBeUploadedBusinessLicenseList.size() != 0) {
                uploadBusinessLicenseList(toBeUploadedBusinessLicenseList);
            } else if (toBeUploadedCompanyPhotoList.size() == 0 && toBeUploadedBusinessLicenseList.size() == 0) {
                submitAudit();
            }
        } else {
            ToastUtils.showLongToast("请上传营业执照");
        }
    }

    /**
     * 上传公司相册图片
     */
    private void uploadCompanyPhotosList(List<String> toBeUploadedCompanyPhotoList) {
        // The loading overlay stays up through the photo upload. The license success or either
        // failure path hides it.
        showUploadLoading();
        uploadHelperInstance.uploadImageList(toBeUploadedCompanyPhotoList, new UploadHelper.OSSUploadHelperCallback() {
            @Override
            public void onSuccess(List<String> allPath) {
                LogUtils.e(mTag + "onSuccess--uploadCompanyPhotosList--allPath:" + allPath.toString());

                // Replaces the stored photo URLs with the non-empty paths returned by the upload;
                // blank entries are dropped.
                companyPhotoImageUrlList.clear();
                for (String path : allPath) {
                    if (StringUtils.isNotNull(path)) {
                        companyPhotoImageUrlList.add(path);
                    }
                }

                LogUtils.e(mTag + "onSuccess--开始uploadBusinessLicenseList");
                // With the current caller the license list is always non-empty here, so this
                // continues with the license upload and the overlay stays visible.
                if (toBeUploadedBusinessLicenseList.size() != 0) {
                    uploadBusinessLicenseList(toBeUploadedBusinessLicenseList);
                } else {
                    submitAudit();
                }
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                LogUtils.e(mTag + "onFailure:" + clientException + " " + serviceException);

                // On failure the chain stops and no update request is sent; the user can tap
                // submit again to restart from uploadImage.
                dismissUploadLoading();

                ToastUtils.showLongToast("图片上传失败，请重新上传");
            }

            @Override
            public void onProgres(int progress) {
                if (progress == 100 || progress == 10) {
                    LogUtils.e(mTag + "progress--" + progress);
                }
                // Shows the overlay on every progress tick, so it reappears even if something hid
                // it mid-upload.
                showUploadLoading();
            }
        });
    }

    /**
     * 上传营业执照
     */
    private void uploadBusinessLicenseList(List<String> toBeUploadedBusinessLicenseList) {
        LogUtils.e(mTag + "uploadBusinessLicenseList--" + toBeUploadedBusinessLicenseList);
        showUploadLoading();
        uploadHelperInstance.uploadImageList(toBeUploadedBusinessLicenseList, new UploadHelper.OSSUploadHelperCallback() {
            @Override
            public void onSuccess(List<String> allPath) {
                LogUtils.e(mTag + "onSuccess--uploadBusinessLicenseList--allPath:" + allPath.toString());
                // Keeps only the non-empty returned paths as license URLs before building the
                // update request.
                businessLicenseImageUrlList.clear();
                for (String path : allPath) {
                    if (StringUtils.isNotNull(path)) {
                        businessLicenseImageUrlList.add(path);
                    }
                }

                // submitAudit reads both URL lists, so it has to run after both uploads have
                // finished.
                submitAudit();

                dismissUploadLoading();
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                LogUtils.e(mTag + "onFailure:" + clientException + " " + serviceException);

                dismissUploadLoading();

                ToastUtils.showLongToast("图片上传失败，请重新上传");
            }

            @Override
            public void onProgres(int progress) {
                if (progress == 100 || progress == 10) {
                    LogUtils.e(mTag + "progress--" + progress);
                }
                showUploadLoading();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws the header when the user returns to this screen, for example after the child
        // edit screen has changed the cache.
        setHeaderInfo();
    }

    /**
     * 头部信息
     */
    private void setHeaderInfo() {

        LogUtils.e(mTag + "setHeaderInfo");

        CompanyBasicInfoInsertRequestBean bean = CompanyCacheService.getCompanyBasicInfo(mContext);
        // With no cached name, the header is left as it is, so a half-filled cache never blanks a
        // header already drawn from the server.
        if (bean == null || StringUtils.isNull(bean.getCompanyName())) {
            LogUtils.e(mTag + "setHeaderInfo信息空");
            return;
        } else {
            LogUtils.e(mTag + "setHeaderInfo信息有");
            companyBasicInfoCacheBean = bean;
            // Also refreshes companyId, which the preview and the audit commit read.
            companyId = bean.getId();
            LogUtils.e(mTag + "setHeaderInfo--id:" + companyId);

            String tag;

            int companyPersonNum = bean.getCompanyPersonNum();

            // Unlike the query path, this tag shows only the person count and leaves out the
            // company nature.
            tag = companyPersonNum + "人";

            GlideUtils.loadImageView(mContext, bean.getAvatarUrl(), (ImageView) iv_avatar);
            UIUtils.setText(tv_company_name, bean.getCompanyName());
            UIUtils.setText(tv_company_tag, tag);//人数

            //联系方式
            String phone = bean.getPhone();
            if (StringUtils.isNull(phone)) {
                phone = "";
            }
            UIUtils.setText(tv_phone, "联系方式：" + phone);
        }
    }

    /**
     * Starts the loading animation and shows the overlay; both steps depend only on item_loading
     * having been found in initView.
     */
    public void showUploadLoading() {
        if (item_loading != null) {
            LoadingUtil.loadingShow(this, iv_loading);
        }
        if (item_loading != null) {
            item_loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the overlay; it does not call anything in LoadingUtil to stop the animation.
     */
    public void dismissUploadLoading() {
        if (item_loading != null) {
            item_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Looked up in initView; used by the two loading helpers above.
     */
    LinearLayout item_loading;
    ImageView iv_loading;
}
