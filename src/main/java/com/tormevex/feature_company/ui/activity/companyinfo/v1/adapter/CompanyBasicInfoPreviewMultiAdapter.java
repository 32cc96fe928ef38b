/*
 * Binds a company-information preview list with two item kinds: view type 1 is a header card with
 * name, nature, headcount, phone and email, and view type 2 is the detail card. Both kinds read
 * their data from the same getDetailBean() call, and the view type of each item picks which layout
 * registered in the constructor is used and which fields are filled. For type 2, convert fills
 * three wrapping tag lists (aptitudes, credit levels, welfares) through FlexboxAdapter, a
 * horizontal photo strip through CompanyDetailImageAdapter, the description, and the
 * business-registration fields. Each optional section is shown or hidden depending on whether its
 * data is present.
 */
package com.tormevex.feature_company.ui.activity.companyinfo.v1.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.lib_base.base.adapter.BaseMultiItemQuickAdapterTag;
import com.common.lib_base.utils.StringUtils;
import com.common.lib_base.utils.ui.UIUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormevex.feature_company.R;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryMultiResultBean;
import com.tormevex.feature_company.bean.companyinfo.CompanyBasicInfoQueryResultBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyBasicInfoPreviewMultiAdapter extends BaseMultiItemQuickAdapterTag<CompanyBasicInfoQueryMultiResultBean> {
    /**
     * Kept next to the list passed to super; convert uses the inherited mContext rather than this
     * field.
     */
    Context context;
    List<CompanyBasicInfoQueryMultiResultBean> list;

    public CompanyBasicInfoPreviewMultiAdapter(Context context, List<CompanyBasicInfoQueryMultiResultBean> list) {
        super(list);
        this.list = list;
        this.context = context;
        // The numbers 1 and 2 must match the case labels in convert, so a new type needs both a
        // layout here and a branch there.
        addItemType(1, R.layout.company_item_rv_multi_company_basic_info_header_type1);
        addItemType(2, R.layout.company_item_rv_multi_company_basic_info_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBasicInfoQueryMultiResultBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                CompanyBasicInfoQueryResultBean headerBean = item.getDetailBean();
                // The tag line joins nature and headcount, so nature "民营" with 120 people reads
                // "民营 | 120人".
                helper.setText(R.id.tv_company_name, headerBean.getCompanyName())
                        .setText(R.id.tv_company_tag, headerBean.getCompanyNatureStr() + " | " + headerBean.getCompanyPersonNum() + "人")
                        .setText(R.id.tv_phone, "联系方式：" + headerBean.getPhone())
                        .setText(R.id.tv_email, "邮箱：" + headerBean.getEmail())
                ;
                break;
            case 2:
                CompanyBasicInfoQueryResultBean detailResultBean = item.getDetailBean();
                // Set to wrap rows left to right from the start edge, and attached only to the
                // aptitude list. The credit and welfare lists each create their own manager,
                // because a RecyclerView layout manager can be attached to only one RecyclerView
                // at a time.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                List<CompanyBasicInfoQueryResultBean.CompanyAptitudesBean> companyAptitudes = detailResultBean.getCompanyAptitudes();
                // Only the name of each aptitude is shown. With a null or empty list, this list
                // gets no new manager or adapter in this bind.
                if (companyAptitudes != null && companyAptitudes.size() > 0) {
                    List<String> certificationList = new ArrayList<>();
                    for (int i = 0; i < companyAptitudes.size(); i++) {
                        certificationList.add(companyAptitudes.get(i).getName());
                    }
                    RecyclerView recyclerview_certification = helper.getView(R.id.recyclerview_certification);
                    recyclerview_certification.setLayoutManager(flexboxLayoutManager);
                    FlexboxAdapter flexboxAdapterCert = new FlexboxAdapter(R.layout.company_item_flexbox_detail_show, certificationList);
                    recyclerview_certification.setAdapter(flexboxAdapterCert);
                }
                // Credit levels follow the same pattern as aptitudes: the names are collected into
                // strings for a FlexboxAdapter, and nothing is set when the list is null or empty.
                List<CompanyBasicInfoQueryResultBean.CreditLevelsBean> creditLevels = detailResultBean.getCreditLevels();
                if (creditLevels != null && creditLevels.size() > 0) {
                    List<String> creditList = new ArrayList<>();
                    for (int i = 0; i < creditLevels.size(); i++) {
                        creditList.add(creditLevels.get(i).getName());
                    }
                    FlexboxLayoutManager flexboxLayoutManagerCredit = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                    RecyclerView recyclerview_credit = helper.getView(R.id.recyclerview_credit);
                    recyclerview_credit.setLayoutManager(flexboxLayoutManagerCredit);
                    FlexboxAdapter flexboxAdapter_credit = new FlexboxAdapter(R.layout.company_item_flexbox_detail_show, creditList);
                    recyclerview_credit.setAdapter(flexboxAdapter_credit);
                }
                // Welfare tags use the same name-only pattern, each in its own RecyclerView and
                // manager.
                List<CompanyBasicInfoQueryResultBean.WelfaresBean> welfares = detailResultBean.getWelfares();
                if (welfares != null && welfares.size() > 0) {
                    List<String> welfareList = new ArrayList<>();
                    for (int i = 0; i < welfares.size(); i++) {
                        welfareList.add(welfares.get(i).getName());
                    }
                    FlexboxLayoutManager flexboxLayoutManagerWelfare = new FlexboxLayoutManager(mContext);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                    RecyclerView recyclerview_welfare = helper.getView(R.id.recyclerview_welfare);
                    recyclerview_welfare.setLayoutManager(flexboxLayoutManagerWelfare);
                    FlexboxAdapter flexboxAdapter_welfare = new FlexboxAdapter(R.layout.company_item_flexbox_detail_show, welfareList);
                    recyclerview_welfare.setAdapter(flexboxAdapter_welfare);
                }
                helper.setText(R.id.tv_company_location, detailResultBean.getCompanyAddress());
                //基本信息
                String companyDesc = detailResultBean.getCompanyDesc();
                // Without a description, both the text and its enclosing item are hidden, so no
                // empty description block is left on screen.
                if (StringUtils.isNull(companyDesc)) {
                    helper.setVisible(R.id.tv_company_desc, false);
                    helper.setVisible(R.id.item_company_desc, false);
                } else {
                    helper.setText(R.id.tv_company_desc, companyDesc);
                }

                List<CompanyBasicInfoQueryResultBean.CompanyPhotosBean> companyPhotos = detailResultBean.getCompanyPhotos();
                // Photos scroll in one horizontal row. With none, both the photo section item and
                // its list are hidden.
                if (companyPhotos != null && companyPhotos.size() > 0) {
                    RecyclerView recyclerview_iamge = helper.getView(R.id.recyclerview_iamge);
                    LinearLayoutManager lm = new LinearLayoutManager(mContext);
                    lm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerview_iamge.setLayoutManager(lm);
                    CompanyDetailImageAdapter adapter = new CompanyDetailImageAdapter(R.layout.company_item_cooperation_image, companyPhotos);
                    recyclerview_iamge.setAdapter(adapter);
                } else {
                    helper.setVisible(R.id.item_company_image, false);
                    helper.setVisible(R.id.recyclerview_iamge, false);
                }

                CompanyBasicInfoQueryResultBean.BusinessInfoBean businessInfo = detailResultBean.getBusinessInfo();
                // These fields are written only when business info exists. The stock number and
                // registration date are joined with "" so that any value type becomes text; a null
                // value shows as "null".
                if (businessInfo != null) {
                    helper
                            .setText(R.id.tv_company_name, detailResultBean.getCompanyName())
                            .setText(R.id.tv_stock_code, businessInfo.getStockNumber()+"")
                            .setText(R.id.tv_company_establish_time, businessInfo.getRegisterDate()+"")
                            .setText(R.id.tv_company_registered_capital, businessInfo.getRegisterCapital())
                            .setText(R.id.tv_company_member_as_of_right, businessInfo.getLegalPerson())
                            .setText(R.id.tv_business_scope, businessInfo.getScope())
                            .setText(R.id.tv_company_data_sources, businessInfo.getDataSource());
                }
                //工商信息-股票代码
                LinearLayout stock_view = (LinearLayout)helper.getView(R.id.item_stock_code);
                // The stock-code row is shown only when business info exists and carries a stock
                // number; otherwise it is hidden through UIUtils.
                if (businessInfo == null || businessInfo.getStockNumber() == null){
                    UIUtils.setViewGone(stock_view);
                }else {
                    UIUtils.setViewVisible(stock_view);
                }
                break;
        }
    }
}
