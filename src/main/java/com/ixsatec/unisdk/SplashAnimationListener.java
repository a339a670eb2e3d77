/*
 * Starts UnityActivity when the splash fade ends and finishes the SplashActivity it was built
 * with, so the splash does not remain on the back stack.
 */
package com.ixsatec.unisdk;

import android.content.Intent;
import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {
    private SplashActivity activity;
    
    SplashAnimationListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The target is loaded by name, so a missing class is only printed and the splash stays on
        // screen.
        try{
            Class<?> clazz = Class.forName("com.ixsatec.unisdk.UnityActivity");
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
            activity.finish();
                
        }catch( Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
