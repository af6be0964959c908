// Stand-in for the banner ad SDK, which serves ads from an ad service that is not contacted here.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A grey banner of the asked height that says where the ad would be; it loads nothing. */
public class AdView extends TextView implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    /**
     * The listener and loadAd are ignored in this stub, so no ad loads and no callback fires,
     * unlike the SDK's AdView.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
