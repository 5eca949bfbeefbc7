/*
 * Resolves the app's colours, logo URLs and title drawable from the "AppConfig" preferences for
 * two independent modes: the general theme and the media theme, each light or dark. The
 * constructor reads both theme names once and stores them in static fields that every static
 * getter uses as an index (0 light, 1 dark) into paired preference-key arrays. Because the getters
 * are static and never call getInstance, they use the default DARK index until an instance has
 * been built, and forceNewInstance must be called to pick up changed theme settings. String
 * getters return hex strings. The *_ANDROID and helper methods return parsed int colours.
 */
package com.renlenor.mybuilder.data.managers;

import android.graphics.Color;
import android.util.Log;

import com.renlenor.mybuilder.R;

/**
 *
 * This manager controls colors and themes (light or dark)
 *
 */

public class ThemeManager
{
    /**
     * Index values for every two-element key array and for COLOR_THEME, so LIGHT picks element 0
     * and DARK element 1.
     */
    public static final int LIGHT = 0;
    public static final int DARK = 1;

    public static final String SWITCH_COLOR_ON = "#56E666";
    public static final String COLOR_PREFIX = "#";

    /**
     * Each array holds the light key at index 0 and the dark key at index 1, and getters index it
     * with _theme or _theme_media.
     */
    private static final String[] _LOGO_URL         = new String[] {"light_logo_url",               "dark_logo_url"};
    private static final String[] _HEADER_BACKGROUND = new String[] {"light_header_color",          "dark_header_color"};
    private static final String[] _HEADER_TEXT      = new String[] {"light_header_text_color",      "dark_header_text_color"};
    private static final String[] _APP_BACKGROUND   = new String[] {"light_background_color",       "dark_background_color"};
    private static final String[] _ACCENT_COLOR     = new String[] {"light_accent_color",           "dark_accent_color"};
    private static final String[] _BUTTON_COLOR     = new String[] {"light_button_color",           "dark_button_color"};
    private static final String[] _TEXT_COLOR       = new String[] {"light_text_color",             "dark_text_color"};
    private static final String[] _MENU_BAR_BACKGROUND = new String[] {"light_menu_bar_background_color",    "dark_menu_bar_background_color"};
    private static final String[] _MENU_BAR_BUTTON  = new String[] {"light_menu_bar_button_color",   "dark_menu_bar_button_color"};
    private static final String[] _MENU_BAR_TEXT    = new String[] {"light_menu_bar_text_color",     "dark_menu_bar_text_color"};
    private static final String[] _CATEGORY_TEXT    = new String[] {"light_category_text_color",    "dark_category_text_color"};
    private static final String[] _TITLE_TEXT       = new String[] {"light_title_text_color",       "dark_title_text_color"};

    private static final String[] _SECONDARY_COLOR  = new String[] {"light_secondary_color",        "dark_secondary_color"};
    private static final String[] _SECONDARY_ACCENT_COLOR = new String[] {"light_secondary_accent_color", "dark_secondary_accent_color"};

    /**
     * Keys for colours returned as parsed ints rather than hex strings.
     */
    private static final String[] BACKGROUND_COLOR_ANDROID       = {"light_android_background_color",         "dark_android_background_color"};
    private static final String[] BACKGROUND_BUTTON_ANDROID       = {"light_android_button_background_color",         "dark_android_button_background_color"};
    private static final String[] MENU_BAR_BACKGROUND_ANDROID       = {"light_android_menu_bar_background_color",         "dark_android_menu_bar_background_color"};
    /**
     * Captured once at class load, so every getter reads from this single preferences instance.
     */
    private static SharedPreferencesManager manager = SharedPreferencesManager.getInstance();
    private static volatile ThemeManager mInstance = null;
    /**
     * Both indices start as DARK and stay so until the constructor overwrites them from
     * preferences.
     */
    private static int _theme = DARK;
    private static int _theme_media = DARK;
    /**
     * Drawable id chosen by the constructor from the media theme, not the general theme.
     */
    private static int title_background_resource;

    /**
     * Only the exact word "light" (any case) selects LIGHT; a missing value also becomes light,
     * while "dark" or any other text selects DARK.
     */
    private ThemeManager()
    {
        String theme = manager.getString("AppConfig", "theme");
        String theme_media = manager.getString("AppConfig", "theme_media");

        if (theme == null)
        {
            Log.w("ThemeManager", "theme is null - defaulting to light theme");
            theme = "light";
        }

        if (theme_media == null)
        {
            Log.w("ThemeManager", "theme_media is null - defaulting to light theme");
            theme_media = "light";
        }

        _theme = theme.equalsIgnoreCase("light") ? LIGHT : DARK;
        _theme_media = theme_media.equalsIgnoreCase("light") ? LIGHT : DARK;

        // Fixed at construction time, so a later theme_media change needs forceNewInstance before
        // TITLE_BACKGROUND reflects it.
        title_background_resource = _theme_media == LIGHT ? R.drawable.title_bg_light : R.drawable.title_bg_dark;

        Log.d("THEME ", theme + " " + _theme);
        Log.d("THEME MEDIA", theme_media + " " + _theme_media);
    }

    /**
     * Creates the instance lazily on first call; building it is what loads the theme indices used
     * by all static getters.
     */
    public static ThemeManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new ThemeManager();
        }
        return mInstance;
    }

    /**
     * Always builds a fresh instance, re-reading both theme settings and the title drawable from
     * preferences.
     */
    public static void forceNewInstance()
    {
        synchronized (ThemeManager.class)
        {
            mInstance = new ThemeManager();
        }
    }

    public static final String COLOR_GRAY = "#929292";

    public static final String COLOR_WHITE = "#FFFFFF";

    public static final String COLOR_BLACK = "#000000";

    public static final String OPACITY_30 = "#33";

    /**
     * Indexed by theme: LIGHT (0) gives white and DARK (1) gives black; getters pass the opposite
     * index for text so light themes default to black text on white.
     */
    public static final String[] COLOR_THEME = new String[] {COLOR_WHITE, COLOR_BLACK};

    /**
     * Returns null when no logo key is stored; there is no fallback.
     */
    public static String LOGO_URL()
    {
        return manager.getString("AppConfig", _LOGO_URL[_theme]);
    }

    public static String HEADER_BACKGROUND()
    {
        String header_background = manager.getString("AppConfig", _HEADER_BACKGROUND[_theme]);
        return header_background == null ? COLOR_THEME[_theme] : header_background;
    }

    public static String HEADER_TEXT()
    {
        String header_text = manager.getString("AppConfig", _HEADER_TEXT[_theme]);
        // Inverted fallback: with _theme LIGHT the index becomes DARK, so missing header text
        // defaults to "#000000".
        return header_text == null ? COLOR_THEME[_theme == LIGHT ? DARK : LIGHT] : header_text;
    }

    public static String APP_BACKGROUND()
    {
        String app_background = manager.getString("AppConfig", _APP_BACKGROUND[_theme]);
        return app_background == null ? COLOR_THEME[_theme] : app_background;
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the stored value is not a valid colour
     * string; only a missing value falls back to white.
     */
    public static int MENU_BAR_COLOR_ANDROID()
    {
        String menu_bar_color = manager.getString("AppConfig", MENU_BAR_BACKGROUND_ANDROID[_theme]);
        return menu_bar_color == null ? Color.parseColor(COLOR_WHITE) : Color.parseColor(manager.getString("AppConfig", MENU_BAR_BACKGROUND_ANDROID[_theme]));
    }

    public static int M_MENU_BAR_COLOR_ANDROID()
    {
        String m_menu_bar_color = manager.getString("AppConfig", MENU_BAR_BACKGROUND_ANDROID[_theme_media]);
        return m_menu_bar_color == null ? Color.parseColor(COLOR_WHITE) : Color.parseColor(manager.getString("AppConfig", MENU_BAR_BACKGROUND_ANDROID[_theme_media]));
    }

    public static int BACKGROUND_COLOR_ANDROID()
    {
        String  background_color = manager.getString("AppConfig", BACKGROUND_COLOR_ANDROID[_theme]);
        return background_color == null ? Color.parseColor(COLOR_WHITE) : Color.parseColor(manager.getString("AppConfig", BACKGROUND_COLOR_ANDROID[_theme]));
    }

    public static int M_BACKGROUND_COLOR_ANDROID()
    {
        String  m_background_color = manager.getString("AppConfig", BACKGROUND_COLOR_ANDROID[_theme_media]);
        return m_background_color == null ? Color.parseColor(COLOR_WHITE) : Color.parseColor(manager.getString("AppConfig", BACKGROUND_COLOR_ANDROID[_theme_media]));
    }

    /**
     * Unlike the other Android colours this one is always keyed by the media theme and falls back
     * to gray.
     */
    public static int BACKGROUND_BUTTON_ANDROID()
    {
        String  background_button = manager.getString("AppConfig", BACKGROUND_BUTTON_ANDROID[_theme_media]);
        return background_button == null ? Color.parseColor(COLOR_GRAY) : Color.parseColor(manager.getString("AppConfig", BACKGROUND_BUTTON_ANDROID[_theme_media]));
    }
    public static int TITLE_BACKGROUND()
    {
        return title_background_resource;
    }

    public static String ACCENT_COLOR()
    {
        // The only getter that checks manager for null; a missing value falls back to a fixed hex
        // string rather than to COLOR_THEME.
        String accent_color = manager != null ? manager.getString("AppConfig", _ACCENT_COLOR[_theme]) : null;
        return accent_color == null ? "#3F51B5" : accent_color;
    }

    public static boolean isDarkTheme()
    {
        return _theme == DARK;
    }

    public static String SECONDARY_COLOR()
    {
        String secondary_color = manager.getString("AppConfig", _SECONDARY_COLOR[_theme]);
        return secondary_color == null ? COLOR_GRAY : secondary_color;
    }

    public static String SECONDARY_ACCENT_COLOR()
    {
        String secondary_accent_color = manager.getString("AppConfig", _SECONDARY_ACCENT_COLOR[_theme]);
        // Falls back to the general accent colour, which itself has a fixed default, so this never
        // returns null.
        return secondary_accent_color == null ? ACCENT_COLOR() : secondary_accent_color;
    }

    public static String BUTTON_COLOR()
    {
        String button_color = manager.getString("AppConfig", _BUTTON_COLOR[_theme]);
        return button_color == null ? COLOR_THEME[_theme] : button_color;
    }

    public static String TEXT_COLOR()
    {
        String text_color = manager.getString("AppConfig", _TEXT_COLOR[_theme]);
        return text_color == null ? COLOR_THEME[_theme == LIGHT ? DARK : LIGHT] : text_color;
    }

    public static String MENU_BAR_BUTTON()
    {
        String menu_bar_button = manager.getString("AppConfig", _MENU_BAR_BUTTON[_theme]);
        return menu_bar_button == null ? COLOR_THEME[_theme] : menu_bar_button;
    }

    /**
     * May return null, since no fallback is applied.
     */
    public static String MENU_BAR_TEXT()
    {
        return manager.getString("AppConfig", _MENU_BAR_TEXT[_theme]);
    }

    public static String CATEGORY_TEXT()
    {
        String category_text = manager.getString("AppConfig", _CATEGORY_TEXT[_theme]);
        return category_text == null ? COLOR_THEME[_theme] : category_text;
    }

    public static String MENU_BAR_BACKGROUND()
    {
        String menu_bar_background = manager.getString("AppConfig", _MENU_BAR_BACKGROUND[_theme]);
        return menu_bar_background == null ? COLOR_THEME[_theme] : menu_bar_background;
    }

    public static String TITLE_TEXT()
    {
        String title_text = manager.getString("AppConfig", _TITLE_TEXT[_theme ]);
        return title_text == null ? COLOR_THEME[_theme] : title_text;
    }

    /**
     * M_ getters mirror the general ones but index the keys with the media theme; several
     * fallbacks still use COLOR_THEME[_theme].
     */
    public static String M_LOGO_URL()
    {
        return manager.getString("AppConfig", _LOGO_URL[_theme_media]);
    }

    public static String M_HEADER_BACKGROUND()
    {
        String m_header_background = manager.getString("AppConfig", _HEADER_BACKGROUND[_theme_media]);
        return m_header_background == null ? COLOR_THEME[_theme_media] : m_header_background;
    }

    public static String M_HEADER_TEXT()
    {
        String m_header_text = manager.getString("AppConfig", _HEADER_TEXT[_theme_media]);
        return m_header_text == null ? COLOR_THEME[_theme_media == LIGHT ? DARK : LIGHT] : m_header_text;
    }

    public static String M_APP_BACKGROUND()
    {
        String m_app_background = manager.getString("AppConfig", _APP_BACKGROUND[_theme_media]);
        return m_app_background == null ? COLOR_THEME[_theme_media] : m_app_background;
    }

    public static String M_ACCENT_COLOR()
    {
        String m_accent_color = manager.getString("AppConfig", _ACCENT_COLOR[_theme_media]);
        return m_accent_color == null ? COLOR_THEME[_theme] : m_accent_color;
    }

    public static String M_BUTTON_COLOR()
    {
        // May return null, since no fallback is applied.
        return manager.getString("AppConfig", _BUTTON_COLOR[_theme_media]);
    }

    public static String M_TEXT_COLOR()
    {
        String m_text_color = manager.getString("AppConfig", _TEXT_COLOR[_theme_media]);
        return m_text_color == null ? COLOR_THEME[_theme_media == LIGHT ? DARK : LIGHT] : m_text_color;
    }

    public static String M_MENU_BAR_BUTTON()
    {
        String m_menu_bar_button = manager.getString("AppConfig", _MENU_BAR_BUTTON[_theme_media]);
        return m_menu_bar_button == null ? COLOR_THEME[_theme] : m_menu_bar_button;
    }

    public static String M_MENU_BAR_TEXT()
    {
        return manager.getString("AppConfig", _MENU_BAR_TEXT[_theme_media]);
    }

    public static String M_CATEGORY_TEXT()
    {
        String m_category_text = manager.getString("AppConfig", _CATEGORY_TEXT[_theme_media]);
        return m_category_text == null ? COLOR_THEME[_theme] : m_category_text;
    }

    public static String M_MENU_BAR_BACKGROUND()
    {
        String m_menu_bar_background = manager.getString("AppConfig", _MENU_BAR_BACKGROUND[_theme_media]);
        return m_menu_bar_background == null ? COLOR_THEME[_theme_media] : m_menu_bar_background;
    }

    public static String M_TITLE_TEXT()
    {
        String m_title_text = manager.getString("AppConfig", _TITLE_TEXT[_theme_media]);
        return m_title_text == null ? COLOR_THEME[_theme_media] : m_title_text;
    }

    /**
     * Keeps hue and saturation and multiplies brightness by 0.6; a brightness of 0.8 becomes 0.48.
     * Parsing throws if the stored media accent is not a valid colour.
     */
    public static int getDarkenedAccentColor() //darkens the media accent color by scaling its HSV value
    {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(ThemeManager.M_ACCENT_COLOR()), hsv);
        hsv[2] *= 0.6f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Selects the media or general background getter, then parses it to an int colour, using
     * Color.WHITE only if the chosen getter yields null.
     */
    public static int getBackgroundColor(boolean isMedia)
    {
        String color =  isMedia ? M_APP_BACKGROUND() : APP_BACKGROUND();
        return color != null ? Color.parseColor(color) : Color.WHITE;
    }

    /**
     * Same pattern for text colour, with Color.BLACK used only if the chosen getter yields null.
     */
    public static int getTextColor(boolean isMedia)
    {
        String color = isMedia ? M_TEXT_COLOR() : TEXT_COLOR();
        return color != null ? Color.parseColor(color) : Color.BLACK;
    }

}
