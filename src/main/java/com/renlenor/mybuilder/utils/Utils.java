/*
 * Static helpers shared across the app: converting between dp, sp and px using the system display
 * metrics, reading connectivity, caching downloaded images, reshaping bitmaps, building styled
 * text, and resetting and restarting the app. downloadTempImage names its file with hashKeyForDisk
 * and places it through getDiskCacheFile, which builds on getDiskCacheDir, so a given URL maps to
 * the same path on each call on one device. relaunchApplication and softRelaunch clear manager
 * state before starting the launcher activity in a fresh task. reportActivity posts an event
 * through the API service on an IO scheduler and returns at once. Apart from constants, the only
 * shared value is DURATION, used by the touch-elevation animation.
 */
package com.renlenor.mybuilder.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.ui.widgets.CenteredImageSpan;
import com.renlenor.mybuilder.utils.billing.Purchase;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds static members only; the private constructor keeps it from being instantiated.
 */
public class Utils {

    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Returned by onlineStatus when nothing is connected; it lies outside the non-negative
     * ConnectivityManager TYPE_ values such as TYPE_MOBILE (0).
     */
    public static final int CONNECTION_NONE = -1;
    /**
     * Subfolder name that downloadTempImage passes as cacheDir to getDiskCacheFile.
     */
    public static final String TRANSIENT_CACHE_SUBDIR = "images";
    public static final String SKU_BAD_SUBSCRIPTION_YEARLY = "sku_unlimited_shares_yearly";
    public static final int RC_REQUEST = 10001;
    /**
     * Reads the product id from string resources, so it follows whichever resource set is in
     * effect rather than a compiled constant.
     */
    public static String getSkuSubscriptionMonthly(Context context) {
        return context.getString(R.string.subscription_monthly);
    }

    public static String getSkuSubscriptionMonthlyNew(Context context) {
        return context.getString(R.string.subscription_monthly_new);
    }

    public static String getSkuSubscriptionYearly(Context context) {
        return context.getString(R.string.subscription_yearly);
    }

    private Utils() {
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast throws ClassCastException. Filtering is
     * off, so scaling picks the nearest pixels, and the result is bound to the context's resources
     * for density.
     */
    public static Drawable resize(Context myContext, Drawable image, int width, int height) {
        Bitmap b = ((BitmapDrawable) image).getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, width, height, false);
        return new BitmapDrawable(myContext.getResources(), bitmapResized);
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Divides by the system density and rounds half up. For example, 45 px at density 2.0 gives
     * 22.5, which rounds to 23 dp.
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(px / displayMetrics.density);
    }

    /**
     * Multiplies by the system density and rounds. For example, 16 dp at density 2.75 gives 44 px.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displaymetrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(dp * displaymetrics.density);
    }

    /**
     * Same conversion as dpToPx but without rounding, so fractional pixels are kept.
     */
    public static float dpToPxFloat(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Uses the SP unit, so the user's font-scale setting is included, unlike the dp converters.
     */
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Clears the contacts database, then the stored preferences, then the DataManager database, in
     * that order.
     */
    public static void clearApplicationData(Context context) {
        ContactsDbHelper.clearDatabase();
        SharedPreferencesManager.clearSettings(context);
        DataManager.clearDatabase();
    }

    /**
     * Builds a new array with every entry equal to needle, ignoring case, left out. It removes all
     * matches, not just the first, and keeps the rest in their order. The input array is not
     * modified.
     */
    public static JSONArray remove(String needle, JSONArray haystack) throws JSONException {
        JSONArray dest = new JSONArray();
        int len = haystack.length();
        for (int i = 0; i < len; i++) {
            if (!haystack.getString(i).equalsIgnoreCase(needle)) {
                Log.d("PUT", "Needle: " + needle + " in Haystack: " + haystack.get(i));
                dest.put(haystack.get(i));
            }
        }
        return dest;
    }

    /**
     * Fetches the URL and stores the body under its hashed name in the images subfolder. A URL
     * containing ".gif" anywhere is copied byte for byte so the animation survives. Anything else
     * is decoded and re-encoded as PNG, where the quality argument has no effect. Every failure is
     * only logged and nothing is returned. If the body cannot be decoded, decodeStream yields
     * null, and the exception thrown by the compress call on that null bitmap is caught and
     * logged.
     */
    public static void downloadTempImage(Context context, String url) {

        String cacheKey = hashKeyForDisk(url);
        FileOutputStream out = null;
        InputStream in = null;
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode is what actually sends the request. Only 200 is treated as success,
            // so redirects and other codes fall through to the warning.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = urlConnection.getInputStream();
                if (url.contains(".gif")) {
                    out = new FileOutputStream(getDiskCacheFile(context, cacheKey, TRANSIENT_CACHE_SUBDIR, true));
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } else {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    out = new FileOutputStream(getDiskCacheFile(context, cacheKey, TRANSIENT_CACHE_SUBDIR, false));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }

                out.flush();
                out.close();
                in.close();
            } else {
                Log.w(TAG, "Error: image not retrieved - Status code: " + urlConnection.getResponseCode() + " For url: " + url);
            }
        } catch (Exception ex) {
            Log.w(TAG, "downloadTempImage Error: " + ex.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * From Marshmallow on, the folder sits under the internal files directory, which the system
     * does not purge the way it does cache directories. Below that, it uses the external cache
     * when storage is mounted or not removable and that directory exists, and otherwise the
     * internal cache. mkdir creates only the last level and its result is ignored, so an existing
     * folder is simply reused.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cache;
        if (Utils.hasMarshmallow()) {
            cache = new File(context.getFilesDir(), uniqueName);
        } else {
            final String cachePath =
                    (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                            !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null
                            ? context.getExternalCacheDir().getPath() :
                            context.getCacheDir().getPath();
            cache = new File(cachePath, uniqueName);
        }
        Log.d("MAKE DIR", ":: > " + cache.getAbsolutePath());
        cache.mkdir();
        return cache;
    }

    /**
     * The file name is the given key plus ".gif" or ".png" as chosen by isGif, and the folder is
     * created first by getDiskCacheDir.
     */
    public static File getDiskCacheFile(Context context, String uniqueName, String cacheDir, boolean isGif) {
        File cache = getDiskCacheDir(context, cacheDir);

        return new File(cache.getPath() + File.separator + uniqueName + (isGif ? ".gif" : ".png"));
    }

    /**
     * Returns the ConnectivityManager type of the active network, or CONNECTION_NONE. A network
     * that is still connecting counts as online.
     */
    public static int onlineStatus(Context context) {
        int resultStatus;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (isConnected)
            resultStatus = activeNetwork.getType();
        else
            resultStatus = CONNECTION_NONE;

        return resultStatus;
    }

    /** Whether the device is online through mobile data. */
    public static boolean isConnectedToData(Context context) {
        // True only when onlineStatus returns TYPE_MOBILE; Wi-Fi, other types and CONNECTION_NONE
        // give false.
        return onlineStatus(context) == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Checks if the device is connected to the network
     *
     * @return boolean True if the device is connected, otherwise False
     */
    public static boolean isOnline(Context context) {
        // Unlike checkNetworkStatus, a null context is accepted here and yields false.
        boolean isOnline = false;
        if (context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isOnline = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }
        return isOnline;
    }

    /**
     * Orders strings with compareToIgnoreCase, so "apple" and "Apple" compare equal.
     */
    private static class IgnoreCaseComparator implements Comparator<String> {
        @Override
        public int compare(String strA, String strB) {
            return strA.compareToIgnoreCase(strB);
        }
    }

    /**
     * Sorts the given list in place and returns that same list. The sort is stable, so ["b", "A",
     * "c"] becomes ["A", "b", "c"], and case-only duplicates keep their relative order.
     */
    public static List<String> sortList(List<String> list) {
        Collections.sort(list, new IgnoreCaseComparator());
        return list;
    }

    /**
     * Requires a scheme that java.net.URL knows, and toURI then rejects characters such as spaces,
     * so an http URL with a space in its host returns false. A null input makes the URL
     * constructor throw MalformedURLException, which also yields false.
     */
    public static boolean isValidUrl(String input) {
        try {
            new URL(input).toURI();
            return true;
        } catch (MalformedURLException | URISyntaxException e) {
            Log.e(TAG, "Error e: " + e);
            return false;
        }
    }

    /**
     * Wraps each element's toString in double quotes and joins them with commas. For example, {1,
     * 2} gives ["1","2"], and a null element becomes "null" in quotes. An empty or null array
     * gives [].
     */
    public static <T> String toJsonArray(T[] array) {
        if (array != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (int i = 0; i < array.length; i++) {
                if (i == array.length - 1) {
                    sb.append("\"");
                    sb.append(array[i]);
                    sb.append("\"");

                } else {
                    sb.append("\"");
                    sb.append(array[i]);
                    sb.append("\"");
                    sb.append(",");
                }
            }

            sb.append("]");
            return sb.toString();
        } else {
            return "[]";
        }
    }

    /**
     * Returns null when the package is not installed or has no launchable activity.
     */
    public static Intent getAppIntent(Context context, String packageName) {
        // Get the PackageManager
        PackageManager packageManager = context.getPackageManager();

        // Create a new Intent for launching an application from its package name
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

        // Return null if the Intent is null (package name not found or not launchable)
        if (intent == null) {
            return null;
        }

        // Add the LAUNCHER category to the Intent
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        return intent;
    }

    /**
     * Checks if the phone is connected to Internet
     *
     * @param context Current context
     * @return True if the device is online, otherwise false
     */
    public static boolean checkNetworkStatus(Context context) {
        // Same test as isOnline, but with no null guard on the context.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Decides if an assets is allowed to show based on share accounts
     *
     * @return true or false
     */
    public static boolean assetAccessChecker() {
        // Only the app-config share, IAP subscription and internal subscription account types
        // pass. Anonymous and free-share users fail here, although hasSubscription accepts them.
        ShareAccountType shareAccountType = UserManager.getAccountType();
        return shareAccountType == ShareAccountType.UserWithShareViaAppConfig
                || shareAccountType == ShareAccountType.UserWithIAPSubscription
                || shareAccountType == ShareAccountType.UserWithInternalSubscription;
    }

    /**
     * A title of "likes" in any case forces "Favorites", even over a given tag. Otherwise the
     * given tag wins, and the title is used only when the tag is null. The result is never null.
     * For example, title "News" with a null tag gives "News", and a null title with a null tag
     * gives "".
     */
    public static String formatSectionTagApiInconsistency(AssetSection section, String formattedSectionTag) {
        if (section.getTitle() != null) {
            if (section.getTitle().equalsIgnoreCase("likes")) {
                formattedSectionTag = "Favorites";
            } else if (formattedSectionTag == null) {
                formattedSectionTag = section.getTitle();
            }
        }
        if (formattedSectionTag == null) {
            formattedSectionTag = "";
        }
        return formattedSectionTag;
    }

    @NonNull
    public static String formatAssetTypeApiInconsistencies(String type) {
        String assetType;
        // Some time api send "" as argument instead of null
        if (isValidString(type)) {
            if ("likes".equalsIgnoreCase(type) || "my_likes".equalsIgnoreCase(type)) {
                assetType = "";
            } else if (type.toLowerCase().contains("training")) {
                if (type.toLowerCase().contains("pdf")) {
                    assetType = "training_pdf";
                } else {
                    assetType = "training_video";
                }
            } else {
                assetType = type;
            }

        } else {
            assetType = "";
        }
        return assetType;
    }

    /**
     * Drops duplicates and keeps first-occurrence order. A null or empty list gives the shared
     * immutable empty set, so callers must not add to the result.
     */
    public static <T> Set<T> convertListToSet(List<T> list) {
        if (list != null && list.size() > 0)
            return new LinkedHashSet<>(list);
        else
            return Collections.emptySet();
    }

    /**
     * Defaults to a white tint with the icon placed before the title.
     */
    @NonNull
    public static Spannable getSpannableCenteredImage(Drawable icon, String title) {
        return getSpannableCenteredImage(icon, title, Color.WHITE, 0);
    }

    /**
     * The tint is applied to the drawable passed in, not to a copy. With iconPosition 0, five
     * leading spaces are added and the image span replaces the first of them. Any other value
     * appends two spaces and puts the image on the last one. The color span covers the whole text,
     * spaces included.
     */
    @NonNull
    public static Spannable getSpannableCenteredImage(Drawable icon, String title, int
            tintColor, int iconPosition) {
        icon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(icon);
        Spannable spannable;
        if (iconPosition == 0) {
            spannable = new SpannableString("     " + title);
            spannable.setSpan(new ForegroundColorSpan(tintColor), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {

            spannable = new SpannableString(title + "  ");
            spannable.setSpan(new ForegroundColorSpan(tintColor), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(imageSpan, spannable.length() - 1, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Reads the default display's metrics through the activity's window manager and returns the
     * width in pixels.
     */
    public static int getScreenWidthPixels(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Wipes the databases and preferences only when the oauth_login flag is set. It always clears
     * the JWT, site id, email, API URL and push token, then calls RESET_DATA. The launcher intent
     * is started with CLEAR_TASK and NEW_TASK so the old back stack is gone, and when the context
     * is an activity, that activity is finished too.
     */
    public static void relaunchApplication(Context context) {
        boolean isOAuth = App.getInstance().getResources()
                .getBoolean(R.bool.oauth_login);
        if (isOAuth) {
            clearApplicationData(context);
        }
        AppConfigManager.setJWT(null);
        UserManager.setSiteId(null);
        UserManager.setEmail(null);
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        appConfigManager.setApiUrl(null);
        appConfigManager.setPushToken(null);
        AppConfigManager.RESET_DATA(true);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        if (context instanceof AppCompatActivity)
            ((AppCompatActivity) context).finish();
    }

    /**
     * Unlike relaunchApplication, it leaves the stored session fields alone and only calls
     * RESET_DATA before restarting.
     */
    public static void softRelaunch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        AppConfigManager.RESET_DATA(true);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity)
            ((AppCompatActivity) context).finish();
    }

    /**
     * A hashing method that changes a string (like a URL) into a hash suitable for using as a
     * disk filename.
     *
     * @param key The key used to store the file
     */
    public static String hashKeyForDisk(String key) {
        if (key == null) return null;
        String cacheKey;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(key.getBytes());
            cacheKey = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Masking with 0xFF stops a negative byte from expanding to "ffffffxx", and single digits get
     * a leading zero. For example, -1 gives "ff" and 10 gives "0a".
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            String hex = Integer.toHexString(0xFF & aByte);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * checks for multiplication factor:
     * will return 2 if the screen width is large than 599dp else 1
     */
    public static int getPixelMultiplicator(DisplayMetrics metrics) {

        float widthDp = metrics.widthPixels / metrics.density;

        return widthDp > 599 ? 2 : 1;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and nothing is dialed automatically.
     */
    public static void callTheSupport(Context context) {
        String supportPhone = AppConfigManager.getInstance()
                .getSupportPhone();
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", supportPhone, null)));
    }

    /**
     * Falls back to the support_email resource when the configured address is empty. The body is
     * HTML turned into a Spanned, and the subject and chooser title go through
     * LocalizationManager.
     */
    public static void sendAnEmail(Context context) {
        String supportEmail = AppConfigManager.getInstance()
                .getSupportEmail();

        if (supportEmail.isEmpty())
            supportEmail = context.getString(R.string.support_email);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, fromHtml("<br>" + LocalizationManager.translate(context.getString(R.string.feedback_email_report_description)) + "<br><br>"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
        i.setType("text/html");
        i.putExtra(Intent.EXTRA_SUBJECT, LocalizationManager.translate(context.getString(R.string.feedback_problem)));
        context.startActivity(Intent.createChooser(i, LocalizationManager.translate(context.getString(R.string.share_via))));
    }

    /**
     * Scales red, green and blue by the factor, rounds them and caps them at 255, leaving alpha as
     * is. For example, 0xFF336699 with a factor of 0.8 gives red 41, green 82 and blue 122. A
     * factor of 1.5 on a channel of 200 gives 300, which is capped to 255.
     */
    public static int manipulateColor(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);
        return Color.argb(a,
                Math.min(r, 255),
                Math.min(g, 255),
                Math.min(b, 255));
    }

    /**
     * setStatusBarColor only takes effect when the translucent flag is cleared and the
     * system-bar-backgrounds flag is set, hence the two lines before it. The bar is the accent
     * color darkened to 80%, and Color.parseColor throws if the theme string is not a color.
     */
    public static void paintStatusBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(manipulateColor(Color.parseColor(ThemeManager.ACCENT_COLOR()), 0.8f));
        }
    }

    /**
     * Decodes with the URL_SAFE alphabet ('-' and '_'). "{}" is returned only when UTF-8 is
     * unsupported. Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is
     * not caught here.
     */
    public static String getJson(String text) {
        byte[] data;
        try {
            data = Base64.decode(text, Base64.URL_SAFE);
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "{}";
        }
    }

    /**
     * Keeps only the host and always prefixes https, dropping the original scheme, any port and
     * the path. Input that does not parse as a URL is returned unchanged.
     */
    public static String getDomainName(String url) {
        URL uri;
        try {
            uri = new URL(url);
            String host = uri.getHost();
            return "https://" + host;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    @SuppressWarnings("ConstantConditions")
    public static void deleteAppData(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object objectService = context.getSystemService(Context.ACTIVITY_SERVICE);
            if (objectService != null) {
                ((ActivityManager) objectService).clearApplicationUserData();
            }
        } else {
            try {
                String packageName = context.getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear " + packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The user typed the word that confirms a deletion (the translated "delete"). */
    public static boolean checkPasswordToDelete(String password) {
        // Compares the input, ignoring case, with the translated text of the delete resource.
        return password.equalsIgnoreCase(LocalizationManager.translate(App.getInstance().getString(R.string.delete)));
    }

    /**
     * Sends the report with an empty target and an empty short URL.
     */
    public static void reportActivity(Context context, String trigger) {
        reportActivity(context, trigger, "", "");
    }

    /**
     * Sends distributor, market, platform, trigger, target and short URL to the logTask endpoint
     * on the IO scheduler. The disposable returned by subscribeWith is dropped, so the request
     * runs to completion on its own. The observer only logs, so errors never reach the caller, and
     * the method returns before the request finishes.
     */
    @SuppressLint("CheckResult")
    public static void reportActivity(Context context, String trigger,
                                      String target, String shortUrl) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("distributor_id", UserManager.getDistributorId());
        requestParams.put("market_id", AppConfigManager.MARKET_ID());
        requestParams.put("source", "android");
        requestParams.put("trigger", trigger);
        requestParams.put("target", target);
        requestParams.put("short_url", shortUrl);
        Log.d(TAG, "Notify: " + trigger);
        Log.d(TAG, "############################################");
        Log.d(TAG, "## distributor_id ## [" + requestParams.get("distributor_id") + "]");
        Log.d(TAG, "## market_id ## [" + requestParams.get("market_id") + "]");
        Log.d(TAG, "## source ## [" + requestParams.get("source") + "]");
        Log.d(TAG, "## trigger ## [" + requestParams.get("trigger") + "]");
        Log.d(TAG, "## target ## [" + requestParams.get("target") + "]");
        Log.d(TAG, "## short_url ## [" + requestParams.get("short_url") + "]");
        Log.d(TAG, "############################################");
        App.getApiManager().getApiService()
                .logTask(requestParams)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull RequestStatus requestStatus) {
                        if(requestStatus != null)
                            Log.v(TAG, "requestStatus:" + requestStatus);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike getScreenWidthPixels, this reads the context's resource metrics rather than the
     * window manager's display.
     */
    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Always writes to the same "avatar" file in internal storage, replacing the previous image,
     * as full-quality JPEG. The Uri is parsed from a plain path with no scheme. It is returned
     * even if writing failed with an IOException, which is only printed.
     */
    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        File file = new File(inContext.getApplicationContext().getFilesDir() + "/avatar");

        try {
            FileOutputStream fos = new FileOutputStream(file);
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.parse(file.getAbsolutePath());
    }

    /**
     * A null Uri gives "". When the resolver returns no cursor, the Uri's own path is used.
     * Otherwise the MediaStore DATA column of the first row is read, and "" is kept when that
     * column is absent.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        if (contentUri == null)
            return "";

        String stringFilePath = "";
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            stringFilePath = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (index != -1) {
                stringFilePath = cursor.getString(index);
            }
            cursor.close();
        }
        return stringFilePath;
    }

    /**
     * Verifies the developer payload of a purchase.
     */
    public static boolean verifyDeveloperPayload(Purchase p) {
        // The payload must equal the current distributor id exactly, case included.
        String distributorId = UserManager.getDistributorId();
        return p.getDeveloperPayload().equals(distributorId);
    }

    /**
     * Center-crops to a square with the shorter side via extractThumbnail, then always scales to
     * 500 by 500. For example, 1200x800 becomes 800x800 and then 500x500, while a small 300x200
     * image is enlarged from 200x200 to 500x500.
     */
    public static Bitmap cropAndResize(Bitmap bitmap) {
        if (bitmap == null)
            return null;

        // To create square image
        int dimension = getSquareCropDimensionForBitmap(bitmap);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, dimension, dimension);

        // Resize the bitmap to avoid OutOfMemory
        return Bitmap.createScaledBitmap(bitmap, 500, 500, false);
    }

    public static int getSquareCropDimensionForBitmap(Bitmap bitmap) {
        return Math.min(bitmap.getWidth(), bitmap.getHeight());
    }

    /** An ISO 8601 time as its weekday and date, e.g. "Monday, Dec 18, 2026"; empty when it does not parse. */
    public static String getWeedayFormattedDate(String iso) {
        // A null input gives an empty string.
        if (iso == null) return "";
        try {
            // The pattern has no zone or fraction, and parse(String) ignores trailing text, so a
            // suffix such as ".000Z" is dropped. The time is then read in the device's default
            // zone, and the output uses the default locale for weekday and month names.
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).parse(iso);
            return new java.text.SimpleDateFormat("EEEE, MMM d, yyyy", java.util.Locale.getDefault()).format(date);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    public static boolean isValidEmail(String email) {
        // Uses the platform's EMAIL_ADDRESS pattern against the whole string. Null gives false.
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The data signed with the key (HMAC-SHA256), as lower-case hex; null without a key or data. */
    public static String encodeHMAC(String key, String data) {
        if (key == null || data == null) return null;
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            // Both key and data are encoded as UTF-8. Any exception, including one from building
            // the key, is printed and gives null.
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isValidString(String input) {
        // Rejects null, "null" in any case, exactly one space, and empty. Two or more spaces still
        // pass.
        return input != null && !input.equalsIgnoreCase("null") && !input.equals(" ") && !input.isEmpty();
    }

    /**
     * find looks for a single ASCII letter anywhere in the input. For example, "123a" gives true,
     * and "123" or "é" gives false.
     */
    public static boolean validString(String input) {
        if (input == null)
            return false;
        Pattern pattern;
        Matcher matcher;
        final String AlfaPattern = "[A-Za-z]";
        pattern = Pattern.compile(AlfaPattern);
        matcher = pattern.matcher(input);

        return matcher.find();
    }

    /**
     * Decodes the file, then applies the rotation named by the EXIF orientation tag. The 90, 180
     * and 270 cases rotate. Every other value, flips included, takes the default branch and makes
     * an unrotated copy with the identity matrix. If decoding gave null, createBitmap throws, the
     * Throwable is caught, and the null original is returned.
     */
    public static Bitmap rotateBitmap(String imagePath) {
        if (TextUtils.isEmpty(imagePath))
            return null;

        Bitmap rotatedBitmap = null;
        Bitmap original = null;
        original = BitmapFactory.decodeFile(imagePath);
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
                    break;
                default:
                    rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Falls back to the decoded image when rotation failed
        return rotatedBitmap != null ? rotatedBitmap : original;
    }

    /**
     * Takes the first character of each space-separated word across all arguments, skipping nulls
     * and blank words, and stops as soon as two are collected. For example, ("John Smith") gives
     * "JS", (null, "Bo Li") gives "BL", and ("Ann") gives "A".
     */
    public static String getImageLettersFromName(String... strings) {
        if (strings == null || strings.length == 0) {
            return "";
        }
        StringBuilder letters = new StringBuilder();
        for (String string : strings) {
            if (string != null) {
                String[] array = string.split(" ");
                for (String word : array) {
                    if (word.trim().length() > 0) {
                        letters.append(word.substring(0, 1));
                    }
                    if (letters.length() == 2) {
                        return letters.toString();
                    }
                }
            }
        }
        if (letters.length() == 0) {
            return "";
        } else {
            // Reached only with exactly one letter, since two letters return early inside the
            // loop.
            return letters.substring(0, 1);
        }
    }

    /**
     * Appends the delimiter after every element, then cuts the last one off. For example, [1, 2,
     * 3] with ", " gives "1, 2, 3", and an empty list gives "".
     */
    public static <T> String toDelimitedString(List<T> list, String delimiter) {
        StringBuilder sb = new StringBuilder();
        for (T object : list) {
            sb
                    .append(object.toString())
                    .append(delimiter);
        }
        String string = sb.toString();
        return string.contains(delimiter) ? string.substring(0, string.length() - delimiter.length()) : string;
    }

    public static Drawable iconFromName(String name) {
        // Upper-cases the one or two initials before drawing them.
        return iconFromLetters(Utils.getImageLettersFromName(name).toUpperCase());
    }

    public static Drawable iconFromLetters(String letters) {
        // Draws the letters on a gray round badge built by TextDrawable.
        return TextDrawable.builder().buildRound(letters, Color.GRAY);
    }

    /**
     * Returns a new array holding arr1's elements followed by arr2's. Neither input is changed,
     * and a JSONException is printed while the result gathered so far is returned.
     */
    public static JSONArray concatArray(JSONArray arr1, JSONArray arr2) {
        JSONArray result = new JSONArray();
        try {
            for (int i = 0; i < arr1.length(); i++) {
                result.put(arr1.get(i));
            }
            for (int i = 0; i < arr2.length(); i++) {
                result.put(arr2.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setAnimationElevation(final View touchItem, View animateItem, boolean animate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final float normal = animateItem.getElevation();
            final float high = animate ? normal * 3.5f : 0f;

            animateItem.setElevation(0f);
            animateItem.setTranslationZ(normal); // Set this so that if not initially on, it can still animate one.

            touchItem.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        animateZ(animateItem, high);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animateZ(animateItem, normal);
                        break;
                }
                return false;
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static ViewPropertyAnimator animateZ(View item, float dest) {
        return item
                .animate()
                .translationZ(dest)
                .setDuration(DURATION)
                .setStartDelay(0);
    }

    /**
     * Anonymous users and the three paid account types pass. Free-share users pass only while
     * their remaining count is above zero, and any other type fails.
     */
    public static boolean hasSubscription(ShareAccountType shareAccountType) {
        switch (shareAccountType) {
            case AnonymousUser:
                return true;
            case UserWithFreeShares:
                return UserManager.getFreeSharesCount() > 0;
            case UserWithShareViaAppConfig:
            case UserWithIAPSubscription:
            case UserWithInternalSubscription:
                return true;
            default:
                return false;
        }
    }

    /**
     * Falls back to the default for null or unparseable text. For example, "42" gives 42, while
     * "4.2" and " 42" give the default because parseInt does not trim spaces.
     */
    public static int toInt(String value, int defaultValue) {
        if (value == null)
            return defaultValue;
        else {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * Length in milliseconds of the press-elevation animation in animateZ.
     */
    private static final int DURATION = 200;

    /** A hash that agrees with equalsIgnoreCase: equal strings, ignoring case, hash alike; null hashes to 0. */
    public static int ignoreCaseHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int k = 0; k < s.length(); k++) {
            // Folding each char through upper then lower case mirrors the per-char test of
            // String.equalsIgnoreCase, so strings that only differ in case hash alike. The 31
            // multiplier is String.hashCode's recurrence. For example, "Ab" gives 97 * 31 + 98 =
            // 3105, and overflow simply wraps.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(k)));
        }
        return h;
    }

    public static<T> List<T> safe(List<T> other) {
        // Returns the same list when it is not null, and otherwise the shared immutable empty
        // list.
        return other == null ? Collections.<T>emptyList() : other;
    }

    public static Spanned fromHtml(String message) {
        // Null or empty input gives an empty SpannedString without calling Html.
        if(message == null || message.isEmpty())
            return new SpannedString("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            return Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(message);
        }
    }

    /**
     * One key from a parent key and an index (Cantor pairing), so that the items of a list get
     * distinct primary keys derived from their owner's.
     */
    public static long uIdGenerator(Number parentId, Number index) {
        // longValue drops any fractional part. For example, parent 2 with index 3 gives 5 * 6 / 2
        // + 3 = 18, and parent 3 with index 2 gives 17. Non-negative pairs map to distinct keys
        // until a + b reaches about three billion, where the product overflows a long.
        long a = parentId.longValue();
        long b = index.longValue();
        return (a + b) * (a + b + 1) / 2 + b;
    }
}
