/*
 * Tests the custom launch-command screen Customdata, its AddCommandDialog, and AppLauncher against
 * fake apps registered in Robolectric's package manager. Commands are kept by LegacyMapStorage as
 * a multi-map: each command holds the app label at index 0 and the package name at index 1. The
 * store helper writes that map directly and the tests read it back. Setup resets Customdata's
 * static app map and suggestion adapter, so each test loads the app list afresh. That load runs in
 * the background, so tests that open the dialog wait for the suggestion adapter before typing.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.drasalor.efficiency.util.Customdata;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CustomCommandsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        // These statics outlive a single test, so they are reset here. A non-null suggestion
        // adapter then signals that this test's background load has finished.
        Customdata.installedPrograms = new LinkedHashMap<>();
        Customdata.suggestionAdapter = null;
        // Every data source is given a duration of 100 and no preparation delay, so media players
        // created by the screen can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        install("Notes", "com.example.notes");
        install("Mail", "com.example.mail");
    }

    /**
     * Registers a package with a label and a launcher activity named pkg.Main that answers MAIN
     * with the LAUNCHER category. A launcher-intent query then lists the package, and launching it
     * can resolve that activity.
     */
    private void install(String label, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Loads the saved map, or starts an empty one when nothing is saved. It then appends the label
     * and then the package under the command, and saves the map back.
     */
    private static void store(String command, String label, String pkg) {
        IndexedMultiMap<String, String> map = LegacyMapStorage.load(RuntimeEnvironment.getApplication());
        if (map == null) map = new MultiValueMap<>();
        map.putValue(command, label);
        map.putValue(command, pkg);
        LegacyMapStorage.saveDefault(RuntimeEnvironment.getApplication(), map);
    }

    /** Waits for the background load the code started, then runs what it posted. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 1000 rounds, about ten seconds, and fails if the condition
        // is still false. The final idle runs the callbacks the background work posted to the main
        // looper.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(done.getAsBoolean());
        ShadowLooper.idleMainLooper();
    }

    private static Customdata start() {
        Customdata activity = Robolectric.buildActivity(Customdata.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String row(Customdata activity, int position) {
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.item_text_key)).getText().toString();
    }

    /** Opens the popup menu of a row and picks an item of cdmenuitemonclick. */
    private static void pickMenu(Customdata activity, int position, int menuItem) {
        // Clicking a row opens a popup whose list has Modify at index 0 and Remove at index 1.
        // Clicking through the list fires its item listener with the matching id.
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        int index = menuItem == R.id.Modify ? 0 : 1;
        list.performItemClick(null, index, list.getAdapter().getItemId(index));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addStoresTheCommandAndShowsItAtTheEnd() throws Exception {
        Customdata activity = start();
        // With no commands stored, the list shows a single empty-view row at position 0 that
        // carries the empty-message text.
        assertEquals(app.getString(R.string.Custom_command_empty_view_text), ((TextView) activity.recyclerView
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.empty_view_message)).getText().toString());

        activity.addFab.performClick();
        await(() -> Customdata.suggestionAdapter != null);
        AddCommandDialog dialog = (AddCommandDialog) ShadowDialog.getLatestDialog();
        // The command and app fields are reached through static getters on the dialog class, so
        // they refer to the dialog shown last.
        AddCommandDialog.getInputEditText().setText("nt");
        AddCommandDialog.getAutoCompleteView().setText("Notes");
        // A free command with an installed, unused app closes the dialog. It stores the package at
        // index 1 and shows the row as "command => label".
        dialog.findViewById(R.id.sure).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals("com.example.notes", LegacyMapStorage.load(app).getValueAt("nt", 1));
        assertEquals("nt => Notes", row(activity, 0));
    }

    @Test
    public void addRefusesTakenCommandsMissingAndUsedApps() throws Exception {
        store("nt", "Notes", "com.example.notes");
        Customdata activity = start();
        activity.addFab.performClick();
        await(() -> Customdata.suggestionAdapter != null);
        AddCommandDialog dialog = (AddCommandDialog) ShadowDialog.getLatestDialog();
        // Each pair triggers one refusal in order: an empty command, a command already stored, a
        // label no installed app has, and an app already bound to another command. Toasts are
        // trimmed because they are padded with spaces. The dialog stays open and storage keeps its
        // single command.
        String[][] inputs = {{"", "Mail"}, {"nt", "Mail"}, {"ml", "Calendar"}, {"ml", "Notes"}};
        String[] toasts = {"命令不能为空！", "命令重复!", "Calendar未安装!", "Notes已存在!"};
        for (int i = 0; i < inputs.length; i++) {
            AddCommandDialog.getInputEditText().setText(inputs[i][0]);
            AddCommandDialog.getAutoCompleteView().setText(inputs[i][1]);
            dialog.findViewById(R.id.sure).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast().trim());
        }
        assertTrue(dialog.isShowing());
        assertEquals(1, LegacyMapStorage.load(app).size());
    }

    @Test
    public void removeDeletesTheCommandAndSaves() {
        store("nt", "Notes", "com.example.notes");
        store("ml", "Mail", "com.example.mail");
        Customdata activity = start();
        // Removing row 0 deletes "nt" from storage and from the adapter, leaving "ml" as the first
        // row.
        pickMenu(activity, 0, R.id.Remove);

        assertFalse(LegacyMapStorage.load(app).keySet().contains("nt"));
        assertEquals(1, activity.commandAdapter.getItemCount());
        assertEquals("ml => Mail", row(activity, 0));
    }

    @Test
    public void modifyStoresTheNewAppForTheCommand() throws Exception {
        store("nt", "Notes", "com.example.notes");
        store("ml", "Mail", "com.example.mail");
        install("Calendar", "com.example.calendar");
        Customdata activity = start();
        // Modify opens the dialog with the command filled in and locked. Its suggestions come from
        // the command adapter's own loader, which is awaited here.
        pickMenu(activity, 0, R.id.Modify);
        AddCommandDialog dialog = (AddCommandDialog) ShadowDialog.getLatestDialog();
        assertEquals("nt", AddCommandDialog.getInputEditText().getText().toString());
        assertFalse(AddCommandDialog.getInputEditText().isEnabled());
        await(() -> CommandAdapter.getSuggestionAdapter(activity.commandAdapter) != null);

        AddCommandDialog.getAutoCompleteView().setText("Calendar");
        dialog.findViewById(R.id.sure).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        IndexedMultiMap<String, String> stored = LegacyMapStorage.load(app);
        // The new app's package is stored under the same command, and the key order nt, ml is
        // kept, so the edited command stays in place.
        assertEquals("com.example.calendar", stored.getValueAt("nt", 1));
        assertEquals("[nt, ml]", stored.keySet().toString());
        assertEquals("nt => Calendar", row(activity, 0));
    }

    @Test
    public void launchByCommandLogsNewestFirstAndTheLogScreenShowsIt() {
        store("nt", "Notes", "com.example.notes");
        store("ml", "Mail", "com.example.mail");
        // launchApp returns true and starts the launcher activity of the package stored for the
        // command.
        assertTrue(AppLauncher.launchApp(app, "nt", app.getPackageManager()));
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        AppLauncher.launchApp(app, "ml", app.getPackageManager());
        // The command launched last is kept under LastOne_Key in AppLauncher's MMKV.
        assertEquals("ml", AppLauncher.mmkv.decodeString("LastOne_Key"));
        shadowOf(app).clearNextStartedActivities();
        // The started-activity queue is cleared first, so a leftover intent from the "ml" launch
        // cannot hide the fact that "zz" starts nothing and only shows the invalid-command toast.
        AppLauncher.launchApp(app, "zz", app.getPackageManager());
        assertEquals("无效的命令", ShadowToast.getTextOfLatestToast().trim());
        assertNull(shadowOf(app).getNextStartedActivity());

        Customdata activity = start();
        // The delete button opens the launch log, newest first. Each entry starts with the app
        // label padded by spaces, followed by an arrow.
        activity.deleteFab.performClick();
        ShadowLooper.idleMainLooper();
        ListView log = activity.findViewById(R.id.startup_record_list);
        assertTrue(log.getAdapter().getItem(0).toString().startsWith("   Mail   ------>>>   "));
        assertTrue(log.getAdapter().getItem(1).toString().startsWith("   Notes   ------>>>   "));

        // Back removes the log view and shows both buttons again.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(activity.findViewById(R.id.startup_record_list));
        assertEquals(View.VISIBLE, activity.addFab.getVisibility());
        assertEquals(View.VISIBLE, activity.deleteFab.getVisibility());
    }
}
