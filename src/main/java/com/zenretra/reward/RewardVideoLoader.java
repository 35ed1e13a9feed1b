/*
 * Loads and shows one full-screen video ad through one of four ad SDKs, picked by the platform
 * string of a config that AdCacheLoader returns under the key id plus "_fullVideo". loadAd hands
 * off to a loader for that SDK, which may also start a backup config in parallel. Results for
 * levels other than NOFILL land in mainResult and backupResult, and handler message 305 on the
 * main looper turns them into one onAdLoaded or onAdFailed. showAd then picks main or backup from
 * those results and shows the matching SDK object. Callers construct, call loadAd, wait for
 * onAdLoaded, then call showAd; loadState is static and shared by every instance.
 */
package com.zenretra.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.mobads.AdView;
import com.baidu.mobads.rewardvideo.FullScreenVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.zenretra.ads.cache.AdCacheLoader;
import com.zenretra.ads.common.SdkState;
import com.zenretra.ads.download.DownloadConfirmHelper;
import com.zenretra.ads.model.AdConfig;
import com.zenretra.ads.model.AdGroup;
import com.zenretra.common.net.HttpRequester;
import com.zenretra.common.net.callback.RequestCallback;
import com.zenretra.common.util.MessageUtil;
import com.zenretra.common.util.ScreenUtil;
import com.zenretra.hads.net.handler.ReportHandler;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RewardVideoLoader {
  /**
   * Set false when the TT ad object arrives and true once its video is cached; case 308 shows only
   * when it is true. It is null until the first TT ad arrives.
   */
  Boolean ttVideoCached;
  /**
   * Guards case 305 so that one load reports at most once; loadAd and loadConfig reset it.
   */
  boolean finished;
  /**
   * KS ad from the latest successful KS load, taken as the first list entry; it is cleared before
   * each KS request.
   */
  KsFullScreenVideoAd ksAd;
  /**
   * Config for the requested id. It stays null when the cache is empty or the lookup throws, and
   * then loadAd and showAd fail at once.
   */
  AdConfig mainAd;
  /**
   * Cleared before a GDT or Baidu request and set in any SDK's loaded callback; showAd checks it
   * only on the GDT path. Main and backup share it, so a load of either slot sets it.
   */
  boolean adReady;
  TTFullScreenVideoAd ttAd;
  private FullScreenVideoAd baiduAd;
  /**
   * 0 while pending, 1 loaded, 2 failed, for the config whose level equals the SUBAD code.
   */
  int mainResult;
  /**
   * Static and volatile, so every instance shares one value, which isReady reads: 1 while loading,
   * 2 once loaded, 0 initially and after a failure.
   */
  protected static volatile int loadState;
  /**
   * GDT ad object for the SUBAD-level config, which counts as the main slot; each load for that
   * level replaces it.
   */
  UnifiedInterstitialAD subGdtAd;
  /**
   * GDT ad object for every other level, NOFILL and the backup slot included.
   */
  UnifiedInterstitialAD gdtAd;
  /**
   * First non-null entry of mainAd.backupAds, set by findBackupAd.
   */
  AdConfig backupAd;
  /**
   * Same codes as mainResult, for any config whose level is not the SUBAD code.
   */
  int backupResult;
  /**
   * Map from key to AdGroup as read from AdCacheLoader; only the entry for the requested key is
   * used.
   */
  private HashMap<String, AdGroup> adCache;
  private Context context;
  RewardAdListener2 listener;
  /**
   * Bound to the main looper, so result evaluation and TT showing run on the UI thread whichever
   * SDK thread posted the message.
   */
  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public final void handleMessage(Message message) {
      switch (message.what) {
        // Shows the loaded TT ad on the main thread.
        case 308:
          try {
            if (ttVideoCached && ttAd != null) {
              // message.obj carries the Activity that showAd passed through MessageUtil.obtain;
              // ttAd is cleared after showing, so a second show for the same load takes the
              // failure branch.
              ttAd.showFullScreenVideoAd((Activity) message.obj);
              ttAd = null;
            } else if (listener != null) {
              // Reached when the video is not cached yet or the ad was already shown and cleared.
              listener.onAdFailed("成功加载广告后再进行广告展示！");
            }
          } catch (Throwable t) {
            // Any exception while showing, including one from the SDK, reports 1120.
            if (listener != null) {
              listener.onAdFailed("Request error 1120");
            }
          }
          break;
        // Evaluates the main and backup load results once.
        case 305:
          // Results that arrive after the outcome is decided are ignored, for example a backup
          // success that comes after the main slot has already reported.
          if (finished) {
            break;
          }
          // The main slot wins as soon as it loads, even while the backup is still pending.
          if (mainResult == 1) {
            finished = true;
            loadState = 2;
            if (mainAd != null) {
              sendTracking(mainAd.successUrls);
            }
            if (listener != null) {
              listener.onAdLoaded();
            }
          } else if (mainResult == 2 && backupResult == 1) {
            finished = true;
            loadState = 2;
            if (backupAd != null) {
              sendTracking(backupAd.successUrls);
            }
            if (listener != null) {
              listener.onAdLoaded();
            }
          } else if (mainResult == 2 && backupResult == 2) {
            finished = true;
            loadState = 0;
            if (listener != null) {
              listener.onAdFailed("Request error 1115");
            }
          }
          break;
        default:
          break;
      }
    }
  };

  /**
   * Reads the config at once; the boolean from loadConfig is dropped, so a failed lookup only
   * shows later as a null mainAd.
   */
  public RewardVideoLoader(Context context, String id, RewardAdListener2 listener) {
    this.listener = listener;
    loadConfig(context, id);
  }

  private boolean loadConfig(Context context, String adKey) {
    this.context = context;
    finished = false;
    // A null or empty map leaves mainAd untouched and returns false.
    adCache = AdCacheLoader.load(context);
    if (adCache != null && adCache.size() > 0) {
      try {
        // A missing key makes get return null and the .config access throw, which the catch turns
        // into false with mainAd unchanged.
        mainAd = adCache.get(adKey + "_fullVideo").config;
        // Chooses the backup early; each SDK loader calls findBackupAd again before it starts the
        // backup.
        if (mainAd.isConcurrent()) {
          findBackupAd();
        }
        return true;
      } catch (Exception e) {
        return false;
      }
    } else {
      return false;
    }
  }

  public final void loadAd() {
    if (mainAd == null) {
      if (listener != null) {
        listener.onAdFailed("Request error 1109");
      }
      return;
    }
    // Each load starts with no recorded result, so case 305 reports it afresh.
    finished = false;
    mainResult = 0;
    backupResult = 0;
    try {
      // Only the main config's platform is checked here; the chosen loader starts the backup.
      // loadState becomes 1 before each request, so isReady is false during loading.
      if (mainAd.platform.equals("qa_ks")) {
        loadState = 1;
        loadKsAd(mainAd);
        return;
      }
      if (mainAd.platform.equals("qa_gdt")) {
        loadState = 1;
        loadGdtAd(mainAd);
        return;
      }
      if (mainAd.platform.equals("qa_bd")) {
        loadState = 1;
        loadBaiduAd(mainAd);
        return;
      }
      if (mainAd.platform.equals("qa_tt")) {
        loadState = 1;
        loadTtAd(mainAd);
        return;
      }
      if (listener != null) {
        listener.onAdFailed("Request error 1107");
      }
    } catch (Throwable t) {
      if (listener != null) {
        listener.onAdFailed("Request error 1108");
      }
    }
  }

  private void loadBackupAd() {
    // Requires backupAd to be non-null. An unknown platform starts nothing and records no result.
    if (backupAd.platform.equals("qa_gdt")) {
      loadGdtAd(backupAd);
    } else if (backupAd.platform.equals("qa_ks")) {
      loadKsAd(backupAd);
    } else if (backupAd.platform.equals("qa_bd")) {
      loadBaiduAd(backupAd);
    } else if (backupAd.platform.equals("qa_tt")) {
      loadTtAd(backupAd);
    }
  }

  // Records a failed load for the main or backup slot and re-evaluates the overall result.
  final void markLoadFailed(AdConfig config) {
    // A SUBAD-level config counts as the main slot and any other level as the backup. Callers
    // handle NOFILL on their own and do not reach this method.
    if (config.level == AdConfig.AdResultCode.SUBAD.code) {
      mainResult = 2;
    } else {
      backupResult = 2;
    }
    // Posting instead of deciding here moves evaluation to the main looper, so results from
    // different SDK threads are checked one at a time.
    handler.sendEmptyMessage(305);
  }

  private void loadTtAd(final AdConfig config) {

    try {
      // SdkState.ttSdkInited is shared across loaders, and init runs only while it is false. The
      // flag changes in the async callback, so a second load before success may call init again.
      if (!SdkState.ttSdkInited) {
        TTAdConfig ttConfig = new TTAdConfig.Builder()
            .appId(config.appId)
            .useTextureView(false)
            .allowShowNotify(true)
            .supportMultiProcess(false)
            .build();

        // The ad request below does not wait for this callback.
        TTAdSdk.init(context, ttConfig, new TTAdSdk.InitCallback() {
          @Override
          public final void success() {
            SdkState.ttSdkInited = true;
          }

          @Override
          public final void fail(int code, String msg) {
            SdkState.ttSdkInited = false;
          }
        });
      }

      try {
        // Starts the backup before the main request, so both run at once when the config is
        // concurrent.
        if (config.isConcurrent()) {
          if (findBackupAd() != null) {
            loadBackupAd();
          }
        }

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        int width = ScreenUtil.getScreenWidth(context);
        int height = ScreenUtil.getScreenHeight(context);
        // Falls back to 1080 by 1920 pixels when either screen dimension reads zero, then converts
        // to dp for the express view size.
        if (width == 0 || height == 0) {
          width = 1080;
          height = 1920;
        }
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(config.codeId)
            .setExpressViewAcceptedSize(ScreenUtil.pxToDp(context, width), ScreenUtil.pxToDp(context, height))
            .build();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
          @Override
          public void onError(int code, String message) {
            // A NOFILL-level config reports straight to the listener and bypasses the main/backup
            // evaluation. Every other level goes through markLoadFailed so that case 305 decides.
            if (config.level == AdConfig.AdResultCode.NOFILL.code) {
              loadState = 0;
              if (listener != null) {
                listener.onAdFailed(code + "&&" + message);
              }
            } else {
              markLoadFailed(config);
            }
          }

          @Override
          public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            // The ad is stored but is not showable until onFullScreenVideoCached sets
            // ttVideoCached.
            ttAd = ad;
            ttVideoCached = false;
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
              @Override
              public void onAdShow() {
                sendTracking(config.showUrls);
                if (listener != null) {
                  listener.onAdShow();
                }
              }

              @Override
              public void onAdVideoBarClick() {
                sendTracking(config.clickUrls);
                if (listener != null) {
                  listener.onAdClicked();
                }
              }

              @Override
              public void onAdClose() {
                if (listener != null) {
                  listener.onAdClosed();
                }
              }

              @Override
              public void onVideoComplete() {
                sendTracking(config.completeUrls);
                if (listener != null) {
                  listener.onVideoComplete();
                }
              }

              @Override
              public void onSkippedVideo() {
                if (listener != null) {
                  listener.onAdSkip();
                }
              }
            });
          }

          @Override
          public void onFullScreenVideoCached() {
            // TT reports loaded only after the video is cached, not when the ad object arrives.
            ttVideoCached = true;
            sendTracking(config.loadedUrls);
            adReady = true;
            if (config.level == AdConfig.AdResultCode.NOFILL.code) {
              loadState = 2;
              if (listener != null) {
                listener.onAdLoaded();
              }
            } else {
              markLoadSuccess(config);
            }
          }
        });

        // Request tracking fires after the request is issued, and only if nothing above threw.
        sendTracking(config.requestUrls);
      } catch (Throwable throwable) {
        // Failures after SDK init, such as in createAdNative or slot building, report 1121
        // directly and skip markLoadFailed, so case 305 gets no result for this slot.
        if (listener != null) {
          listener.onAdFailed("reward video error 1121");
        }
      }
    } catch (Throwable throwable) {
      // Reached when building the config or calling init throws.
      if (listener != null) {
        listener.onAdFailed("reward video error 1119");
      }
    }
  }

  private void loadBaiduAd(final AdConfig config) {
    // The backup starts before setAppSid and before the main request.
    if (config.isConcurrent()) {
      if (findBackupAd() != null) {
        loadBackupAd();
      }
    }
    try {
      AdView.setAppSid(context, config.appId);
      FullScreenVideoAd.FullScreenVideoAdListener adListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
        @Override
        public final void onAdShow() {
          sendTracking(config.showUrls);
          if (listener != null) {
            listener.onAdShow();
          }
        }

        @Override
        public final void onAdClick() {
          sendTracking(config.clickUrls);
          if (listener != null) {
            listener.onAdClicked();
          }
        }

        @Override
        public final void onAdClose(float playScale) {
          if (listener != null) {
            listener.onAdClosed();
          }
        }

        @Override
        public final void onAdFailed(String reason) {
          // Same per-level split as the other loaders: NOFILL fails directly, other levels go
          // through markLoadFailed.
          if (config.level == AdConfig.AdResultCode.NOFILL.code) {
            loadState = 0;
            if (listener != null) {
              listener.onAdFailed(reason);
            }
          } else {
            markLoadFailed(config);
          }
        }

        @Override
        public final void onVideoDownloadSuccess() {
          sendTracking(config.loadedUrls);
          adReady = true;
          if (config.level == AdConfig.AdResultCode.NOFILL.code) {
            loadState = 2;
            if (listener != null) {
              listener.onAdLoaded();
            }
          } else {
            markLoadSuccess(config);
          }
        }

        @Override
        public final void onVideoDownloadFailed() {
          // A failed video download follows the same per-level failure rules as onAdFailed.
          if (config.level == AdConfig.AdResultCode.NOFILL.code) {
            loadState = 0;
            if (listener != null) {
              listener.onAdFailed("onVideoDownloadFailed");
            }
          } else {
            markLoadFailed(config);
          }
        }

        @Override
        public final void playCompletion() {
          sendTracking(config.completeUrls);
          if (listener != null) {
            listener.onVideoComplete();
          }
        }

        @Override
        public final void onAdSkip(float playScale) {
          if (listener != null) {
            listener.onAdSkip();
          }
        }
      };
      baiduAd = new FullScreenVideoAd(context, config.codeId, adListener,
          true);
      adReady = false;
      // Loading is asynchronous; onVideoDownloadSuccess, not this call, marks the ad ready.
      baiduAd.load();
      sendTracking(config.requestUrls);
    } catch (Throwable throwable) {
      // Exceptions here report directly and do not call markLoadFailed.
      if (listener != null) {
        listener.onAdFailed("bd reward load error");
      }
    }
  }

  private void loadGdtAd(final AdConfig config) {

    // The backup starts before either listener is built and before the main GDT object is created.
    if (config.isConcurrent()) {
      if (findBackupAd() != null) {
        loadBackupAd();
      }
    }

    try {

      // Main and backup ad objects share this listener. onADReceive attaches it, so video events
      // arrive only after a load.
      UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {
        @Override
        public final void onVideoError(AdError adError) {
          if (listener != null) {
            // Playback errors go to onVideoError, not onAdFailed, and change no load result.
            listener.onVideoError(adError.getErrorCode() + "&&" + adError.getErrorMsg());
          }
        }

        @Override
        public final void onVideoPause() {
        }

        @Override
        public final void onVideoInit() {
        }

        @Override
        public final void onVideoLoading() {
        }

        @Override
        public final void onVideoReady(long videoDuration) {
        }

        @Override
        public final void onVideoStart() {
          if (listener != null) {
            listener.onAdShow();
          }
        }

        @Override
        public final void onVideoComplete() {
          if (listener != null) {
            listener.onVideoComplete();
          }
        }

        @Override
        public final void onVideoPageOpen() {
        }

        @Override
        public final void onVideoPageClose() {
          // Closing the video page is reported to the listener as a skip.
          if (listener != null) {
            listener.onAdSkip();
          }
        }
      };


      UnifiedInterstitialADListener fullScreenListener = new UnifiedInterstitialADListener() {
        @Override
        public final void onADReceive() {
          try {
            sendTracking(config.loadedUrls);
            adReady = true;
            // NOFILL configs always use gdtAd, because creation below puts every level other than
            // SUBAD into gdtAd.
            if (config.level == AdConfig.AdResultCode.NOFILL.code) {
              try {
                // downloadConfirm equal to 1 installs the shared DownloadConfirmHelper listener;
                // any error doing so is ignored, so the load still counts.
                if (config.downloadConfirm == 1) {
                  gdtAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                }
              } catch (Throwable th) {
              }
              gdtAd.setMediaListener(mediaListener);
              loadState = 2;
              if (listener != null) {
                listener.onAdLoaded();
              }
            } else {
              try {
                if (config.downloadConfirm == 1) {
                  // Only SUBAD and FIRSTAD levels get the confirm listener here; other levels skip
                  // it.
                  if (config.level == AdConfig.AdResultCode.SUBAD.code) {
                    subGdtAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                  } else if (config.level == AdConfig.AdResultCode.FIRSTAD.code) {
                    gdtAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                  }
                }
              } catch (Throwable th) {
              }
              // Picks the object that matches the level, in the same way as the creation code
              // below.
              if (config.level == AdConfig.AdResultCode.SUBAD.code) {
                subGdtAd.setMediaListener(mediaListener);
              } else {
                gdtAd.setMediaListener(mediaListener);
              }
              markLoadSuccess(config);
            }
          } catch (Throwable t) {
            if (listener != null) {
              listener.onAdFailed("Request error 4013");
            }
          }
        }

        @Override
        public final void onVideoCached() {
        }

        public final void onNoAD(AdError adError) {
          try {
            // A no-fill from the SDK follows the same rules as the other loaders: direct failure
            // for NOFILL, markLoadFailed otherwise.
            if (config.level == AdConfig.AdResultCode.NOFILL.code) {
              loadState = 0;
              if (listener != null) {
                listener.onAdFailed(adError.getErrorCode() + "&&" + adError.getErrorMsg());
              }
            } else {
              markLoadFailed(config);
            }
          } catch (Throwable th) {
            if (listener != null) {
              listener.onAdFailed("onError 4014");
            }
          }
        }

        public final void onADExposure() {
          // Show tracking fires on exposure, while onAdShow comes from onVideoStart in the media
          // listener.
          sendTracking(config.showUrls);
        }

        @Override
        public final void onADOpened() {
        }

        @Override
        public final void onADClicked() {
          sendTracking(config.clickUrls);
          if (listener != null) {
            listener.onAdClicked();
          }
        }

        @Override
        public final void onADLeftApplication() {
        }

        @Override
        public final void onADClosed() {
          if (listener != null) {
            listener.onAdClosed();
          }
        }
      };

      // The SUBAD level goes to subGdtAd and every other level to gdtAd. Any earlier object in
      // that slot is closed and destroyed first, so a new load discards an unshown ad.
      if (config.level == AdConfig.AdResultCode.SUBAD.code) {
        if (subGdtAd != null) {
          subGdtAd.close();
          subGdtAd.destroy();
          subGdtAd = null;
        }
        // When parseVersion gives at least 1080, the SDK is initialised with appId and the
        // constructor takes only codeId; otherwise appId goes to the constructor. Both branches
        // cast context to Activity, so a non-Activity context throws and ends in the catch below.
        if (ScreenUtil.parseVersion(SDKStatus.getIntegrationSDKVersion()) >= 1080) {
          GDTADManager.getInstance().initWith(context, config.appId);
          subGdtAd = new UnifiedInterstitialAD((Activity) context, config.codeId, fullScreenListener);
        } else {
          subGdtAd = new UnifiedInterstitialAD((Activity) context, config.appId, config.codeId, fullScreenListener);
        }
        applyVideoOption(subGdtAd);

        // adReady is cleared before loading, and onADReceive sets it again.
        adReady = false;
        subGdtAd.loadFullScreenAD();
      } else {
        if (gdtAd != null) {
          gdtAd.close();
          gdtAd.destroy();
          gdtAd = null;
        }
        if (ScreenUtil.parseVersion(SDKStatus.getIntegrationSDKVersion()) >= 1080) {
          GDTADManager.getInstance().initWith(context, config.appId);
          gdtAd = new UnifiedInterstitialAD((Activity) context, config.codeId, fullScreenListener);
        } else {
          gdtAd = new UnifiedInterstitialAD((Activity) context, config.appId, config.codeId, fullScreenListener);
        }
        applyVideoOption(gdtAd);
        adReady = false;


        gdtAd.loadFullScreenAD();
      }
      
      // Request tracking is sent only if creating and starting the ad did not throw.
      sendTracking(config.requestUrls);
    } catch (Throwable t) {
      
      if (listener != null) {
        listener.onAdFailed("gdt reward load error");
      }
    }
  }

  /**
   * Every GDT ad here autoplays muted; a null ad is left alone.
   */
  private static void applyVideoOption(UnifiedInterstitialAD ad) {  
    VideoOption option = new VideoOption.Builder()  
        .setAutoPlayMuted(true)  
        .build();  
    if (null != ad) {  
        ad.setVideoOption(option);  
    }  
  }

  private void loadKsAd(final AdConfig config) {

    if (config.isConcurrent()) {
      if (findBackupAd() != null) {
        loadBackupAd();
      }
    }
    // Stays false if init throws, which is handled the same as init returning false.
    boolean result = false;
    try {
      result = KsAdSDK.init(context, new SdkConfig.Builder()
          .appId(config.appId)
          .showNotification(true)
          .build());
    } catch (Throwable t) {
    }

    if (result) {
      try {
        // Cleared before the request so that showAd cannot show an ad from an earlier load while
        // this one is pending.
        ksAd = null;
        // codeId must parse as a long. Otherwise the catch reports "reward video error" without
        // calling markLoadFailed.
        KsScene scene = new KsScene.Builder(Long.parseLong(config.codeId)).build(); 
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
          @Override
          public void onError(int code, String msg) {
            if (config.level == AdConfig.AdResultCode.NOFILL.code) {
              loadState = 0;
              if (listener != null) {
                listener.onAdFailed(code + "&&" + msg);
              }
            } else {
              markLoadFailed(config);
            }
          }

          @Override
          public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
            // A null or empty list goes through onError with code 0, so it follows the per-level
            // failure rules.
            if (adList == null || adList.isEmpty()) {
              onError(0, "no ad");
              return;
            }
            ksAd = adList.get(0);
            sendTracking(config.loadedUrls);
            adReady = true;
            if (config.level == AdConfig.AdResultCode.NOFILL.code) {
              loadState = 2;
              if (listener != null) {
                listener.onAdLoaded();
              }
            } else {
              markLoadSuccess(config);
            }
          }
        });
        // Skipped when codeId fails to parse, because the catch returns first.
        sendTracking(config.requestUrls);
        return;
      } catch (Throwable t) {
        if (listener != null) {
          listener.onAdFailed("reward video error");
        }
        return;
      }
    }
    // Init failure: NOFILL reports directly, while other levels record a failed slot so the other
    // slot can still win.
    if (config.level == AdConfig.AdResultCode.NOFILL.code) {
      loadState = 0;
      if (listener != null) {
        listener.onAdFailed("ks sdk init error");
      }
    } else {
      markLoadFailed(config);
    }
  }

  /**
   * Picks the config to show: a NOFILL main config as is; otherwise main when mainResult is 1,
   * else backup when backupResult is 1.
   */
  public final void showAd(Activity activity) {
    AdConfig adConfig;

    if (mainAd != null) {
      try {
        if (mainAd.level == AdConfig.AdResultCode.NOFILL.code) {
          adConfig = mainAd;
        } else {
          if (mainResult == 1) {
            adConfig = mainAd;
          } else {
            // Neither slot has loaded, or main failed and the backup did not load: returns with no
            // listener callback.
            if (backupResult != 1) {
              return;
            }
            adConfig = backupAd;
          }
        }
      } catch (Throwable t) {
        // A failure while choosing reports 1123 and then, since adConfig is null, also 1112.
        adConfig = null;
        if (listener != null) {
          listener.onAdFailed("Request error 1123");
        }
      }

      if (adConfig != null) {
        try {
          if (adConfig.platform.equals("qa_ks")) {
            // isAdEnable is checked at show time, so a KS ad the SDK no longer enables reports the
            // not-ready failure.
            if (ksAd != null && ksAd.isAdEnable()) {
              final AdConfig shownAd = adConfig;
              // The interaction listener is attached at show time and sends tracking from the
              // config being shown.
              KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener =
                  new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                      sendTracking(shownAd.clickUrls);
                      if (listener != null) {
                        listener.onAdClicked();
                      }
                    }

                    @Override
                    public void onPageDismiss() {
                      if (listener != null) {
                        listener.onAdClosed();
                      }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                      if (listener != null) {
                        listener.onVideoError(code + "&&" + extra);
                      }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                      sendTracking(shownAd.completeUrls);
                      if (listener != null) {
                        listener.onVideoComplete();
                      }
                    }

                    @Override
                    public void onVideoPlayStart() {
                      sendTracking(shownAd.showUrls);
                      if (listener != null) {
                        listener.onAdShow();
                      }
                    }

                    @Override
                    public void onSkippedVideo() {
                      if (listener != null) {
                        listener.onAdSkip();
                      }
                    }
                  };
              ksAd.setFullScreenVideoAdInteractionListener(fullScreenVideoAdInteractionListener);
              ksAd.showFullScreenVideoAd(activity, null);
            } else {
              if (listener != null) {
                listener.onAdFailed("video is not ready");
              }
            }
          } else if (adConfig.platform.equals("qa_gdt")) {
            // GDT picks its object from the results again: mainResult 1 means subGdtAd; gdtAd is
            // used when main failed and the backup loaded, or when the config is NOFILL.
            if (mainResult == 1) {
              if (adReady && subGdtAd != null) {
                // isValid is checked at show time; false reports a failure and does not reload.
                if (subGdtAd.isValid()) {
                  subGdtAd.showFullScreenAD(activity);
                } else {
                  if (listener != null) {
                    listener.onAdFailed("广告已经展示或未成功拉取，请拉取广告后再进行展示!");
                  }
                }
              } else {
                if (listener != null) {
                  listener.onAdFailed("成功加载广告后再进行广告展示！");
                }
              }
            } else if ((mainResult == 2 && backupResult == 1) || adConfig.level == AdConfig.AdResultCode.NOFILL.code) {
              if (adReady && gdtAd != null) {
                if (gdtAd.isValid()) {
                  gdtAd.showFullScreenAD(activity);
                } else {
                  if (listener != null) {
                    listener.onAdFailed("广告已经展示或未成功拉取，请拉取广告后再进行展示!");
                  }
                }
              } else {
                if (listener != null) {
                  listener.onAdFailed("成功加载广告后再进行广告展示！");
                }
              }
            } else {
              if (listener != null) {
                listener.onAdFailed("Request error 1116");
              }
            }
          } else if (adConfig.platform.equals("qa_bd")) {
            // The Baidu object's isReady gates showing; otherwise the not-loaded failure is
            // reported.
            if (baiduAd != null && baiduAd.isReady()) {
              baiduAd.show();
            } else {
              if (listener != null) {
                listener.onAdFailed("成功加载广告后再进行广告展示！");
              }
            }
          } else if (adConfig.platform.equals("qa_tt")) {
            // TT showing is posted to the main looper as message 308 with the Activity, so
            // failures on that path arrive asynchronously.
            handler.sendMessage(MessageUtil.obtain(308, activity));
          } else {
            if (listener != null) {
              listener.onAdFailed("Request error 1110");
            }
          }
        } catch (Throwable t) {
          if (listener != null) {
            listener.onAdFailed("Request error 1111");
          }
        }
      } else {
        if (listener != null) {
          listener.onAdFailed("Request error 1112");
        }
      }
    } else {
      if (listener != null) {
        listener.onAdFailed("Request error 1122");
      }
    }
  }

  public static boolean isReady() {
    // Reads the static loadState, so it reflects whichever instance changed it last, not
    // necessarily this one.
    return loadState == 2;
  }

  /**
   * Sends one request per URL with callbacks that ignore the outcome. A null list throws in the
   * loop and is swallowed, and an exception partway through stops the remaining URLs.
   */
  final void sendTracking(ArrayList<String> urls) {
    try {
      for (String url : urls) {
        HttpRequester.request(url, 261, new ReportHandler(), new RequestCallback() {
          public final void onSuccess(Object obj) {

          }

          public final void onFailure(Object obj) {

          }
        });
      }
    } catch (Exception e) {

    }
  }

  private AdConfig findBackupAd() {
    // Takes the first non-null backup. If there is none, backupAd keeps its previous value, which
    // may be null.
    for (AdConfig adConfig : mainAd.backupAds) {
      if (adConfig != null) {
        backupAd = adConfig;
        break;
      }
    }
    return backupAd;
  }

  // Records a successful load for the main or backup slot and re-evaluates the overall result.
  private void markLoadSuccess(AdConfig config) {
    if (config.level == AdConfig.AdResultCode.SUBAD.code) {
      mainResult = 1;
    } else {
      backupResult = 1;
    }
    // As in markLoadFailed, evaluation happens later on the main looper, and case 305 may report
    // at once or wait for the other slot.
    handler.sendEmptyMessage(305);
  }
}
