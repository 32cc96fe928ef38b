/*
 * Declares the view and presenter sides of the look-team requirement form. It covers publish-work,
 * insert, update and query requests for the requirement itself, plus a project-info list and
 * detail lookup. Publish, insert and update all send the same LookTeamRequireInfoRequestBean.
 * Insert and update return the same result type, so one form bean serves every write path.
 */
package com.tormevex.feature_company.mvp.contract.teammanage;

import com.common.lib_base.mvp.view.BaseView;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoDetailResultBean;
import com.tormevex.feature_company.bean.projectinfo.ProjectInfoListResultBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoDetailRequestBean;
import com.tormevex.feature_company.bean.projectinfo.request.ProjectInfoListRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoPublishWorkResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.LookTeamRequireInfoResultBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoQueryRequestBean;
import com.tormevex.feature_company.bean.teammanage.lookteamrequire.request.LookTeamRequireInfoRequestBean;

public interface LookTeamRequireContract {
    interface View extends BaseView {
        void showLookTeamRequirePublishWorkData(LookTeamRequireInfoPublishWorkResultBean lookTeamRequireInfoPublishWorkResultBean);
        /**
         * Shares LookTeamRequireInfoResultBean with showUpdateData, so insert and update outcomes
         * can only be told apart by which method the presenter calls.
         */
        void showInsertData(LookTeamRequireInfoResultBean lookTeamRequireInfoResultBean);
        void showUpdateData(LookTeamRequireInfoResultBean lookTeamRequireInfoResultBean);
        /**
         * Receives a LookTeamRequireInfoRequestBean, which is the same type that publish, insert
         * and update send. A queried record therefore arrives in the form the editor submits and
         * can be resent without conversion.
         */
        void showQueryData(LookTeamRequireInfoRequestBean lookTeamRequireInfoRequestBean);
        void showProjectInfoList(ProjectInfoListResultBean projectInfoListResultBean);
        void showProjectInfoDetailData(ProjectInfoDetailResultBean projectInfoDetailResultBean);
    }

    interface Presenter {
        void requestLookTeamRequirePublishWork(LookTeamRequireInfoRequestBean lookTeamRequireInfoRequestBean);
        void requestInsert(LookTeamRequireInfoRequestBean lookTeamRequireInfoRequestBean);
        void requestUpdate(LookTeamRequireInfoRequestBean lookTeamRequireInfoRequestBean);
        /**
         * Unlike the other write and query methods, this takes a separate query bean, while its
         * answer comes back as a full request bean through showQueryData.
         */
        void requestQuery(LookTeamRequireInfoQueryRequestBean lookTeamRequireInfoQueryRequestBean);
        /**
         * Uses the project-info beans that ProjectInfoModel also uses, so project choices in this
         * form come from the same list and detail data.
         */
        void requestProjectInfoList(ProjectInfoListRequestBean projectInfoListRequestBean);
        void requestProjectInfoDetail(ProjectInfoDetailRequestBean projectInfoDetailRequestBean);
    }
}
