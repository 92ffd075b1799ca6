/*
 * Exercises MainActivity's bottom sheets and dialogs. Each test starts the activity, usually
 * closing the premium sheet a free user is greeted with, opens a sheet from the home or settings
 * tab, drives its seek bars, lists and buttons, then checks prefs, the database and the home
 * screen. List helpers read each child's itemLayout and itemText, so rows are addressed by their
 * child index. Every click goes through click, which idles afterwards so dismissals and refreshes
 * have run. The last group of tests pins the rules the sheets rely on: seek bars offset by one,
 * session-count changes, which categories can be deleted, the category cap and the free sounds.
 */
package com.rendalin.zone;

import static com.rendalin.zone.AppRun.idle;
import static com.rendalin.zone.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rendalin.zone.services.TimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.sheets.CategorySheet;
import app.sheets.MusicSheet;
import app.sheets.PremiumSheet;
import app.sheets.TimerSettingsSheet;
import app.storage.TimerDatabase;

/** The bottom sheets (timer settings, long break, categories, sounds, premium) and MainActivity's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    /** A returning free user's home screen, with the premium sheet that greets free users closed. */
    static MainActivity main() {
        MainActivity a = AppRun.startMain().get();
        // Checked for null because the sheet is not shown on every start.
        if (a.premiumSheet != null) click(a.premiumSheet.closeButton);
        return a;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static View row(ViewGroup list, int i) {
        // The click handler and the selection background sit on itemLayout, not on the child
        // itself.
        return list.getChildAt(i).findViewById(R.id.itemLayout);
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static List<String> names(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i).findViewById(R.id.itemText)));
        return out;
    }

    static TimerSettingsSheet timerSheet(MainActivity a) {
        click(a.homeFragment.timerSettingsOption);
        // Fails if the option refused to open the sheet, as it does while a session runs.
        assertTrue(a.timerSettingsSheet.isVisible());
        return a.timerSettingsSheet;
    }

    @Test
    public void timerSettingsSheetStoresBarsAndRefreshesHome() {
        MainActivity a = main();
        TimerSettingsSheet s = timerSheet(a);
        assertEquals(3, ((BottomSheetDialog) s.getDialog()).getBehavior().getState()); // shown expanded
        assertEquals("25 5 4", text(s.sectionNum1) + " " + text(s.sectionNum2) + " " + text(s.sectionNum3));
        // Each bar holds the shown value minus one: 29, 9 and 2 show 30, 10 and 3.
        s.sectionSeekbar1.setProgress(29);
        s.sectionSeekbar2.setProgress(9);
        s.sectionSeekbar3.setProgress(2);
        assertEquals("30 10 3", text(s.sectionNum1) + " " + text(s.sectionNum2) + " " + text(s.sectionNum3));
        click(s.closeButton);
        assertFalse(s.isVisible());
        // Read after close; the home screen then shows 30:00 and session 1 of 3.
        assertEquals(30, prefs().getFocusMinutes());
        assertEquals(10, prefs().getShortBreakMinutes());
        assertEquals(3, prefs().getTotalSessions());
        assertEquals("30:00", text(a.homeFragment.timerText));
        assertEquals("1 of 3", text(a.homeFragment.sessionText));

        // auto-run is premium: a free user's switch closes the sheet and opens the premium sheet
        timerSheet(a);
        // Auto-run is not stored for a free user.
        click(s.autoRunSwitch);
        assertFalse(s.isVisible());
        assertTrue(a.premiumSheet.isVisible());
        assertFalse(prefs().isAutoRun());
    }

    @Test
    public void runningSessionRefusesTimerSettingsAndForceStopEndsIt() {
        MainActivity a = main();
        // Play sets timerState to 1, and the ActivityManager shadow then lists TimerService as
        // running, which the option checks.
        click(a.homeFragment.playButtonBack);
        assertEquals(1, a.homeFragment.timerState);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(a, TimerService.class);
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        // An alert appears instead of the sheet; the sheet may not even exist.
        click(a.homeFragment.timerSettingsOption);
        assertTrue(a.timerSettingsSheet == null || !a.timerSettingsSheet.isVisible());
        assertTrue(a.alertDialog.isShowing());
        assertEquals("Timer Settings", text(a.alertDialog.findViewById(R.id.title)));
        TextView forceStop = a.alertDialog.findViewById(R.id.negativeOption);
        assertEquals("Force Stop", text(forceStop));
        // Force Stop closes the alert, stops TimerService and sets timerState to -1.
        click(forceStop);
        assertFalse(a.alertDialog.isShowing());
        assertEquals(TimerService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        assertEquals(-1, a.homeFragment.timerState);
    }

    @Test
    public void longBreakSheetStoresOnClose() {
        MainActivity a = main();
        click(a.bottomNav.getItemById(R.id.nav_settings));
        click(a.findViewById(R.id.longBreakRow));
        assertTrue(a.unusedSheet.isVisible());
        assertEquals("15", text(a.unusedSheet.durationLabel));
        // Same offset as the timer bars: 19 shows 20, which is stored on close.
        a.unusedSheet.durationSeekBar.setProgress(19);
        assertEquals("20", text(a.unusedSheet.durationLabel));
        click(a.unusedSheet.closeButton);
        assertFalse(a.unusedSheet.isVisible());
        assertEquals(20, prefs().getLongBreakMinutes());
    }

    @Test
    public void categorySheetPicksStudyAndSendsFreeAdderToPremium() {
        MainActivity a = main();
        click(a.homeFragment.categoryButton);
        CategorySheet s = a.optionsSheet;
        assertTrue(s.isVisible());
        // Seven built-in names and an unnamed adder row at index 7 that shows the add icon.
        assertEquals(List.of("Work", "Study", "Reading", "Writing", "Workout", "Meditation", "Other", ""), names(s.categoryList));
        assertEquals(View.VISIBLE, s.categoryList.getChildAt(7).findViewById(R.id.addImage).getVisibility());
        // The picked index is checked after close, which also relabels the home button.
        click(row(s.categoryList, 1));
        click(s.closeButton);
        assertEquals(1, prefs().getCategoryIndex());
        assertEquals("Study", text(a.homeFragment.categoryButton));

        click(a.homeFragment.categoryButton);
        // For a free user the adder row closes the sheet and opens the premium sheet.
        click(row(s.categoryList, 7));
        assertFalse(s.isVisible());
        assertTrue(a.premiumSheet.isVisible());
    }

    @Test
    public void premiumUserAddsAndDeletesCategory() {
        MainActivity a = main();
        e3.b_2.testPurchase("zone_soul_cloud_pro");
        idle();
        assertFalse(prefs().isFreeUser());
        click(a.homeFragment.categoryButton);
        CategorySheet s = a.optionsSheet;
        click(row(s.categoryList, 7));
        assertTrue(s.categoryDialog.isShowing());
        EditText name = s.categoryDialog.findViewById(R.id.categoryName);
        View add = s.categoryDialog.findViewById(R.id.addCategory);
        // Lets the delayed keyboard come up before focus and visibility are checked.
        AppRun.idleFor(500); // the keyboard comes up for the name field
        assertTrue(name.hasFocus());
        assertTrue(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // An empty name and an existing name each give a toast. A new name is appended before the
        // adder (8 names plus the adder make 9 rows) and saved to the database.
        click(add);
        assertEquals("Enter Category Label", ShadowToast.getTextOfLatestToast());
        name.setText("Study");
        click(add);
        assertEquals("Category Already Exists", ShadowToast.getTextOfLatestToast());
        name.setText("Music");
        click(add);
        assertFalse(s.categoryDialog.isShowing());
        assertEquals("Music", names(s.categoryList).get(7));
        assertEquals(9, s.categoryList.getChildCount());
        TimerDatabase db = new TimerDatabase(a, 0);
        assertTrue(db.loadCategoryNames().contains("Music"));
        assertEquals(View.VISIBLE, s.deleteButton.getVisibility());

        // Deleting the selected category removes it from the database and the list, moves the
        // selection back to index 6, the last built-in, and hides the delete button.
        click(s.deleteButton);
        assertFalse(db.loadCategoryNames().contains("Music"));
        assertEquals(8, s.categoryList.getChildCount());
        assertEquals(6, s.selectedIndex);
        assertEquals(View.INVISIBLE, s.deleteButton.getVisibility());
    }

    @Test
    public void musicSheetMarksStoredSoundAndLocksPremiumSounds() {
        // Stored before start, so the sheet opens with sound 2 marked.
        prefs().editor.putInt("music_index", 2).apply();
        MainActivity a = main();
        click(a.homeFragment.musicOption);
        MusicSheet s = a.musicSheet;
        assertTrue(s.isVisible());
        assertEquals(12, s.musicList.getChildCount());
        // The selected row gets the list_item_select background and the others the clear one.
        assertEquals(R.drawable.list_item_select, shadowOf(row(s.musicList, 2).getBackground()).getCreatedFromResId());
        click(row(s.musicList, 3));
        assertEquals(R.drawable.list_item_select, shadowOf(row(s.musicList, 3).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.clear, shadowOf(row(s.musicList, 2).getBackground()).getCreatedFromResId());
        // Sound 6 is locked for a free user: the sheet closes, the premium sheet opens and the
        // stored index stays 3, which the earlier click on sound 3 saved.
        click(row(s.musicList, 6));
        assertFalse(s.isVisible());
        assertTrue(a.premiumSheet.isVisible());
        assertEquals(3, prefs().preferences.getInt("music_index", -1));
    }

    @Test
    public void premiumSheetShowsConfigSelectsPlanBuysAndStoresWelcome() {
        // Clears earlier logs, so only this test's analytics lines are searched.
        ShadowLog.clear();
        // Started without main(), so the greeting premium sheet stays open.
        MainActivity a = AppRun.startMain().get();
        PremiumSheet p = a.premiumSheet;
        assertTrue(p.isVisible());
        assertEquals("Focus deeper\nwith Zone Pro", text(p.title));
        assertEquals("Monthly Lifetime", text(p.subscribeButton) + " " + text(p.lifetimeButton));
        assertEquals("Buy once", text(p.buyButton)); // DEFAULT_BUY_OPTION 1: lifetime
        click(p.subTagButton);
        assertEquals("Subscribe", text(p.buyButton));
        assertEquals(View.VISIBLE, p.cancelText.getVisibility());
        click(p.lifetimeTagButton);
        assertEquals("Buy once", text(p.buyButton));
        assertEquals(View.INVISIBLE, p.cancelText.getVisibility());
        // Buying with lifetime selected sets the product id. The log shows a canceled purchase,
        // and the user stays free.
        click(p.buyButton);
        assertEquals("zone_soul_cloud_pro", a.billingManager.productId);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("PURCHASE_CANCELED")));
        assertTrue(prefs().isFreeUser());

        assertFalse(prefs().hasSeenWelcome());
        // Closing marks the welcome as seen and requests the notification permission.
        click(p.closeButton);
        assertFalse(p.isVisible());
        assertTrue(prefs().hasSeenWelcome());
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void rateDialogSendsGoodRatingsToStoreAndBadOnesToMail() {
        MainActivity a = main();
        // Four stars open the store page in a view intent and two stars open a mail chooser. Both
        // close the dialog and store user_rated.
        for (int stars : new int[]{4, 2}) {
            a.showRateAppDialog();
            ((RatingBar) a.rateAppDialog.findViewById(R.id.ratingBar)).setRating(stars);
            click(a.rateAppDialog.findViewById(R.id.rateButton));
            assertFalse(a.rateAppDialog.isShowing());
            Intent sent = shadowOf(a).getNextStartedActivity();
            if (stars == 4) {
                assertEquals(Intent.ACTION_VIEW, sent.getAction());
                assertTrue(sent.getDataString().startsWith("https://play.google.com/store/apps/details"));
            } else {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                Intent mail = sent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("mailto:", mail.getSelector().getDataString());
                assertEquals("support@rendalin.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            }
        }
        assertTrue(prefs().preferences.getBoolean("user_rated", false));
    }

    // ---- the rules the sheets rest on ----

    @Test
    public void seekBarsHoldValueMinusOne() {
        MainActivity a = main();
        TimerSettingsSheet s = timerSheet(a);
        // 25 minutes are held as progress 24.
        assertEquals(24, s.sectionSeekbar1.getProgress());
        // Progress 0 is the lowest bar value and gives 1 minute.
        s.sectionSeekbar1.setProgress(0);
        assertEquals("1", text(s.sectionNum1));
        click(s.closeButton);
        assertEquals(1, prefs().getFocusMinutes());
    }

    @Test
    public void loweringSessionCountRestartsCurrentSession() {
        // Stored before start, so the home screen begins at session 3.
        prefs().setCompletedSessions(3);
        MainActivity a = main();
        TimerSettingsSheet s = timerSheet(a);
        s.sectionSeekbar3.setProgress(4); // 4 -> 5 keeps session 3
        click(s.closeButton);
        assertEquals(3, prefs().getCompletedSessions());
        timerSheet(a);
        s.sectionSeekbar3.setProgress(3); // 5 -> 4 restarts at 1
        click(s.closeButton);
        assertEquals(1, prefs().getCompletedSessions());
        assertEquals("1 of 4", text(a.homeFragment.sessionText));
    }

    @Test
    public void onlyUserCategoriesFromIndexSevenCanBeDeletedAndMaxLabelsCaps() {
        // Premium is set before start, so the delete button and adder work without purchase.
        prefs().setPremium(true);
        MainActivity a = main();
        // Music becomes index 7, making 9 rows with the adder at 8.
        new TimerDatabase(a, 0).insertCategory("Music");
        prefs().setCategoryIndex(7);
        click(a.homeFragment.categoryButton);
        CategorySheet s = a.optionsSheet;
        assertEquals(View.VISIBLE, s.deleteButton.getVisibility());
        // The built-ins at indices 0 to 6 hide the delete button.
        click(row(s.categoryList, 6));
        assertEquals(View.INVISIBLE, s.deleteButton.getVisibility());
        click(row(s.categoryList, 7));
        assertEquals(View.VISIBLE, s.deleteButton.getVisibility());
        click(row(s.categoryList, 8)); // the adder: 9 rows + 1 stays within MAX_LABELS 10, its row is never deletable
        assertTrue(s.categoryDialog.isShowing());
        assertEquals(View.VISIBLE, s.deleteButton.getVisibility());
        ((EditText) s.categoryDialog.findViewById(R.id.categoryName)).setText("Art");
        click(s.categoryDialog.findViewById(R.id.addCategory));
        click(row(s.categoryList, 9)); // 10 rows + 1 passes MAX_LABELS
        assertEquals("Max Categories Reached", ShadowToast.getTextOfLatestToast());
        assertFalse(s.categoryDialog.isShowing());
    }

    @Test
    public void freeUsersGetTheFirstFourSounds() {
        // Sound 11 is stored, but the start resets a free user to sound 0.
        prefs().editor.putInt("music_index", 11).apply();
        MainActivity a = main();
        assertEquals(0, prefs().preferences.getInt("music_index", -1));
        click(a.homeFragment.musicOption);
        int gray = a.getColor(R.color.gray);
        // Sounds 0 to 3 keep the normal color and sound 4 is gray, so the first four are free.
        assertFalse(gray == ((TextView) a.musicSheet.musicList.getChildAt(3).findViewById(R.id.itemText)).getCurrentTextColor());
        assertEquals(gray, ((TextView) a.musicSheet.musicList.getChildAt(4).findViewById(R.id.itemText)).getCurrentTextColor());
        // a scrolled list reuses the gray holder of sound 4 for the free sound 1
        RecyclerView.ViewHolder reused = a.musicSheet.musicList.holders.get(4);
        // Binding must also set white for free sounds, or the reused holder would stay gray.
        a.musicSheet.musicAdapter.onBindViewHolder(reused, 1);
        assertEquals(a.getColor(R.color.white), ((TextView) reused.itemView.findViewById(R.id.itemText)).getCurrentTextColor());
        click(a.musicSheet.closeButton);

        prefs().setPremium(true);
        click(a.homeFragment.musicOption);
        // For a premium user sound 11 does not close the sheet, and it is stored once the sheet
        // closes.
        click(row(a.musicSheet.musicList, 11));
        assertTrue(a.musicSheet.isVisible());
        click(a.musicSheet.closeButton);
        assertEquals(11, prefs().preferences.getInt("music_index", -1));
    }
}
