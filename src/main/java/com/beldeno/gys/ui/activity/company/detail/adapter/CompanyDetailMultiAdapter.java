/*
 * Renders the company detail list with two row types: type 1 is a header with the company name and
 * a type and staff-count tag, and type 2 is the full detail block. The type-2 bind fills nested
 * RecyclerViews, one for qualification names laid out as wrapping chips and one for company photos
 * in a horizontal strip. It then sets the address, the description and the business registration
 * fields. Sections with no data are hidden rather than left empty.
 */
package com.beldeno.gys.ui.activity.company.detail.adapter;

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
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyDetailHeaderBean;
import com.beldeno.gys.bean.company.CompanyDetailMultiResultBean;
import com.beldeno.gys.bean.company.CompanyDetailResultBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailMultiAdapter extends BaseMultiItemQuickAdapterTag<CompanyDetailMultiResultBean> {
    List<CompanyDetailMultiResultBean> list;
    Context context;
    public CompanyDetailMultiAdapter(Context context, List<CompanyDetailMultiResultBean> data) {
        super(data);
        this.list = data;
        this.context = context;
        // The item's view type picks the layout, so each CompanyDetailMultiResultBean must report
        // 1 or 2; convert switches on the same two values and ignores any other.
        addItemType(1, R.layout.item_rv_multi_company_detail_header_info_type1);
        addItemType(2, R.layout.item_rv_multi_company_detail_info_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailMultiResultBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                CompanyDetailHeaderBean headerBean = item.getHeaderBean();
                helper.setText(R.id.tv_company_name, headerBean.getCompanyName())
                        .setText(R.id.tv_company_tag, headerBean.getCompanyType() + " | " + headerBean.getCompanyPersonNum());
                break;
            case 2:
                CompanyDetailResultBean detailResultBean = item.getCompanyDetailResultBean();

                //资质证书
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                // A layout manager can be attached to only one RecyclerView, so every bind builds
                // a new one, along with a new adapter.
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP); // 按正常方向换行
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);// 水平方向
                flexboxLayoutManager.setAlignItems(AlignItems.STRETCH); // 纵向拉伸填充
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START); // 左对齐
                List<CompanyDetailResultBean.CompanyAptitudesBean> companyAptitudes = detailResultBean.getCompanyAptitudes();
                List<String> certificationList = new ArrayList<>();
                // Only the name of each qualification is shown, in the order the bean list gives.
                for (int i = 0; i < companyAptitudes.size(); i++) {
                    certificationList.add(companyAptitudes.get(i).getName());
                }
                RecyclerView recyclerview_certification = (RecyclerView) helper.getView(R.id.recyclerview_certification);
                recyclerview_certification.setLayoutManager(flexboxLayoutManager);
                FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.item_flexbox_detail_show, certificationList);
                recyclerview_certification.setAdapter(flexboxAdapterCert);


                //地址：
                helper.setText(R.id.tv_company_location, detailResultBean.getCompanyAddress());
                String companyDesc = detailResultBean.getCompanyDesc();
                // An empty description hides both the text view and its container item, so no
                // blank section is left behind.
                if (StringUtils.isNull(companyDesc)) {
                    helper.setVisible(R.id.tv_company_desc,false);
                    helper.setVisible(R.id.item_company_desc,false);
                } else {
                //公司简介：
                    helper.setText(R.id.tv_company_desc, companyDesc);
                }

                //公司图片
                List<CompanyDetailResultBean.CompanyPhotosBean> companyPhotos = detailResultBean.getCompanyPhotos();
                // The photo strip is built only for a non-null, non-empty list; otherwise the
                // section item and the list are both hidden.
                if (companyPhotos != null && companyPhotos.size() > 0) {
                    RecyclerView recyclerview_iamge = helper.getView(R.id.recyclerview_iamge);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(RecyclerView.HORIZONTAL);
                    recyclerview_iamge.setLayoutManager(lm);
                    // The strip uses the item_publish_cooperation_image row layout, which must
                    // contain the iv view that CompanyDetailImageAdapter loads into.
                    CompanyDetailImageAdapter adapter=new CompanyDetailImageAdapter(R.layout.item_publish_cooperation_image, companyPhotos);
                    recyclerview_iamge.setAdapter(adapter);
                } else {
                    helper.setVisible(R.id.item_company_image, false);
                    helper.setVisible(R.id.recyclerview_iamge,false);
                }
                CompanyDetailResultBean.BusinessInfoBean businessInfo = detailResultBean.getBusinessInfo();
                if (businessInfo != null) {
                    // Without business info none of these views is touched. The number and the
                    // date are concatenated with an empty string so that setText receives a String
                    // whatever type those getters return.
                    helper.setText(R.id.tv_company_name,detailResultBean.getCompanyName())
                            .setText(R.id.tv_stock_code,  "" + businessInfo.getStockNumber())//股票
                            .setText(R.id.tv_company_establish_time,  businessInfo.getRegisterDate() + "")//成立时间
                            .setText(R.id.tv_company_registered_capital,  businessInfo.getRegisterCapital())//注册资本
                            .setText(R.id.tv_company_member_as_of_right,  businessInfo.getLegalPerson())//法律人
                            .setText(R.id.tv_business_scope,  businessInfo.getScope())//经营范围
                            .setText(R.id.tv_company_data_sources,  businessInfo.getDataSource());//数据来源

                }

                break;
            default:
                break;
        }
    }
}
