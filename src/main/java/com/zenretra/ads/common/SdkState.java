/*
 * volatile, so a flag written on one thread is seen by every other.
 */
package com.zenretra.ads.common;

/**
 * Which ad SDKs are initialised, for the whole process.
 */
public class SdkState {

    public static volatile boolean ttSdkInited;
}
