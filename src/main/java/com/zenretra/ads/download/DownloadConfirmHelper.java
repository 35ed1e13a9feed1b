/*
 * Stateless: one static lambda serves every request and builds a new dialog on the activity it is
 * handed, which needs that activity's UI thread.
 */
package com.zenretra.ads.download;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before GDT downloads an app, and answers the SDK with the choice.
 */
public class DownloadConfirmHelper {

    /**
     * Each path answers once: OK confirms, Cancel cancels, and a back press cancels the dialog,
     * which reaches onCancel through the cancel listener.
     */
    public static final DownloadConfirmListener confirmListener =
            (Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) ->
                    new AlertDialog.Builder(activity)
                            .setMessage("是否下载该应用？")
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> callBack.onConfirm())
                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> callBack.onCancel())
                            .setOnCancelListener(dialog -> callBack.onCancel())
                            .show();
}
