/* Stand-in for the AnyThink ad SDK: why an ad failed to load. */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;
    private final String reason;

    public AdError(String code, String desc, String reason) {
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code: " + code + ", desc: " + desc + ", reason: " + reason;
    }
}
