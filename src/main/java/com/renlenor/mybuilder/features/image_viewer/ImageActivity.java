/*
 * Displays one image full screen from intent extras and downloads a separate link into public
 * external storage through the system DownloadManager. onCreate reads the extras and registers a
 * completion receiver. onResume picks a loader: Glide when the GIF flag is set, Picasso for
 * absolute paths or http(s) links. The toolbar download action checks the write permission before
 * calling startDownload; if the permission has to be requested, onRequestPermissionsResult resumes
 * with the same stored path. The receiver registered in onCreate is unregistered in onDestroy, so
 * the two calls must stay paired.
 */
package com.renlenor.mybuilder.features.image_viewer;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows a single image full screen and lets the user download it
 */
public class ImageActivity extends BaseActivity {

    /**
     * Intent extra key for the link the download action saves, which can differ from the displayed
     * image path.
     */
    public static final String DOWNLOAD_PATH = "path_to_download";
    /**
     * Request code that onRequestPermissionsResult matches to resume a pending download once the
     * write permission is granted.
     */
    public static final int REQUEST_WRITE_PERM = 123;

    @BindView(R.id.image_viewer)
    ImageView mImageView;

    @BindView(com.renlenor.teamneolife.R.id.progress)
    ProgressBar mLoader;

    @BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_divider)
    View vToolbarDivider;

    /**
     * Source shown by requestImage: a leading "/" is treated as a local file and an "http" prefix
     * as a remote link.
     */
    private String mImagePath;
    private String mDownloadPath;
    /**
     * When true, requestImage always uses Glide, whatever the path looks like.
     */
    private boolean mIsGif;
    /**
     * Only changes the toolbar title, from images to samples.
     */
    private boolean mIsSample;

    /**
     * Obtained in onCreate and shared by two callers: startDownload uses it to enqueue and the
     * receiver uses it to query status.
     */
    private DownloadManager mDownloadManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_imageviewer);
        ButterKnife.bind(this);

        // Extras must be read before initToolbar, because the toolbar title depends on mIsSample.
        Intent intent = getIntent();
        mImagePath = intent.getStringExtra("image_path");
        mDownloadPath = intent.getStringExtra(DOWNLOAD_PATH);
        mIsGif = intent.getBooleanExtra("is_gif", false);
        mIsSample = intent.getBooleanExtra("sample_extra", false);

        initToolbar();

        mDownloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        // Receives every download-complete broadcast; the receiver looks each one up by id. The
        // matching unregisterReceiver call is in onDestroy.
        this.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        mLoader.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()),
                PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Looks up the finished download by the id carried in the broadcast. Only a successful status
     * shows a toast, made of the translated completion text plus the download title; failed
     * downloads are silent.
     */
    private BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            Bundle extras = intent.getExtras();
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
            Cursor c = mDownloadManager.query(q);

            // An id unknown to the manager gives an empty cursor, so moveToFirst returns false and
            // nothing is shown, but the cursor is still closed below.
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    String title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                    Toast.makeText(ImageActivity.this, LocalizationManager.translate(getString(R.string
                            .downloading_complete)) +
                            " " + title, Toast.LENGTH_SHORT).show();
                }
            }
            c.close();
        }
    };

    /**
     * Only http or https links are queued; any other value shows the translated error toast. The
     * file name comes from URLUtil.guessFileName, so a link ending in "/photos/beach.jpg" saves as
     * "beach.jpg" in an app_name folder of the public pictures folder.
     */
    public void startDownload(String realPath) {
        if (URLUtil.isHttpsUrl(realPath) || URLUtil.isHttpUrl(realPath)) {
            Toast.makeText(this, LocalizationManager.translate(getString(R.string.downloading)), Toast.LENGTH_SHORT).show();
            Uri downloadUri = Uri.parse(realPath);
            String title = URLUtil.guessFileName(realPath, null, MimeTypeMap.getFileExtensionFromUrl(realPath));

            // Creates that app-named folder before queuing; it is the same folder passed to
            // setDestinationInExternalPublicDir below. The mkdirs result is not checked.
            File direct =
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + "/" + getString(R.string.app_name) + "/");

            if (!direct.exists()) {
                direct.mkdirs();
            }

            DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadUri);
            // Allowed over Wi-Fi or mobile data but not while roaming. The guessed title is used
            // as the description and the notification title, and is what the completion toast
            // shows. Media scanning lets the saved file appear to other apps.
            downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, getString(R
                            .string.app_name) + "/" + title)
                    .setDescription(title)
                    .setTitle(title)
                    .allowScanningByMediaScanner();

            // Keeps the system notification visible while the download runs and after it finishes.
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // The returned id is not kept, because the receiver reads the id from the completion
            // broadcast instead.
            mDownloadManager.enqueue(downloadRequest);
        } else {
            Toast.makeText(this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_PERM: {
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial and nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload(mDownloadPath);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the image is requested again each time the activity returns to
        // the foreground.
        requestImage();
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_activity, menu);
        MenuItem downloadIcon = menu.findItem(R.id.action_download);
        downloadIcon.setTitle(LocalizationManager.translate(getString(R.string.download)));
        downloadIcon.getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode
                .SRC_ATOP);
        return true;
    }

    private void requestImage() {
        if (mIsGif) {
            RequestOptions options = new RequestOptions()
                    .centerInside()
                    .placeholder(R.drawable.no_340_340)
                    .error(R.drawable.no_340_340)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            // A path containing ".gif" is handed to Glide as a string; anything else is wrapped as
            // a file Uri.
            if (mImagePath.contains(".gif")) {
                Glide.with(this)
                        .load(mImagePath)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mImageView);
            } else {
                File imgFile = new File(mImagePath);
                Uri uri = Uri.fromFile(imgFile);

                Glide.with(this)
                        .load(uri)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mImageView);
            }
            // Hides the spinner as soon as the Glide request is issued, not when it finishes; the
            // placeholder drawable covers the wait.
            mLoader.setVisibility(View.GONE);


        } else if (mImagePath != null && mImagePath.startsWith("/")) {
            // Absolute path: loaded as a file Uri and scaled to fit within 1800x1800, keeping the
            // aspect ratio through centerInside.
            File imgFile = new File(mImagePath);
            Uri uri = Uri.fromFile(imgFile);

            Picasso.get().load(uri)
                    .resize(1800, 1800)
                    .centerInside()
                    .into(mImageView, new com.squareup.picasso.Callback() {
                        // Success and error both reveal the view and hide the spinner, so the
                        // spinner never stays up after Picasso answers.
                        @Override
                        public void onSuccess() {
                            mImageView.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageView.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                        }
                    });

        } else if (mImagePath != null && mImagePath.startsWith("http")) {
            // The "http" prefix test matches both http and https links.
            Picasso.get().load(mImagePath)
                    .resize(1800, 1800)
                    .centerInside()
                    .into(mImageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            mImageView.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageView.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                        }
                    });
        } else {
            Log.e("ImageViewerFragment", "Can't display image at " + mImagePath);
        }
    }

    /**
     * Needs mIsSample to be set already. Each theme color string goes through Color.parseColor,
     * which throws IllegalArgumentException on an unrecognised format.
     */
    private void initToolbar() {
        vToolbarDivider.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        mToolbar.setTitle(LocalizationManager.translate(getString(mIsSample ? R.string.samples : R.string.images)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.M_TITLE_TEXT()));
        setSupportActionBar(mToolbar);

        // The navigation icon is null when no up arrow is set, hence the check before tinting.
        if (mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // App icon in action bar clicked; go back
            onBackPressed();
            // The slide-out transition is applied after the back step it follows.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            return true;
        } else if (itemId == R.id.action_download) {
            // Runtime permission checks apply only from API 23; below that the download starts
            // directly. Without the permission, the download continues in
            // onRequestPermissionsResult after the user answers.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE_PERM);
                } else {
                    startDownload(mDownloadPath);
                }
            } else {
                startDownload(mDownloadPath);
            }

            // Reports the item as handled even while the download waits on the permission dialog.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(onComplete);
    }
}
