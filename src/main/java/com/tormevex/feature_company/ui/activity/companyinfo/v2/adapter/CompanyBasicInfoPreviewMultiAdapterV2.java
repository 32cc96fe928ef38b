/*
 * Binds the one item type (2) of a company basic-info preview list. Each item's detail bean fills
 * certification tags, description, photo album, business-license images and registration facts in
 * a single row layout. The constructor registers type 2 with its layout. convert then reads the
 * detail bean section by section. For each non-empty list it wires a nested RecyclerView with its
 * own layout manager and child adapter, and when a list is null or empty it hides that section's
 * container.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v2.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.StringUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPeviewResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoPreviewMultiResultBean;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.FlexboxAdapter;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.preview.CompanyPreviewBusinessLicenseImageAdapter;
import com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter.preview.CompanyPreviewImageAdapter;
import com.tormevex.lib_gys.ui.view.textview.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class CompanyBasicInfoPreviewMultiAdapterV2 extends BaseMultiItemQuickAdapterTag<CompanyBasicInfoPreviewMultiResultBean> {

    List<CompanyBasicInfoPreviewMultiResultBean> list;
    Context context;


    public CompanyBasicInfoPreviewMultiAdapterV2(Context context, List<CompanyBasicInfoPreviewMultiResultBean> list) {
        super(list);
        this.list=list;
        this.context=context;
        // Only view type 2 is registered, so the switch in convert handles only case 2, and items
        // of any other type get no binding here.
        addItemType(2, R.layout.company_item_rv_multi_company_basic_info_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBasicInfoPreviewMultiResultBean item) {
        switch (helper.getItemViewType()) {
            case 2:

                //瀑布流标签
                CompanyBasicInfoPeviewResultBean detailResultBean = item.getDetailBean();
                // A fresh flexbox manager is built on every bind and set up to wrap into new rows,
                // lay items left to right from the start, and stretch items in a row to equal
                // height, so the tags flow like words in a paragraph.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                List<CompanyBasicInfoPeviewResultBean.CompanyAptitudesBean> companyAptitudes = detailResultBean.getCompanyAptitudes();
                // Only each aptitude's name becomes a tag, in list order; for example, three
                // aptitudes give three tag strings. A null or empty aptitude list hides the whole
                // certification block instead.
                if (companyAptitudes != null && companyAptitudes.size() > 0) {
                    List<String> certificationList = new ArrayList<>();
                    for (int i = 0; i < companyAptitudes.size(); i++) {
                        certificationList.add(companyAptitudes.get(i).getName());
                    }
                    RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_certification);
                    recyclerview_certification.setLayoutManager(flexboxLayoutManager);
                    // The tag strings go to a FlexboxAdapter, which lays out each one with the
                    // detail-show tag layout.
                    FlexboxAdapter flexboxAdapter = new FlexboxAdapter(R.layout.company_item_flexbox_detail_show, certificationList);
                    recyclerview_certification.setAdapter(flexboxAdapter);
                } else {
                    helper.setGone(R.id.item_certification, false);
                }

                //公司简介
                String companyDesc = detailResultBean.getCompanyDesc();
                // This ExpandTextView's setText takes a second argument, which is null everywhere
                // in this method; the description view's visibility follows StringUtils.isNull on
                // the text.
                ExpandTextView tv_company_desc = helper.getView(R.id.tv_company_desc);
                tv_company_desc.setText(companyDesc, null);
                if (StringUtils.isNull(companyDesc)) {
                    helper.setGone(R.id.tv_company_desc, false);
                } else {
                    helper.setGone(R.id.tv_company_desc, true);
                    tv_company_desc.setText(companyDesc, null);
                }
                helper.setText(R.id.tv_company_desc, companyDesc);
                // Besides the text view itself, the surrounding item_company_desc container is
                // hidden (GONE) when the description is empty.
                if (StringUtils.isNull(companyDesc)) {
                    helper.setGone(R.id.item_company_desc, false);
                }
                //企业图册
                List<CompanyBasicInfoPeviewResultBean.CompanyPhotosBean> companyPhotos = detailResultBean.getCompanyPhotos();
                // Photos scroll in a horizontal strip; each bind creates a new LinearLayoutManager
                // because one manager can serve only one RecyclerView.
                if (companyPhotos != null && companyPhotos.size() > 0) {
                    RecyclerView recyclerview_iamge = helper.getView(R.id.recycler_upload_album);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerview_iamge.setLayoutManager(lm);
                    CompanyPreviewImageAdapter adapter = new CompanyPreviewImageAdapter(R.layout.company_item_cooperation_image, companyPhotos);
                    recyclerview_iamge.setAdapter(adapter);
                } else {
                    helper.setGone(R.id.item_album, false);
                }

                //营业执照
                List<CompanyBasicInfoPeviewResultBean.BusinessLicenseBean> businessLicense = detailResultBean.getBusinessLicense();
                // Business-license images use the same horizontal-strip pattern and item layout as
                // the album, but with their own adapter type for the license bean.
                if (businessLicense != null && businessLicense.size() > 0) {
                    RecyclerView recycler_upload_business_license = helper.getView(R.id.recycler_upload_business_license);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recycler_upload_business_license.setLayoutManager(lm);
                    CompanyPreviewBusinessLicenseImageAdapter adapter = new CompanyPreviewBusinessLicenseImageAdapter(R.layout.company_item_cooperation_image, businessLicense);
                    recycler_upload_business_license.setAdapter(adapter);
                } else {
                    helper.setGone(R.id.item_business_license, false);
                }

                // Company name and registration facts are filled only when businessInfo is
                // non-null; otherwise these views are left as the layout set them.
                CompanyBasicInfoPeviewResultBean.BusinessInfoBean businessInfo = detailResultBean.getBusinessInfo();
                if (businessInfo != null) {
                    // BaseViewHolder's setText returns the holder, which lets the six text
                    // assignments chain in one statement.
                    helper.setText(R.id.tv_company_name,detailResultBean.getCompanyName())
                            .setText(R.id.tv_stock_code, businessInfo.getStockNumber() + "")
                            .setText(R.id.tv_company_establish_time, businessInfo.getRegisterDate() + "")
                            .setText(R.id.tv_company_registered_capital, businessInfo.getRegisterCapital())
                            .setText(R.id.tv_company_member_as_of_right, businessInfo.getLegalPerson())
                            .setText(R.id.tv_company_data_sources, businessInfo.getDataSource());

                    // The stock-code row is hidden when the stock number is empty, while its text
                    // was still set just above.
                    if (StringUtils.isNull(businessInfo.getStockNumber())) {
                        helper.setGone(R.id.item_stock_code, false);
                    }
                    //经营范围
                    String scope = businessInfo.getScope();
                    ExpandTextView tv_business_scope = helper.getView(R.id.tv_business_scope);
                    // An empty scope hides the whole business-scope block; otherwise the block is
                    // made visible and the text goes to the ExpandTextView.
                    if (StringUtils.isNull(scope)) {
                        helper.setGone(R.id.item_business_scope, false);
                    } else {
                        helper.setGone(R.id.item_business_scope, true);
                        tv_business_scope.setText(scope, null);
                    }
                }
                break;
        }
    }
}
