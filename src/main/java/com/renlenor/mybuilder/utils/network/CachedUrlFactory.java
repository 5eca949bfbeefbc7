package com.renlenor.mybuilder.utils.network;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.utils.Utils;

public class CachedUrlFactory {

    public static String getCachedUrl(Context context, String originalUrl, int[] dimens) {
        String cachedUrl;

        int w = dimens[0];
        int h = dimens[1];
        cachedUrl = context.getResources().getString(R.string.image_cache) + "?w=" + w + "&h=" + h + "&url=" + originalUrl.replace("http://", "").replace("https://", "");

        return cachedUrl;
    }

    public static String getCachedUrl(Context context, String originalUrl, String type) {
        return getCachedUrl(context, originalUrl, type, 1.f);
    }

    /**
     * This method computes all the required sizes for
     * a responsive image
     * @param context the current context to get display metrics
     * @param originalUrl the file url/path to get the image
     * @param type the type of img we are going to resize (blog item, module item, doc list etc)
     * @param widthMultiplicator the width multiplicator is used when the img should not apply to fill screen width
     * @return the image url with computed url and responsive args
     */
    public static String getCachedUrl(Context context, String originalUrl, String type, float widthMultiplicator) {

        if(originalUrl == null)
            return null;
        String cachedUrl;

        int[] dimens = getTypedDimensions(type, context, widthMultiplicator);
        int w = dimens[0];
        int h = dimens[1];
        cachedUrl = context.getResources().getString(R.string.image_cache) + "?w=" + w + "&h=" + h + "&url=" + originalUrl.replace("http://", "").replace("https://", "");

        return cachedUrl;
    }

    public static int[] getTypedDimensions(String type, Context context){
        return getTypedDimensions(type, context , 1.f);
    }

    public static int[] getTypedDimensions(String type, Context context, float widthMultiplicator) {
        int[] resolution = new int[5];
        float fullAbsWidth;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        fullAbsWidth = metrics.widthPixels;
        // The asset_left_margin is used to compute the padding from each side of the view
        int absLMargin = Math.round(context.getResources().getDimension(R.dimen.asset_left_margin));
        float ratio;
        int horizontalItems;

        if(type == null){
            type = "video"; // Default is the video
        }

        // Each asset type maps to a number of items per screen row
        // and an image aspect ratio (width / height)
        switch (type) {
            case "training_video":
            case "trainingvideo":
                ratio = 1.78f;
                horizontalItems = 2;
                break;
            case "video":
            case "presentation":
                ratio = 1.78f;
                horizontalItems = 2;
                break;
            case "audio":
            case "myship_asset":
            case "link":
            case "feed":
                ratio = 1.f;
                horizontalItems = 3;
                break;
            case "panel":
            case "survey":
                ratio = 1.12f;
                horizontalItems = 3;
                break;
            case "pdf":
            case "training_pdf":
            case "drip":
            case "trainingpdf":
                ratio = .77f;
                horizontalItems = 4;
                break;
            default:
                ratio = 1.f;
                horizontalItems = 4;
        }



        // Compute the divider: divide the full screen size in X parts
        int amount = Math.round(fullAbsWidth - horizontalItems * absLMargin);
        resolution[0] = Math.round(Math.round(amount / horizontalItems) * widthMultiplicator); // width
        resolution[1] = getRatioHeightFromWidth(ratio, resolution[0]); // height
        resolution[2] = Utils.getPixelMultiplicator(metrics);
        resolution[3] = resolution[0] / resolution[2]; // logical width
        resolution[4] = resolution[1] / resolution[2]; // logical height

        return resolution;
    }

    public static int getRatioWidthFromHeight(float ratio, int height){
        return Math.round(height * ratio);
    }

    public static int getRatioHeightFromWidth(float ratio, int width){
        return Math.round(width / ratio);
    }

}
