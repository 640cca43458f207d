// Stand-in for the ad SDK's banner view: there is no ad network, so loadAd counts the banner as
// loaded on the main looper and tells the listener set by then; it draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

	AdListener listener;

	public AdView(Context context){
		super(context);
	}

	public void setAdSize(AdSize size){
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
				if(listener != null){
					listener.onAdLoaded();
				}
			}
		});
	}

	public void destroy(){
	}

	public void pause(){
	}

	public void resume(){
	}
}
