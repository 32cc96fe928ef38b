/*
 * Empty payload type of the response from the /app/team/updateAccount endpoint.
 */
package com.tormevex.feature_common.bean.setting;

public class UpdateAccountResultBean {
}
