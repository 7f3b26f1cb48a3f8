// Stand-in for the IronSource ad SDK's banner size (not served).
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    /**
     * Only SMART exists here; IronSource also defines BANNER, LARGE and RECTANGLE.
     */
    public static final ISBannerSize SMART = new ISBannerSize();
}
