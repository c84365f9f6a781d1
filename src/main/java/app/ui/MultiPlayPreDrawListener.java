/*
 * Reads the TouchImage drawable's bounds just before the next draw and stores their height and
 * width in the activity's imageHeightScale and imageWidthScale. It unregisters itself inside
 * onPreDraw, so each registration measures only once. Returning true lets that draw go ahead.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.PlayMultiActivity;
import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.TouchImage;

public final class MultiPlayPreDrawListener implements ViewTreeObserver.OnPreDrawListener { public final PlayMultiActivity activity;
    public final TouchImage image;
    public MultiPlayPreDrawListener(final PlayMultiActivity activity, final TouchImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override public final boolean onPreDraw() {
        // getDrawable must return non-null here, or the bounds read throws.
        final Rect bounds = image.getDrawable().getBounds();
        activity.imageHeightScale
            = bounds.height();
        activity.imageWidthScale
            = bounds.width();
        image.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

}
