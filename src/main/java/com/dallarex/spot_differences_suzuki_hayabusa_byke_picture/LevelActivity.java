/*
 * Shows the level grid. onCreate parses the level list from the XML asset named by the
 * imageLocation string, merges each level's lock state from the database, then binds the list to a
 * GridView through LevelAdapter. Tapping a level stores its number as the stage in GamePrefs and
 * starts PlayActivity for a result; when that returns, lock states are reloaded and the grid
 * repainted. The reset button relocks every level but the first and resets the game prefs. The
 * levels list is shared by the loaders, the adapter and the click handlers, so it has to be filled
 * before any of them run.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.ui.AdBannerLoader;

import game.GamePrefs;
import game.Level;
import game.LevelXmlHandler;

import db.DatabaseHelper;
import storage.LevelRepository;

public class LevelActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{
    /** Button to reset level locks */
    public Button resetButton = null;
    /** Grid view instance */
    public GridView levelGrid = null;
    /** Adapter instance for gridview */
    public LevelAdapter adapter = null;

    /** All levels parsed from the asset XML */
    public ArrayList<Level> levels;


    /**
     * Syncs each level's unlocked flag with its database row, looked up by level number. A missing
     * row (null or empty cursor) gets a new lock row and only index 0 starts unlocked; an existing
     * row is unlocked unless its locked column is 1. An exception stops the loop and is caught
     * without action, so later levels keep their previous flags. A new repository is opened per
     * call and its helper closed at the end.
     */
    public final void refreshLevelLocks() {
        try {
            LevelRepository repository = new LevelRepository(this);
            repository.open();
            for(int i = 0; i < levels.size(); i++){
                Level level = levels.get(i);
                Cursor cursor = repository.queryLevel(level.number);
                if(cursor == null){
                    repository.insertLock(level.number-1, level.number);
                    levels.get(i).unlocked = (i == 0 ? true : false);
                }
                else{
                    if(cursor.getCount() > 0){
                        levels.get(i).unlocked = (cursor.getInt(cursor.getColumnIndex("locked")) == 1 ? false : true);
                        cursor.close();
                    }
                    else{
                        cursor.close();
                        repository.insertLock(level.number-1, level.number);
                        levels.get(i).unlocked = (i == 0 ? true : false);
                    }
                }
            }
            ((DatabaseHelper) repository.helper).close();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Relocks every level except index 0 in memory and in the existing rows, then repaints the
        // grid.
        if (view.equals(resetButton)) {
            try {
                LevelRepository repository = new LevelRepository(this);
                repository.open();
                for(int i = 0; i < levels.size(); i++){
                    Level level = levels.get(i);
                    Cursor cursor = repository.queryLevel(level.number);
                    if(cursor == null){
                        repository.insertLock(level.number-1, level.number);
                        levels.get(i).unlocked = (i == 0 ? true : false);
                    }
                    else{
                        if(cursor.getCount() > 0){
                            levels.get(i).unlocked = (i == 0 ? true : false);
                            // The third argument is 0 for the first level and 1 for the rest, in
                            // line with refreshLevelLocks, where a locked value of 1 means locked.
                            repository.updateLock(level.number-1, level.number, i == 0 ? 0 : 1);
                            cursor.close();
                        }
                        else{
                            cursor.close();
                            repository.insertLock(level.number-1, level.number);
                            levels.get(i).unlocked = (i == 0 ? true : false);
                        }
                    }


                }
                ((DatabaseHelper) repository.helper).close();
                //reset
                GamePrefs.resetGame(this.getApplicationContext());
                // Repaints the cells so the lock icons match the flags just reset.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        //obtain a list of all the pictures we will need to reference frequently
        InputStream inXML = null;
        // imageLocation names the XML asset listing the levels; MultiIntroActivity parses the same
        // asset to count entries.
        String imgLocation = this.getResources().getString(R.string.imageLocation);
        try {
            inXML = this.getBaseContext().getAssets().open(imgLocation);
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            LevelXmlHandler levelHandler = new LevelXmlHandler();
            xr.setContentHandler(levelHandler);
            xr.parse(new InputSource(inXML));
            // The handler's list is used directly; if parsing throws before this line, levels
            // stays null.
            this.levels = levelHandler.levels;
            inXML.close();
        } catch (Exception e) {
            e.getStackTrace();
        }
        // Runs before the adapter is built, so the first paint already shows the stored locks.
        refreshLevelLocks();


        // UI components
        // ~reset level locks button
        resetButton = (Button)findViewById(R.id.btnReset);
        // The activity itself handles the click, and onClick compares the view against
        // resetButton.
        resetButton.setOnClickListener(this);
        // ~grid of all levels
        levelGrid = (GridView)findViewById(R.id.gridViewLevel);
        levelGrid.setOnItemClickListener(this);
        // ~adapter for grid, levels as source
        adapter = new LevelAdapter(this);
        levelGrid.setAdapter(adapter);

        LinearLayout adContainerView = findViewById(R.id.banner_container);
        AdBannerLoader.loadBannerAd(this, adContainerView);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        // set level preferences to selected image
        GamePrefs.setStage(getApplicationContext(), levels.get(pos).number);
        // open level
        Intent in = new Intent(this, PlayActivity.class);
        // Started for a result so that onActivityResult runs when the play screen closes.
        startActivityForResult(in, 0);

    }

    /**
     * resultCode and data are ignored: locks are reread from the database after every return,
     * whatever the outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // when level is closed, repaint
        // ~maybe player unlocked a new level?

        refreshLevelLocks();

        adapter.notifyDataSetChanged();
    }

    /**
     * View type for all grid items, wrapping the inflated grid item layout
     */
    public final class LevelItemView extends LinearLayout {
        /** Level number displayed on each item */
        public final TextView levelText;
        /**
         * Inflates grid_item_view without a parent, gives it full width and wrapped height, and
         * adds it as the only child; levelText points into that inflated layout.
         */
        public LevelItemView(Context context) {
            super(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout layoutItem = (LinearLayout)inflater.inflate(R.layout.grid_item_view, null);
            layoutItem.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            addView(layoutItem);

            levelText = (TextView)layoutItem.findViewById(R.id.txtLevel);


        }
    }

    /**
     * Grid item container
     */
    public final class LevelAdapter extends BaseAdapter {
        public final Context context;
        public LevelAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public int getCount() { return levels.size(); }

        @Override
        public Object getItem(int pos) { return levels.get(pos); }

        /**
         * The position is used as the item id.
         */
        @Override
        public long getItemId(int pos) { return pos; }
        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            LevelItemView itemView;

            // Recycled views come from this adapter's own getView, so the cast receives
            // LevelItemView instances.
            if(convertView == null) {
                itemView = new LevelItemView(context);
            }
            else {
                itemView = (LevelItemView)convertView;
            }

            // the remaining work is just about setting item data in the view

            Level level = levels.get(pos);
            int levelNo = level.number;
            // The unlocked flag is inverted to pick the drawable: locked levels get level_lock as
            // the text background, others level_unlock.
            boolean locked = (level.unlocked ? false : true);


            itemView.levelText.setText(String.valueOf(levelNo));
            int drawableRes = (locked ? R.drawable.level_lock : R.drawable.level_unlock);
            itemView.levelText.setBackgroundResource(drawableRes);

            return itemView;
        }
    }
}
