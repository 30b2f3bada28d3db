/*
 * Shows one catalog item, lets the user download it, and then opens or exports the stored file.
 * onCreate checks access and reads the selected item from ItemCatalog. It then builds the screen
 * in a fixed order: views and button actions, the native ad, the related-items list and a possible
 * subscription prompt. downloadedPath is shared state, set either by isDownloaded or by the
 * download callback, and read by openDownloadedFile. Static counters in AppPrefs, compared with
 * AdSettings thresholds, decide how often the native ad, the rate dialog and the subscription
 * screen appear.
 */
package com.dordevex.modsmcpe.screens;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dordevex.modsmcpe.AccessChecker;
import com.dordevex.modsmcpe.AdManager;
import com.dordevex.modsmcpe.AdSettings;
import com.dordevex.modsmcpe.AppPrefs;
import com.dordevex.modsmcpe.BillingManager;
import com.dordevex.modsmcpe.DownloadCallback;
import com.dordevex.modsmcpe.Downloader;
import com.dordevex.modsmcpe.EventTracker;
import com.dordevex.modsmcpe.FeatureFlags;
import com.dordevex.modsmcpe.FileChecker;
import com.dordevex.modsmcpe.ItemAdapter;
import com.dordevex.modsmcpe.ItemCatalog;
import com.dordevex.modsmcpe.ScreenshotAdapter;
import com.dordevex.modsmcpe.NativeAdManager;
import com.dordevex.modsmcpe.Navigator;
import com.dordevex.modsmcpe.RatingView;
import com.dordevex.modsmcpe.RewardCallback;
import com.dordevex.modsmcpe.StoragePaths;
import com.dordevex.modsmcpe.TextResolver;
import com.dordevex.modsmcpe.data.Item;
import com.dordevex.modsmcpe.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class ActivityDownload extends Activity {

    public View progressLayout;
    public TextView progressText;
    public Button downloadButton;
    public View openButton;

    public ImageView headerImage;
    public ImageView progressImage;

    public Item item;
    /**
     * Stays null until isDownloaded finds an existing file or a download succeeds;
     * openDownloadedFile refuses to act while it is null or empty.
     */
    public String downloadedPath;

    public TextView titleText;
    public TextView descriptionText;
    public TextView categoryText;
    public TextView downloadsText;
    public TextView lovesText;

    public View doneView;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public RecyclerView.LayoutManager layoutManager;

    public NativeAdManager nativeAd;
    public View backButton;
    public ViewGroup dialogContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failing the access check finishes before setContentView, so no layout is inflated and
        // none of the view setup below runs.
        if (!AccessChecker.checkAccess(this)) {
            finish();
            return;
        }
        Navigator.setScreenMode(this, 1);
        // The item comes from a static field in ItemCatalog rather than from the Intent; with no
        // selection the screen closes and shows an error instead of building views for a null
        // item.
        Item selectedItem = ItemCatalog.selectedItem;
        if (selectedItem == null) {
            finish();
            Navigator.showError(TextResolver.resolve("", ""));
            return;
        }
        this.item = selectedItem;
        // Must come before initViews, because findViewById finds nothing until the layout is set.
        setContentView(R.layout.activity_download);
        // initViews assigns recyclerView and the other view fields, so it has to run before
        // setupRecyclerView and the other calls that use them.
        initViews();
        showNativeAd();
        setupRecyclerView();
        maybeShowSubscription();
        AppPrefs.recordVisit(this);
    }

    @Override
    public void onDestroy() {
        // nativeAd is only assigned on the mode-0 path of showNativeAd, so it can still be null
        // here.
        AdManager.destroyNativeAd(nativeAd);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void setProgressText(int percent){
        // The int is concatenated with the resolved text, giving for example "45" followed by that
        // text.
        Navigator.setText(progressText,percent + TextResolver.resolve("", ""));
    }
    public final void initViews() {
        progressImage = findViewById(R.id.progress_image);
        progressLayout = findViewById(R.id.progress_layout);
        progressText = findViewById(R.id.progress_text);
        headerImage = findViewById(R.id.header_image);
        downloadButton = findViewById(R.id.download_button);
        openButton = findViewById(R.id.open_button);
        descriptionText = findViewById(R.id.description_text);
        titleText = findViewById(R.id.title_text);
        backButton = findViewById(R.id.back_button);
        dialogContainer = findViewById(R.id.dialog_container);
        doneView = findViewById(R.id.done_view);
        recyclerView = findViewById(R.id.recycler_view);
        // browseButton is declared further down the class, which Java allows for fields.
        browseButton = findViewById(R.id.browse_button);
        setupDescription();
        browseButton.setOnClickListener(v -> {
            // The category is stored in a static field before navigating, so it is in place when
            // ActivityBrowse starts.
            ItemCatalog.pendingCategory = AppPrefs.getCategoryForType(item.type);
            Navigator.navigate(ActivityDownload.this, ActivityBrowse.class);
        });
        doneView.setOnClickListener(v -> {
            Navigator.showSubscriptionScreen(ActivityDownload.this);
        });
        // Premium users get the download button without its compound drawables.
        if(BillingManager.getInstance(this).isPremium)
        {
            downloadButton.setCompoundDrawables(null,null,null,null);
        }
        // Both listener methods return false, so Glide still sets the image or handles the error
        // itself; a successful load only clears the header's background colour.
        Glide.with(headerImage).load(item.GetUrlScreenshot()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                headerImage.setBackgroundColor(Color.TRANSPARENT);
                return false;
            }
        }).transition(DrawableTransitionOptions.withCrossFade()).into(headerImage);

        backButton.setOnClickListener(v -> onBackPressed());
        descriptionText.setOnClickListener(v -> {
            Navigator.navigate(ActivityDownload.this, ActivityReadMore.class);
        });
        // Runs last because it needs the buttons, progress views and title that were found above.
        setupActions();
    }
    public final void setupDescription()
    {
        Navigator.setText(descriptionText,item.textDescription);
        // When the dummy info is disabled, its layout is hidden and downloadsText, lovesText and
        // categoryText stay null.
        if (!AdSettings.getSettings().is_enable_download_dummy_information) {
            findViewById(R.id.dummy_info_layout).setVisibility(View.GONE);
            return;
        }
        downloadsText = findViewById(R.id.downloads_text);
        lovesText = findViewById(R.id.loves_text);
        categoryText = findViewById(R.id.category_text);
        Navigator.setText(downloadsText, item.GetDownloads());
        Navigator.setText(lovesText, item.GetLoves());
        Navigator.setText(categoryText, AppPrefs.getTypeLabel(item.type));
    }
    public final void maybeShowRateDialog() {
        // Once the user has rated or dismissed, the counter is never touched again.
        if (AppPrefs.isRateDismissed(this)) return;
        // Each successful download adds one. With times_show_rate 3, the counter goes 1, 2, 3, and
        // at 3 it resets to 0 and the dialog appears.
        AppPrefs.setRateCounter(this, AppPrefs.getRateCounter(this) + 1);
        if (AppPrefs.getRateCounter(this) >= AdSettings.getSettings().times_show_rate) {
            AppPrefs.setRateCounter(this, 0);
            RatingView ratingView = new RatingView(this, new RatingView.RatingListener() {
                @Override
                public void onRate() {
                    // Only a rating stops future prompts; onDismiss does nothing, so the counter
                    // keeps cycling and the dialog returns.
                    AppPrefs.markRateDone(ActivityDownload.this);
                }

                @Override
                public void onDismiss() {
                }
            });
            // Index 0 puts the rating view first among the container's children.
            dialogContainer.addView(ratingView, 0);
        }
    }
    public final void hideHeaderImage() {
        // When the setting is on, the header image stays visible.
        if (AdSettings.getSettings().isDisableDownloadMinimizeImage) return;
        headerImage.setVisibility(View.GONE);
    }
    /**
     * percent is expected in 0..100 and scaled by 100 for the drawable level: 45 becomes level
     * 4500.
     */
    public final void setProgress(ImageView progressImage, int percent) {
        // The background drawable's level tracks the progress (0..10000)
        progressImage.getBackground().setLevel(percent * 100);
        setProgressText(percent);
    }
    public final void showNativeAd() {
        ViewGroup nativeContainer = findViewById(R.id.native_container);
        if (AdSettings.getSettings().is_disable_download_native) {
            nativeContainer.setVisibility(View.GONE);
            return;
        }
        // The static counter is pre-incremented on every visit. With an interval of 3, visits one
        // and two hide the container, and visit three shows the ad and resets the counter to 0. An
        // interval of 1 or less shows the ad every time.
        if (++AppPrefs.nativeShowCount >= AdSettings.getSettings().interval_show_native_download) {
            AppPrefs.nativeShowCount = 0;
            int nativeMode = AdSettings.getSettings().screen_download_native_type;
            // Mode 0 shows an ad already held by AdManager, passing the container through a
            // WeakReference. Any other mode lets AdManager fill the container directly.
            if (nativeMode == 0) {
                nativeAd = AdManager.getNativeAd(TextResolver.resolve("", ""));
                if (nativeAd != null) {
                    nativeAd.showAd(new WeakReference<>(nativeContainer));
                }
            } else {
                AdManager.showNativeAd(this, nativeContainer);
            }
        } else {
            nativeContainer.setVisibility(View.GONE);
        }
    }
    public final void startDownload() {
        // Any exception during setup, including before the download is queued, is shown to the
        // user as a stack trace.
        try {
            hideHeaderImage();
            // The button is swapped for the progress layout at 0% before the request starts, so
            // the user cannot start a second download.
            downloadButton.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            setProgress(progressImage, 0);
            EventTracker.logEvent(this, TextResolver.resolve("", ""));
            String url = getDownloadUrl();
            String dir = getDownloadPath(this);
            // Built the same way as the path that isDownloaded checks, so a finished file is found
            // again on the next visit.
            String filename = item.urlDownload + getFileSuffix();
            downloadCallback = new DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String filePath) {
                    // Records where the file landed, replaces the progress layout with the open
                    // button, and counts one download toward the rate dialog.
                    downloadedPath = filePath;
                    progressLayout.setVisibility(View.INVISIBLE);
                    openButton.setVisibility(View.VISIBLE);
                    maybeShowRateDialog();
                }

                @Override
                public void OnFail() {
                    // On failure the progress is hidden and the download button comes back with a
                    // new label, so the user can start again.
                    progressLayout.setVisibility(View.INVISIBLE);
                    downloadButton.setVisibility(View.VISIBLE);
                    downloadButton.setText(TextResolver.resolve("", ""));
                }

                @Override
                public void onProgress(long percent) {
                    // Downloader reports a long; it is narrowed to int for the drawable level and
                    // the text.
                    setProgress(progressImage, (int) percent);
                }
            };
            // The Downloader singleton receives the URL, the folder, the file name and the
            // callback stored in the field above.
            Downloader.getInstance(this).download(url, dir, filename, downloadCallback);
        } catch (Exception e) {
            Navigator.showError(Log.getStackTraceString(e));
        }
    }
    public DownloadCallback downloadCallback;
    public View browseButton;

    // Maps the item's extension to the suffix of the stored file
    public final String getFileSuffix() {
        // Compares the item's extension with three resolved values and returns the mapped suffix
        // for the first match; any other extension is used unchanged. extension must be non-null,
        // or equals throws.
        String extension = item.extension;
        if (extension.equals(TextResolver.resolve("", ""))) {
            return TextResolver.resolve("", "");
        } else if (extension.equals(TextResolver.resolve("", ""))) {
            return TextResolver.resolve("", "");
        } else if (extension.equals(TextResolver.resolve("", ""))) {
            return TextResolver.resolve("", "");
        }
        return extension;
    }

    public final void setupActions() {
        // All three controls start hidden, and exactly one of download or open is shown again
        // below.
        downloadButton.setVisibility(View.INVISIBLE);
        openButton.setVisibility(View.INVISIBLE);
        progressLayout.setVisibility(View.INVISIBLE);
        setProgress(progressImage, 0);
        // For one particular suffix, the title is replaced with resolved text and the description
        // is hidden.
        if (getFileSuffix().equals(TextResolver.resolve("", ""))) {
            Navigator.setText(titleText,TextResolver.resolve("", ""));
            descriptionText.setVisibility(View.INVISIBLE);
        } else {
            Navigator.setText(titleText,item.textTitle);
        }
        // isDownloaded also sets downloadedPath, so the open button works without downloading
        // again.
        if (isDownloaded()) {
            openButton.setVisibility(View.VISIBLE);
            hideHeaderImage();
        } else {
            downloadButton.setVisibility(View.VISIBLE);
        }
        downloadButton.setOnClickListener(v -> {
            // Premium users, or builds with ads disabled, download at once. Otherwise the download
            // starts only if the interstitial reports a reward, and an unrewarded result does
            // nothing.
            if (FeatureFlags.adsDisabled || BillingManager.getInstance(ActivityDownload.this).isPremium) {
                startDownload();
            } else {
                AdManager.showInterstitialAd(ActivityDownload.this, new RewardCallback() {
                    @Override
                    public void onResult(boolean rewarded) {
                        if (rewarded) {
                            // Posted to the UI thread so that the view changes inside
                            // startDownload happen there, whichever thread delivers the ad result.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startDownload();
                                }
                            });
                        }
                    }
                });
            }
        });
        openButton.setOnClickListener(v -> openDownloadedFile());
    }

    public final void setupRecyclerView() {
        List<Item> listItems = ItemCatalog.getItemsByType(item.type);
        // Type 2 items show as a one-column list with ScreenshotAdapter; every other type shows as
        // a two-column grid of items of the same type.
        if (item.type == 2) {
            adapter = new ScreenshotAdapter(this, listItems);
            layoutManager = new LinearLayoutManager(this);
        } else {
            adapter = new ItemAdapter(this, listItems, 2);
            layoutManager = new GridLayoutManager(this, 2);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void maybeShowSubscription() {
        // Premium users return before the counter is advanced, so their visits never count.
        if (BillingManager.getInstance(ActivityDownload.this).isPremium) return;
        // With times_show_subscription 2, the first visit raises the counter to 1 with no screen;
        // the second reaches 2, resets it to 0 and opens the subscription screen.
        boolean showSub = ++AppPrefs.subscriptionShowCount >= AdSettings.getSettings().times_show_subscription;
        if (showSub) {
            AppPrefs.subscriptionShowCount = 0;
            Navigator.showSubscriptionScreen(ActivityDownload.this);
        }
    }

    public String getDownloadPath(@NonNull Context context) {
        if (item.extension.equals(TextResolver.resolve("", ""))) {
            // One extension is stored under StoragePaths.alternateFolder, and everything else
            // under defaultFolder, both inside the app's external files directory.
            return getExternalFilesDir(null) + TextResolver.resolve("", "") + StoragePaths.alternateFolder;
        }
        return getExternalFilesDir(null) + TextResolver.resolve("", "") + StoragePaths.defaultFolder;
    }

    public final void openDownloadedFile() {
        // Reached only when neither a finished download nor isDownloaded has set the path.
        if (downloadedPath == null || downloadedPath.isEmpty()) {
            Navigator.showError(TextResolver.resolve("", ""));
            return;
        }
        // One extension is opened directly, with urlDownload passed as its name; all others are
        // exported.
        if (item.extension.equals(TextResolver.resolve("", ""))) {
            AppPrefs.openFile(this, downloadedPath, item.urlDownload);
        } else {
            AppPrefs.exportFile(this, downloadedPath);
        }
    }

    public final boolean isDownloaded() {
        // Same folder, name and suffix as startDownload, so an earlier download is recognised on
        // this visit.
        String full = getDownloadPath(this) + item.urlDownload + getFileSuffix();
        if (new FileChecker(this).exists(full)) {
            downloadedPath = full;
            return true;
        }
        return false;
    }

    public final String getDownloadUrl() {
        String extension = item.extension;
        // Each of the five extensions maps to its own base URL, with urlDownload and a resolved
        // ending appended.
        if (extension.equals(TextResolver.resolve("", ""))) {
            return StoragePaths.getPrimaryBaseUrl() + item.urlDownload + TextResolver.resolve("", "");
        } else if (extension.equals(TextResolver.resolve("", ""))) {
            return StoragePaths.getAlternateBaseUrl() + item.urlDownload + TextResolver.resolve("", "");
        } else if (extension.equals(TextResolver.resolve("", ""))) {
            return StoragePaths.getSecondaryBaseUrl() + item.urlDownload + TextResolver.resolve("", "");
        } else if (extension.equals(TextResolver.resolve("", ""))) {
            return StoragePaths.getTertiaryBaseUrl() + item.urlDownload + TextResolver.resolve("", "");
        } else if (extension.equals(TextResolver.resolve("", ""))) {
            return StoragePaths.getQuaternaryBaseUrl() + item.urlDownload + TextResolver.resolve("", "");
        }
        // An unmatched extension yields an empty URL, which startDownload still passes to the
        // Downloader.
        return "";
    }
}
