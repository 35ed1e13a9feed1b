/*
 * Single hook, also kept by BaseManager, where it may be null.
 */
package com.zendera.module_base.config;

public interface NotifyCallBack {

    void notifyCacheAdStatus(int type);
}
