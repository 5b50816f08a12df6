/*
 * Stand-in for the maker's player SDK: shows a video's subtitles. It reads an SRT file (local path or
 * URL), follows the player's position and tells the listener each time the line to show changes.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class SubtitleEngine {
    private static final Pattern TIME = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    private static class Cue {
        final long start, end;
        final String text;

        Cue(long start, long end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    private List<Cue> cues = new ArrayList<>();
    private OnCubChangeListener listener;
    private boolean enabled = true;
    private String current = "";
    private Disposable loading;

    SubtitleEngine(IBJYVideoPlayer player) {
        player.addOnPlayingTimeChangeListener((position, duration) -> onTime(position * 1000L));
        player.addOnSeekCompleteListener((from, to) -> onTime(to * 1000L));
    }

    void setCubChangeListener(OnCubChangeListener listener) {
        this.listener = listener;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        show(enabled ? current : "");
    }

    void selectSubtitle(String path) {
        if (loading != null) {
            loading.dispose();
        }
        cues = new ArrayList<>();
        show("");
        if (path == null || path.isEmpty()) {
            return;
        }
        loading = Observable.fromCallable(() -> parse(read(path)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> cues = list, e -> cues = new ArrayList<>());
    }

    void release() {
        if (loading != null) {
            loading.dispose();
        }
        cues = new ArrayList<>();
        listener = null;
    }

    private static String read(String path) throws Exception {
        if (!path.startsWith("http")) {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute()) {
            if (!r.isSuccessful() || r.body() == null) {
                throw new java.io.IOException("HTTP " + r.code());
            }
            return r.body().string();
        }
    }

    static List<Cue> parse(String srt) {
        List<Cue> list = new ArrayList<>();
        for (String block : srt.replace("\r", "").split("\n\\s*\n")) {
            Matcher m = TIME.matcher(block);
            if (!m.find()) {
                continue;
            }
            String text = block.substring(m.end()).trim();
            list.add(new Cue(ms(m, 1), ms(m, 5), text));
        }
        return list;
    }

    private static long ms(Matcher m, int g) {
        return ((Long.parseLong(m.group(g)) * 60 + Long.parseLong(m.group(g + 1))) * 60 + Long.parseLong(m.group(g + 2))) * 1000
                + Long.parseLong(m.group(g + 3));
    }

    private void onTime(long ms) {
        String text = "";
        for (Cue c : cues) {
            if (ms >= c.start && ms <= c.end) {
                text = c.text;
                break;
            }
        }
        if (!text.equals(current)) {
            current = text;
            if (enabled) {
                show(text);
            }
        }
    }

    private void show(String text) {
        if (listener != null) {
            listener.onCubChange(text);
        }
    }
}
