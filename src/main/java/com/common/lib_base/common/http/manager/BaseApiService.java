package com.common.lib_base.common.http.manager;

/**
 * Empty base interface that declares no methods of its own.
 */
public interface BaseApiService {

}
