// Stand-in for the WeChat OpenSDK's IWXAPI (the billing SDK is not served): always unpaid.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Only two of the SDK interface's methods exist here.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
