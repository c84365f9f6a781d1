/*
 * Runs a two-player spot-the-difference game on one screen: two photos are shown, and a press on
 * either is mapped to bitmap pixels and checked against the current level's spots, crediting
 * player 1 for the first photo and player 2 for the second. onCreate and onRestart call
 * loadConfig, loadPreferences, loadLevels, setupListeners and startStage in that order, because
 * each step fills fields that the next one reads. A hit adds a marker to both photos. When the
 * marker for the last needed spot finishes its scale-down animation, the stage result is stored
 * and the stage index advances. Then either NextGameActivity opens for the next stage, or a final
 * dialog names the winner. Progress (stage, found spot ids, scores, errors, hints and time left)
 * is read from a private SharedPreferences file, so a restarted screen resumes from what was
 * stored.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.utility.SaundProgressBar;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.ui.MediaReleaseListener;
import app.ui.MultiPlayCountdownTimer;
import app.ui.MultiPlayPreDrawListener;

import image.BitmapLoader;
import db.DatabaseHelper;
import db.ScoreSaver;

import game.DifferenceSpot;
import game.GamePrefs;
import game.Level;
import game.LevelXmlHandler;

public class PlayMultiActivity extends Activity {
    /**
     * Set while NextGameActivity is open between stages, and cleared once its result starts the
     * next stage or loadConfig runs again.
     */
    public boolean waitingForNextStage;
    public boolean gameOver;
    /**
     * Total rotation of the error icon in degrees: 360 times the configured number of turns, so 2
     * turns give 720.
     */
    public float rotationDegrees;
    public ImageView errorView1, errorView2;
    public ImageView soundIcon;
    public ImageView hintIcon;
    public Animation scaleDownAnimation;
    public RotateAnimation errorAnimation;
    public ArrayList<Level> levels;
    public Level currentLevel;
    public Bitmap bitmap1, bitmap2;
    /**
     * 1-based stage number; startStage reads the level at stageIndex - 1, so stage 1 is the first
     * entry of the shuffled list.
     */
    public int stageIndex = 0;
    public int hitHeight;
    public int hitWidth;
    public boolean soundOn;
    public TextView scoreView1, scoreView2;
    public TextView hintCountView;
    public RelativeLayout layout1, layout2;
    public RelativeLayout.LayoutParams errorLayoutParams;
    public int hintsLeft;
    public TouchImage photo1, photo2;

    /**
     * Stage length in milliseconds, once loadConfig has scaled the configured seconds by 1000.
     */
    public int levelDurationMs;
    public int challengeCount;
    /**
     * Milliseconds left on the stage clock, restored from preferences; when it equals
     * levelDurationMs, startStage treats the stage as newly started.
     */
    public int remainingTime;

    public MultiPlayCountdownTimer countdownTimer;
    public SaundProgressBar timerBar;
    public int score1;
    public int score2;
    public int requiredPoints = 0;
    /**
     * Ids of the spots found in the current stage, in the order found; its size also equals the
     * number of marker views per photo layout that cleanup removes.
     */
    public ArrayList<Integer> foundPoints;
    public DifferenceSpot lastMatch;
    /**
     * Mistakes still allowed, shared by both players, since a miss on either photo decrements it.
     */
    public int errorsLeft = 0;

    /**
     * Reference sizes used to convert between view and bitmap coordinates, read from the scaleW
     * and scaleH preferences with a default of 1.
     */
    public int imageWidthScale, imageHeightScale;

    /** The shuffle's seed, kept for this screen's life so every reload gives the same order. */
    public final long levelOrderSeed = System.nanoTime();


    public final void loadConfig() {
        waitingForNextStage = false;
        Resources res = getResources();
        rotationDegrees = 360 * res.getInteger(R.integer.errorNumRotations);
        levelDurationMs = res.getInteger(R.integer.levelDuration);
        challengeCount = res.getInteger(R.integer.numberofchallenges);
        levelDurationMs *= 1000; // it's multiplied by 1000 so as to process as milli seconds. otherwise a level duration of 45 implies 45 milli seconds which is too small.
        // Converts the hitCircle size from dp to pixels for the marker box, so 40 dp becomes 120
        // px at a density of 3.
        hitHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.getResources().getInteger(R.integer.hitCircle), this.getResources().getDisplayMetrics());
        hitWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.getResources().getInteger(R.integer.hitCircle), this.getResources().getDisplayMetrics());
        // In the start-up sequence loadPreferences overwrites this right away, falling back to the
        // same resource when nothing is stored.
        errorsLeft = res.getInteger(R.integer.errorsAllowed);
    }

    /**
     * Restores the session from the private preferences file; every key has a default, so a first
     * run starts at stage 1 with full time, no found spots, zero scores and the configured error
     * and hint allowances.
     */
    public final void loadPreferences() {
        Context context = getApplicationContext();
        SharedPreferences sharedPref = context.getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE);


        // The default equals levelDurationMs, so with nothing stored, startStage treats the stage
        // as new.
        remainingTime = sharedPref.getInt("resumeMulti", context.getResources().getInteger(R.integer.levelDuration) * 1000); // *1000 is done to get right time in milli seconds
        stageIndex = getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getInt("stageMulti", 1);

        String savedPoints = context.getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getString("pointsMulti", "");
        ArrayList<Integer> intPoints = new ArrayList<Integer>();

        // Found spot ids are stored as a comma-separated string; empty pieces are skipped, so
        // "3,5" gives [3, 5] and an empty string gives an empty list.
        for (String s : savedPoints.split(",")) {
            if (!s.equalsIgnoreCase(""))
                intPoints.add(Integer.valueOf(s));
        }

        foundPoints = intPoints;

        soundOn = getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getBoolean("sound", true);

        errorsLeft = context.getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getInt("errorsMulti", context.getResources().getInteger(R.integer.errorsAllowed));
        hintsLeft = context.getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getInt("hints", context.getResources().getInteger(R.integer.hintsAllowed));
        imageHeightScale = getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getInt("scaleH", 1);
        imageWidthScale = getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getInt("scaleW", 1);
        score1 = getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getInt("totalsPlayer1", 0);
        score2 = getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", Context.MODE_PRIVATE).getInt("totalsPlayer2", 0);


    }

    /**
     * Shows the level for a 1-based stage number and starts its countdown from remainingTime;
     * levels, views and animations must already exist from loadLevels and setupListeners.
     */
    public final void startStage(int levelIndex) {


        // A full clock means a new stage: the last foundPoints.size() children of each layout are
        // markers from earlier finds and are dropped.
        if (remainingTime == levelDurationMs) {
            layout1.removeViewsInLayout(layout1.getChildCount() - foundPoints.size(), foundPoints.size());
            layout2.removeViewsInLayout(layout2.getChildCount() - foundPoints.size(), foundPoints.size());
        }

        currentLevel = levels.get(levelIndex - 1);
        // The stage counts as complete once foundPoints holds this many ids.
        requiredPoints = currentLevel.spots.size();
        bitmap1 = BitmapLoader.load(this, currentLevel.leftImage);
        bitmap2 = BitmapLoader.load(this, currentLevel.rightImage);
        photo1.setImageBitmap(bitmap1);
        ViewTreeObserver vto = photo1.getViewTreeObserver();
        vto.addOnPreDrawListener(new MultiPlayPreDrawListener(this, photo1));
        photo2.setImageBitmap(bitmap2);
        vto = photo2.getViewTreeObserver();
        vto.addOnPreDrawListener(new MultiPlayPreDrawListener(this, photo2));
        // A partly used clock means a resumed stage: each stored id indexes the level's spot list
        // and that spot is flagged found, leaving lastMatch on the last one.
        if (remainingTime != levelDurationMs) {
            for (int i = 0; i < foundPoints.size(); i++) {
                lastMatch = currentLevel.spots.get(foundPoints.get(i));
                currentLevel.spots.get(foundPoints.get(i)).found = true;
            }
        }
        // Refreshes the scores, hint count and sound icon from the restored fields before the
        // clock starts.
        updateUi();
        // Start the countdown timer after the spots have been displayed, in place of the running
        // one.
        if (countdownTimer != null) countdownTimer.cancel();
        countdownTimer = new MultiPlayCountdownTimer(this, remainingTime);
        countdownTimer.start();
    }

    /**
     * Parses the level list from the XML asset named by imageLocation, marks stored results from
     * the SCORE table, then looks up the views the other methods use. Parse and database
     * exceptions are caught, so the view lookups still run.
     */
    public final void loadLevels() {
        // Pre-load level and spot definitions from the XML asset.
        String location = getResources().getString(R.string.imageLocation);
        try {

            InputStream levelDefinitionInStream = getBaseContext().getAssets().open(location);

            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            SAXParser saxParser = parserFactory.newSAXParser();
            XMLReader parser = saxParser.getXMLReader();

            LevelXmlHandler levelHandler = new LevelXmlHandler();
            parser.setContentHandler(levelHandler);
            parser.parse(new InputSource(levelDefinitionInStream));
            levels = levelHandler.levels;
            // The order is shuffled with this screen's seed, so a stage index restored after
            // onCreate or onRestart points at the same level.
            Collections.shuffle(levels, new Random(levelOrderSeed));
            levelDefinitionInStream.close();
        } catch (Exception e) {
            e.getStackTrace();
        }
        Cursor scoreCursor;
        try {
            Context context = getApplicationContext();
            DatabaseHelper scoreDatabase = new DatabaseHelper(context);
            SQLiteDatabase db = scoreDatabase.getWritableDatabase();
            // Rows are keyed by list position. Each index that has a row gets its date, duration
            // and errors and is marked completed and unlocked. The first index without a row is
            // unlocked and ends the loop by jumping index to the end. With rows for 0 and 1,
            // levels 0 and 1 are completed, level 2 is unlocked, and later levels stay as parsed.
            for (int index = 0; index < levels.size(); index++) {

                scoreCursor = db.rawQuery("SELECT " + BaseColumns._ID + ", " + "updateDate" + ", " + "duration" + ", " + "errors" + " FROM " + "SCORE WHERE _id = " + index, null);
                if (scoreCursor != null) {
                    scoreCursor.moveToFirst();
                }
                if (scoreCursor != null) {
                    if (scoreCursor.getCount() > 0) {
                        levels.get(index).date = scoreCursor.getString(scoreCursor.getColumnIndex("updateDate"));
                        levels.get(index).duration = scoreCursor.getInt(scoreCursor.getColumnIndex("duration"));
                        levels.get(index).errors = scoreCursor.getInt(scoreCursor.getColumnIndex("errors"));
                        levels.get(index).completed = true;
                        levels.get(index).unlocked = true;
                        scoreCursor.close();
                    } else {
                        levels.get(index).unlocked = true;
                        scoreCursor.close();
                        // skip the rest
                        index = levels.size();
                    }
                }
            }
            scoreDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        timerBar = (SaundProgressBar) findViewById(R.id.timperProgressBar);
        // The bar's range is the full stage length in milliseconds, so loadConfig must have run
        // first.
        timerBar.setMax(levelDurationMs);
        layout1 = (RelativeLayout) findViewById(R.id.layMainPlay1);
        layout2 = (RelativeLayout) findViewById(R.id.layMainPlay2);
        soundIcon = (ImageView) findViewById(R.id.imgSound);

        scoreView1 = (TextView) findViewById(R.id.tvCountPlayer1);
        scoreView2 = (TextView) findViewById(R.id.tvCountPlayer2);
        errorView1 = (ImageView) findViewById(R.id.imgError1);
        errorView2 = (ImageView) findViewById(R.id.imgError2);
        hintCountView = (TextView) findViewById(R.id.tvhintCount);
        hintIcon = (ImageView) findViewById(R.id.imgHint);

        // This one LayoutParams object, taken from the first error icon, is repositioned and
        // applied to both icons by showErrorMarkers.
        errorLayoutParams = (RelativeLayout.LayoutParams) errorView1.getLayoutParams();

        photo1 = findViewById(R.id.imgGamePhoto1);
        photo2 = findViewById(R.id.imgGamePhoto2);

    }

    /**
     * Only copies fields into views, so callers change scores, hints or the sound flag first.
     */
    public final void updateUi() {

        hintCountView.setText(Integer.toString(hintsLeft));
        scoreView1.setText(getResources().getString(R.string.player1score) + " : " + Integer.toString(score1));
        scoreView2.setText(getResources().getString(R.string.player2score) + " : " + Integer.toString(score2));

        if (soundOn) {
            soundIcon.setImageResource(R.drawable.sound);
        } else {
            soundIcon.setImageResource(R.drawable.mute);
        }

    }

    /**
     * Builds the error and stage-end animations and installs touch and click handlers on the views
     * found by loadLevels. Each call replaces the listeners set before, as happens on onRestart.
     */
    public final void setupListeners() {

        // Error animation.
        errorAnimation = new RotateAnimation(0, rotationDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        errorAnimation.setDuration(getResources().getInteger(R.integer.errorDuration));
        errorAnimation.setRepeatCount(0);
        errorAnimation.setAnimationListener(new ErrorAnimationListener());

        scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down);
        // This single instance goes only to the marker that completes the stage, so its end
        // callback is what finishes the stage.
        scaleDownAnimation.setAnimationListener(new StageEndAnimationListener());

        photo1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only presses are judged; returning true consumes every event, so the rest of the
                // gesture is also delivered here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX(), y = (int) event.getY();
                    // A hit records the spot id and credits player 1; a miss costs one shared
                    // error and shows the error icon at the tap.
                    lastMatch = findMatch(PlayMultiActivity.this, bitmap1, x, y);
                    if (lastMatch != null) {
                        foundPoints.add(lastMatch.id);
                        score1++;
                        onHit(PlayMultiActivity.this, lastMatch, 1);
                    } else {
                        errorsLeft--;
                        showErrorMarkers(PlayMultiActivity.this, x, y);
                    }
                    // Because the listener consumes the event, the photo's own onTouchEvent is
                    // called here explicitly.
                    v.onTouchEvent(event);
                }

                return true;
            }
        });

        // Same handling as the first photo, but hits credit player 2.
        photo2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX(), y = (int) event.getY();
                    lastMatch = findMatch(PlayMultiActivity.this, bitmap1, x, y);
                    if (lastMatch != null) {
                        foundPoints.add(lastMatch.id);
                        score2++;
                        onHit(PlayMultiActivity.this, lastMatch, 2);
                    } else {
                        errorsLeft--;
                        showErrorMarkers(PlayMultiActivity.this, x, y);
                    }
                    v.onTouchEvent(event);
                }

                return true;
            }
        });


        // Toggles sound, swaps the icon and stores the choice through GamePrefs; loadPreferences
        // reads it back as the sound key.
        soundIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundOn = !soundOn;
                if (soundOn) {
                    soundIcon.setImageResource(R.drawable.sound);
                } else {
                    soundIcon.setImageResource(R.drawable.mute);
                }
                GamePrefs.setSound(getApplicationContext(), soundOn);
            }
        });


        // Hint clicks do nothing; hintsLeft is only shown and saved.
        hintIcon.setOnClickListener(new NoOpClickListener());

    }

    /**
     * Maps a tap in view space to bitmap pixels by multiplying by bitmap size over imageWidthScale
     * or imageHeightScale, then asks the level for a spot there. With an 800 px wide bitmap,
     * imageWidthScale 400 and a tap at x 100, the adjusted x is 200. Callers treat a null result
     * as a miss.
     */
    public static DifferenceSpot findMatch(PlayMultiActivity activity, Bitmap sourceImage, int tappedXPosition, int tappedYPosition) {
        int adjustedX = (int) ((float) sourceImage.getWidth() / activity.imageWidthScale * tappedXPosition);
        int adjustedY = (int) ((float) sourceImage.getHeight() / activity.imageHeightScale * tappedYPosition);
        return activity.currentLevel.findSpot(adjustedX, adjustedY);
    }

    /**
     * Centres the error icon on the tap by subtracting half its size: a tap at (120, 80) with a
     * 40x40 icon gives margins 100 and 60. The second icon gets the same params, so both photos
     * show the mark in the same place.
     */
    public static void showErrorMarkers(PlayMultiActivity activity, int tappedXPosition, int tappedYPosition) {
        activity.errorLayoutParams.leftMargin = tappedXPosition - activity.errorView1.getWidth() / 2;
        activity.errorLayoutParams.topMargin = tappedYPosition - activity.errorView1.getHeight() / 2;
        activity.errorView1.setLayoutParams(activity.errorLayoutParams);
        activity.errorView1.startAnimation(activity.errorAnimation);
        activity.errorView2.setLayoutParams(activity.errorLayoutParams);
        activity.errorView2.startAnimation(activity.errorAnimation);
    }

    /**
     * Plays the hit sound if enabled, refreshes the scores, and adds a marker in the player's
     * colour at the spot on both photos; the spot's coordinates are in bitmap pixels.
     */
    public static void onHit(PlayMultiActivity activity, DifferenceSpot hitSpot, int whichPlayer) {
        if (activity.soundOn) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.hit);
            mediaPlayer.setOnCompletionListener(new MediaReleaseListener());
            mediaPlayer.start();
        }
        activity.updateUi();
        activity.addMarker(activity.layout1, activity.bitmap1, hitSpot.x, hitSpot.y, whichPlayer);
        activity.addMarker(activity.layout2, activity.bitmap2, hitSpot.x, hitSpot.y, whichPlayer);
    }

    /**
     * Converts a bitmap-pixel point to view space with imageWidthScale over bitmap width, the
     * inverse of findMatch, then centres a hitWidth by hitHeight box there through margins. With
     * bitmap width 800, imageWidthScale 400 and cx 200, x becomes 100; with hitWidth 60 the left
     * margin is 70 and the right margin is 400 - (30 + 100) = 270.
     */
    public final void addMarker(RelativeLayout layout, Bitmap actualBitmap, int cx, int cy, int whichPlayer) {
        float xScaleFactor = (float) imageWidthScale / actualBitmap.getWidth();
        float yScaleFactor = (float) imageHeightScale / actualBitmap.getHeight();

        int correctedX = (int) ((float) cx * xScaleFactor);
        int correctedY = (int) ((float) cy * yScaleFactor);
        ImageView marker = new ImageView(this);
        if (whichPlayer == 1) {
            marker.setImageResource(R.drawable.player1);
        } else {
            marker.setImageResource(R.drawable.player2);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        int leftMargin = correctedX - hitWidth / 2;
        int topMargin = correctedY - hitHeight / 2;
        int rightMargin = (int) (actualBitmap.getWidth() * xScaleFactor) - (hitWidth / 2 + correctedX);
        int bottomMargin = (int) (actualBitmap.getHeight() * yScaleFactor) - (hitHeight / 2 + correctedY);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        marker.setLayoutParams(params);
        // The marker that brings foundPoints up to requiredPoints gets the shared stage-end
        // animation; earlier markers get a fresh copy with no listener, so their end changes
        // nothing.
        if (foundPoints.size() >= requiredPoints) {
            marker.startAnimation(scaleDownAnimation);
        } else {
            Animation scaleDown = AnimationUtils.loadAnimation(this, R.anim.scale_down);
            marker.startAnimation(scaleDown);
        }
        // Markers are appended as the last children, which is why cleanup removes the final
        // foundPoints.size() children.
        layout.addView(marker);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 0 comes back from NextGameActivity, after stageIndex has already been
        // stored and reloaded, so this starts the next stage, or the same one after a back press.
        // The result code is not read.
        switch (requestCode) {
            // 0 for Next Stage
            case 0:
                startStage(stageIndex);
                waitingForNextStage = false;
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // No base call: it would finish this activity, and the result from NextGameActivity would
        // never arrive. The stage's clock stops while NextGameActivity shows.
        countdownTimer.cancel();
        // resetGame runs first, then the current stage and both totals are written;
        // loadPreferences refreshes the fields from storage before NextGameActivity opens.
        Intent nextIntent = new Intent(this, NextGameActivity.class);
        GamePrefs.resetGame(getApplicationContext());
        GamePrefs.saveMultiStage(getApplicationContext(), stageIndex);
        GamePrefs.setPlayer1Total(getApplicationContext(), score1);
        GamePrefs.setPlayer2Total(getApplicationContext(), score2);

        loadPreferences();
        waitingForNextStage = true;
        startActivityForResult(nextIntent, 0);

    }

    // Animation listener that shows and hides the error icons.
    public final class ErrorAnimationListener implements Animation.AnimationListener {
        /**
         * Hides both error icons when the spin ends, so they are visible only while it runs.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            errorView1.setVisibility(View.INVISIBLE);
            errorView2.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Plays the error sound if enabled and shows both icons as the spin starts.
            if (soundOn) {
                MediaPlayer mediaPlayer = MediaPlayer.create(PlayMultiActivity.this, R.raw.error);
                mediaPlayer.setOnCompletionListener(new ReleasePlayerListener());
                mediaPlayer.start();
            }
            errorView1.setVisibility(View.VISIBLE);
            errorView2.setVisibility(View.VISIBLE);
        }
    }

    // Animation listener that handles stage completion.
    public final class StageEndAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            // Acts only when every required spot is found, which holds for the shared animation
            // that addMarker gives to the completing marker.
            if (foundPoints.size() >= requiredPoints) {
                // Seconds used, from milliseconds: 45000 - 30000 = 15000 ms gives 15.
                int timeTaken = (levelDurationMs - remainingTime) / 1000;
                // A result is stored on a first completion, or when the new time is not longer
                // than the stored one, so a tie also overwrites it.
                if (!levels.get(stageIndex - 1).completed || levels.get(stageIndex - 1).duration >= timeTaken) {
                    DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
                    levels.get(stageIndex - 1).completed = true;
                    levels.get(stageIndex - 1).date = dateFormat.format(new Date());
                    levels.get(stageIndex - 1).duration = timeTaken;
                    // Errors made, counted for both players together: 5 allowed with 2 left gives
                    // 3.
                    levels.get(stageIndex - 1).errors = getResources().getInteger(R.integer.errorsAllowed) - errorsLeft;
                    // Saved under the level's position in the shuffled list, the same index that
                    // loadLevels queries.
                    ScoreSaver.save(getApplicationContext(), stageIndex - 1, levels.get(stageIndex - 1).date, levels.get(stageIndex - 1).duration, levels.get(stageIndex - 1).errors);
                }

                // Each found spot added one marker to each layout, and markers are the last
                // children, so this removes exactly this stage's markers.
                layout1.removeViewsInLayout(layout1.getChildCount() - foundPoints.size(), foundPoints.size());
                layout2.removeViewsInLayout(layout2.getChildCount() - foundPoints.size(), foundPoints.size());
                countdownTimer.cancel();
                foundPoints.clear();
                stageIndex++;

                // Past the last challenge: show both scores and the winner, reset stored progress,
                // and go to HomeActivity when OK is pressed.
                if (stageIndex > challengeCount) {
                    gameOver = true;
                    String successFormat = getString(R.string.success_multi);
                    String title = getString(R.string.success_title);
                    MessageFormat formatter = new MessageFormat(successFormat);
                    // The success string is used as a MessageFormat pattern with score1 as
                    // argument 0 and score2 as argument 1; the winner or draw text is appended
                    // after comparing the scores.
                    String message = formatter.format(new Object[]{score1, score2});
                    if (score1 > score2) {
                        message = message + getString(R.string.player1win);
                    } else if (score1 < score2) {
                        message += getString(R.string.player2win);
                    } else {
                        message += getString(R.string.gamedraw);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(PlayMultiActivity.this);
                    alert.setMessage(message);
                    alert.setTitle(title);
                    alert.setIcon(R.drawable.win);

                    alert.setNeutralButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    startActivity(new Intent(PlayMultiActivity.this, HomeActivity.class));
                                    finish();
                                }
                            });
                    alert.show();
                    GamePrefs.resetGame(getApplicationContext());
                    loadPreferences();
                } else {
                    // Otherwise store the advanced stage, hints and totals, reload them and open
                    // NextGameActivity; its result with request code 0 starts the next stage.
                    Intent loadNextPage = new Intent(PlayMultiActivity.this, NextGameActivity.class);
                    // reset game data
                    GamePrefs.resetGame(getApplicationContext());
                    GamePrefs.saveMultiStage(getApplicationContext(), stageIndex);
                    GamePrefs.setHints(getApplicationContext(), hintsLeft);
                    GamePrefs.setPlayer1Total(getApplicationContext(), score1);
                    GamePrefs.setPlayer2Total(getApplicationContext(), score2);
                    loadPreferences();
                    waitingForNextStage = true;
                    startActivityForResult(loadNextPage, 0);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: loadConfig comes before loadPreferences, which overrides errorsLeft;
        // loadLevels comes before setupListeners, which needs the photos and icons; startStage
        // runs last with the restored stageIndex.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_multi);
        loadConfig();
        loadPreferences();
        loadLevels();
        setupListeners();
        startStage(stageIndex);
    }

    @Override
    public final void onRestart() {
        // Repeats the whole start-up, reparsing levels and rebuilding the listeners, then starts
        // stageIndex with the time and found spots just reloaded.
        super.onRestart();
        loadConfig();
        loadPreferences();
        loadLevels();
        setupListeners();
        startStage(stageIndex);
    }
}
