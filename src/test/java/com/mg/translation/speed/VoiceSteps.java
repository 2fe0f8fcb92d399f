package com.mg.translation.speed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.mg.base.data.TranslateRepository;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;
import com.mg.subtitle.AppHost;
import com.mg.subtitle.module.UiSteps;
import com.mg.translation.utils.ScaleConstants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A user's steps around voice translation, and what it shows. */
final class VoiceSteps {

    private VoiceSteps() {
    }

    /** apertium's translation, as the local server makes it. */
    static String apertium(String mode, String text) throws IOException, InterruptedException {
        File in = File.createTempFile("text", ".txt");
        Files.writeString(in.toPath(), text);
        return AppHost.run("apertium", "-u", mode, in.getPath());
    }

    /** Taps the row that shows this name in the topmost of the app's own windows (the sheet in front, under the overlays). */
    static AppHost tapRow(AppHost host, String name) {
        View sheet = null;
        for (View w : host.windows()) {
            if (((WindowManager.LayoutParams) w.getLayoutParams()).type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                sheet = w;
            }
        }
        return host.tap(AppHost.withText(UiSteps.find(host, sheet, "recyclerView"), name));
    }

    /** The caption rows (source, translation) of the floating caption window, oldest first. */
    static List<String[]> captions(AppHost host) {
        List<String[]> rows = new ArrayList<>();
        for (View w : host.windows()) {
            if (w.getClass().getSimpleName().equals("SpeedResultView")) {
                collect(host, w, rows);
            }
        }
        return rows;
    }

    private static void collect(AppHost host, View v, List<String[]> rows) {
        if (v.getId() == host.app.getResources().getIdentifier("translation_result_source_textview", "id", host.app.getPackageName())) {
            TextView translation = (TextView) UiSteps.find(host, (View) v.getParent(), "translation_result_translate_textview");
            rows.add(new String[]{((TextView) v).getText().toString(), translation.isShown() ? translation.getText().toString() : ""});
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(host, ((ViewGroup) v).getChildAt(i), rows);
            }
        }
    }

    /** The voice history: every saved caption of every voice session. */
    static List<TranslateResultVO> history(AppHost host) {
        TranslateRepository repository = TranslateRepository.getInstance(host.app);
        List<TranslateResultVO> rows = new ArrayList<>();
        for (TranslateClassifyVO group : value(host, repository.getClassifies(ScaleConstants.CURRENT_SCALE_MODE))) {
            rows.addAll(value(host, repository.getResults(ScaleConstants.CURRENT_SCALE_MODE, group.get_id())));
        }
        return rows;
    }

    private static <T> T value(AppHost host, LiveData<T> data) {
        List<T> got = new ArrayList<>();
        data.observeForever(got::add);
        host.await(() -> !got.isEmpty(), 60);
        return got.get(0);
    }
}
