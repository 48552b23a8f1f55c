// Stand-in for the maker's ad library (an ad service, not rebuilt): what the screens override to go
// on once an interstitial is over.
package zenratix.ads;

public interface CustomAdsListener {
    void onFinish();
}
