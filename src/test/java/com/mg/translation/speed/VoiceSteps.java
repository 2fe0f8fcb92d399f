package com.mg.translation.speed;

import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** A user's steps around voice translation, and the sound the phone hears (espeak-ng's "hello world"). */
final class VoiceSteps {
    private static byte[] speech;

    /** Reads of the recorders the app opened, and the audio source of the last one. */
    static final AtomicInteger reads = new AtomicInteger();
    static volatile int lastSource = -1;

    private VoiceSteps() {
    }

    /** 0.5 s of silence, "hello world" from espeak-ng as 16 kHz mono 16-bit PCM, then silence. */
    static synchronized byte[] speech() throws IOException, InterruptedException {
        if (speech == null) {
            File dir = Files.createTempDirectory("voice").toFile();
            File wav = new File(dir, "hello.wav");
            File raw = new File(dir, "hello.raw");
            run("espeak-ng", "-w", wav.getPath(), "hello world");
            run("sox", wav.getPath(), "-r", "16000", "-c", "1", "-b", "16", "-e", "signed-integer", "-t", "raw", raw.getPath());
            byte[] pcm = Files.readAllBytes(raw.toPath());
            speech = new byte[16000 + pcm.length];
            System.arraycopy(pcm, 0, speech, 16000, pcm.length);
        }
        return speech;
    }

    static String run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + ": " + out);
        }
        return out.trim();
    }

    /** apertium's translation, as the local server makes it. */
    static String apertium(String mode, String text) throws IOException, InterruptedException {
        File in = File.createTempFile("text", ".txt");
        Files.writeString(in.toPath(), text);
        return run("apertium", "-u", mode, in.getPath());
    }

    /**
     * Every recorder the app opens (microphone or phone audio) hears the speech, at twice the
     * real pace, then silence: a source per recorder, since Robolectric asks for it on every read.
     */
    static void hear() throws IOException, InterruptedException {
        byte[] pcm = speech();
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new IdentityHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> {
            lastSource = r.getAudioSource();
            return new ShadowAudioRecord.AudioRecordSource() {
                int at;

                @Override
                public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                    try {
                        Thread.sleep(size / 64);
                    } catch (InterruptedException e) {
                        return 0;
                    }
                    reads.incrementAndGet();
                    int n = Math.max(0, Math.min(size, pcm.length - at));
                    System.arraycopy(pcm, Math.min(at, pcm.length), b, off, n);
                    java.util.Arrays.fill(b, off + n, off + size, (byte) 0);
                    at += size;
                    return size;
                }
            };
        }));
    }

    /** Taps the row that shows this name in the topmost of the app's own windows (the sheet in front, under the overlays). */
    static AppHost tapRow(AppHost host, String name) {
        View sheet = null;
        for (View w : host.windows()) {
            if (((WindowManager.LayoutParams) w.getLayoutParams()).type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                sheet = w;
            }
        }
        View v = UiSteps.withText(UiSteps.find(host, sheet, "recyclerView"), name);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        return host.settle();
    }

    /**
     * Taps the floating voice button. Left alone it tucks itself into the screen edge after 6 s;
     * the first touch brings it out, the second one acts.
     */
    static void tapFloat(AppHost host) {
        View button = host.find("iv_capture").getRootView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** Lets the app run at about real pace until done, for at most a minute. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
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
        for (TranslateClassifyVO group : value(repository.getClassifies(ScaleConstants.CURRENT_SCALE_MODE))) {
            rows.addAll(value(repository.getResults(ScaleConstants.CURRENT_SCALE_MODE, group.get_id())));
        }
        return rows;
    }

    private static <T> T value(LiveData<T> data) {
        List<T> got = new ArrayList<>();
        data.observeForever(got::add);
        await(() -> !got.isEmpty());
        return got.get(0);
    }
}
