/*
 * Maps message-feature request beans onto CompanyApiService calls and returns the Observables
 * unsubscribed. It covers communication (list, pin to top, delete), my attention (list, cancel,
 * count), attention-me (list, count) and the message center (list, read all, detail). Almost every
 * call takes individual bean fields as arguments rather than a serialized body. The argument order
 * differs between the paged lists, so each getter must stay aligned with its service parameter.
 */
package com.tormevex.feature_company.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_company.bean.message.AttentionMeCountResultBean;
import com.tormevex.feature_company.bean.message.AttentionMeRequestBean;
import com.tormevex.feature_company.bean.message.AttentionMeResultBean;
import com.tormevex.feature_company.bean.message.CommunicationAddTopRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationDeleteRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationRequestBean;
import com.tormevex.feature_company.bean.message.CommunicationResultBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageDetailRequestBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageDetailResultBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageListRequestBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageListResultBean;
import com.tormevex.feature_company.bean.message.messagecenter.MessageReadAllResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCancelResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionCountResultBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionRequestBean;
import com.tormevex.feature_company.bean.message.myattention.MyAttentionResultBean;
import com.tormevex.feature_company.http.CompanyApiService;
import com.tormevex.feature_company.mvp.model.base.CompanyBaseModel;
import com.tormevex.lib_gys.bean.SimpleResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Keeps no state; it only forwards calls to the inherited mApiService.
 */
public class MessageModel extends CompanyBaseModel {
    /**
     * The service given here is the one every method below calls.
     */
    public MessageModel(CompanyApiService mApiService) {
        super(mApiService);
    }

    /**
     * Passes page number, page size, then team name. For example, a bean with page 2, size 10 and
     * team name A becomes requestCommunicationList(2, 10, A).
     */
    public Observable<BaseBean<CommunicationResultBean>> requestCommunicationList(CommunicationRequestBean communicationRequestBean){
        return mApiService.requestCommunicationList(communicationRequestBean.getPageNo(),
                communicationRequestBean.getPageSize(), communicationRequestBean.getTeamName());

    }

    /**
     * Only the chat id is passed; success or failure comes back as a SimpleResultBean.
     */
    public Observable<BaseBean<SimpleResultBean>> requestCommunicationAddTop(CommunicationAddTopRequestBean communicationAddTopRequestBean){
        return mApiService.requestCommunicationAddTop(communicationAddTopRequestBean.getId());

    }

    /**
     * Same shape as add-top: the id alone identifies the chat to delete.
     */
    public Observable<BaseBean<SimpleResultBean>> requestCommunicationDeleteChat(CommunicationDeleteRequestBean communicationDeleteRequestBean){
        return mApiService.requestCommunicationDeleteChat(communicationDeleteRequestBean.getId());

    }

    /**
     * Here the company name comes first, then page number and page size, which is a different
     * order from the communication list.
     */
    public Observable<BaseBean<MyAttentionResultBean>> requestMyAttentionList(MyAttentionRequestBean attentionRequestBean){
        return mApiService.requestMyAttentionList(attentionRequestBean.getCompanyName(), attentionRequestBean.getPageNo(),
                attentionRequestBean.getPageSize());
    }

    /**
     * Only the team id reaches the service call.
     */
    public Observable<BaseBean<MyAttentionCancelResultBean>> requestMyAttentionCancel(MyAttentionCancelRequestBean attentionCancelRequestBean){
        RequestBody requestBody = createRequestBody(attentionCancelRequestBean);
        return mApiService.requestMyAttentionCancel(attentionCancelRequestBean.getTeamId());
    }

    /**
     * The service call takes no arguments.
     */
    public Observable<BaseBean<MyAttentionCountResultBean>> requestMyAttentionCount(MyAttentionCountRequestBean attentionCountRequestBean){
        RequestBody requestBody = createRequestBody(attentionCountRequestBean);
        return mApiService.requestMyAttentionCount();
    }

    /**
     * Team name comes first, then page number and page size, matching the my-attention order
     * rather than the communication order.
     */
    public Observable<BaseBean<AttentionMeResultBean>> requestAttentionMeList(AttentionMeRequestBean attentionMeRequestBean){
        return mApiService.requestAttentionMeList(attentionMeRequestBean.getTeamName(), attentionMeRequestBean.getPageNo(),
                attentionMeRequestBean.getPageSize());
    }

    /**
     * No bean at all, which matches the parameterless requestAttentionMeCount in
     * AttentionMeContract.
     */
    public Observable<BaseBean<AttentionMeCountResultBean>> requestAttentionMeCount(){
        return mApiService.requestAttentionMeCount();
    }

    /**
     * Only the page size from the bean is passed; no page number or other field reaches the
     * service call.
     */
    public Observable<BaseBean<MessageListResultBean>> requestMessageCenterList(MessageListRequestBean messageListRequestBean){
        return mApiService.requestMessageCenterList(messageListRequestBean.getPageSize());
    }

    /**
     * Takes no arguments, which matches MessageCenterContract's parameterless read-all request.
     */
    public Observable<BaseBean<MessageReadAllResultBean>> requestMessageReadAll(){
        return mApiService.requestMessageReadAll();
    }

    /**
     * The bean's id alone selects the message.
     */
    public Observable<BaseBean<MessageDetailResultBean>> requestMessageDetail(MessageDetailRequestBean messageDetailRequestBean){
        return mApiService.requestMessageDetail(messageDetailRequestBean.getId());
    }

}
