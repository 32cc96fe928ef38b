/*
 * Binds one row type (view type 2) of a company basic-info edit screen: qualification names in a
 * wrapping tag list, an expandable company description, and two image grids for company photos and
 * business-license photos, each capped at 9 images. The host activity must call setActivity,
 * setRequestCode, setSelectCertification and setCompanyEditEnable before the user taps anything,
 * because every click handler reads those fields. Adding an image runs a fixed chain: a privacy
 * dialog shown once per stored flag, then a camera and storage permission request, then the
 * gallery picker pre-filled with that grid's current images. The holder of the last bound row and
 * both grid adapters are kept in fields, and the getters expose the adapters so the activity can
 * read the chosen images.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v2.adapter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.view.dialog.MessageRoundBtnDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryMultiResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.CompanyCertificationActivity;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.CompanyDescribeActivity;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.FlexboxAdapter;
import com.tormevex.feature_company.ui.activity.companyinfo.v2.CompanyBasicInfoEditActivityV2;
import com.tormevex.lib_gys.IAppLocalConfig;
import com.tormevex.lib_gys.ui.view.imagepicker.FullyGridLayoutManager;
import com.tormevex.lib_gys.ui.view.imagepicker.GlideEngine;
import com.tormevex.lib_gys.ui.view.imagepicker.GridImageAdapter;
import com.tormevex.lib_gys.ui.view.textview.ExpandTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose convert fills the edit row and keeps per-row widgets in fields shared
 * by the private helper methods.
 */
public class CompanyBasicInfoEditMultiAdapter extends BaseMultiItemQuickAdapterTag<CompanyBasicInfoQueryMultiResultBean> {

    /**
     * Same list reference that is handed to the superclass, so changes made through either one are
     * seen by both.
     */
    List<CompanyBasicInfoQueryMultiResultBean> list;
    /**
     * Holder of the most recently bound type-2 row; the two init methods read their RecyclerViews
     * from it, so they only work after convert has assigned it.
     */
    BaseViewHolder helper;

    /**
     * Request codes supplied by the activity through setRequestCode and used when launching the
     * certification screen, the description editor and the two gallery pickers.
     */
    int selectCertificationRequestCode;
    GridImageAdapter companyPhotosGridImageAdapter;
    /**
     * Backing list for the company-photo grid; convert refills it from server URLs and the grid
     * adapter is built directly on it.
     */
    List<LocalMedia> selectCompanyPhotoList = new ArrayList<>();
    int selectCompanyPhotosRequestCode;
    GridImageAdapter businessLicenseGridImageAdapter;
    List<LocalMedia> selectBusinessLicenseList = new ArrayList<>();
    int selectBusinessLicenseRequestCode;
    int companyDescRequestCode;

    /**
     * Used as the Intent extra key when opening the certification screen, while
     * selectCertificationList is sent as that key's value.
     */
    String selectCertification;
    String selectCertificationList;
    /**
     * Local config store that remembers whether the storage-permission explanation dialog has
     * already been shown.
     */
    IAppLocalConfig localConfig;

    //图片选择最大数量
    int maxSelectNum = 9;
    /**
     * Stays null until setActivity is called; it is needed to start the activities, the previews
     * and the permission request.
     */
    CompanyBasicInfoEditActivityV2 mActivity;
    Context context;
    /**
     * Defaults to false, so every edit action only shows the permission notice until
     * setCompanyEditEnable(true) is called.
     */
    boolean companyEditEnable;
    String companyInfoPermissionNotice = "请联系管理员开通企业权限";

    public void setActivity(CompanyBasicInfoEditActivityV2 activity) {
        mActivity = activity;
    }

    /**
     * The first argument is the extra key, not a value; the four ints must differ from each other
     * so the activity can tell which screen returned.
     */
    public void setRequestCode(String selectCertification, int selectCertificationRequestCode, int selectCompanyPhotosRequestCode,
                               int selectBusinessLicenseRequestCode,int companyDescRequestCode) {
        this.selectCertification = selectCertification;
        this.selectCertificationRequestCode = selectCertificationRequestCode;
        this.selectCompanyPhotosRequestCode = selectCompanyPhotosRequestCode;
        this.selectBusinessLicenseRequestCode = selectBusinessLicenseRequestCode;
        this.companyDescRequestCode=companyDescRequestCode;
    }

    public void setSelectCertification(String selectCertificationList) {
        this.selectCertificationList = selectCertificationList;
    }

    /**
     * Only view type 2 is registered, so rows of any other type get no layout from this
     * constructor; the config store is built from the application context so it does not hold onto
     * the activity.
     */
    public CompanyBasicInfoEditMultiAdapter(Context context, List<CompanyBasicInfoQueryMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        addItemType(2, R.layout.company_item_rv_multi_company_basic_info_edit_type1);
        localConfig = AppLocalConfigHandler.create(context.getApplicationContext(), IAppLocalConfig.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBasicInfoQueryMultiResultBean item) {
        // The switch runs only for type 2; any other type falls through to default and nothing is
        // bound.
        switch (helper.getItemViewType()) {
            //资质证书选择
            case 2:
                // Saved for initCompanyPhotosImageWidget and initBusinessLicenseImageWidget, which
                // are called later in this same case.
                this.helper = helper;

                CompanyBasicInfoQueryResultBean detailResultBean = item.getDetailBean();

                // Tags flow left to right and wrap onto new lines, so names of different lengths
                // pack into rows.
                final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                //1.资质列表展示
                List<CompanyBasicInfoQueryResultBean.CompanyAptitudesBean> companyAptitudes = detailResultBean.getCompanyAptitudes();
                // With this library's BaseViewHolder, a true second argument to setGone makes the
                // view visible; the list is shown only when at least one qualification exists.
                if (companyAptitudes != null && companyAptitudes.size() > 0) {
                    helper.setGone(R.id.recyclerview_certification, true);
                    List<String> certificationList = new ArrayList<>();
                    for (int i = 0; i < companyAptitudes.size(); i++) {
                        String categoryNameStr = companyAptitudes.get(i).getCategoryNameStr();
                        // Any name containing one of the two catch-all labels is reduced to that
                        // label alone, so a name like "建筑无资质" is shown as just "无资质"; all other
                        // names are shown unchanged.
                        if (categoryNameStr.contains("无资质")) {
                            certificationList.add("无资质");
                        } else if (categoryNameStr.contains("其他资质")) {
                            certificationList.add("其他资质");
                        } else {
                            certificationList.add(categoryNameStr);
                        }
                    }

                    final RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_certification);
                    recyclerview_certification.setLayoutManager(flexboxLayoutManager);
                    final FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.company_item_flexbox_detail_show, certificationList);
                    recyclerview_certification.setAdapter(flexboxAdapterCert);
                } else {
                    helper.setGone(R.id.recyclerview_certification, false);
                }
                // The listener is set again on every bind, so it always reads the current edit
                // flag and extras when the user taps.
                helper.getView(R.id.item_certification_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!companyEditEnable) {
                            ToastUtils.showLongToast(companyInfoPermissionNotice);
                            return;
                        }
                        Intent intent = new Intent(mActivity, CompanyCertificationActivity.class);
                        // The current selection is passed along so the certification screen can
                        // open with it.
                        intent.putExtra(selectCertification, selectCertificationList);
                        mActivity.startActivityForResult(intent, selectCertificationRequestCode);
                    }
                });

                //2.公司描述
                String companyDesc = detailResultBean.getCompanyDesc();
                ExpandTextView tv_company_desc = helper.getView(R.id.tv_company_desc);
                tv_company_desc.setText(companyDesc,null);
                // The text is hidden when StringUtils.isNull reports the description as absent;
                // otherwise it is shown and set again.
                if (StringUtils.isNull(companyDesc)) {
                    helper.setGone(R.id.tv_company_desc, false);
                } else {
                    helper.setGone(R.id.tv_company_desc, true);
                    tv_company_desc.setText(companyDesc,null);
                }
                helper.getView(R.id.iv_company_desc_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!companyEditEnable) {
                            ToastUtils.showLongToast(companyInfoPermissionNotice);
                            return;
                        }
                        // companyDesc is captured at bind time, so the editor opens with the text
                        // from the most recent bind, not from any later change.
                        CompanyDescribeActivity.startActivityForResult(mActivity,companyDescRequestCode, companyDesc);
                    }
                });
                //3.公司照片
                List<CompanyBasicInfoQueryResultBean.CompanyPhotosBean> companyPhotos = detailResultBean.getCompanyPhotos();
                // The list is cleared and refilled only when the server sent photos; with none,
                // any images already in the list are kept.
                if (companyPhotos != null && companyPhotos.size() > 0) {
                    selectCompanyPhotoList.clear();
                    for (int i = 0; i < companyPhotos.size(); i++) {
                        // Each remote URL is wrapped as a LocalMedia so the grid and picker can
                        // treat server images and newly picked images the same way.
                        selectCompanyPhotoList.add(LocalMedia.generateHttpAsLocalMedia(companyPhotos.get(i).getUrl()));
                    }
                }
                //公司照片控件
                initCompanyPhotosImageWidget();

                //4.营业执照图片
                List<CompanyBasicInfoQueryResultBean.BusinessLicenseBean> businessLicense = detailResultBean.getBusinessLicense();
                // Follows the same rule as the photos: the list is refilled only when license
                // images exist, and otherwise earlier entries remain.
                if (businessLicense != null && businessLicense.size() > 0) {
                    selectBusinessLicenseList.clear();
                    for (int i = 0; i < businessLicense.size(); i++) {
                        selectBusinessLicenseList.add(LocalMedia.generateHttpAsLocalMedia(businessLicense.get(i).getUrl()));
                    }
                }
                initBusinessLicenseImageWidget();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null until the first type-2 bind has created the adapter.
     */
    public GridImageAdapter getCompanyPhotosGridImageAdapter() {
        return companyPhotosGridImageAdapter;
    }

    /**
     * 公司照片控件-图片选择
     */
    private void initCompanyPhotosImageWidget() {
        // A four-column vertical grid using the layout manager from lib_gys.
        RecyclerView recycler_upload_album = helper.getView(R.id.recycler_upload_album);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,
                4, GridLayoutManager.VERTICAL, false);
        recycler_upload_album.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = recycler_upload_album.getItemAnimator();
        // Change animations are turned off so that updating an item redraws it in place instead of
        // cross-fading.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The decoration is added only the first time, because this method runs on every bind and
        // each extra decoration would add another 8dp of spacing.
        if (recycler_upload_album.getItemDecorationCount() == 0) {
            recycler_upload_album.addItemDecoration(new GridSpacingItemDecoration(4,
                    DensityUtil.dip2px(mContext, 8), false));
        }
        //公司照片
        companyPhotosGridImageAdapter = new GridImageAdapter(mContext, selectCompanyPhotoList);
        // The grid allows at most maxSelectNum images, which is 9.
        companyPhotosGridImageAdapter.setSelectMax(maxSelectNum);
        recycler_upload_album.setAdapter(companyPhotosGridImageAdapter);
        companyPhotosGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 预览图片
                PictureSelector.create(mActivity)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isPreviewFullScreenMode(true)
                        .startActivityPreview(position, true, companyPhotosGridImageAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Type 0 stands for the photo grid. The explanation dialog comes first only on the
                // first tap ever, and after that taps go straight to the permission request.
                if (showPermissionDialogByFirst()) {
                    showPermissNoticeDialog(0);
                } else {
                    checkSelfPermission(0);
                }
            }
        });
    }


    public GridImageAdapter getBusinessLicenseGridImageAdapter() {
        return businessLicenseGridImageAdapter;
    }

    /**
     * 营业执照照片上传控件
     */
    private void initBusinessLicenseImageWidget() {
        // Repeats the photo-grid setup for business-license images: four columns, one spacing
        // decoration, no change animations and at most 9 images.
        RecyclerView recycler_upload_business_license = helper.getView(R.id.recycler_upload_business_license);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,
                4, GridLayoutManager.VERTICAL, false);
        recycler_upload_business_license.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = recycler_upload_business_license.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        if (recycler_upload_business_license.getItemDecorationCount() == 0) {
            recycler_upload_business_license.addItemDecoration(new GridSpacingItemDecoration(4,
                    DensityUtil.dip2px(mContext, 8), false));
        }
        //营业执照
        businessLicenseGridImageAdapter = new GridImageAdapter(mContext, selectBusinessLicenseList);
        businessLicenseGridImageAdapter.setSelectMax(maxSelectNum);
        recycler_upload_business_license.setAdapter(businessLicenseGridImageAdapter);
        businessLicenseGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 预览图片
                PictureSelector.create(mActivity)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isPreviewFullScreenMode(true)
                        .startActivityPreview(position, true, businessLicenseGridImageAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Type 1 stands for the license grid and is later mapped to its adapter and
                // request code in checkSelfPermission.
                if (showPermissionDialogByFirst()) {
                    showPermissNoticeDialog(1);
                } else {
                    checkSelfPermission(1);
                }
            }
        });
    }

    /**
     * 图片选择方法
     */
    private void openPictureSelector(GridImageAdapter gridImageAdapter, int requestCode) {
        // The edit check runs only after permissions are granted, so a user without edit rights
        // still goes through the dialog and the permission prompt before seeing the notice.
        if (!companyEditEnable) {
            ToastUtils.showLongToast(companyInfoPermissionNotice);
            return;
        }
        // The picker starts with the grid's current images already selected, so the 9-image cap
        // counts existing images as well as new ones.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isPageSyncAlbumCount(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewFullScreenMode(true)
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(gridImageAdapter.getData())
                .forResult(requestCode);
    }

    /**
     * 判断弹框是不是首次弹出
     */
    private boolean showPermissionDialogByFirst() {
        // The default is true when nothing is stored yet. The flag is cleared at once, so the
        // dialog appears a single time, shared by both grids, even if the user then cancels it.
        boolean isStorageDialog = localConfig.isFirstShowStorageDialog(true);
        LogUtils.e(mTag + "--isStorageDialog:" + isStorageDialog);
        if (isStorageDialog) {
            localConfig.setFirstShowStorageDialog(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 弹框提示获取存储权限
     */
    private void showPermissNoticeDialog(int type) {
        // The dialog cannot be dismissed from outside its buttons. Cancel only closes it, and
        // confirm closes it and then requests permissions for the same grid type.
        new MessageRoundBtnDialog
                .Builder(mContext).setHaveTitle(true).setIsCancle(false)
                .setTitle("隐私提示").setMessage("上传照片，请您授予读取手机存储和相机相册的权限")
                .setLeftButton("取消").setRightButton("确定").setOnClickLisener(new MessageRoundBtnDialog.onClickListener() {
            @Override
            public void onLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                dialog.dismiss();
                checkSelfPermission(type);
            }
        }).build().show();
    }

    /**
     * 获取相机和手机存储权限
     */
    private void checkSelfPermission(final int type) {
        // Camera, write-storage and read-storage permissions are requested together through
        // XXPermissions, hosted by the activity.
        XXPermissions.with(mActivity) //获取相关权限
                .permission(Manifest.permission.CAMERA) //相机权限
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE) //写入外部存储权限
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE) //读取外部存储权限
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // When all is false some permissions were granted but not every one; both
                        // branches still open the picker for the matching grid.
                        if (all) {
                            if (type == 0) {
                                openPictureSelector(companyPhotosGridImageAdapter, selectCompanyPhotosRequestCode);
                            } else if (1 == type) {
                                openPictureSelector(businessLicenseGridImageAdapter, selectBusinessLicenseRequestCode);
                            }
                        } else {
                            LogUtils.e(mTag + "获取部分权限成功，但部分权限未正常授予");
                            if (type == 0) {
                                openPictureSelector(companyPhotosGridImageAdapter, selectCompanyPhotosRequestCode);

                            } else if (1 == type) {
                                openPictureSelector(businessLicenseGridImageAdapter, selectBusinessLicenseRequestCode);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // If never is true the user chose not to be asked again, so the app shows
                        // a notice and opens the system permission settings page.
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
     * Must be called with true before any edit button or image picker does more than show
     * companyInfoPermissionNotice.
     */
    public void setCompanyEditEnable(boolean companyEditEnable) {
        this.companyEditEnable = companyEditEnable;
    }
}
