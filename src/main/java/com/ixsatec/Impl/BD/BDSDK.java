/*
 * Singleton wrapper around DKPlatform that covers init, payment, exit and pause events. initSDK
 * registers this object with UniSDK as its activity callback, then queues platform init on the
 * main looper. When init reports code 5001, ads are initialized and a home-key receiver is
 * registered. pay maps the product id to a platform pay id and opens the pay center.
 * rechargeCallback then turns the status code into a result map, sent through Extersion.response
 * under module "SDK" and method "Pay".
 */
package com.ixsatec.Impl.BD;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.AneAndroid.Extersion;
import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;
import com.ixsatec.unisdk.IActivityCallback;
import com.ixsatec.unisdk.PayParams;
import com.ixsatec.unisdk.SDKParams;
import com.ixsatec.unisdk.UniSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BDSDK implements IActivityCallback {


    public static String ModuleName = "SDK";
    private static BDSDK instance;

    /**
     * Creates the single instance on the first call, with no locking.
     */
    public static BDSDK getInstance() {
        if (instance == null) {
            instance = new BDSDK();
        }
        return instance;
    }

    public void initSDK(SDKParams params ,Context context) {
        // Registers this object as UniSDK's IActivityCallback before the platform init is queued.
        UniSDK.getInstance().setActivityCallback(this);
        initInnerSDK(context);
    }
    private void initInnerSDK(final Context context){
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper with UniSDK's context, SDK_PAY mode and
                // initCompleteListener; the context argument of initInnerSDK is not passed here.
                DKPlatform.getInstance().init(UniSDK.getInstance().getContext(), true, DKPlatformSettings.SdkMode.SDK_PAY,
                        null, null, null, initCompleteListener);
            }
        });
    }

    IDKSDKCallBack initCompleteListener = new IDKSDKCallBack() {
        public void onResponse(String result) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                int functionCode = jsonObj.getInt("function_code");
                Log.v("UniSDK","initSDK code=" + functionCode);

                // Only function_code 5001 starts ad init and home-key handling; any other code is
                // only logged, and a parse failure is caught and printed.
                if(functionCode == 5001){
                    initAds();
                    UniSDK.getInstance().getContext().registerReceiver(mHomeKeyEventReceiver,
                            new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Maps function_status_code to a result: 3010 gives onSuccess, 3012 and 3014 give onCancel,
     * and 3011, 3013, 3015 and any other code give onFailure. For example, 3014 sends
     * {"result":"onCancel"}.
     */
    IDKSDKCallBack rechargeCallback = new IDKSDKCallBack() {
        @Override
        public void onResponse(String result) {
            Log.d("UniSDK", "RechargeCallback " + result);
            Map<String, String> map = new HashMap<String, String>() ;
            try {
                JSONObject jsonObject = new JSONObject(result);
                int statusCode = jsonObject.getInt("function_status_code");
                if (statusCode == 3010) {
                    // Each order field starts as an empty string and is read only when its key is
                    // present in the JSON.
                    String order_id = "";
                    String order_status = "";
                    String product_id = "";
                    String order_pay_channel = "";

                    String order_price = "";
                    String order_price_original = "";
                    if (jsonObject.has("bd_order_id")) {
                        order_id = jsonObject.getString("bd_order_id");
                    }
                    if (jsonObject.has("bd_order_status")) {
                        order_status = jsonObject.getString("bd_order_status");
                    }
                    if (jsonObject.has("bd_order_product_id")) {
                        product_id = jsonObject.getString("bd_order_product_id");
                    }
                    if (jsonObject.has("bd_order_pay_channel")) {
                        order_pay_channel = jsonObject.getString("bd_order_pay_channel");
                    }

                    if (jsonObject.has("bd_order_price")) {
                        order_price = jsonObject.getString("bd_order_price");
                    }
                    if (jsonObject.has("bd_order_price_original")) {
                        order_price_original = jsonObject
                                .getString("bd_order_price_original");
                    }

                    map.put("result", "onSuccess") ;
                } else if (statusCode == 3015) {
                    trace("用户透传数据不合法");
                    map.put("result", "onFailure") ;
                } else if (statusCode == 3014) {
                    map.put("result", "onCancel") ;
                    trace("玩家关闭支付中心");
                } else if (statusCode == 3011) {
                    map.put("result", "onFailure") ;
                    trace("购买失败");
                } else if(statusCode == 3013){
                    trace("购买出现异常");
                    map.put("result", "onFailure") ;
                } else if(statusCode == 3012){
                    map.put("result", "onCancel") ;
                    trace("玩家取消支付");
                }else {
                    map.put("result", "onFailure") ;
                    trace("未知情况");
                }
                // A reply goes out for every parsed status code, but if the JSON lacks
                // function_status_code or fails to parse, the exception is caught and no reply is
                // sent.
                Extersion.response(ModuleName,BDPay.FunName,map);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private void trace(String log){
        Log.v("UniSDK",log);
    }
    public void sdkExit() {
        // Whatever result string the platform returns, the reply is always {"result":"true"} under
        // module "SDK" and method "ExitSDK".
        DKPlatform.getInstance().bdgameExit(UniSDK.getInstance().getContext(), new IDKSDKCallBack() {
            public void onResponse(String result) {
                Map<String, String> map = new HashMap<String, String>() ;
                map.put("result", "true") ;
                Extersion.response(ModuleName,"ExitSDK",map);

            }
        });
    }

    private void initAds(){
        DKPlatform.getInstance().bdgameInit(UniSDK.getInstance().getContext(), new IDKSDKCallBack() {
            public void onResponse(String result) {
                Log.d("UniSDK", "bggameInit success");
            }
        });
    }
    public void pay(PayParams data){
        // The platform pay id is looked up in SDK params under "baidu_" plus the product id; for
        // example, product "gem1" reads key "baidu_gem1".
        String payId = UniSDK.getInstance().getSDKParams().getString("baidu_" + data.getProductId());
        // The price is divided by 100.0 before it becomes a string; for example, 600 becomes
        // "6.0".
        GamePropsInfo propsInfo = new GamePropsInfo(
                payId,
                String.valueOf(data.getPrice()/100.0),
                data.getProductName(),
                data.getExtension()
        );

        DKPlatform.getInstance().invokePayCenterActivity(UniSDK.getInstance().getContext(),
                propsInfo, null, null, null,
                null, null, rechargeCallback);
    }


    /**
     * Registered only after a successful init. It reacts to close-system-dialogs broadcasts whose
     * reason extra is "homekey" by pausing the game through DKPlatform; other reasons are ignored,
     * and TextUtils.equals tolerates a null reason.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    Log.v("UniSDK","press home.");
                    DKPlatform.getInstance().bdgamePause(UniSDK.getInstance().getContext(), new IDKSDKCallBack() {
                        public void onResponse(String result) {
                            Log.d("UniSDK", "bggamePause success");
                        }
                    });
                }
            }
        }
    };

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onStart() {

    }

    public void onNewIntent(Intent newIntent) {

    }

    /**
     * Pauses the platform's statistics; onResume resumes them, and the other lifecycle hooks do
     * nothing.
     */
    public void onPause() {
        DKPlatform.getInstance().pauseBaiduMobileStatistic(UniSDK.getInstance().getContext());
    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public void onBackPressed() {
    }

    public void onRestart() {

    }

    public void onResume() {
        DKPlatform.getInstance().resumeBaiduMobileStatistic(UniSDK.getInstance().getContext());
    }
}
