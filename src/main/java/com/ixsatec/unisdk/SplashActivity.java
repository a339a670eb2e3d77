/*
 * Shows a splash layout looked up by resource name and fades its image in over two seconds. When
 * the fade ends, SplashAnimationListener starts UnityActivity and finishes this activity.
 * Resources are found with getIdentifier, so the layout and view names must exist in the app
 * package at run time.
 */
package com.ixsatec.unisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SplashActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    int layoutId=getResources().getIdentifier("uni_splash", "layout", getPackageName());
	    this.setContentView(layoutId);
	    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
	    // With a repeat count of 0 the fade plays once, so the REVERSE repeat mode never takes
	    // effect.
	    fadeIn.setRepeatMode(AlphaAnimation.REVERSE);
	    fadeIn.setRepeatCount(0);
	    fadeIn.setDuration(2000);
	    
	    ImageView imageView = findViewById(getResources().getIdentifier("uni_splash_img", "id", getPackageName()));
	    // The fallback takes the first child of the shown layout's "uni_splash_layout" view.
	    if (imageView == null) {
	        int splashLayoutId=getResources().getIdentifier("uni_splash_layout", "id", getPackageName());
	        RelativeLayout splashLayout=findViewById(splashLayoutId);
	        // The first child must be an ImageView, or this cast throws.
	        imageView = (ImageView)splashLayout.getChildAt(0);
	    }
	    // setAnimation only schedules the fade to begin when the view is next drawn, so the
	    // listener attached on the next line still receives its end.
	    imageView.setAnimation(fadeIn);
	    fadeIn.setAnimationListener(new SplashAnimationListener(this));
	
	}
	
	/**
	 * Loads UnityActivity by class name, starts it and finishes the splash. A missing class only
	 * prints a stack trace, and the splash stays open.
	 */
	private void startUnityActivity(){
			 try{
		            Class<?> clazz = Class.forName("com.ixsatec.unisdk.UnityActivity");
		            Intent intent = new Intent(this, clazz);
		            startActivity(intent);
		            finish();
		      }catch( Exception e){
		          e.printStackTrace();
		      }
	}

	/**
	 * Builds the same two-second fade and listener as onCreate, with the same ImageView lookup and
	 * fallback.
	 */
	private void startSplashAnimation() {
	
	    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
	    fadeIn.setRepeatMode(AlphaAnimation.REVERSE);
	    fadeIn.setRepeatCount(0);
	    fadeIn.setDuration(2000);
	    
	    ImageView imageView = findViewById(getResources().getIdentifier("uni_splash_img", "id", getPackageName()));
	    if (imageView == null) {
	        int splashLayoutId=getResources().getIdentifier("uni_splash_layout", "id", getPackageName());
	        RelativeLayout splashLayout=findViewById(splashLayoutId);
	        imageView = (ImageView)splashLayout.getChildAt(0);
	    }
	    imageView.setAnimation(fadeIn);
	    fadeIn.setAnimationListener(new SplashAnimationListener(this));
	}
}
