package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.view.View;

/**
 * Click listener without an action.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Taps on a view bound to this listener have no effect.
     */
    @Override
    public void onClick(View v) {
    }
}
