package u1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner view. It takes the size it is given (in dp) as its own and,
 * once loaded, shows a plain grey box with the word "Ad" on it.
 */
public class j_2 extends TextView {
    public String adUnitId;
    public g_2 adSize;
    public d_2 adListener;
    public boolean loaded;

    public j_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads the banner; the stand-in never fails, so the listener is never called.
     */
    public void a(f_2 request) {
        loaded = true;
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setText("Ad");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(adSize.width * density), widthMeasureSpec);
        int height = resolveSize(Math.round(adSize.height * density), heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
