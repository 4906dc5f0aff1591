/* Stand-in for GDT's ad SDK: the answer to a download confirmation. */
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
