/* Stand-in for the AnyThink ad SDK: what an ad network hands over when it asks to confirm a download. */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
