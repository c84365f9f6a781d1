/*
 * Runs one spot-the-difference stage on two side-by-side images, keeping progress in shared
 * preferences across pauses and stages. onCreate and onRestart call readConfig, loadState,
 * loadLevels, setupListeners and loadStage in that order: resource settings, then saved progress,
 * then levels and views, then listeners, then bitmaps, restored markers and a new countdown. Taps
 * are mapped into bitmap pixels and checked against the level's spots; a hit adds markers to both
 * layouts, a miss plays a rotating error. Animation listeners end the game when errors run out, or
 * record the score and advance once every difference is found.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.PlayCountdownTimer;
import app.ui.PlayPreDrawListener;

import com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.utility.SaundProgressBar;

import image.BitmapLoader;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import db.DatabaseHelper;
import db.ScoreSaver;

import game.DifferenceSpot;
import game.GamePrefs;
import game.Level;
import game.LevelXmlHandler;

public class PlayActivity extends Activity {
	/**
	 * The spot most recently hit or hinted; the touch and hint handlers overwrite it before
	 * calling markFound.
	 */
	public DifferenceSpot currentSpot;
	public Level currentLevel;
	public ArrayList<Level> levels;

	public TouchImage leftImage;
	public TouchImage rightImage;
	public RelativeLayout playLayout1;
	public RelativeLayout.LayoutParams errorLayoutParams;
	public RelativeLayout playLayout2;

	public ImageView errorImage1;
	public ImageView errorImage2;
	public ImageView soundButton;
	public ImageView hintButton;
	public ImageView homeButton;

	public boolean soundOn;
	public TextView hintCountView;
	public TextView hitCountView;
	public TextView scoreView;

	public Bitmap leftBitmap;
	public Bitmap rightBitmap;
	public SaundProgressBar timerBar;
	public PlayCountdownTimer countdownTimer;
	public Animation scaleDownAnimation;

	/**
	 * True while NextGameActivity is open for a result, so onPause does not finish this activity.
	 */
	public boolean awaitingResult;
	public boolean gameOver;

	public int hitWidth;
	public int hitHeight;
	public float errorRotation;
	/**
	 * Displayed image size in pixels, used to convert between view and bitmap coordinates; both
	 * default to 1 and are saved and restored with the game state.
	 */
	public int scaleWidth, scaleHeight;

	public RotateAnimation errorAnimation;

	/**
	 * Number of spots in the current level; a level ends when foundPoints reaches this count.
	 */
	public int totalDifferences = 1;
	public int errorsLeft = 0;
	public int hintsLeft = 0;

	/**
	 * Ids of spots found in this stage, in the order found; these are persisted and replayed by
	 * loadStage when a stage resumes.
	 */
	public ArrayList<Integer> foundPoints;
	public int levelDurationMs;
	public int remainingTime;
	public int scorePerHit;
	public int score = 0;
	/**
	 * Stage numbers are 1-based, so level lists and tables are indexed with currentStage - 1.
	 */
	public int currentStage = 0;

	/**
	 * Scales a touch point from displayed pixels to bitmap pixels before the lookup; e.g. a bitmap
	 * 800 wide shown 400 wide turns x = 100 into 200.
	 */
	public static DifferenceSpot findSpotAt(PlayActivity activity, Bitmap playBitmap, int activityX, int activityY) {
		int playBitmapX = (int) (((float)playBitmap.getWidth() / activity.scaleWidth) * activityX);
		int playBitmapY = (int) (((float)playBitmap.getHeight() / activity.scaleHeight) * activityY);
		return activity.currentLevel.findSpot(playBitmapX, playBitmapY);
	}

	/**
	 * Centers the error image on the tap by offsetting the margins by half its size. Both error
	 * images receive the same LayoutParams object and the same animation, so they appear at the
	 * same offset in each layout.
	 */
	public static void showErrorAt(PlayActivity activity, int x, int y) {
		activity.errorLayoutParams.leftMargin = x - activity.errorImage1.getWidth()/2;
		activity.errorLayoutParams.topMargin = y - activity.errorImage1.getHeight()/2;

		activity.errorImage1.setLayoutParams(activity.errorLayoutParams);
		activity.errorImage1.startAnimation(activity.errorAnimation);

		activity.errorImage2.setLayoutParams(activity.errorLayoutParams);
		activity.errorImage2.startAnimation(activity.errorAnimation);
	}

	/**
	 * Callers must add the spot to foundPoints first, because updateHud shows its size and
	 * addHitMarker compares it to totalDifferences to decide whether the level ends.
	 */
	public final void markFound(DifferenceSpot spot, boolean withAnimation) {
		if (soundOn) {
			MediaPlayer soundPlayer = MediaPlayer.create(this, R.raw.hit);
			// Each sound gets its own player, which the listener releases when playback completes.
			soundPlayer.setOnCompletionListener(new ReleasePlayerListener());
			soundPlayer.start();
		}

		updateHud();
		addHitMarker(playLayout1, leftBitmap, spot.x, spot.y, withAnimation);
		addHitMarker(playLayout2, rightBitmap, spot.x, spot.y, withAnimation);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 is the next-level screen; on return currentStage has already been advanced, so
		// this loads the new stage and lets onPause finish the activity again.
		switch (requestCode) {
			case 0:
				loadStage(currentStage);
				awaitingResult = false;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);

		// readConfig sets levelDurationMs and errorRotation, which loadLevels and setupListeners
		// use, and it sets the default errorsLeft that loadState then overrides with the stored
		// value.
		readConfig();
		loadState();
		loadLevels();
		// Listeners go on the views that loadLevels looks up, so this call must come after it.
		setupListeners();
		loadStage(currentStage);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The timer is stopped before saving so remainingTime holds the time left at the moment of
		// pausing.
		countdownTimer.cancel();
		saveState();

		// Unless the next-level screen is open, pausing ends the activity, and the flag is set so
		// this runs once.
		if(!awaitingResult){
			awaitingResult = !awaitingResult;
			finish();
		}
	}

	@Override
	public final void onRestart() {
		super.onRestart();

		// Repeats the onCreate sequence without resetting the content view, rebuilding state from
		// preferences.
		readConfig();
		loadState();
		loadLevels();
		setupListeners();
		loadStage(currentStage);
	}

	/**
	 * Writes every piece of progress that loadState reads back: time left, stage, sound flag,
	 * found ids, errors and hints left, display size and score.
	 */
	public final void saveState() {
		getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", 0).edit().putInt("resume", remainingTime).commit();
		GamePrefs.setStage(getApplicationContext(), currentStage);
		GamePrefs.setSound(getApplicationContext(), soundOn);
		GamePrefs.setFoundPoints(getApplicationContext(), foundPoints);
		getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", 0).edit().putInt("errors", errorsLeft).commit();
		GamePrefs.setHints(getApplicationContext(), hintsLeft);
		GamePrefs.setScaleHeight(getApplicationContext(), scaleHeight);
		GamePrefs.setScaleWidth(getApplicationContext(), scaleWidth);
		GamePrefs.setScore(getApplicationContext(), score);
	}

	public final void loadState() {
		remainingTime = GamePrefs.getStoredDuration(getApplicationContext());
		SharedPreferences prefs = getApplicationContext().getSharedPreferences("net.androidiconpacks.findmulti", 0);
		// A missing stage defaults to 1, the first level.
		currentStage = prefs.getInt("stage", 1);

		//found points are stored as a comma separated list
		ArrayList<Integer> points = new ArrayList<>();
		// An empty stored string splits into one empty token, which is skipped, giving an empty
		// list; "2,5" gives [2, 5].
		for (String point : prefs.getString("points", "").split(",")) {
			if (!point.equalsIgnoreCase("")) {
				points.add(Integer.valueOf(point));
			}
		}
		foundPoints = points;

		soundOn = prefs.getBoolean("sound", true);
		// Without stored values, errors and hints start at the allowed counts from resources.
		errorsLeft = prefs.getInt("errors", getApplicationContext().getResources().getInteger(R.integer.errorsAllowed));
		hintsLeft = prefs.getInt("hints", getApplicationContext().getResources().getInteger(R.integer.hintsAllowed));
		scaleHeight = prefs.getInt("scaleH", 1);
		scaleWidth = prefs.getInt("scaleW", 1);
		score = prefs.getInt("totals", 0);
	}

	/**
	 * Parses the level list from the XML asset named by a string resource, then reads saved
	 * scores. It also finds every view the other methods use, so it must run before setupListeners
	 * and loadStage.
	 */
	public final void loadLevels() {
		//load images
		String imageRoot = getResources().getString(R.string.imageLocation);

		try {
			AssetManager assetManager = getBaseContext().getAssets();
			InputStream xmlFile = assetManager.open(imageRoot);

			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			LevelXmlHandler levelHandler = new LevelXmlHandler();
			xr.setContentHandler(levelHandler);
			InputSource input = new InputSource(xmlFile);
			xr.parse(input);

			levels = levelHandler.levels;

			xmlFile.close();
		} catch (Exception e) {
			e.getStackTrace();
		}

		//Load level information
		try {
			DatabaseHelper scoreDatabase = new DatabaseHelper(getApplicationContext());
			SQLiteDatabase db = scoreDatabase.getWritableDatabase();
			// SCORE rows use the 0-based level index as _id. Levels with a row are completed and
			// unlocked; the first level without one is unlocked and the loop stops there. For
			// example, rows 0 and 1 make levels 0 and 1 completed and level 2 playable, leaving
			// later levels as parsed.
			for(int i=0; i< levels.size(); i++){
				Cursor scoreCursor = db.rawQuery("SELECT _id, updateDate, duration, errors FROM SCORE WHERE _id = "+i, null);
				if(scoreCursor!=null)
					scoreCursor.moveToFirst();
				if(scoreCursor != null){
					if(scoreCursor.getCount() > 0) {
						levels.get(i).date = scoreCursor.getString(scoreCursor.getColumnIndex("updateDate"));
						levels.get(i).duration = scoreCursor.getInt(scoreCursor.getColumnIndex("duration"));
						levels.get(i).errors = scoreCursor.getInt(scoreCursor.getColumnIndex("errors"));
						levels.get(i).completed = true;
						levels.get(i).unlocked = true;
						scoreCursor.close();
					} else {
						levels.get(i).unlocked = true;
						scoreCursor.close();
						// Setting i past the end stops the loop after this iteration.
						i = levels.size();
					}
				}
			}

			scoreDatabase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		timerBar = (SaundProgressBar) findViewById(R.id.timperProgressBar);
		// The bar's range is the full stage length in milliseconds.
		timerBar.setMax(levelDurationMs);

		playLayout1 = (RelativeLayout) findViewById(R.id.layMainPlay1);
		playLayout2 = (RelativeLayout) findViewById(R.id.layMainPlay2);

		soundButton = (ImageView) findViewById(R.id.imgSound);
		hintCountView = (TextView) this.findViewById(R.id.tvhintCount);
		hintButton = (ImageView) this.findViewById(R.id.imgHint);
		homeButton = (ImageView) this.findViewById(R.id.imgHome);
		scoreView = (TextView) findViewById(R.id.tvScoreCount);
		hitCountView = (TextView) findViewById(R.id.tvHitCount);

		errorImage1 = (ImageView) findViewById(R.id.imgError1);
		errorImage2 = (ImageView) findViewById(R.id.imgError2);
		// This LayoutParams object is edited in place by showErrorAt for both error images.
		errorLayoutParams = (RelativeLayout.LayoutParams) errorImage1.getLayoutParams();


		leftImage = (TouchImage) findViewById(R.id.imgGamePhoto1);
		rightImage = (TouchImage) findViewById(R.id.imgGamePhoto2);
	}

	/**
	 * Takes a 1-based stage number. A remainingTime equal to the full duration means a fresh
	 * stage; anything less means a resumed one.
	 */
	public final void loadStage(int index) {
		//with the full time left, remove the last hit markers from both layouts
		if(remainingTime == levelDurationMs){
			// Hit markers are the last children added to each layout, one per found id, so
			// removing the last foundPoints.size() children clears them.
			playLayout1.removeViewsInLayout(playLayout1.getChildCount() - foundPoints.size(), foundPoints.size());
			playLayout2.removeViewsInLayout(playLayout2.getChildCount() - foundPoints.size(), foundPoints.size());
		}

		currentLevel = levels.get(index-1);

		//initialize game level
		totalDifferences = currentLevel.spots.size();
		leftBitmap = BitmapLoader.load(this, currentLevel.leftImage);
		rightBitmap = BitmapLoader.load(this, currentLevel.rightImage);

		leftImage.setImageBitmap(leftBitmap);
		leftImage.getViewTreeObserver().addOnPreDrawListener(new PlayPreDrawListener(this, leftImage));

		rightImage.setImageBitmap(rightBitmap);
		rightImage.getViewTreeObserver().addOnPreDrawListener(new PlayPreDrawListener(this, rightImage));

		//set found marks on screen
		if(remainingTime != levelDurationMs) {
			for (int i = 0; i < foundPoints.size(); i++) {
				currentSpot = currentLevel.spots.get(foundPoints.get(i));
				currentLevel.spots.get(foundPoints.get(i)).found = true;
				markFound(currentSpot, false);
			}
		}

		updateHud();

		// Each load replaces the running timer with a new one from the time left, not the full
		// duration.
		if (countdownTimer != null) countdownTimer.cancel();
		countdownTimer = new PlayCountdownTimer(this, remainingTime);
		countdownTimer.start();
	}

	/**
	 * Converts the spot from bitmap pixels to displayed pixels and positions a marker of hitWidth
	 * x hitHeight centered on it. For a bitmap 800 wide shown 400 wide, hitX = 200 gives 100; with
	 * hitWidth 40 the left margin is 80 and the right margin 400 - 120 = 280.
	 */
	public final void addHitMarker(RelativeLayout layout, Bitmap originalBitmap, int hitX, int hitY, boolean withAnimation) {
		float scaleX = (float)scaleWidth / originalBitmap.getWidth();
		float scaleY = (float)scaleHeight / originalBitmap.getHeight();
		int hitScaledX = (int) (hitX * scaleX);
		int hitScaledY = (int) (hitY * scaleY);

		ImageView hitImage = new ImageView(this);
		hitImage.setImageResource(R.drawable.hit);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		params.setMargins(hitScaledX - hitWidth/2, hitScaledY - hitHeight/2,
				(int)(originalBitmap.getWidth()*scaleX)-(hitScaledX + hitWidth/2),
				(int)(originalBitmap.getHeight()*scaleY)-(hitScaledY + hitHeight/2));

		hitImage.setLayoutParams(params);

		if (withAnimation) {
			// Only the last hit uses the shared animation whose listener ends the level; earlier
			// hits use a fresh copy with no listener.
			if (foundPoints.size() >= totalDifferences) {
				hitImage.startAnimation(scaleDownAnimation);
			} else {
				Animation scaleDown = AnimationUtils.loadAnimation(this, R.anim.scale_down);
				hitImage.startAnimation(scaleDown);
			}
		}

		layout.addView(hitImage);
	}

	public final void updateHud() {

		hintCountView.setText(Integer.toString(hintsLeft));
		// Shows text such as "found : 3/7", using foundPoints and totalDifferences.
		scoreView.setText(getResources().getString(R.string.score) + " : " + Integer.toString(score));
		hitCountView.setText(getResources().getString(R.string.found) +" : " + Integer.toString(foundPoints.size()) +
				"/" + Integer.toString(totalDifferences));

		if (soundOn) {
			soundButton.setImageResource(R.drawable.sound);
		} else {
			soundButton.setImageResource(R.drawable.mute);
		}
	}

	public final void setupListeners() {
		//This is where we show feedback to the users telling them that they made an error.
		errorAnimation = new RotateAnimation(0, errorRotation, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);//Rotate the animation
		errorAnimation.setDuration(getResources().getInteger(R.integer.errorDuration));    //How long will it last
		errorAnimation.setRepeatCount(0);               //How many times will it repeat
		errorAnimation.setAnimationListener(new ErrorAnimationListener());

		scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down);
		// This instance triggers the level-end logic when addHitMarker plays it on the final hit.
		scaleDownAnimation.setAnimationListener(new LevelEndAnimationListener());

		leftImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the initial press counts, and returning true consumes the gesture. A miss
				// only decrements errorsLeft here; game over is checked when the error animation
				// ends.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					currentSpot = findSpotAt(PlayActivity.this, leftBitmap, (int) event.getX(), (int) event.getY());
					if (currentSpot != null) {
						foundPoints.add(currentSpot.id);
						score += scorePerHit;
						markFound(currentSpot, true);
					} else {
						errorsLeft--;
						showErrorAt(PlayActivity.this, (int) event.getX(), (int) event.getY());
					}
					// The event is still passed to the view so the image keeps its own touch
					// handling.
					v.onTouchEvent(event);
				}
				return true;
			}
		});
		rightImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Same handling as the left image listener, including the bitmap used for the
					// lookup.
					currentSpot = findSpotAt(PlayActivity.this, leftBitmap, (int) event.getX(), (int) event.getY());
					if (currentSpot != null) {
						foundPoints.add(currentSpot.id);
						score += scorePerHit;
						markFound(currentSpot, true);
					} else {
						errorsLeft--;
						showErrorAt(PlayActivity.this, (int) event.getX(), (int) event.getY());
					}
					v.onTouchEvent(event);
				}
				return true;
			}
		});

		soundButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//toggle sound on and off
				soundOn = !soundOn;
				if (soundOn) {
					soundButton.setImageResource(R.drawable.sound);
				} else {
					soundButton.setImageResource(R.drawable.mute);
				}
				// The sound choice is saved immediately, not only on pause.
				GamePrefs.setSound(getApplicationContext(), soundOn);
			}
		});

		hintButton.setOnClickListener(new View.OnClickListener() {
									   public void onClick(View v) {
										   // A hint marks the first unfound spot in list order. It
										   // adds no score, and state is saved right away. With
										   // every spot found, no hint is spent.
										   if(hintsLeft > 0 ){
											   try{
												   DifferenceSpot spot = null;
												   // Spots are checked in list order, and the first
												   // unfound one is marked found before being recorded.
												   for(DifferenceSpot currSpot: currentLevel.spots){
													   if(!currSpot.found){
														   currSpot.found = true;
														   spot = currSpot;
														   break;
													   }
												   }

												   currentSpot = spot;

												   foundPoints.add(currentSpot.id);
												   hintsLeft--;
												   saveState();
												   markFound(currentSpot, true);
												   updateHud();
											   } catch (Exception e){
											   }
										   }
									   }
								   }
		);

		homeButton.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											// Opens the home screen; onPause then saves progress
											// and finishes this activity.
											Intent intent = new Intent(PlayActivity.this, HomeActivity.class);
											startActivity(intent);
										}
									}
		);
	}

	public final void readConfig() {
		awaitingResult = false;

		//This is how many times it will rotate when there is a user error
		int errorNumRotations = getResources().getInteger(R.integer.errorNumRotations);
		// Full turns in degrees; e.g. 2 rotations give 720.
		errorRotation = 360 * errorNumRotations;

		//This is where we load all the config values from the resources
		scorePerHit = getResources().getInteger(R.integer.scoreIncrement);
		// The resource is in seconds; e.g. 60 becomes 60000 ms.
		levelDurationMs = getResources().getInteger(R.integer.levelDuration) * 1000;

		// The marker size is given in dp and converted to pixels for this screen's density.
		hitHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.hitCircle), getResources().getDisplayMetrics());
		hitWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.hitCircle), getResources().getDisplayMetrics());

		errorsLeft = getResources().getInteger(R.integer.errorsAllowed);
	}

	public final class ErrorAnimationListener implements Animation.AnimationListener {

		/**
		 * Plays the error sound, when on, and shows both error images for the length of the
		 * rotation.
		 */
		public void onAnimationStart(Animation animation) {
			if (soundOn) {
				MediaPlayer errorPlayer = MediaPlayer.create(PlayActivity.this, R.raw.error);
				errorPlayer.setOnCompletionListener(new ErrorSoundReleaseListener());
				errorPlayer.start();
			}
			errorImage1.setVisibility(View.VISIBLE);
			errorImage2.setVisibility(View.VISIBLE);
		}

		public void onAnimationEnd(Animation animation) {
			errorImage1.setVisibility(View.INVISIBLE);
			errorImage2.setVisibility(View.INVISIBLE);

			// When no errors remain, progress is reset but the stage is kept, so a new game
			// restarts the same stage, and the timer is stopped before LostActivity opens.
			if (errorsLeft < 1) {
				gameOver = true;
				GamePrefs.resetGame(getApplicationContext());
				GamePrefs.setStage(getApplicationContext(), currentStage);

				loadState();
				countdownTimer.cancel();
				Intent lostIntent = new Intent(PlayActivity.this, LostActivity.class);
				startActivity(lostIntent);
			}
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	public final class LevelEndAnimationListener implements Animation.AnimationListener {

		public void onAnimationStart(Animation animation) {
		}

		/**
		 * Runs only after the final hit's marker animation ends.
		 */
		public void onAnimationEnd(Animation animation) {
			if (foundPoints.size() >= totalDifferences) {
				//Ready for the next round
				int durationSeconds = (levelDurationMs - remainingTime) / 1000;
				// A result is saved when the level had none before or the new time is equal or
				// shorter.
				if (!levels.get(currentStage - 1).completed || levels.get(currentStage - 1).duration >= durationSeconds) {
					//save the duration only in case level was not saved before or it was finished faster just now
					//filling the completion data for the current level
					DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
					levels.get(currentStage - 1).completed = true;
					levels.get(currentStage - 1).date = df.format(new Date());
					levels.get(currentStage - 1).duration = durationSeconds;
					// Errors made equal the allowed count minus errorsLeft.
					levels.get(currentStage - 1).errors = getResources().getInteger(R.integer.errorsAllowed) - errorsLeft;

					ScoreSaver.save(
							getApplicationContext(),
							currentStage - 1,
							levels.get(currentStage - 1).date,
							levels.get(currentStage - 1).duration,
							levels.get(currentStage - 1).errors
					);
				} //else keep previously save score as the new one was not better
				// Removes this stage's markers before foundPoints is cleared, because the count
				// decides how many to remove.
				playLayout1.removeViewsInLayout(playLayout1.getChildCount() - foundPoints.size(), foundPoints.size());
				playLayout2.removeViewsInLayout(playLayout2.getChildCount() - foundPoints.size(), foundPoints.size());

				countdownTimer.cancel();
				foundPoints.clear();
				//Go to the next stage
				currentStage++;

				//store the lock state of the finished level
				int finishedLevel = currentStage - 1;
				try {
					DatabaseHelper lockDatabase = new DatabaseHelper(getApplicationContext());
					SQLiteDatabase lockTable = lockDatabase.getWritableDatabase();
					int rowId = finishedLevel - 1;
					ContentValues values = new ContentValues();
					values.put("_id", rowId);
					values.put("level", finishedLevel);
					values.put("locked", 0);
					lockTable.update("LOCKINFO", values, "_id=" + rowId, null);
					lockDatabase.close();
				} catch (Exception e) {
				}

				// Past the last stage, the score is compared with the high score stored under
				// FIND_DIFF; a higher score replaces it and changes the dialog text and icon.
				if (currentStage > levels.size()) {
					gameOver = true;
					//reached the final level: show the high score
					SharedPreferences store = getSharedPreferences("FIND_DIFF", 0);
					int highScore = store.getInt("HIGHSCORE", 0);

					String title = PlayActivity.this.getString(R.string.success_title);
					Object[] args = {score, highScore};
					String msg = MessageFormat.format(PlayActivity.this.getString(R.string.success), args);
					int icon = R.drawable.win;

					if (score > highScore) {
						title = PlayActivity.this.getString(R.string.hiscore_title);
						msg = MessageFormat.format(PlayActivity.this.getString(R.string.hiscore), args);
						icon = R.drawable.hiscore;
						SharedPreferences.Editor editor = store.edit();
						editor.putInt("HIGHSCORE", score);
						editor.commit();
					}


					AlertDialog.Builder alert = new AlertDialog.Builder(PlayActivity.this);
					alert.setMessage(msg);
					alert.setTitle(title);
					alert.setIcon(icon);
					// OK opens the home screen and closes this activity.
					alert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							Intent gameStartIntent = new Intent(PlayActivity.this, HomeActivity.class);
							startActivity(gameStartIntent);
							finish();
						}
					});
					alert.show();
					GamePrefs.resetGame(getApplicationContext());
					loadState();
				} else {
					//continue to next level
					Intent nextLevelIntent = new Intent(PlayActivity.this, NextGameActivity.class);
					// Each whole second left adds one point; e.g. 45000 ms adds 45.
					score += remainingTime / 1000;
					// Progress is reset but stage, hints and score carry over, so loadState leaves
					// a fresh stage.
					GamePrefs.resetGame(getApplicationContext());
					GamePrefs.setStage(getApplicationContext(), currentStage);
					GamePrefs.setHints(getApplicationContext(), hintsLeft);
					GamePrefs.setScore(getApplicationContext(), score);
					loadState();

					// Set before launching so onPause keeps the activity alive for
					// onActivityResult.
					awaitingResult = true;
					startActivityForResult(nextLevelIntent, 0);
				}
			}
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}
}
