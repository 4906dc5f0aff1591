/* Stand-in for the AnyThink ad SDK's GDT adapter: a GDT ad's request to confirm an app download. */
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {
    public String appInfoUrl;
    public DownloadConfirmCallBack confirmCallBack;

    public GDTDownloadFirmInfo(String appInfoUrl, DownloadConfirmCallBack confirmCallBack) {
        this.appInfoUrl = appInfoUrl;
        this.confirmCallBack = confirmCallBack;
    }
}
