/*
 * Binds a company detail page as a list with two item types. Type 1 renders the header: name,
 * head-count, avatar and a follow toggle. Type 2 renders qualifications, address, description,
 * photo and licence galleries, and business registration facts. Both types read the
 * CompanyDetailResultBean wrapped in each multi-item entry. The follow button hands control back
 * to the owning CompanyInformationFragmentV2, which is supplied through setFragment. Nested lists
 * get a new layout manager and adapter on each bind, and sections without data are collapsed.
 */
package com.beldeno.gys.ui.fragment.companytab.v2.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.GlideUtils;
import com.common.lib_base.utils.StringUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.lib_gys.ui.view.textview.ExpandTextView;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyDetailMultiResultBean;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;
import com.beldeno.gys.ui.activity.company.detail.adapter.CompanyDetailBusinessLicenseImageAdapter;
import com.beldeno.gys.ui.activity.company.detail.adapter.CompanyDetailImageAdapter;
import com.beldeno.gys.ui.fragment.companytab.v2.CompanyInformationFragmentV2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item view types 1 and 2 are registered in the constructor. An entry of any other type reaches
 * the default branch in convert, which binds nothing.
 */
public class CompayInfomationMultiAdapter extends BaseMultiItemQuickAdapterTag<CompanyDetailMultiResultBean> {
    Context context ;
    List<CompanyDetailMultiResultBean> list;
   int isAttention;


    public void setFragment(CompanyInformationFragmentV2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Target of the follow and unfollow calls. It must be set through setFragment before the
     * header's follow button is tapped, because the click handler calls into it directly.
     */
    CompanyInformationFragmentV2 fragment;

    public CompayInfomationMultiAdapter(Context context, List<CompanyDetailMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        // These type numbers must match the item type each CompanyDetailMultiResultBean reports;
        // otherwise its row falls to the default branch and nothing is bound.
        addItemType(1, R.layout.item_rv_multi_company_detail_header_type1_v2);
        addItemType(2, R.layout.item_rv_multi_company_detail_info_type2_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailMultiResultBean item) {
        switch (helper.getItemViewType()) {
            case 1://基本信息
                CompanyDetailResultBean headerBean = item.getCompanyDetailResultBean();
                helper.setText(R.id.tv_company_name, headerBean.getCompanyName())
                        .setText(R.id.tv_company_tag, headerBean.getCompanyPersonNum() + "人");
                CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
                String avatarUrl = headerBean.getAvatarUrl();
                // A null or empty avatar URL is replaced by a fixed default image address, so
                // Glide is always given a URL to load.
                if(StringUtils.isNull(avatarUrl)){
                    avatarUrl="https://assets.example/avatar.png";
                }
                GlideUtils.loadImageView(mContext, avatarUrl, iv_avatar);

                //关注状态 0没关注 1已经关注
                int isAttention = headerBean.getFocusFlag();
                if(isAttention==0){
                    helper.setText(R.id.tv_attention,"关注");
                }else if(1==isAttention){
                    helper.setText(R.id.tv_attention,"已关注");
                }
                helper.getView(R.id.tv_attention).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Not following (0) asks the fragment to follow. Following (1) asks it to
                        // cancel.
                        if (isAttention==0){
                            fragment.getAttentionData();
                        }else if (1==isAttention){
                            fragment.getAttentionCancelData();
                        }
                    }
                });
                break;
            case 2://企业资质信息公司详情  营业信息
                CompanyDetailResultBean detailResultBean = item.getCompanyDetailResultBean();
                //企业资质
                List<CompanyDetailResultBean.CompanyAptitudesBean> companyAptitudes = detailResultBean.getCompanyAptitudes();
                if (companyAptitudes!=null && companyAptitudes.size()>0){
                    // Only the category names are passed to the chip list. For example, three
                    // qualifications give three chips, which FlexboxColorAdapter colours in turn.
                    List<String> certificationList = new ArrayList<>();

                    for (int i = 0; i <companyAptitudes.size() ; i++) {
                        certificationList.add(companyAptitudes.get(i).getCategoryNameStr());
                    }
                    // Wrapping rows aligned to the start edge let chips of different widths flow
                    // onto as many lines as they need.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                    RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_certification);
                    recyclerview_certification.setLayoutManager(flexboxLayoutManager);
                    FlexboxColorAdapter flexboxAdapterCert = new FlexboxColorAdapter(R.layout.item_flexbox_detail_show, certificationList);
                    recyclerview_certification.setAdapter(flexboxAdapterCert);
                }else {
                    // setGone with false collapses the view so that it takes no space.
                    helper.setGone(R.id.recyclerview_certification,false);
                }

                // The address is shown after a fixed label, in a single text view.
                helper.setText(R.id.tv_company_address,"地址："+detailResultBean.getCompanyAddress() );

                //公司简介
                String companyDesc = detailResultBean.getCompanyDesc();
                ExpandTextView tv_company_desc = helper.getView(R.id.tv_company_desc);
                // A null or empty description collapses the whole description block. Otherwise the
                // block is shown again and the text is passed to ExpandTextView with a null second
                // argument.
                if (StringUtils.isNull(companyDesc)) {
                    helper.setGone(R.id.item_company_desc, false);
                } else {
                    helper.setGone(R.id.item_company_desc, true);
                    tv_company_desc.setText(companyDesc, null);
                }

                //公司风采图片
                List<CompanyDetailResultBean.CompanyPhotosBean> companyPhotos = detailResultBean.getCompanyPhotos();
                if (companyPhotos!=null && companyPhotos.size()>0){
                    // Photos scroll horizontally in their own RecyclerView, with a new
                    // LinearLayoutManager and adapter on every bind of this row.
                    RecyclerView recyclerview_iamge = helper.getView(R.id.rv_company_iamge);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerview_iamge.setLayoutManager(lm);
                    CompanyDetailImageAdapter adapter = new CompanyDetailImageAdapter(R.layout.item_publish_cooperation_image, companyPhotos);
                    recyclerview_iamge.setAdapter(adapter);
                }else {
                    helper.setGone(R.id.item_company_iamge,false);
                }

                //营业执照
                List<CompanyDetailResultBean.BusinessLicenseBean> businessLicense = detailResultBean.getBusinessLicense();
                if (businessLicense!=null && businessLicense.size()>0){
                    // Licence images use the same item layout as the photo gallery but go through
                    // their own adapter type.
                    RecyclerView rv_business_license = helper.getView(R.id.rv_business_license);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_business_license.setLayoutManager(lm);
                    CompanyDetailBusinessLicenseImageAdapter adapter = new CompanyDetailBusinessLicenseImageAdapter(R.layout.item_publish_cooperation_image, businessLicense);
                    rv_business_license.setAdapter(adapter);
                }else {
                    helper.setGone(R.id.item_business_license,false);
                }

                //营业信息
                CompanyDetailResultBean.BusinessInfoBean businessInfo = detailResultBean.getBusinessInfo();
                // Without business info, the entire business information block is collapsed and
                // none of its fields are set.
                if (businessInfo !=null){
                    // Stock number and registration date are concatenated with an empty string to
                    // turn them into text. The stock number and registered capital rows are then
                    // hidden if those values are null or empty.
                    helper.setText(R.id.tv_company_name, detailResultBean.getCompanyName())
                            .setText(R.id.tv_stock_code, businessInfo.getStockNumber()+"")
                            .setText(R.id.tv_company_establish_time, businessInfo.getRegisterDate()+"")
                            .setText(R.id.tv_company_registered_capital, businessInfo.getRegisterCapital())
                            .setText(R.id.tv_company_member_as_of_right, businessInfo.getLegalPerson())
                            .setText(R.id.tv_company_data_sources, businessInfo.getDataSource());

                    if (StringUtils.isNull(businessInfo.getStockNumber())){
                        helper.setGone(R.id.item_stock_code,false);
                    }
                    if (StringUtils.isNull(businessInfo.getRegisterCapital())){
                        helper.setGone(R.id.item_company_registered_capital,false);
                    }

                    //经营范围
                    String scope = businessInfo.getScope();
                    // Business scope follows the same show-or-collapse rule as the company
                    // description.
                    ExpandTextView tv_business_scope = helper.getView(R.id.tv_business_scope);
                    if (StringUtils.isNull(scope)) {
                        helper.setGone(R.id.item_business_scope, false);
                    } else {
                        helper.setGone(R.id.item_business_scope, true);
                        tv_business_scope.setText(scope, null);
                    }
                }else {
                    //隐藏营业信息整块
                    helper.setGone(R.id.item_business_information,false);
                }
                break;
            default:
                break;
        }

    }

}
