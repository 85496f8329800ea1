/*
 * Turns DownloadManager completion broadcasts into a GetMaterialManager.CheckDownloadEvent on the
 * event bus, carrying the download id from the intent.
 */
package com.dorvevo.led1248.light.device;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

public class MaterialDownloadBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "MaterialDownloadBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        CLog.i(TAG, "GetMaterialManager>>>onReceive>>>downloadId>>" + downloadId);
        // A missing extra yields -1, so only positive ids are forwarded.
        if (downloadId > 0) EventAgent.post(new GetMaterialManager.CheckDownloadEvent(downloadId));
    }
}
