/*
 * Shows the businesses a company has published, optionally filtered by area. initData creates the
 * presenter, reads the company id from the arguments and requests the first page. The presenter
 * answers through showCompanyDetailPublishBusinessData, which builds a header row and a body row
 * and attaches a new adapter that is also given this fragment. jumpAreaSelect opens the area
 * picker. Its result goes through onActivityResult to handleAreaCondition, which rebuilds
 * selectAreas and selectAreaIds and sends the request again.
 */
package com.beldeno.gys.ui.fragment.companytab.v1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.utils.LogUtils;
import com.beldeno.gys.R;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessHeaderBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessMultiBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessRequestBean;
import com.beldeno.gys.bean.company.CompanyDetailPublishBusinessResultBean;
import com.beldeno.gys.bean.type.BusinessConditionResultBean;
import com.beldeno.gys.mvp.contract.CompanyDetailPublishBusinessContract;
import com.beldeno.gys.mvp.presenter.CompanyDetailPublishBuinessPresenter;
import com.beldeno.gys.ui.activity.area.City;
import com.beldeno.gys.ui.activity.area.CityAreaSelectActivity;
import com.beldeno.gys.ui.fragment.base.BaseUIFragment;
import com.beldeno.gys.ui.fragment.companytab.v1.adapter.CompanyDetailPublishMultiAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class CompanyBusinessFragment extends BaseUIFragment implements CompanyDetailPublishBusinessContract.View {

    private RecyclerView recyclerview;

    /**
     * No code here changes pageNo or pageSize, so each request asks for page 1 with 10 items.
     */
    int pageNo = 1;
    int pageSize = 10;
    int companyId;
    private static final int AREA_REQUEST_CODE = 110;
    private static final String AREA_CONDITION = "selectProvinces";
    private static final String SOURCE_TYPE = "SOURCE_TYPE";
    private static final String MAX_SELECT_NUM = "MAX_SELECT_NUM";
    private static final String SELECT_AREAS = "selectAreas";
    /**
     * Created in initData; getData dereferences it, so getData needs initData to have run first.
     */
    CompanyDetailPublishBuinessPresenter mPresenter;
    /**
     * Comma-joined names of the last picked areas, passed back to the picker; null until the first
     * result arrives.
     */
    String selectAreas;
    List<Integer> selectAreaIds = new ArrayList<>();

    public void setData(int companyId) {
        // Only stores the id and sends no request. initData later overwrites it from the
        // arguments.
        this.companyId = companyId;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_company_information;
    }

    @Override
    public void initView(@NonNull View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    @Override
    public void initData() {
        mPresenter = new CompanyDetailPublishBuinessPresenter(this);
        // Needs non-null arguments; a missing "CompanyId" key reads as 0.
        companyId = getArguments().getInt("CompanyId");
        LogUtils.e(mTag + "companyId--" + companyId);
        getData();
    }

    private void getData() {
        CompanyDetailPublishBusinessRequestBean requestBean = new CompanyDetailPublishBusinessRequestBean();
        requestBean.setCompanyId(companyId);
        requestBean.setPageNo(pageNo);
        requestBean.setPageSize(pageSize);
        requestBean.setAreaIds(selectAreaIds);
        mPresenter.requestCompanyDetailPublishBusiness(requestBean);
    }

    @Override
    public void initListener(@NonNull View view) {

    }

    @Override
    public void showCompanyDetailPublishBusinessData(CompanyDetailPublishBusinessResultBean resultData) {
        List<CompanyDetailPublishBusinessMultiBean> multiBeanList = new ArrayList<>();

        CompanyDetailPublishBusinessHeaderBean headerBean = new CompanyDetailPublishBusinessHeaderBean();
        headerBean.setCompanyName(resultData.getCompanyName());
        // The person count gets the "人" suffix, and the nature is turned into a string by
        // concatenation.
        headerBean.setCompanyPersonNum(resultData.getCompanyPersonNum() + "人");
        headerBean.setCompanyNature(resultData.getCompanyNature() + "");

        // View type 1 is the header row and 2 is the full result.
        CompanyDetailPublishBusinessMultiBean bean1 = new CompanyDetailPublishBusinessMultiBean(1, headerBean);
        CompanyDetailPublishBusinessMultiBean bean2 = new CompanyDetailPublishBusinessMultiBean(2, resultData);
        multiBeanList.add(bean1);
        multiBeanList.add(bean2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // A new layout manager and adapter are attached on every response, so each reload rebuilds
        // the list from scratch.
        recyclerview.setLayoutManager(layoutManager);
        CompanyDetailPublishMultiAdapter adapter = new CompanyDetailPublishMultiAdapter(mContext, multiBeanList, this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    public void jumpAreaSelect() {
        Intent intent = new Intent(getActivity(), CityAreaSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SOURCE_TYPE, 4);
        bundle.putInt(MAX_SELECT_NUM, 3);
        // Sends the current selectAreas, which is null before the first pick.
        bundle.putString(SELECT_AREAS, selectAreas);
        intent.putExtras(bundle);
        startActivityForResult(intent, AREA_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(mTag + "onActivityResult");
        // Cancelled picks, other request codes and a null intent leave the filter and the list
        // unchanged.
        if (requestCode == AREA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                handleAreaCondition(data);
            }
        }
    }

    private void handleAreaCondition(@Nullable Intent data) {
        // Cleared before parsing. An empty or missing list leaves selectAreas empty, clears
        // selectAreaIds and reloads the list without an area filter.
        selectAreas = "";
        // The picker is expected to return a Serializable List<City> under "selectProvinces".
        List<City> cityList = (List<City>) data.getSerializableExtra(AREA_CONDITION);
        if (null != cityList && cityList.size() > 0) {
            List<BusinessConditionResultBean.ListBean.ChildrenBean> children = new ArrayList<>();
            List<Integer> areaIdList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();

            // Walks province, then city, then area. A city with no children counts as a leaf and
            // adds "Province-City"; otherwise each selected area adds "Province-City-Area".
            for (City province : cityList) {
                for (City city : province.getChildren()) {
                    // A leaf city is handled here and its area loop is skipped by the continue.
                    if (city.getChildren() == null) {
                        if (city.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean resultBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            resultBean.setCategoryName(province.getName() + "-" + city.getName());
                            // The first name is added bare and each later one gets a leading
                            // comma, for example "P-C1,P-C2-A3".
                            if (sb.toString().isEmpty()) {
                                sb.append(resultBean.getCategoryName());
                                // Records the selected node's getParentId, not its own id;
                                // duplicates are not removed.
                                areaIdList.add(city.getParentId());
                            } else {
                                sb.append("," + resultBean.getCategoryName());
                                areaIdList.add(city.getParentId());
                            }
                            resultBean.setSelected(true);
                            resultBean.setId(province.getId());
                            children.add(resultBean);
                        }
                        continue;
                    }
                    for (City area : city.getChildren()) {
                        if (area.isSelect()) {
                            BusinessConditionResultBean.ListBean.ChildrenBean resultBean = new BusinessConditionResultBean.ListBean.ChildrenBean();
                            resultBean.setCategoryName(province.getName() + "-" + city.getName() + "-" + area.getName());
                            resultBean.setSelected(true);
                            if (sb.toString().isEmpty()) {
                                sb.append(resultBean.getCategoryName());
                                areaIdList.add(area.getParentId());
                            } else {
                                sb.append("," + resultBean.getCategoryName());
                                areaIdList.add(area.getParentId());
                            }
                            resultBean.setId(province.getId());
                            children.add(resultBean);
                        }
                    }
                }
            }
            selectAreas = sb.toString();
            LogUtils.e(mTag + "onActivityResult--selectAreas:" + selectAreas);
            LogUtils.e(mTag + "onActivityResult--cityIds:" + areaIdList);
            // If nothing was selected, selectAreaIds is cleared below and the list reloads.
            if (areaIdList.size() > 0) {
                // 只保留大于 0 的 id
                List<Integer> collect = areaIdList
                        .stream()
                        .filter(new Predicate<Integer>() {
                            @Override
                            public boolean test(Integer integer) {
                                // Keeps only positive ids; for example [0, 12, 12] becomes [12,
                                // 12]. If all are dropped, selectAreaIds becomes empty.
                                return integer > 0;
                            }
                        })
                        .collect(Collectors.toList());
                LogUtils.e(mTag + "collect--" + collect.toString());

                // Cleared and refilled in place, so the list object itself is kept.
                selectAreaIds.clear();
                selectAreaIds.addAll(collect);

                getData();
                // Return skips the fallback below, which would clear the ids just set.
                return;
            }
        }
        // Reached when the list is null or empty, or when no city or area was selected.
        selectAreaIds.clear();
        getData();
    }
}
