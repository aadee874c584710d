/*
 * Turns a selected media list into a prepared list for the view. processSelection copies the
 * selection and hands remote items missing from MediaLookup to a GalleryFileChain download, whose
 * success may call processSelection again. Otherwise it sends video items to the registered
 * parser, and after a 300 ms delay on an io thread prepareMedia copies local files or reuses
 * cached ones. Parse callbacks and onMediaPrepared both end in dispatchResult, which does nothing
 * while parseFinished or retrying is set, so the result goes out from a call made once both are
 * clear. processedCount is shared across threads under the controller's lock.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.mobile.component.oss.util.FileUtils;
import com.selvanex.mobile.component.utils.mvp.BaseController;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.gallery.model.MediaModel;
import com.selvanex.teldedex.editor.videotrim.ui.LoadingDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ImportMediaController extends BaseController<ImportView> {

    public LoadingDialog loadingDialog;
    public ImportProgressDialog importDialog;
    public FullScreenProgressDialog parsingDialog;
    /**
     * List finally given to the view. processSelection replaces it with a new list of the working
     * copies, and onParseSuccess swaps parsed items into it.
     */
    public ArrayList<MediaModel> mediaList = new ArrayList<>();
    /**
     * Working copies of the current selection; finished downloads are merged into it by raw path,
     * and detachView removes its downloaded files.
     */
    public ArrayList<MediaModel> selectedList = new ArrayList<>();
    /**
     * Pending timed dismissal of the import dialog; a new one disposes and replaces the old.
     */
    public Disposable timerDisposable;
    /**
     * Pending delayed load; disposed before a new one starts and on detach.
     */
    public Disposable pendingDisposable;
    /**
     * Items handled so far, counted by prepareMedia on an io thread and by onParseSuccess. Every
     * change happens under the controller's lock, and processSelection resets it for each
     * selection.
     */
    public int processedCount = 0;
    /**
     * onParseStart sets it and the success, cancel and failure callbacks clear it; dispatchResult
     * waits while it is true.
     */
    public boolean parseFinished = false;
    /**
     * Set by processSelection; while true, dispatchResult also returns early; onMediaPrepared
     * clears it.
     */
    public boolean retrying = false;

    public final MediaCallback mediaCallback = new MediaCallback() {};

    /**
     * Receives the parser's reports for the video items sent by processSelection.
     */
    public ParseListener parseCallback = new ParseListener() {
        @Override
        public void onParseSuccess(List<MediaModel> list) {
            // Cleared first so that the dispatchResult calls below are not held back by this flag.
            parseFinished = false;
            // With nothing parsed, mediaList goes to the view unchanged, provided retrying is also
            // clear.
            if (list == null || list.isEmpty()) {
                dispatchResult();
                return;
            }
            MediaLookup.putAll(list);
            // Each parsed item replaces the first mediaList entry whose file path equals its raw
            // path. A parsed item with raw path x.mp4 replaces the entry at x.mp4, and one
            // matching no entry is dropped.
            for (MediaModel parsedItem : list) {
                for (int i = 0; i < mediaList.size(); i++) {
                    String id = mediaList.get(i).getFilePath();
                    if (TextUtils.equals(id, parsedItem.getRawFilepath())) {
                        mediaList.set(i, parsedItem);
                        break;
                    }
                }
            }
            // Locked because prepareMedia may be incrementing the same counter on an io thread.
            synchronized (ImportMediaController.this) {
                processedCount = processedCount + list.size();
                updateParsingProgress();
            }
            dispatchResult();
        }

        @Override
        public void onParseProgress(int progress) {
            // Progress is ignored unless the parsing dialog is on screen.
            if (parsingDialog != null && parsingDialog.isShowing()) {
                AppLog.log("VideoFileParser : 2 progress = " + progress);
                parsingDialog.setProgress(progress);
            }
        }

        @Override
        public void onParseCanceled(List<MediaModel> list) {
            // Clears the flag without dispatching, so a later onMediaPrepared can still deliver
            // the result.
            parseFinished = false;
        }

        @Override
        public void onParseFailed(List<MediaModel> list, String msg) {
            // A failure still delivers mediaList as it stands, subject to the retrying flag.
            parseFinished = false;
            dispatchResult();
        }

        @Override
        public void onParseStart() {
            parseFinished = true;
        }
    };

    public CompletionCallback completionCallback = new CompletionCallback() {
        @Override
        public void onComplete(boolean ready) {}
    };

    public ImportMediaController(ImportView view) {
        super(view);
        // MediaLookup is set up with the view's context before any lookup in this controller runs.
        MediaLookup.init(view.getContext());
    }

    /**
     * Disposes any earlier pending load so only the latest list is prepared. After 300 ms,
     * prepareMedia runs on an io thread and then onMediaPrepared on the main thread.
     */
    public final void startDelayedLoad(final ArrayList<MediaModel> mediaList) {
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
        pendingDisposable = Single.just(true).subscribeOn(Schedulers.io()).delay(300L, TimeUnit.MILLISECONDS).observeOn(Schedulers.io()).flatMap(ready -> prepareMedia(mediaList, ready)).observeOn(AndroidSchedulers.mainThread()).subscribe(ready -> onMediaPrepared(ready));
    }

    public void fetchMediaInfo(final List<MediaModel> list) {
        // Stops silently with no view, a null or empty list, or no config with a media path; then
        // no dialog appears and no result is dispatched.
        if (getMvpView() == null || list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        GalleryConfig gallerySetting = AppManager.getInstance().getConfig();
        if (gallerySetting == null || TextUtils.isEmpty(gallerySetting.getMediaPath())) {
            return;
        }
        // The dialog's start gets the number of items to download.
        showImportProgress(list.size());
        GalleryFileChain.INSTANCE.startDownload(list,
            new DownloadListener() {
                @Override
                public void onDownloadSuccess(List<? extends MediaModel> completedList) {
                    // Both outcomes close the import dialog after a 300 ms delay.
                    scheduleRefresh();
                    // Each finished item overwrites the selectedList entry with the same raw path,
                    // but only once its file path is no longer remote.
                    for (MediaModel completedItem : completedList) {
                        int idx = indexOfRawMedia(completedItem);
                        if (idx != -1 && !DurationFormatter.isRemoteFile(completedItem.getFilePath())) {
                            selectedList.get(idx).coverItem(completedItem);
                        }
                    }
                    // processSelection then runs again on the updated list and checks it once more
                    // for unresolved items. An unsupported item stops it, with a toast.
                    if (validateSelection()) {
                        processSelection(selectedList);
                    }
                }

                @Override
                public void onDownloadFailed() {
                    scheduleRefresh();
                }
            }, progress -> setImportProgress(progress));
    }


    /**
     * Linear search by raw path, returning the first match or -1; the argument's raw path must not
     * be null.
     */
    public final int indexOfRawMedia(MediaModel mediaModel) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (mediaModel.getRawFilepath().equals(selectedList.get(i).getRawFilepath()))
                return i;
        }
        return -1;
    }

    public void processSelection(ArrayList<MediaModel> list) {
        // Works on the copies returned by each item's copy(), so the changes below do not reach
        // the caller's list.
        ArrayList<MediaModel> deepCopies = new ArrayList<>();
        for (MediaModel original : list) {
            MediaModel copy = original.copy();
            deepCopies.add(copy);
        }
        selectedList = deepCopies;
        ArrayList<MediaModel> unresolved = collectUnresolved(deepCopies);
        // Unresolved remote items are downloaded first; the download success handler calls back
        // into this method.
        if (unresolved != null && !unresolved.isEmpty()) {
            fetchMediaInfo(unresolved);
            return;
        }
        // mediaList becomes a separate list holding the same copy objects as selectedList.
        ArrayList<MediaModel> copy = new ArrayList<>(deepCopies);
        mediaList = copy;
        synchronized (this) {
            processedCount = 0;
        }
        GalleryCallback parser = AppManager.getInstance().getCallback();
        // Without a registered parser nothing further happens and no result is dispatched.
        if (parser == null) {
            return;
        }
        // Only items whose path ImageUtils.isVideoFile accepts are sent to the parser.
        List<MediaModel> videoItems = new ArrayList<>();
        for (MediaModel item : copy) {
            if (ImageUtils.isVideoFile(item.getFilePath())) {
                videoItems.add(item);
            }
        }
        // Set before parsing starts, as a parser may report its result before the delayed load.
        retrying = true;
        tryShowLoadingDialog();
        if (!videoItems.isEmpty()) {
            // When the export completes, ready swaps the loading dialog for the parsing dialog;
            // otherwise the loading dialog stays. The delayed load starts in both cases.
            parser.onExport(videoItems, new CompletionCallback() {
                @Override
                public void onComplete(boolean ready) {
                    if (ready) {
                        dismissLoadingDialog();
                        showParsingDialog();
                    } else {
                        tryShowLoadingDialog();
                    }
                    startDelayedLoad(copy);
                }
            }, parseCallback);
        } else {
            tryShowLoadingDialog();
            startDelayedLoad(copy);
        }
    }

    /**
     * Remote items found in MediaLookup are rewritten in place to the cached raw and file paths,
     * using the video lookup for video paths and the plain one otherwise. Items not found are
     * returned; local and empty paths are skipped. Never returns null.
     */
    public ArrayList<MediaModel> collectUnresolved(List<MediaModel> list) {
        ArrayList<MediaModel> mediaModels = new ArrayList<>();
        for (MediaModel mediaModel : list) {
            if (!TextUtils.isEmpty(mediaModel.getFilePath()) && DurationFormatter.isRemoteFile(mediaModel.getFilePath())) {
                MediaModel cachedMediaModel;
                if (ImageUtils.isVideoFile(mediaModel.getFilePath())) {
                    cachedMediaModel = MediaLookup.findVideoByPath(mediaModel.getFilePath());
                } else {
                    cachedMediaModel = MediaLookup.findByPath(mediaModel.getFilePath());
                }
                if (cachedMediaModel == null) {
                    mediaModels.add(mediaModel);
                } else {
                    mediaModel.setRawFilepath(cachedMediaModel.getRawFilepath());
                    mediaModel.setFilePath(cachedMediaModel.getFilePath());
                }
            }
        }
        return mediaModels;
    }

    /**
     * Runs on the main thread at the end of the delayed load. Clearing retrying lets the dispatch
     * go ahead unless parseFinished is still set.
     */
    public final void onMediaPrepared(Boolean ready) throws Exception {
        retrying = false;
        dispatchResult();
    }

    public final SingleSource<Boolean> prepareMedia(ArrayList<MediaModel> list, Boolean ready) throws Exception {
        GalleryConfig config = AppManager.getInstance().getConfig();
        // Compression is off when there is no config.
        boolean shouldCompress = config != null && config.isCompressEnabled();
        for (MediaModel mediaItem : list) {
            if (isCopyNeeded(mediaItem)) {
                String originalPath = mediaItem.getFilePath();
                MediaModel cachedMedia = MediaLookup.findByPath(originalPath);
                // A path already cached is reused. Otherwise the file is compressed into the cache
                // dir and recorded only if the output exists; if not, the item keeps its original
                // path.
                if (cachedMedia == null) {
                    String compressedPath = ImageUtils.compressImage(originalPath, ImageUtils.getCacheDir(), shouldCompress);
                    if (FileUtils.isFileExisted(compressedPath)) {
                        mediaItem.setRawFilepath(originalPath);
                        mediaItem.setFilePath(compressedPath);
                        MediaLookup.put(mediaItem);
                    }
                } else {
                    mediaItem.setRawFilepath(cachedMedia.getRawFilepath());
                    mediaItem.setFilePath(cachedMedia.getFilePath());
                }
            }
            // Every item counts, whether it was copied or not.
            synchronized (this) {
                processedCount++;
            }
        }
        return Single.just(true);
    }

    /**
     * Called from the parse callbacks and onMediaPrepared; returns at once while either flag is
     * set.
     */
    public final void dispatchResult() {
        if (parseFinished || retrying) {
            return;
        }
        if (parsingDialog != null && parsingDialog.isShowing()) {
            parsingDialog.dismiss();
        }
        dismissLoadingDialog();
        // Template info is attached to the mediaList items before the view receives the list.
        queryTemplateInfos(mediaList);
        if (getMvpView() != null) {
            getMvpView().onMediaImported(mediaList);
        }
    }

    /**
     * Dismiss listener of the parsing dialog; it forwards to the parser's onCancel when one is
     * registered.
     */
    public static void cancelVideoParsing(DialogInterface dialog) {
        GalleryCallback parser = AppManager.getInstance().getCallback();
        if (parser == null) {
            return;
        }
        parser.onCancel();
    }

    /**
     * Replaces any pending timer, then dismisses the import dialog on the main thread after 300
     * ms.
     */
    public final void scheduleRefresh() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        timerDisposable = AndroidSchedulers.mainThread().scheduleDirect(() -> dismissImportDialog(), 300L, TimeUnit.MILLISECONDS);
    }

    /**
     * Needs an attached view. The dialog is created once and reused, and start gets the item
     * count.
     */
    public final void showImportProgress(int value) {
        if (importDialog == null) {
            importDialog = new ImportProgressDialog(getMvpView().getActivity());
            // Dismissals of this dialog remove the downloaded files of selectedList, except the
            // timed one from scheduleRefresh.
            importDialog.setOnDismissListener(dialog -> cancelImportTask(dialog));
        }
        importDialog.start(value);
    }

    public final void cancelImportTask(DialogInterface di) {
        GalleryFileChain.INSTANCE.removeDownloadedFiles(selectedList);
    }


    /**
     * True for items with a non-zero source type that are not GIFs; GIFs and source type 0 keep
     * their paths in prepareMedia.
     */
    public final boolean isCopyNeeded(MediaModel mediaModel) {
        return mediaModel.getSourceType() != 0
                && !ImageUtils.isGifFile(mediaModel.getFilePath());
    }

    /**
     * Collects the 1-based positions of unsupported items, skipping view type 2. Items 1 and 3
     * failing give [1, 3].
     */
    public final boolean validateSelection() {
        List<Integer> invalidIndexes = new ArrayList();
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getMediaViewType() != 2
                    && selectedList.get(i).getMediaViewType() != 2
                    && !isSupportedPath(selectedList.get(i).getFilePath())) {
                invalidIndexes.add(i + 1);
            }
        }
        return reportInvalidIndexes(invalidIndexes);
    }

    /**
     * An empty list gives true. Otherwise the toast shows each position followed by a comma and
     * then the message, for [1, 3] the text 1,3, and then the message. The result is false even
     * with no view.
     */
    public final boolean reportInvalidIndexes(List<Integer> list) {
        if (list.isEmpty()) {
            return true;
        }
        if (getMvpView() != null) {
            String unsupported = getMvpView().getActivity().getResources().getString(AppStringIds.xyModuleAlbumTemplateFileTypeNoSupport);
            StringBuilder indexes = new StringBuilder();
            for (Integer index : list) {
                indexes.append(index);
                indexes.append(",");
            }
            ToastUtils.show(getMvpView().getActivity(), indexes.append(unsupported).toString());
        }
        return false;
    }

    /**
     * Same test as isSupportedPath for one path, with a toast when it fails and a view is
     * attached.
     */
    public boolean ensureSupported(String filepath) {
        if (isSupportedPath(filepath)) {
            return true;
        }
        if (getMvpView() != null && getMvpView().getActivity() != null) {
            ToastUtils.show(getMvpView().getActivity(), getMvpView().getActivity().getResources().getString(AppStringIds.xyModuleAlbumTemplateFileTypeNoSupport));
        }
        return false;
    }

    /**
     * Empty or remote paths and a missing parser give false; otherwise the parser's onFileChosen
     * decides.
     */
    public final boolean isSupportedPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (DurationFormatter.isRemoteFile(filePath)) {
            return false;
        }
        GalleryCallback parser = AppManager.getInstance().getCallback();
        if (parser == null) {
            return false;
        }
        return parser.onFileChosen(filePath);
    }

    /**
     * Skips when there is no view or context, or when the dialog is already showing;
     * showLoadingDialog also checks the activity.
     */
    public final void tryShowLoadingDialog() {
        if (getMvpView() == null || getMvpView().getContext() == null || (loadingDialog != null && loadingDialog.isShowing()))
            return;
        showLoadingDialog();
    }

    /**
     * Created once with a dismiss listener that cancels parsing; not shown while the activity is
     * finishing.
     */
    public final void showParsingDialog() {
        if (getMvpView() == null || getMvpView().getActivity() == null || getMvpView().getActivity().isFinishing())
            return;
        if (parsingDialog == null) {
            parsingDialog = new FullScreenProgressDialog(getMvpView().getActivity());
            parsingDialog.setOnDismissListener(ImportMediaController::cancelVideoParsing);
        }
        parsingDialog.show();
    }

    public final void showLoadingDialog() {
        if (getMvpView() == null || getMvpView().getActivity() == null || getMvpView().getActivity().isFinishing())
            return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getMvpView().getActivity());
        }
        loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void dismissImportDialog() {
        if (importDialog != null && importDialog.isShowing()) {
            // The downloaded files are kept for the ongoing import; the listener is restored after.
            importDialog.setOnDismissListener(null);
            importDialog.dismiss();
            importDialog.setOnDismissListener(dialog -> cancelImportTask(dialog));
        }
    }

    /**
     * Caps processedCount at the list size so the percentage stays at most 100. Integer division
     * floors it, so 2 of 3 items give 66. Only called under the controller's lock.
     */
    public final void updateParsingProgress() {
        if (parsingDialog == null || !parsingDialog.isShowing() || mediaList == null || mediaList.isEmpty()) {
            return;
        }
        if (processedCount > mediaList.size()) {
            processedCount = mediaList.size();
        }
        int progress = processedCount * 100 / mediaList.size();
        parsingDialog.setProgress(progress);
        AppLog.log("VideoFileParser : 3 progress = " + (processedCount * 100 / mediaList.size()));
    }

    /**
     * importDialog must already exist; fetchMediaInfo shows it before the download reports
     * progress.
     */
    public final void setImportProgress(int progress) {
        importDialog.setProgress(progress);
    }

    /**
     * Keys items by non-empty eyeful id, with the last item winning on a duplicate id, and asks
     * the template callback for those ids. Each returned info is linked to the item with its
     * template id and takes that item's file path. With no callback the list is empty.
     */
    public List<EeyeFulTempInfo> queryTemplateInfos(List<MediaModel> list) {
        Map opaque = new HashMap();
        for (MediaModel mediaModel : list) {
            if (!TextUtils.isEmpty(mediaModel.getEyefulId())) {
                opaque.put(mediaModel.getEyefulId(), mediaModel);
            }
        }
        List<EeyeFulTempInfo> templateInfos = new ArrayList<>();
        if (TemplateCallbackHolder.INSTANCE.getCallback() != null) {
            templateInfos.addAll(TemplateCallbackHolder.INSTANCE.getCallback().queryTemplateInfos(new ArrayList(opaque.keySet())));
        }
        for (EeyeFulTempInfo tempInfo : templateInfos) {
            MediaModel media = (MediaModel) opaque.get(tempInfo.getTemplateId());
            if (media != null) {
                tempInfo.setFilepath(media.getFilePath());
                media.setEeyeFulTempInfo(tempInfo);
            }
        }
        return templateInfos;
    }

    /**
     * Closes the dialogs and timers, then removes the downloaded files of selectedList.
     */
    @Override
    public void detachView() {
        super.detachView();
        dismissLoadingDialog();
        if (parsingDialog != null) {
            parsingDialog.dismiss();
            parsingDialog = null;
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        GalleryFileChain.INSTANCE.removeDownloadedFiles(selectedList);
    }
}
