/*
 * Robolectric tests for the dashboard screen, each on a freshly set-up MainActivity. setUp opens
 * the same preferences file that Prefs.init opens, so the tests can seed, clear or inspect the
 * values the screen reads and writes. The tests check that each tile id inflates to its own custom
 * view class, that tiles and the backdrop show a default drawable and reload it after a preference
 * change, and that focus moves animate tile scale and record a value. Drawables are compared by
 * the resource id they were loaded from, and animations by their final x-scale.
 */
package com.renvavo.niceibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.renvavo.niceibo.GraphicTask.mRTXViewBG;
import com.renvavo.niceibo.ThemePackage.Dashicon.CustomConstraintLayout_TV;
import com.renvavo.niceibo.ThemePackage.Dashicon.CustomConstraintLayout_account;
import com.renvavo.niceibo.ThemePackage.Dashicon.CustomConstraintLayout_exit;
import com.renvavo.niceibo.ThemePackage.Dashicon.CustomConstraintLayout_movie;
import com.renvavo.niceibo.ThemePackage.Dashicon.CustomConstraintLayout_playlist;
import com.renvavo.niceibo.ThemePackage.Dashicon.CustomConstraintLayout_reload;
import com.renvavo.niceibo.ThemePackage.Dashicon.CustomConstraintLayout_serise;
import com.renvavo.niceibo.ThemePackage.Dashicon.CustomConstraintLayout_setting;
import com.renvavo.niceibo.ThemePackage.mbackdropImageView;
import com.saleh.tv20.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import obfuse.NPStringFog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The eight tile ids that both loops in the theme test walk.
     */
    private static final int[] TILES = {R.id.tile_tv, R.id.tile_movie, R.id.tile_series, R.id.tile_playlist,
            R.id.tile_account, R.id.tile_setting, R.id.tile_reload, R.id.tile_exit};

    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // setup drives the activity through create, start and resume, so the layout is inflated
        // and initial focus is assigned.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Uses the same name as Prefs.init, and within one process that returns the same
        // SharedPreferences instance, so edits here reach the screen's listeners.
        prefs = activity.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
    }

    @Test
    public void dashboardStarts() {
        assertTrue(activity.findViewById(R.id.tile_tv) instanceof CustomConstraintLayout_TV);
        assertTrue(activity.findViewById(R.id.tile_movie) instanceof CustomConstraintLayout_movie);
        assertTrue(activity.findViewById(R.id.tile_series) instanceof CustomConstraintLayout_serise);
        assertTrue(activity.findViewById(R.id.tile_playlist) instanceof CustomConstraintLayout_playlist);
        assertTrue(activity.findViewById(R.id.tile_account) instanceof CustomConstraintLayout_account);
        assertTrue(activity.findViewById(R.id.tile_setting) instanceof CustomConstraintLayout_setting);
        assertTrue(activity.findViewById(R.id.tile_reload) instanceof CustomConstraintLayout_reload);
        assertTrue(activity.findViewById(R.id.tile_exit) instanceof CustomConstraintLayout_exit);
        assertTrue(activity.findViewById(R.id.backdrop) instanceof mbackdropImageView);
        mRTXViewBG background = activity.findViewById(R.id.background);
        assertNotNull(background.getDrawable());
    }

    @Test
    public void tilesShowTheStoredThemeAndFollowChanges() {
        for (int id : TILES) {
            assertEquals(R.drawable.SHADEeD_dash_button_bg_a, resId(activity.findViewById(id).getBackground()));
            // Clearing the background lets the second loop prove that the drawable was set again
            // after the change, not left from inflation.
            activity.findViewById(id).setBackground(null);
        }
        // An unrecognised value; the second loop expects the same bg_a drawable, so unknown values
        // fall back to it.
        prefs.edit().putString(NPStringFog.decode(""), "unknown colour").apply();
        // Runs the work posted to the main looper, including preference change callbacks, before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : TILES) {
            assertEquals(R.drawable.SHADEeD_dash_button_bg_a, resId(activity.findViewById(id).getBackground()));
        }
    }

    @Test
    public void focusZoomsTheTileAndRecordsIt() {
        View tv = activity.findViewById(R.id.tile_tv);
        View movie = activity.findViewById(R.id.tile_movie);
        // The TV tile holds focus from start-up, and its animation should end at x-scale 0.8.
        assertTrue(tv.isFocused());
        assertEquals(0.8f, endScale(tv.getAnimation()), 0.001f);

        // commit clears the file synchronously, so the contains check below can only pass if the
        // focus change wrote the key again.
        prefs.edit().clear().commit();
        assertTrue(movie.requestFocus());
        assertEquals(0.8f, endScale(movie.getAnimation()), 0.001f);
        // The tile that lost focus animates back to x-scale 1.0.
        assertEquals(1.0f, endScale(tv.getAnimation()), 0.001f);
        assertTrue(prefs.contains(NPStringFog.decode("")));
    }

    @Test
    public void backdropShowsTheStoredThemeAndFollowsChanges() {
        mbackdropImageView backdrop = activity.findViewById(R.id.backdrop);
        assertEquals(R.drawable.SHADEeD_def_color_a, resId(backdrop.getDrawable()));
        // Clearing the image makes the next assertion show that the change listener reloaded the
        // drawable.
        backdrop.setImageDrawable(null);
        prefs.edit().putString(NPStringFog.decode(""), "unknown colour").apply();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.SHADEeD_def_color_a, resId(backdrop.getDrawable()));
    }

    private static int resId(Drawable drawable) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // tests compare ids rather than drawable objects.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Samples the animation at its full duration from start time 0, so the transformation holds
     * its end state; the 100-pixel sizes satisfy initialize, and values[0] is the matrix's x-scale
     * entry.
     */
    private static float endScale(Animation animation) {
        Transformation transformation = new Transformation();
        float[] values = new float[9];
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        animation.getTransformation(animation.getDuration(), transformation);
        transformation.getMatrix().getValues(values);
        return values[0];
    }
}
