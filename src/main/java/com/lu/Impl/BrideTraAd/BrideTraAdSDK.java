/*
 * Lazily created singleton that reads the interstitial seat id from SDK params, starts the ssp ad
 * SDK with an InitListener that does nothing, and then locks the activity to landscape.
 * interstitialId is set only in initSDK, so it stays 0 until then.
 */
package com.lu.Impl.BrideTraAd;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.bridetra.alone.ssp.listener.InitListener;
import com.ixsatec.unisdk.SDKParams;

public class BrideTraAdSDK {
    public static String ModuleName = "Ad";
    private static BrideTraAdSDK instance;

    public static BrideTraAdSDK getInstance(){
        if(instance == null){
            instance = new BrideTraAdSDK();
        }
        return instance;
    }

    public int interstitialId;
    private void parseSDKParams(SDKParams param){
        // Read from the "bridetra_ad_interstitialId" param.
        interstitialId = param.getInt("bridetra_ad_interstitialId");
    }
    public void initSDK(Activity context, SDKParams params) {
        parseSDKParams(params);
        InitListener listener = new InitListener() {
            @Override
            public void onBack(int type, String s) {
            }
        };
        com.bridetra.alone.ssp.BrideTraAdSDK.getInstance().init(context, listener);
        // Landscape orientation is requested after the ssp init call has been made.
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
