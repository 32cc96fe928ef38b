/*
 * Lets the user fill in the company's basic profile, kept as a locally cached request bean, and
 * submit it for audit. The bean is read from CompanyCacheService in initData and again in
 * onRestart, so whatever the screens it opens write to the cache shows up on return. setViewInfo
 * switches between an empty prompt and the filled header and description. Clicks open the preview,
 * the child editors, or a certification picker started for a result. Submit runs handleData, which
 * validates the input, adds photo and aptitude lists to that same shared bean, and hands it to the
 * presenter through getData.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.LogUtils;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.ToastUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.CompanyCertificationTypeResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertRequestBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoInsertResultBean;
import com.tormevex.feature_company.local.CompanyCacheService;
import com.tormevex.feature_company.mvp.contract.companybasicinfo.CompanyBasicInfoInsertContract;
import com.tormevex.feature_company.mvp.presenter.companybasicinfo.CompanyBasicInfoInsertPresenter;
import com.tormevex.feature_company.ui.activity.companyinfo.v2.CompanyBasicInfoChildActivity;
import com.tormevex.lib_gys.ui.activity.BaseUICheckActivity;
import com.tormevex.lib_gys.upload.UploadHelper;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:企业信息页面
 */
@Route(path = "/company/CompanyBasicInfoActivity")
public class CompanyBasicInfoActivity extends BaseUICheckActivity implements CompanyBasicInfoInsertContract.View, View.OnClickListener {
    private static final int AREA_REQUESTCODE = 10;
    /**
     * Extra key under which the certification picker returns its serializable list of chosen
     * items.
     */
    private static final String CERTIFICATION = "selectCertification";
    /**
     * Request code given to the certification picker and matched again in onActivityResult.
     */
    private static final int SELECT_CERTIFICATION_CODE = 400;

    private ImageButton iv_title_left;
    private TextView tv_title_center;
    private TextView tv_title_right;
    private Toolbar tb_center;
    private TextView tv_top_info_none;
    private LinearLayout item_top_info;
    private CircleImageView iv_avatar;
    private TextView tv_edit_info;
    private TextView tv_company_name;
    private ImageView iv_team;
    private TextView tv_company_tag;
    private ImageView iv_phone;
    private TextView tv_phone;
    private CollapsingToolbarLayout collapsing_toolbar;
    private AppBarLayout appbar;
    private LinearLayout item_certification_add;
    private RecyclerView rv_tag;
    private ShadowLayout item_certification;
    private LinearLayout item_company_desc_edit;
    private TextView tv_company_desc_notice;
    private TextView tv_company_desc;
    private ImageView iv_team_desc_more;
    private ShadowLayout item_company_desc;
    private RecyclerView recycler_upload_album;
    private ShadowLayout item_album;
    private RecyclerView recycler_upload_business_license;
    private ShadowLayout item_business_license;
    private TextView tv_cancel;
    private TextView tv_submit_audit;
    private PopupWindow pop;
    /**
     * Built in initData; getData calls it with no null check.
     */
    CompanyBasicInfoInsertPresenter mPresenter;
    UploadHelper uploadHelperInstance;
    int maxSelectNum = 8;
    @Override
    public int setLayout() {
        ARouter.getInstance().inject(this);
        return R.layout.company_activity_company_basic_info_v2;
    }

    @Override
    public void initView() {
        // 左上角返回
        iv_title_left = findViewById(R.id.iv_title_left);
        // 标题
        tv_title_center = findViewById(R.id.tv_title_center);
        // 标题右侧预览
        tv_title_right = findViewById(R.id.tv_title_right);
        // 标题toolbar
        tb_center = findViewById(R.id.tb_center);
        // 头部信息-暂无信息
        tv_top_info_none = findViewById(R.id.tv_top_info_none);
        // 头部信息
        item_top_info = findViewById(R.id.item_top_info);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_edit_info = findViewById(R.id.tv_edit_info);
        tv_company_name = findViewById(R.id.tv_company_name);
        iv_team = findViewById(R.id.iv_team);
        tv_company_tag = findViewById(R.id.tv_company_tag);
        iv_phone = findViewById(R.id.iv_phone);
        tv_phone = findViewById(R.id.tv_phone);

        // 折叠toolbar
        collapsing_toolbar = findViewById(R.id.collapsing_toolbar);
        // appbar
        appbar = findViewById(R.id.appbar);
        // 添加认证
        item_certification_add = findViewById(R.id.item_certification_add);
        // 标签列表
        rv_tag = findViewById(R.id.rv_tag);

        // 认证
        item_certification = findViewById(R.id.item_certification);

        // 企业简介
        // 点击编辑
        item_company_desc_edit = findViewById(R.id.item_company_desc_edit);
        // 点击编辑提示
        tv_company_desc_notice = findViewById(R.id.tv_company_desc_notice);
        // 企业简介
        tv_company_desc = findViewById(R.id.tv_company_desc);
        // more
        iv_team_desc_more = findViewById(R.id.iv_team_desc_more);
        // 企业简介
        item_company_desc = findViewById(R.id.item_company_desc);

        // 相册
        recycler_upload_album = findViewById(R.id.recycler_upload_album);
        // 相册
        item_album = findViewById(R.id.item_album);

        // 证件
        recycler_upload_business_license = findViewById(R.id.recycler_upload_business_license);
        // 证件
        item_business_license = findViewById(R.id.item_business_license);

        // 取消 / 提交审核
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_submit_audit = findViewById(R.id.tv_submit_audit);

        tv_title_center.setText("企业信息");
        tv_title_right.setText("预览");

        // onClick dispatches only the six views registered here; the other views found above get
        // no listener from this class.
        iv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_top_info_none.setOnClickListener(this);
        tv_submit_audit.setOnClickListener(this);
        item_certification.setOnClickListener(this);
        item_company_desc.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Created before the cache is read, so it already exists by the time a submit can reach
        // getData.
        mPresenter=new CompanyBasicInfoInsertPresenter(this);
        // 缓存中查询
        companyBasicInfoCacheBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        setViewInfo(companyBasicInfoCacheBean);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 关闭pop
     */
    public void closePopupWindow() {
        // The reference is cleared after dismissing, so a later call finds null and does nothing.
        // A popup that exists but is not showing is left untouched.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.iv_title_left){
            finish();
        } else if (id == R.id.tv_title_right) {
            startActivity(CompanyBasicInfoPreviewActivity.class);
        }  else if (id == R.id.tv_top_info_none) {
            // 跳转到基本信息子页面
            startActivity(CompanyBasicInfoChildActivity.class);
        }  else if (id == R.id.item_company_desc) {
            //企业简介
            startActivity(CompanyDescribeActivity.class);
        }  else if (id == R.id.item_certification) {
            //企业认证
            CompanyCertificationActivity.startActivityForResult(mContext, SELECT_CERTIFICATION_CODE,selectCertification);
        } else if (id == R.id.tv_submit_audit) {
            //提交审核
            // handleData fills photos and aptitudes into the cached bean and, once they pass,
            // calls getData to send that same bean.
            handleData();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.e(mTag+"onRestart");
        // 重新读取缓存，刷新页面
        companyBasicInfoCacheBean = CompanyCacheService.getCompanyBasicInfo(mContext);
        setViewInfo(companyBasicInfoCacheBean);
    }

    /**
     * The parameter shadows the field of the same name; this method only writes to views and never
     * changes the stored bean.
     */
    private void setViewInfo(CompanyBasicInfoInsertRequestBean companyBasicInfoCacheBean) {
        if (companyBasicInfoCacheBean == null) {
            LogUtils.e(mTag + "onRestart--teamBasicInfoCacheBean == null");
            item_top_info.setVisibility(View.GONE);
            tv_top_info_none.setVisibility(View.VISIBLE);
        }else {
            item_top_info.setVisibility(View.VISIBLE);
            tv_top_info_none.setVisibility(View.GONE);
            //图片
            String avatarUrl = companyBasicInfoCacheBean.getAvatarUrl();
            LogUtils.e(mTag + "avatarUrl--" + avatarUrl);
            if (StringUtils.isNotNull(avatarUrl)) {
                // The avatar is loaded only for a non-empty URL. Otherwise the view keeps whatever
                // image it already shows, which matters when this runs again from onRestart.
                GlideUtils.loadImageViewOverride(this, avatarUrl,iv_avatar, 100, 155);
            }
            //企业名称
            String companyName = companyBasicInfoCacheBean.getCompanyName();
        UIUtils.setText(tv_company_name, companyName);
            //人数
            int companyPersonNum = companyBasicInfoCacheBean.getCompanyPersonNum();
            // For example, a count of 25 displays as "25人  |  ".
            UIUtils.setText(tv_company_tag, companyPersonNum + "人" + "  |  ");

            //联系方式
            String phone = companyBasicInfoCacheBean.getPhone();
            UIUtils.setText(tv_phone, "联系方式：" + phone);
            //描述
            String companyDesc = companyBasicInfoCacheBean.getCompanyDesc();
            // handleData later reads the text of tv_company_desc, so the description it submits is
            // whatever was last set here.
            if (StringUtils.isNotNull(companyDesc)) {
                tv_company_desc_notice.setVisibility(View.GONE);
                tv_company_desc.setVisibility(View.VISIBLE);
                UIUtils.setText(tv_company_desc,companyDesc);
            } else {
                tv_company_desc_notice.setVisibility(View.VISIBLE);
                tv_company_desc.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Handed to the picker as the current selection; handleCertificationSelectResult resets it to
     * an empty string on each result.
     */
    String selectCertification;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker that carries data is handled. A cancelled or empty
        // result leaves the selection as it was.
        if (requestCode == SELECT_CERTIFICATION_CODE && resultCode == RESULT_OK && data != null) {
            handleCertificationSelectResult(data);
        }
    }

    /**
     * 选择认证结果
     * @param data
     */
    private void handleCertificationSelectResult(Intent data) {
        // Resets the selection first, then reads the chosen items as a list from the CERTIFICATION
        // extra. The cast is unchecked, so the extra must hold a list of
        // CompanyCertificationTypeResultBean.ListBean.
        selectCertification = "";
        StringBuilder stringBuilder = new StringBuilder();
        List<Integer> certificationIds = new ArrayList<>();
        List<CompanyCertificationTypeResultBean.ListBean> result = (List<CompanyCertificationTypeResultBean.ListBean>) data.getSerializableExtra(CERTIFICATION);
        LogUtils.e(mTag + "onActivityResult---工程地址result:" + result);
        if(result!=null&&result.size()>0){
        }else {
            selectCertification = "";
        }
    }


    //图片地址
    List<String> imageUrlList=new ArrayList<>();
    /**
     * 清空图片地址
     */
    private void uploadImage() {
        imageUrlList.clear();
    }
    List<Integer> selectCertificationIds=new ArrayList<>();
    /**
     * Runs three checks in order: a cached bean exists, the description is non-empty, and the
     * photo list is non-empty. Each failing check shows a toast and returns without sending
     * anything. When all pass, the photo and aptitude lists are written onto the in-memory bean
     * only, not back to the cache, and getData sends it.
     */
    private void handleData() {
        if (companyBasicInfoCacheBean == null) {
            ToastUtils.showLongToast("请填写企业基本信息");
            return;
        }
        uploadImage();
        //公司简介
        String companyDesc = tv_company_desc.getText().toString();
        if (StringUtils.isNull(companyDesc)){
            ToastUtils.showLongToast("请填写企业介绍");
            return;
        }
        //公司相册
        List<CompanyBasicInfoInsertRequestBean.CompanyPhotosBean> companyPhotoList=new ArrayList<>();
        if (imageUrlList.size()>0){
            // For URLs a and b, this builds two photo beans in list order, each holding one URL.
            for (int i=0;i<imageUrlList.size();i++){
                CompanyBasicInfoInsertRequestBean.CompanyPhotosBean companyPhotosBean=new CompanyBasicInfoInsertRequestBean.CompanyPhotosBean();
                companyPhotosBean.setUrl(imageUrlList.get(i));
                companyPhotoList.add(companyPhotosBean);
            }
            // Replaces any photo list from an earlier submit rather than adding to it.
            companyBasicInfoCacheBean.setCompanyPhotos(companyPhotoList);

        }else {
            ToastUtils.showLongToast("请上传公司相册");
            return;
        }
        //资质
        List<CompanyBasicInfoInsertRequestBean.CompanyAptitudesBean> companyAptitudeList = new ArrayList<>();
        CompanyBasicInfoInsertRequestBean.CompanyAptitudesBean companyAptitudesBean=new CompanyBasicInfoInsertRequestBean.CompanyAptitudesBean();
        companyAptitudesBean.setName("公路交通工程（公路安全设施）专业承包资质");
        companyAptitudesBean.setCategoryId(471);
        companyAptitudeList.add(companyAptitudesBean);
        companyBasicInfoCacheBean.setCompanyAptitudes(companyAptitudeList);
        // Reached only when every check above has passed.
        getData();

    }

    public void getData(){
        // Sends the shared cached bean itself, so it carries the photos and aptitudes handleData
        // just set.
        mPresenter.requestCompanyBasicInfoInsert(companyBasicInfoCacheBean);
    }

    /**
     * Shared by initData, onRestart, setViewInfo and handleData; null means no basic info is
     * cached.
     */
    CompanyBasicInfoInsertRequestBean companyBasicInfoCacheBean;
    @Override
    public void showCompanyBasicInfoInsertData(CompanyBasicInfoInsertResultBean resultData) {

    }
}
