/*
 * Stand-in for Baidu's older SDK splash listener: the same calls as the current SDK's.
 */
package com.baidu.mobads;

public interface SplashLpCloseListener extends com.baidu.mobads.sdk.api.SplashLpCloseListener {
}
