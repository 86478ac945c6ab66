package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ijkplayer's media player (its native ffmpeg library is not served by any registry):
 * the platform MediaPlayer does the playing, and the options set per category are kept so the
 * caller's settings can be read back.
 */
public class IjkMediaPlayer extends MediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Map<Integer, Map<String, Object>> options = new HashMap<>();

    public void setOption(int category, String name, String value) {
        category(category).put(name, value);
    }

    public void setOption(int category, String name, long value) {
        category(category).put(name, value);
    }

    /** The value last set for name in category, or null. */
    public Object getOption(int category, String name) {
        return category(category).get(name);
    }

    private Map<String, Object> category(int category) {
        Map<String, Object> map = options.get(category);
        if (map == null) {
            map = new HashMap<>();
            options.put(category, map);
        }
        return map;
    }
}
