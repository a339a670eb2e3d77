/*
 * Ad module that connects UniSDK to the ssp ad SDK. The constructor keeps the activity and starts
 * the local BrideTraAdSDK wrapper with the shared params, which also sets the interstitial seat
 * id. dispatchEvent sends "showInterstitialAd" in the "Ad" group to UnityActivity; the banner and
 * video methods do nothing. showInterstitialAd asks the ssp SDK to show a block view on the stored
 * activity.
 */
package com.lu.Impl.BrideTraAd;

import android.app.Activity;

import com.bridetra.alone.ssp.entity.ViewEntity;
import com.bridetra.alone.ssp.listener.ViewClickListener;
import com.ixsatec.unisdk.IAd;
import com.ixsatec.unisdk.UniSDK;
import com.ixsatec.unisdk.UnityActivity;

import org.json.JSONObject;

public class BrideTraAd implements IAd {

    private Activity context;

    public BrideTraAd(Activity activity){
        this.context = activity;
        BrideTraAdSDK.getInstance().initSDK(this.context, UniSDK.getInstance().getSDKParams());

    }
    @Override
    public void dispatchEvent(String group,String method, JSONObject jsonData) {
        // Any exception during routing, such as from a null group or method, is caught and
        // printed.
        try{
            if(group.equals(BrideTraAdSDK.ModuleName)){
                if(method.equals("showInterstitialAd")){
                    UnityActivity.Instance.showInterstitialAd();
                }else if(method.equals("showBannerAd")){

                }else if(method.equals("hideBannerAd")) {

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showVideoAd() {

    }

    @Override
    public void showBannerAd() {

    }

    @Override
    public void hideBannerAd() {

    }

    @Override
    public void showInterstitialAd() {
        // Type 1 and direction 2 are passed as they are; the seat id comes from interstitialId,
        // which the constructor sets through initSDK.
        ViewEntity viewEntity = new ViewEntity();
        viewEntity.setType(1);
        viewEntity.setDirection(2);
        viewEntity.setSeatId(BrideTraAdSDK.getInstance().interstitialId);
        // Uses the fully qualified ssp class, not the wrapper of the same name in this package.
        com.bridetra.alone.ssp.BrideTraAdSDK.getInstance().showBlockView(context, viewEntity, new ViewClickListener() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onClick(int i) {

            }
        });
    }
}
