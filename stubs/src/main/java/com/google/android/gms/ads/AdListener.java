// Stand-in for the ad SDK's AdListener: onAdLoaded() when an ad has loaded, onAdClosed() when it has
// closed, d() as the SDK's other callback; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded(){
	}

	public void onAdClosed(){
	}

	public void d(){
	}
}
