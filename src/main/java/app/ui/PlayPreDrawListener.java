/*
 * Reads the TouchImage drawable's bounds just before the next draw and stores their height and
 * width in the activity's scaleHeight and scaleWidth. It removes itself inside onPreDraw, so each
 * registration measures once, and it returns true so the draw proceeds.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.PlayActivity;
import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.TouchImage;

public final class PlayPreDrawListener implements ViewTreeObserver.OnPreDrawListener { public final PlayActivity activity;
    public final TouchImage image;
    public PlayPreDrawListener(final PlayActivity activity, final TouchImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override public final boolean onPreDraw() {
        // The image must already have a drawable, or reading its bounds throws.
        final Rect bounds = image.getDrawable().getBounds();
        activity.scaleHeight
            = bounds.height();
        activity.scaleWidth
            = bounds.width();
        image.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

}
