/*
 * Exposes the message center calls: a message list, marking all messages read, and one message's
 * detail. Unlike the login and settings models, it builds no RequestBody; each call passes single
 * values read from the request bean, or nothing at all. The Observable from the service is
 * returned unsubscribed, so the caller decides when the call runs and how results are handled.
 */
package com.tormevex.feature_common.mvp.model;

import com.common.lib_base.common.http.bean.BaseBean;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailRequestBean;
import com.tormevex.feature_common.bean.messagecenter.MessageDetailResultBean;
import com.tormevex.feature_common.bean.messagecenter.MessageListRequestBean;
import com.tormevex.feature_common.bean.messagecenter.MessageListResultBean;
import com.tormevex.feature_common.bean.messagecenter.MessageReadAllResultBean;
import com.tormevex.feature_common.http.CommonApiService;

import io.reactivex.Observable;

public class MessageModel extends CommonBaseModel {

    public MessageModel(CommonApiService part) {
        super(part);
    }

    /**
     * Only the page size is read from the bean; no page number or other field reaches the service.
     */
    public Observable<BaseBean<MessageListResultBean>> requestMessageCenterList(MessageListRequestBean request) {
        return mApiService.requestMessageCenterList(request.getPageSize());
    }

    /**
     * Takes no input, so the call carries nothing from the caller.
     */
    public Observable<BaseBean<MessageReadAllResultBean>> requestMessageReadAll() {
        return mApiService.requestMessageReadAll();
    }

    /**
     * Passes just the message id from the bean to the service.
     */
    public Observable<BaseBean<MessageDetailResultBean>> requestMessageDetail(MessageDetailRequestBean request) {
        return mApiService.requestMessageDetail(request.getId());
    }
}
