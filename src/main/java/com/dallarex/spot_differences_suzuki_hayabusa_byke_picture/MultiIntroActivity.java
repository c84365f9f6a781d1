/*
 * Introduces the multiplayer challenge: it fills the rules text with the configured challenge
 * count. Its play button picks a random starting index from the level list, resets GamePrefs,
 * stores that index and opens PlayMultiActivity. The level list is parsed from the same
 * imageLocation XML asset LevelActivity uses, only to count its entries. Back opens HomeActivity
 * and finishes this screen.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.text.MessageFormat;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import game.GamePrefs;
import game.LevelXmlHandler;

public class MultiIntroActivity extends Activity {
    /** Button to start playing */
    public Button playAgainButton = null;
    /** Initial challenge index */
    public final static int INITIAL_INDEX = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_intro);
        // ui

        // ~descriptive text
        TextView rules = (TextView)findViewById(R.id.tvRules);
        String s = getString(R.string.multi_intro);
        // MessageFormat fills the placeholder in multi_intro with the numberofchallenges integer.
        String rs = MessageFormat.format(s, getResources().getInteger(R.integer.numberofchallenges));
        rules.setText(rs);
        // ~button to start playing
        playAgainButton = (Button)findViewById(R.id.btnPlayAgain);
        // listeners
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // set challenge preferences with an initial and arbitrary index
                double random = Math.random();
                String location = getResources().getString(R.string.imageLocation);
                int challengeIndex = INITIAL_INDEX;
                int entries = 0;
                InputStream inXML = null;
                try {
                    inXML = getBaseContext().getAssets().open(location);
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    SAXParser sp = spf.newSAXParser();
                    XMLReader xr = sp.getXMLReader();
                    LevelXmlHandler levelHandler = new LevelXmlHandler();
                    xr.setContentHandler(levelHandler);
                    xr.parse(new InputSource(inXML));
                    entries = levelHandler.levels.size();
                    inXML.close();
                } catch (Exception e) {
                    e.getStackTrace();
                }
                // Math.random() is in [0,1), so the index falls in 1..entries-challenges. Example:
                // 20 entries, 5 challenges and random 0.5 give (int)(0.5*15)+1 = 8; the largest
                // possible result is (int)(0.99..*15)+1 = 15.
                challengeIndex = (int)(random*(entries-getResources().getInteger(R.integer.numberofchallenges)))+1;
                //reset
                GamePrefs.resetGame(getApplicationContext());
                GamePrefs.setChallengeIndex(getApplicationContext(), challengeIndex);
                // open challenge
                Intent in = new Intent(MultiIntroActivity.this, PlayMultiActivity.class);
                startActivity(in);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first back event is handled; repeats from a held key fall through to the
        // default handling. Returning true consumes the event so the default back action does not
        // also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {
            Intent in = new Intent(MultiIntroActivity.this, HomeActivity.class);
            startActivity(in);
            MultiIntroActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
