/*
 * Empty class marked Serializable, so an instance serializes with no fields of its own.
 */
package com.beldeno.gys.bean.teaminfo.cache;

import java.io.Serializable;

public class TeamBasicInfoCacheBean implements Serializable {
}
