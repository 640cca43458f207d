// Stand-in for the ad SDK's interstitial: there is no ad network, so loadAd counts the ad as loaded
// on the main looper; showing it shows nothing and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	AdListener listener;
	boolean loaded;

	public InterstitialAd(Context context){
	}

	public void setAdUnitId(String adUnitId){
	}

	public void setAdListener(AdListener listener){
		this.listener = listener;
	}

	public void loadAd(AdRequest request){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if(listener != null){
					listener.onAdLoaded();
				}
			}
		});
	}

	/** Whether an ad has loaded and not been shown yet. */
	public boolean isLoaded(){
		return loaded;
	}

	public void show(){
		if(loaded){
			loaded = false;
			if(listener != null){
				listener.onAdClosed();
			}
		}
	}
}
