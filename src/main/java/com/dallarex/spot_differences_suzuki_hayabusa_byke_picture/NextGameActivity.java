/*
 * Shows the next-game screen; its single button finishes the activity, returning to the screen
 * below it.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class NextGameActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);

        Button close = (Button)findViewById(R.id.btnNext);
        // close button listener
        close.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // close
                finish();
            }
        });
    }
}
