/*
 * Shows the page at appInfoUrl in a WebView inside a dialog and turns the player's answer into at
 * most one DownloadConfirmCallBack call. Confirm calls onConfirm and then dismisses, and
 * dismissing does not run the cancel listener. The cancel button, like the back key, goes through
 * cancel(), whose listener calls onCancel.
 */
package com.belvilin.ads.gdt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import com.jxhy.flycrop.R;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * 下载确认弹框: shows the app's information page before a GDT ad downloads the app. The player
 * confirms the download, or declines it with the cancel button or by closing the dialog.
 */
public class DownloadApkConfirmDialogWebView extends Dialog {

    public DownloadApkConfirmDialogWebView(Context context, String appInfoUrl, final DownloadConfirmCallBack callBack) {
        super(context);
        // The layout must contain the webview and both buttons under these ids, or findViewById
        // gives null and the constructor throws.
        setContentView(R.layout.dialog_download_confirm);
        ((WebView) findViewById(R.id.download_confirm_webview)).loadUrl(appInfoUrl);

        findViewById(R.id.download_confirm_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onConfirm();
                // dismiss is used rather than cancel, because cancel would also fire onCancel
                // after onConfirm.
                dismiss();
            }
        });
        findViewById(R.id.download_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through cancel() so the button and the back key share one path to
                // onCancel.
                cancel();
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callBack.onCancel();
            }
        });
    }
}
