/*
 * Shows the lost screen, whose play-again button starts HomeActivity with a plain intent; the
 * click does not finish this activity.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class LostActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lost);
        Button btnBack = (Button)findViewById(R.id.btnPlayAgain);
        btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                startActivity(new Intent(LostActivity.this, HomeActivity.class));
            }
        });
    }

}
