// Stand-in for the maker's ad library (an ad service, not rebuilt): it shows no ad. Banner and
// native containers stay as they are, and an interstitial finishes at once so every screen goes on.
package zenratix.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class GoogleAds {
    private static final GoogleAds INSTANCE = new GoogleAds();

    public static GoogleAds getInstance() {
        return INSTANCE;
    }

    public void admobBanner(Activity activity, ViewGroup container) {
    }

    public void addNativeView(Activity activity, ViewGroup container) {
    }

    public void showCounterInterstitialAd(Activity activity, CustomAdsListener listener) {
        listener.onFinish();
    }
}
