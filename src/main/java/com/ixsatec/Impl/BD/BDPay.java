/*
 * Payment module that connects UniSDK to the BD SDK. The constructor starts BDSDK with the shared
 * SDK params. dispatchEvent sends "Pay" in the "SDK" group to UnityActivity's pay and "ExitSDK" to
 * sdkExit. pay posts the BD pay call to the main thread.
 */
package com.ixsatec.Impl.BD;

import android.app.Activity;

import com.ixsatec.unisdk.IPay;
import com.ixsatec.unisdk.PayParams;
import com.ixsatec.unisdk.UniSDK;
import com.ixsatec.unisdk.UnityActivity;

import org.json.JSONObject;

public class BDPay implements IPay {

    public static String FunName = "Pay";

    public BDPay(Activity activity){
        BDSDK.getInstance().initSDK(UniSDK.getInstance().getSDKParams(), activity);
    }
    @Override
    public void dispatchEvent(String group, String method, JSONObject jsonData) {
        if(group.equals(BDSDK.ModuleName)){
            if(method.equals(FunName)){
                UnityActivity.Instance.pay(jsonData);
            }else if(method.equals("ExitSDK")) {
                BDSDK.getInstance().sdkExit();
            }
        }
    }

    @Override
    public void pay(final PayParams data){
        // The BDSDK pay call is run on the main thread through UniSDK, not on the caller's thread.
        UniSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BDSDK.getInstance().pay(data);
            }
        });

    }
}
