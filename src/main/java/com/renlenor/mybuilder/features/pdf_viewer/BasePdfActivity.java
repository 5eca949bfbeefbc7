/*
 * Shows a PDF for the asset passed in the launching intent. If a local copy is recorded it is
 * used; otherwise the file is downloaded first. onCreate binds the views and picks the source. A
 * download is written to disk on an IO thread, and the stored item is then re-read on the main
 * thread to get the saved path. showExternalPdf loads the file into the PDF view, which calls back
 * loadComplete and onPageChanged to show and update the page counter. The CompositeDisposable
 * created in onCreate holds the download so that onDestroy can cancel it.
 */
package com.renlenor.mybuilder.features.pdf_viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.features.asset_detail.presenters.AssetDetailFragmentPresenter;
import com.renlenor.mybuilder.features.samples.data.Sample;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class BasePdfActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {
    @BindView(R.id.pdf_view)
    PDFView mPdfView;
    @BindView(R.id.pdf_pages)
    TextView mPagesTextView;
    @BindView(R.id.pdf_loading)
    View mLoading;
    /**
     * Holds the download subscription; it is created in onCreate before anything is added and
     * disposed in onDestroy.
     */
    private CompositeDisposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disposable = new CompositeDisposable();

        {
            setContentView(R.layout.fragment_pdfviewer);
            ButterKnife.bind(this);

            // The activity expects an AssetGeneric parcelable under this key, and its downloaded
            // path and URL decide which branch runs below.
            AssetGeneric asset = getIntent().getParcelableExtra("extra_asset_generic");

            String localPath = asset.getDownloadedPath();
            String url = asset.getUrl();

            // The file is fetched only when there is no local copy but a URL exists; a local path
            // wins even if a URL is also present.
            if (localPath == null && url != null) {
                // The network call and the disk write run on the IO scheduler, and results arrive
                // on the main thread so views can be touched; the boolean from
                // writeResponseBodyToDisk is passed on as the item the observer receives.
                disposable.add(
                        App.getApiManager().getApiService().downloadFile(url)
                                .subscribeOn(Schedulers.io())
                                .switchMap(body -> Observable.just(AssetDetailFragmentPresenter.writeResponseBodyToDisk(App.getInstance(), body, asset)))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean success) {
                                        // True means the body was written to disk; the stored item
                                        // is fetched again by key so its downloaded path can be
                                        // read.
                                        if (success) {
                                            // Reload the stored item to pick up the path written by the download
                                            AssetGeneric myAsset;
                                            // The asset type picks which stored class is looked up
                                            // by key, and any other type falls back to Asset.
                                            if("myship_asset".equalsIgnoreCase(asset.getType()))
                                                myAsset = new AssetGeneric(App.getDataManager().getItem(Sample.class, "key", asset.getKey()));
                                            else
                                                myAsset = new AssetGeneric(App.getDataManager().getItem(Asset.class, "key", asset.getKey()));

                                            String localFilePath = myAsset.getDownloadedPath();
                                            showExternalPdf(localFilePath);
                                        } else {
                                            // When the write reports failure, the spinner is
                                            // hidden and a translated error toast is shown.
                                            mLoading.setVisibility(View.GONE);
                                            Toast.makeText(BasePdfActivity.this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        mLoading.setVisibility(View.GONE);
                                        Toast.makeText(BasePdfActivity.this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));

                // Returns early so the local-path check below does not run while the download is
                // pending; the observer later shows either the PDF or the error.
                return;
            }

            // Reached only when no download was started: either a local path exists, or neither
            // path nor URL was given and the error toast is shown.
            if (localPath != null) {
                showExternalPdf(localPath);
            } else {
                Toast.makeText(this, LocalizationManager.translate(getString(R.string.error)), Toast.LENGTH_SHORT).show();
            }


        }
    }

    @Override
    public void loadComplete(int nbPages) {
        // The page counter stays hidden until the PDF view reports that the document has loaded;
        // nbPages is not used here.
        mPagesTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The viewer's page index is zero-based, so page 0 of 12 displays as 1/12.
        int pageNumber = page + 1;
        String itemsCount = pageNumber + "/" + pageCount;
        mPagesTextView.setText(itemsCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a download still in flight so its observer does not touch the views of a
        // destroyed activity.
        disposable.dispose();
    }


    //*********HELPERS*********
    private void showExternalPdf(String filePath) {
        // The loading view is hidden before any check, so it is cleared on every return path,
        // including a null path or a missing file.
        mLoading.setVisibility(View.GONE);
        Intent tIntent = new Intent();
        tIntent.setAction(Intent.ACTION_VIEW);

        if (filePath == null)
            return;

        File tFile = new File(filePath);

        // If the recorded path points to a file that does not exist on disk, the method returns
        // without loading anything.
        if (!tFile.exists())
            return;

        try {
            // Registers this activity as the page-change and load listener before load() so the
            // counter callbacks fire for this document; exceptions are only logged.
            mPdfView.fromFile(tFile)
                    .onPageChange(this)
                    .onLoad(this)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
