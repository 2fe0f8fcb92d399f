/*
 * Exercises the translation history screens against the Room database that TranslateRepository
 * writes. Groups are saved directly through the repository, one per mode flag. The history screen
 * is then opened, and its per-mode pages are found by their fragment's flag argument. Changes made
 * on screen are checked three ways: in the visible list rows, in the database file read by plain
 * SQL, and in a fresh launch that reads the same file.
 */
package com.mg.subtitle.module.userinfo.histoty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.data.TranslateRepository;
import com.mg.base.vo.TranslateResultVO;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.R;
import com.mg.subtitle.module.UiSteps;
import com.mg.subtitle.module.userinfo.histoty.detail.HistoryDetailActivity;
import com.mg.translation.utils.ScaleConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Translation history (groups of both modes, their results, rename, delete) kept in the Room database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryTest {

    /** Saves a result the way CaptureService / SpeedVoiceService do: a new group, then the result in it. */
    private static long save(AppHost host, int flag, String from, String to) {
        // addClassify's LiveData delivers the new group's id, and the result is inserted inside
        // the observer because it needs that id as its classId.
        TranslateRepository repository = TranslateRepository.getInstance(host.app);
        // A one-slot array lets the lambda hand the id out.
        long[] classId = {0};
        repository.addClassify(flag).observeForever(id -> {
            classId[0] = id;
            TranslateResultVO result = new TranslateResultVO();
            result.setClassId(id);
            result.setFlag(flag);
            result.setFromContent(from);
            result.setToContent(to);
            repository.insertResult(result);
        });
        // settle runs the pending database work and its delivery; an id still at 0 means the
        // observer never ran.
        host.settle();
        assertTrue(classId[0] > 0);
        return classId[0];
    }

    private static AppHost openHistory(AppHost host) {
        host.tap("userInfoView");
        host.tapText(host.app.getString(R.string.history_title_str));
        assertTrue(host.current() instanceof HistoryActivity);
        return host;
    }

    /** The list page of one mode (ScaleConstants flag) in the history screen in front. */
    private static View page(AppHost host, int flag) {
        // Each mode's page is a HistoryFragment whose arguments carry its flag, so pages are told
        // apart by flag rather than by position.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment && f.requireArguments().getInt("flag") == flag) {
                return f.requireView();
            }
        }
        throw new AssertionError("no history page for flag " + flag);
    }

    private static List<String> titles(AppHost host, View page) {
        RecyclerView list = (RecyclerView) UiSteps.find(host, page, "recyclerView");
        List<String> titles = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out as children, which covers the short
        // lists here.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) UiSteps.find(host, list.getChildAt(i), "title_textview")).getText().toString());
        }
        return titles;
    }

    private static List<String> column(AppHost host, String sql) {
        List<String> values = new ArrayList<>();
        // Opens the app's database file read-only alongside Room, and try-with-resources closes
        // both the cursor and the database. Each value is the first column as a string, so
        // COUNT(*) comes back as "0".
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(host.app.getDatabasePath("database-name").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        }
        return values;
    }

    @Test
    public void savedGroupsShowPerModeAndRenameAndDeletePersistAcrossARestart() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        save(host, ScaleConstants.SCALE_STATE, "こんにちは", "Hello");
        long voiceId = save(host, ScaleConstants.CURRENT_SCALE_MODE, "おはよう", "Good morning");
        openHistory(host);
        View subtitles = page(host, ScaleConstants.SCALE_STATE);
        View voice = page(host, ScaleConstants.CURRENT_SCALE_MODE);
        // There is one group per mode, and each page lists only its own.
        assertEquals(1, titles(host, subtitles).size());
        assertEquals(1, titles(host, voice).size());

        // a group opens its results
        UiSteps.find(host, voice, "layout").performClick();
        host.settle();
        assertTrue(host.current() instanceof HistoryDetailActivity);
        // Only the voice group's result is shown, not the subtitle group's.
        assertNotNull(host.screenText(), AppHost.withText(host.current().getWindow().getDecorView(), "Good morning"));
        assertNull(AppHost.withText(host.current().getWindow().getDecorView(), "Hello"));
        host.current().finish();
        host.settle();

        // rename: an unchanged name is refused, a new one is stored
        UiSteps.find(host, subtitles, "edit_btn").performClick();
        // Confirming without changing the name is refused with a toast.
        host.settle().tap("comfirm_textview");
        assertEquals(host.app.getString(R.string.history_update_tips_str), ShadowToast.getTextOfLatestToast());
        ((TextView) host.find("title_edittext")).setText("Trip notes");
        host.tap("comfirm_textview");
        // On a new name the dialog closes and the row shows that name.
        assertNull(host.find("title_edittext"));
        assertEquals(List.of("Trip notes"), titles(host, subtitles));

        // delete the voice group: swipe its row open, then its delete button
        View row = ((RecyclerView) UiSteps.find(host, voice, "recyclerView")).getChildAt(0);
        // The swipe must open the row by exactly the delete button's width before the button is
        // pressed.
        host.swipe(row);
        assertEquals(UiSteps.find(host, row, "delete_layout").getWidth(), row.getScrollX());
        UiSteps.find(host, voice, "delete_layout").performClick();
        host.settle();
        assertEquals(List.of(), titles(host, voice));
        assertEquals(View.VISIBLE, UiSteps.find(host, voice, "empty_view").getVisibility());

        // on disk, and what a new process shows
        assertEquals(List.of("Trip notes"), column(host, "SELECT name FROM TranslateClassifyVO"));
        assertEquals(List.of("0"), column(host, "SELECT COUNT(*) FROM TranslateResultVO WHERE classId = " + voiceId));
        // A new AppHost launch opens the same file, so the screen shows what was stored and not
        // what was held in memory.
        AppHost again = openHistory(new AppHost().launch());
        assertEquals(List.of("Trip notes"), titles(again, page(again, ScaleConstants.SCALE_STATE)));
        assertEquals(List.of(), titles(again, page(again, ScaleConstants.CURRENT_SCALE_MODE)));
    }

    @Test
    public void aResultIsEditedAndDeletedFromItsGroup() {
        AppHost host = new AppHost().launch().tap("ok_btn");
        long classId = save(host, ScaleConstants.SCALE_STATE, "こんにちは", "Hello");
        openHistory(host);
        UiSteps.find(host, page(host, ScaleConstants.SCALE_STATE), "layout").performClick();
        host.settle();
        View detail = host.current().getWindow().getDecorView();

        // Tapping the result shows its actions, and the editor opens a dialog holding the
        // translation text.
        host.tapText("Hello").tap("editor_imageview");
        TextView translation = (TextView) host.find("translation_result_translate_textview");
        translation.setText("Hi there");
        host.tap("comfirm_textview");
        assertNotNull(AppHost.withText(detail, "Hi there"));
        // The edit reaches the toContent column of that group's single result.
        assertEquals(List.of("Hi there"), column(host, "SELECT toContent FROM TranslateResultVO WHERE classId = " + classId));

        // Deleting the only result leaves the detail list empty and the table with no rows.
        host.tapText("Hi there").tap("delete_imageview");
        assertNull(AppHost.withText(detail, "Hi there"));
        assertEquals(View.VISIBLE, UiSteps.find(host, detail, "empty_view").getVisibility());
        assertEquals(List.of("0"), column(host, "SELECT COUNT(*) FROM TranslateResultVO"));
    }
}
