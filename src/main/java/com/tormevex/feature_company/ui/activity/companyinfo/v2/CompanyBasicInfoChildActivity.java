/*
 * Edits a company's basic profile (avatar, name, scale and phone) and saves it both to the server
 * and to a local cache. On start the presenter queries the stored profile, and its callback fills
 * the form and sets companyId, where 0 means there is no record yet. Tapping the avatar leads
 * through a one-time privacy notice, a permission request and a single-image picker; the picked
 * file is then uploaded so that imageUrlList holds the avatar URL. Saving validates the fields,
 * asks the presenter for a company nature tag by name, then inserts or updates by companyId,
 * caches the result locally and closes.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyNatureRequestBean;
import com.tormevex.feature_company.local.CompanyCacheService;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoChildrenContract;
import com.tormevex.feature_company.mvp.presenter.companybasicinfo.CompanyBasicInfoChildrenPresenter;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.bean.SimpleResultBean;
import com.tormevex.lib_gys.ui.view.imagepicker.GlideEngine;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view. The save flow is a chain of callbacks, so each step after
 * validation runs only when the presenter answers the previous request.
 */
public class CompanyBasicInfoChildActivity extends BaseUICheckActivity implements View.OnClickListener, CompanyBasicInfoChildrenContract.View {

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private Toolbar tb_center;

    private EditText et_company_name;
    private EditText et_company_scale;
    private EditText et_company_phone;
    private EditText et_company_email;

    private LinearLayout item_content;

    private CircleImageView iv_avatar;
    private TextView tv_cancel;
    private TextView tv_save;
    private PopupWindow pop;

    /**
     * Passed to the picker as its limit, so selectList and imageUrlList hold a single entry after
     * a pick, and only index 0 is read later.
     */
    private int maxSelectNum = 1; // 图片选择数量
    private List<LocalMedia> selectList = new ArrayList<>(); // 图片选择结果
    /**
     * Index 0 is the avatar sent on save. It is reset from the query result, replaced after each
     * pick, and holds the default avatar URL when the stored profile has none.
     */
    List<String> imageUrlList = new ArrayList<>(); // 图片上传后的地址


    /**
     * Stays 0 until the query returns a record or an insert returns a new id. A value of 0 makes
     * the save an insert, and any other value makes it an update.
     */
    int companyId;  // 企业ID
    /**
     * Read back from CompanyCacheService. onRestart refreshes it, but the form fields are filled
     * from it only by setInfoFromCache.
     */
    CompanyBasicInfoInsertRequestBean companyBasicInfoCacheBean; // 缓存的bean

    IAppLocalConfig localConfig;

    CompanyBasicInfoChildrenPresenter mPresenter;
    CompanyBasicInfoQueryResultBean resultBean;
    UploadHelper uploadHelperInstance;
    /**
     * Set from the nature response and copied into the local cache entry by saveLocalCompanyInfo,
     * so it must be assigned before that call.
     */
    String companyNatureStr; // 企业性质标签--String
    @Override
    public int setLayout() {
        return R.layout.company_activity_company_basic_info_write;
    }

    @Override
    public void initView() {
        iv_title_left = (ImageButton) findViewById(R.id.iv_title_left);
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tb_center = (Toolbar) findViewById(R.id.tb_center);

        // The layout's team-named ids back the company name, scale, phone and email fields.
        et_company_name = (EditText) findViewById(R.id.et_team_name);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        et_company_scale = (EditText) findViewById(R.id.et_team_scale);
        et_company_phone = (EditText) findViewById(R.id.et_team_phone);
        et_company_email = (EditText) findViewById(R.id.et_team_email);
        item_content = (LinearLayout) findViewById(R.id.item_content);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_save = (TextView) findViewById(R.id.tv_save);

        tv_title_center.setText("企业信息");


        iv_title_left.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);

    }

    /**
     * The presenter must exist before the query is sent. localConfig must also be ready here,
     * because the first-time notice check on an avatar tap reads it.
     */
    @Override
    protected void initData() {
        uploadHelperInstance = UploadHelper.getInstance();

        localConfig = AppLocalConfigHandler.create(mContext.getApplicationContext(),IAppLocalConfig.class);
        mPresenter = new CompanyBasicInfoChildrenPresenter(this);
        getBaseInfoData();
    }

    /**
     * Sends a query bean with nothing set on it; the answer arrives in
     * showCompanyBasicInfoQueryData.
     */
    private void getBaseInfoData() {


        CompanyBasicInfoQueryRequestBean bean = new CompanyBasicInfoQueryRequestBean();
        // 获取企业基本信息Query
        mPresenter.requestCompanyBasicInfoQuery(bean);

    }


    /**
     * Fills the avatar and form from the cached profile instead of the server. It falls back to
     * the default avatar URL when the cached one is empty and resets imageUrlList so that index 0
     * matches the image shown.
     */
    private void setInfoFromCache() {
        companyBasicInfoCacheBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        if (companyBasicInfoCacheBean == null){
            LogUtils.e(mTag + "setInfoFromCache--companyBasicInfoCacheBean == null");
            return;
        }

        String avatarUrl = companyBasicInfoCacheBean.getAvatarUrl();
        LogUtils.e(mTag + "avatarUrl--" + avatarUrl);
        if (!StringUtils.isNotNull(avatarUrl)) {
            avatarUrl =  "https://assets.example/avatar.png";
        }
        GlideUtils.loadImageView(this, avatarUrl, iv_avatar);
        imageUrlList.clear();
        imageUrlList.add(avatarUrl);

        String companyName = companyBasicInfoCacheBean.getCompanyName();
        UIUtils.setText(et_company_name, companyName);

        int personNum = companyBasicInfoCacheBean.getCompanyPersonNum();
        UIUtils.setText(et_company_scale, personNum);

        String phone = companyBasicInfoCacheBean.getPhone();
        UIUtils.setText(et_company_phone, phone);

        String email = companyBasicInfoCacheBean.getEmail();
        UIUtils.setText(et_company_email, email);

    }

    /**
     * Only reloads the cached bean when the activity returns to the front; the visible fields are
     * left unchanged.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.e(mTag + "onRestart");
        companyBasicInfoCacheBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        if (companyBasicInfoCacheBean == null){
            LogUtils.e(mTag + "setInfoFromCache--companyBasicInfoCacheBean == null");
            return;
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * The back arrow and cancel both finish without saving. The avatar goes through the permission
     * flow, and save starts validation.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finish();
        } else if (id == R.id.iv_avatar) { // 头像
            if (showPermissionDialogByFirst()) {
                showPermissNoticeDialog(); // 第一次弹窗给用户权限提示
            } else {
                checkSelfPermission();
            }
        } else if (id == R.id.tv_cancel) { // 取消
            finish();
        } else if (id == R.id.tv_save) { // 保存
            handleData();
        }
    }


    /**
     * 是否是第一次弹窗请求外部读写储存权限,弹窗给用户权限提示为true，正常授权为false
     *
     * @return true为第一次打开-给用户权限弹窗提示， false不为第一次打开-正常授权
     */
    private boolean showPermissionDialogByFirst() {
        // Set to false as soon as it reads true, so the notice shows at most once per stored flag,
        // even when the user cancels it.
        boolean isStorageDialog = localConfig.isFirstShowStorageDialog(true);
        LogUtils.e(mTag + "--isStorageDialog:" + isStorageDialog);
        if (isStorageDialog) {
            localConfig.setFirstShowStorageDialog(false);
            return true;
        } else
            return false;
    }

    /**
     * 权限弹窗提示信息
     */
    private void showPermissNoticeDialog() {


        // Cannot be dismissed as cancelable, so the user must pick a button. Cancel only closes
        // the dialog, while confirm continues into checkSelfPermission.
        new MessageRoundBtnDialog.Builder(mContext).setHaveTitle(true)
                .setIsCancle(false).setTitle("隐私提示").setMessage("上传照片，请您授予读取手机存储和相机相册的权限")
                .setLeftButton("取消").setRightButton("确定").setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
            @Override
            public void onLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                dialog.dismiss();
                checkSelfPermission();
            }
        }).build().show();


    }

    /**
     * 主动请求权限
     */
    private void checkSelfPermission() {
        // Requests camera and both storage permissions together. The picker opens on any grant,
        // full or partial, and a permanent denial sends the user to the app's system permission
        // page.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA) // 相机
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)//写存储卡
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)//读取储存卡
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            LogUtils.e(mTag + "获取全部权限成功");
                            openPictureSelector();
                        } else {
                            LogUtils.e(mTag + "获取部分权限成功，但部分权限未正常授予");
                            openPictureSelector();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showLongToast("请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        } else {
                            ToastUtils.showLongToast("获取权限失败，将会影响您的使用，请您下次授予");
                        }
                    }
                });
    }

    /**
     * 打开图片选择器
     */
    private void openPictureSelector() {
        // 进入相册
        PictureSelector.create((Context) mActivity)
                .openGallery(SelectMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isPageSyncAlbumCount(true)
                .setSelectionMode(1)// 单选
                .isPreviewFullScreenMode(true)// 是否全屏预览
                .setMaxSelectNum(maxSelectNum) // 最大可选图片数量
                .forResult(188);
    }

    /**
     * Dismisses the popup only when one exists and is showing, then drops the reference so that a
     * later call does nothing.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Handles the gallery request code 188 used by openPictureSelector as well as 909. Any result
     * other than RESULT_OK, such as a cancelled pick, leaves the avatar and imageUrlList
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");


        if (resultCode == RESULT_OK) {
            LogUtils.e(mTag + "相册");
            // 188: 相册选择, 909: 拍照
            if (requestCode == 188 || requestCode == 909) {

                // Reads the picked media list from the result intent; a null or empty list skips
                // both the preview and the upload.
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.size() > 0) {
                            selectList.clear();
                            selectList.addAll(result);
                            // Uses the same rule as uploadImage: the plain path when it contains
                            // /storage or the checked host, otherwise the real path if that
                            // contains /storage. If neither matches, no preview is loaded, but the
                            // upload still runs.
                            if (selectList.get(0).getPath().contains("/storage") || selectList.get(0).getPath().contains("aliyuncs.com/")) {
                                GlideUtils.loadImageView(mContext, selectList.get(0).getPath(), iv_avatar);
                            } else {
                                if (selectList.get(0).getRealPath().contains("/storage"))
                                    GlideUtils.loadImageView(mContext, selectList.get(0).getRealPath(), iv_avatar);
                            }
                            // Uploads right after the preview so imageUrlList holds the new avatar
                            // URL before the user taps save.
                            uploadImage();

                        }
                    }
                });

            }
        }


    }

    /**
     * Rebuilds imageUrlList from selectList, adding one URL per picked item. For a path such as
     * /storage/emulated/0/DCIM/a.jpg, the URL returned by UploadHelper.uploadImage is stored. A
     * path already containing the checked host is stored unchanged, although the upload call still
     * runs for it.
     */
    private void uploadImage() {
        imageUrlList.clear();
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                // Starts from getPath, so an item that matches neither check keeps its plain path.
                String path = selectList.get(i).getPath();
                if (selectList.get(i).getPath().contains("/storage") || selectList.get(i).getPath().contains("aliyuncs.com/")) {
                    path = selectList.get(i).getPath();
                } else {
                    if (selectList.get(i).getRealPath().contains("/storage"))
                        path = selectList.get(i).getRealPath();
                }
                LogUtils.e(mTag + "path:" + path);
                String uploadUrl = UploadHelper.uploadImage(path);
                LogUtils.e(mTag + "uploadUrl:" + uploadUrl);
                if (path.contains("aliyuncs.com/")) {
                    imageUrlList.add(path);
                } else {
                    imageUrlList.add(uploadUrl);
                }
                // Logs index 0 on each pass; with a single pick, that is the item just added.
                LogUtils.e(mTag + "uploadImage--" + imageUrlList.get(0));
            }
        } else {
            // With nothing selected, the default avatar URL is used so that index 0 exists for the
            // save.
            imageUrlList.add("https://assets.example/avatar.png");
        }
    }

    /**
     * Checks name, scale and phone in that order and stops at the first field for which
     * checkEditTextInput returns true, so each tap shows one prompt at most. Email is not checked.
     */
    private void handleData() {
        if (checkEditTextInput(et_company_name, "请填写企业名称"))
            return;
        if (checkEditTextInput(et_company_scale, "请填写企业规模"))
            return;
        if (checkEditTextInput(et_company_phone, "请填写联系方式"))
            return;


        // Saving does not go straight to the server. It first fetches the nature tag, and the
        // insert or update is sent from showCompanyNatureData.
        getCompanyNatureData();

    }


    private void getCompanyNatureData() {

        CompanyNatureRequestBean requestBean = new CompanyNatureRequestBean();
        // Only the typed company name is sent to look up the nature tag.
        requestBean.setCompanyName(UIUtils.getEditText(et_company_name));

        // 请求企业标签名称
        mPresenter.requestCompanyNature(requestBean);


    }

    /**
     * A null result sets companyId to 0 and leaves the form as it was, which makes the next save
     * an insert.
     */
    @Override
    public void showCompanyBasicInfoQueryData(CompanyBasicInfoQueryResultBean resultData) {
        if (resultData == null) {
            companyId = 0;
            return;
        }
        resultBean = resultData;
        companyId = resultData.getId();

        String avatarUrl = resultData.getAvatarUrl();
        LogUtils.e(mTag + "avatarUrl--" + avatarUrl);
        // An empty stored avatar is replaced by the default avatar URL. imageUrlList is reset to
        // that one URL, so a save without a new pick resends the current avatar.
        if (!StringUtils.isNotNull(avatarUrl)) {
            avatarUrl =  "https://assets.example/avatar.png";
        }
        GlideUtils.loadImageView(this, avatarUrl, iv_avatar);
        imageUrlList.clear();
        imageUrlList.add(avatarUrl);

        String companyName = resultData.getCompanyName();
        UIUtils.setText(et_company_name, companyName);

        int personNum = resultData.getCompanyPersonNum();
        UIUtils.setText(et_company_scale, personNum);

        String phone = resultData.getPhone();
        UIUtils.setText(et_company_phone, phone);



    }

    /**
     * The presenter's answer object itself becomes the save request: it gets the id, avatar and
     * form values on top of whatever the nature response filled in.
     */
    @Override
    public void showCompanyNatureData(CompanyBasicInfoInsertRequestBean resultData) {
        companyNatureStr = resultData.getCompanyNatureStr();
        // Writes the local cache with the current companyId, which is still 0 for a new company;
        // showCompanyBasicInfoInsertData writes it again with the returned id.
        saveLocalCompanyInfo();

        CompanyBasicInfoInsertRequestBean bean = resultData;
        bean.setId(companyId);

        if (imageUrlList != null && imageUrlList.size() > 0)
            bean.setAvatarUrl(imageUrlList.get(0));
        else
            bean.setAvatarUrl("https://assets.example/avatar.png");
        bean.setCompanyName(UIUtils.getEditText(et_company_name));
        bean.setCompanyPersonNum(Integer.parseInt(UIUtils.getEditText(et_company_scale)));
        bean.setPhone(UIUtils.getEditText(et_company_phone));

        // Example: a first save with no stored record has companyId 0 and goes to insert. Once the
        // query has returned id 12, the same tap goes to update.
        if (companyId == 0) {
            // 添加企业基本信息Insert
            mPresenter.requestCompanyBasicInfoInsert(bean);
        } else {
            // 更新企业基本信息Update
            mPresenter.requestCompanyBasicInfoUpdate(bean);
        }
    }

    /**
     * Merges the form into the cached profile rather than replacing it, so cached fields the form
     * does not set, such as email, are kept. A fresh bean is used when nothing is cached.
     */
    private void saveLocalCompanyInfo() {
        CompanyBasicInfoInsertRequestBean localBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        if (localBean == null){
            LogUtils.e(mTag + "bean == null");
            localBean = new  CompanyBasicInfoInsertRequestBean();

        }
        localBean.setId(companyId);
        if (imageUrlList != null && imageUrlList.size() > 0)
            localBean.setAvatarUrl(imageUrlList.get(0));
        else
            localBean.setAvatarUrl("https://assets.example/avatar.png");

        localBean.setCompanyName(UIUtils.getEditText(et_company_name));
        localBean.setCompanyPersonNum(Integer.parseInt(UIUtils.getEditText(et_company_scale)));
        localBean.setPhone(UIUtils.getEditText(et_company_phone));
        // Holds whatever showCompanyNatureData last stored; before that, it is null.
        localBean.setCompanyNatureStr(companyNatureStr);
        CompanyCacheService.setCompanyBasicInfo(mContext, localBean);
        LogUtils.e(mTag + "saveLocalCompanyInfo--phone" + UIUtils.getEditText(et_company_phone));
        LogUtils.e(mTag + "saveLocalCompanyInfo--PersonNum" + UIUtils.getEditText(et_company_scale));
    }

    /**
     * Takes the new record id from the insert result before caching, so the local entry stores the
     * server id instead of 0, and then closes the screen.
     */
    @Override
    public void showCompanyBasicInfoInsertData(CompanyBasicInfoInsertResultBean resultData) {
        ToastUtils.showLongToast("保存成功");
        companyId = resultData.getIntValue();
        saveLocalCompanyInfo();
        finish();
    }

    /**
     * The id does not change on update, so the cache is rewritten with the existing companyId
     * before the screen closes.
     */
    @Override
    public void showCompanyBasicInfoUpdateData(SimpleResultBean resultData) {
        ToastUtils.showLongToast("更新保存成功");

        saveLocalCompanyInfo();
        finish();
    }
}
