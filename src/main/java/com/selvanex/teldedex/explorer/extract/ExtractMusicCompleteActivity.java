/*
 * Screen shown after a music extraction: it reads the extracted file's path from the launching
 * intent, loads it into a MusicExtractor for play, pause and seeking, and lets the user rename it,
 * export it or leave with a result. Three path fields hold the state; originalPath stays fixed,
 * while mFilePath and currentPath follow a successful rename and a successful export. The
 * extractor reports back through the ProgressListener callbacks onPlayProgress and onPlayTime, and
 * the lifecycle methods pass pause, resume and release on to it. onCreate must read the path
 * before building the extractor and showing the name.
 */
package com.selvanex.teldedex.explorer.extract;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.xyui.TimeFormatUtils;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ExtractMusicCompleteActivity extends EventActivity implements ProgressListener {

    public static final String TAG = "ExtractMusicCompleteActivity";

    private ImageView backButton;
    private TextView titleView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView timeView;
    private TextView fileNameView;
    private EditText nameEditText;
    private TextView renameToggleButton;
    private TextView warningView;
    private TextView hintView;
    private View divider;
    private TextView exportButton;
    private TextView saveButton;
    private ImageView extractIcon;
    private ImageView formatIcon;
    /**
     * Created in initExtractor and released in onDestroy; every use checks it for null.
     */
    private MusicExtractor extractor;
    private String mFilePath;
    /**
     * Set once from the intent; deleteTempFile compares folders against this path to tell a
     * working file from an exported copy.
     */
    private String originalPath;
    private String currentPath;

    /**
     * True only while the user drags the seek bar, so progress set by playback callbacks is not
     * sent back as a seek.
     */
    private boolean seeking = false;

    /**
     * Places the cursor only when the trimmed text is at least cursorPosition long, which also
     * keeps the index within the full text. Focus and the soft keyboard come 200 ms later from the
     * view's message queue. With focus false, it clears focus and hides the keyboard at once.
     */
    private void setNameEditFocus(boolean focus, int cursorPosition) {
        if (focus) {
            if (!TextUtils.isEmpty(nameEditText.getText())
                    && !TextUtils.isEmpty(nameEditText.getText().toString())
                    && nameEditText.getText().toString().trim().length() >= cursorPosition) {
                nameEditText.setSelection(cursorPosition);
            }
            nameEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nameEditText.setFocusable(true);
                    nameEditText.setFocusableInTouchMode(true);
                    nameEditText.requestFocus();
                    InputMethodManager imm =
                            (InputMethodManager) ExtractMusicCompleteActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        } else {
            nameEditText.clearFocus();
            InputMethodManager imm =
                    (InputMethodManager) ExtractMusicCompleteActivity.this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
        }
    }

    /**
     * All three paths start at the same intent extra; a missing extra leaves them null, and
     * showFileName and exportFile then do nothing.
     */
    private void readIntentPath() {
        Intent data = getIntent();
        String path = data.getStringExtra("intent_key_music_direct_extract_file_path");
        originalPath = path;
        mFilePath = path;
        currentPath = path;
    }

    private void showFileName() {
        if (!TextUtils.isEmpty(mFilePath)) {
            fileNameView.setText(FileUtils.getFileName(mFilePath));
        }
    }

    private void initTitle() {
        Resources resources = getResources();
        titleView.setText(resources.getString(AppStringIds.musicExtractSuccessText));
    }

    /**
     * The listener is set before loadFile, so callbacks raised during loading reach this screen.
     */
    private void initExtractor() {
        extractor = new MusicExtractor();
        extractor.setProgressListener(this);
        extractor.loadFile(mFilePath);
    }

    /**
     * Each ClickBinder listener casts its source to View and sends it to its own onClick.
     */
    private void initListeners() {
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onAction(Object source) {
                onClick((View) source);
            }

            public void onClick(View view) {
                finish();
            }
        }, backButton);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onAction(Object source) {
                onClick((View) source);
            }

            public void onClick(View view) {
                togglePlay();
            }
        }, playButton);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // seekTo gets the bar's own progress value, the same scale that onPlayProgress
                // writes.
                if (extractor != null && seeking) {
                    extractor.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
            }
        });

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onAction(Object source) {
                onClick((View) source);
            }

            public void onClick(View view) {
                checkVipAndExport(view);
            }
        }, exportButton);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onAction(Object source) {
                onClick((View) source);
            }

            public void onClick(View view) {
                toggleRename();
            }
        }, renameToggleButton);

        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onAction(Object source) {
                onClick((View) source);
            }

            // Deletes the working file when it still sits in the original folder, then finishes
            // with RESULT_OK.
            public void onClick(View view) {
                deleteTempFile();
                setResult(RESULT_OK);
                finish();
            }
        }, saveButton);
    }

    /**
     * Both the rename button and the OK action run through here; a gone file name view means the
     * edit box is open.
     */
    private void toggleRename() {
        if (fileNameView == null || nameEditText == null) {
            return;
        }
        // Example of opening: "song.m4a" becomes "song" in the edit box with the cursor at 4.
        // Every ".m4a" in the name is removed, not just the suffix.
        boolean renaming = View.GONE == fileNameView.getVisibility();
        if (!renaming) {
            // A blank shown name leaves edit mode closed and the views unchanged.
            if (TextUtils.isEmpty(fileNameView.getText())
                    || TextUtils.isEmpty(fileNameView.getText().toString())
                    || TextUtils.isEmpty(fileNameView.getText().toString().trim())) {
                return;
            }
            String fileName = fileNameView.getText().toString().trim().replace(".m4a", "");
            nameEditText.setText(fileName);
            setNameEditFocus(true, fileName.length());
        } else {
            // A blank entry shows a toast and keeps the edit box open.
            if (TextUtils.isEmpty(nameEditText.getText())
                    || TextUtils.isEmpty(nameEditText.getText().toString())
                    || TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
                ToastUtils.showToast(getApplicationContext(),
                        getResources().getString(AppStringIds.musicExtractRenameEmptyToastText),
                        0);
                return;
            }
            setNameEditFocus(false, 0);
            String newName = nameEditText.getText().toString().trim();
            fileNameView.setText(newName + ".m4a");
            // currentPath and mFilePath take the new name only when the rename succeeds.
            String newPath = FileUtils.getParentPath(mFilePath) + newName + ".m4a";
            if (FileUtils.renameFile(mFilePath, newPath)) {
                mFilePath = newPath;
                currentPath = newPath;
            }
        }
        // Swaps the two modes: closing shows the name, hides the box and divider, and restores the
        // rename label; opening does the opposite and labels the button OK.
        fileNameView.setVisibility(renaming ? View.VISIBLE : View.GONE);
        nameEditText.setVisibility(renaming ? View.GONE : View.VISIBLE);
        divider.setVisibility(renaming ? View.INVISIBLE : View.VISIBLE);
        renameToggleButton.setText(renaming ?
                getResources().getString(AppStringIds.musicExtractRenameText) :
                getResources().getString(AppStringIds.strComOk));
    }

    /**
     * Copies the current file into the music extract folder under the same file name.
     */
    private void exportFile() {
        if (TextUtils.isEmpty(currentPath)) {
            return;
        }

        String fileName = FileUtils.getFileName(currentPath);

        String targetPath = LorvovioPathConfig.getMusicExtractDir() + fileName;

        // When the source already is the target, compared ignoring case, no copy is made and
        // success stays true.
        boolean success = true;
        if (!TextUtils.isEmpty(currentPath)
                && !TextUtils.isEmpty(targetPath)
                && !currentPath.equalsIgnoreCase(targetPath)) {
            success = FileUtils.copyFile(currentPath, targetPath);
        }
        // Runs before the paths move, so the delete inside showExportResult acts on the pre-export
        // file, not the new copy.
        showExportResult(success);
        if (success) {
            mFilePath = targetPath;
            currentPath = targetPath;
        }
    }

    // Removes the working file when it still lies in the folder of the original extraction.
    private void deleteTempFile() {
        // Once currentPath points into the export folder, this matches only if that folder is also
        // the original one.
        if (!TextUtils.isEmpty(currentPath) && !TextUtils.isEmpty(LorvovioPathConfig.getMusicExtractDir())
                && FileUtils.getParentPath(currentPath).equalsIgnoreCase(FileUtils.getParentPath(originalPath))) {
            FileUtils.deleteFile(currentPath);
        }
    }

    /**
     * Export runs only when VIDEO_TO_AUDIO is valid in the VIP state; otherwise a platinum
     * purchase for AUDIO_EXTRA is launched and no export happens in this call.
     */
    private void checkVipAndExport(View view) {
        if (!IapStateAccess.getVipState()
                .isGoodsValid(IapProductType.VIDEO_TO_AUDIO.getId())) {
            IapManager3.getInstance()
                    .launchPurchase(this, IapVipTypes.getPlatinumVipType(),
                            IapProductType.AUDIO_EXTRA.getId(), "Export_music_extraction", -1);
        } else {
            exportFile();
        }
    }

    private void initView() {
        backButton = findViewById(ViewIds.titleBarLeftBtn);
        titleView = findViewById(ViewIds.titleBarTitle);
        playButton = findViewById(ViewIds.playPauseBtnId);
        seekBar = findViewById(ViewIds.seekbarSimpleMusicId);
        timeView = findViewById(ViewIds.playMusicDurationId);
        fileNameView = findViewById(ViewIds.fileNameText);
        nameEditText = findViewById(ViewIds.fileNameEdittextId);
        renameToggleButton = findViewById(ViewIds.renameBtnId);
        warningView = findViewById(ViewIds.saveSuccessLabelId);
        hintView = findViewById(ViewIds.savePathTextId);
        exportButton = findViewById(ViewIds.saveBtnId);
        divider = findViewById(ViewIds.edittextLineId);
        saveButton = findViewById(ViewIds.discardAndQuitBtn);
        extractIcon= findViewById(ViewIds.ivVipFuncId);
        formatIcon= findViewById(ViewIds.ivFreeOfTimeLimitId);
        // The two icons are shown from cached status for VIDEO_TO_AUDIO, one when free or
        // unlisted, the other for its third type.
        extractIcon.setVisibility(VipFuncStatusCache.isFreeOrUnlisted(IapProductType.VIDEO_TO_AUDIO.getId())?View.VISIBLE:View.GONE);
        formatIcon.setVisibility(VipFuncStatusCache.isTypeThree(IapProductType.VIDEO_TO_AUDIO.getId())?View.VISIBLE:View.GONE);
    }

    private void showExportResult(boolean success) {
        // On success the warning view is shown with its current text and the hint names the export
        // folder; on failure the warning shows the failure text and the hint is hidden while
        // keeping its space.
        if (success) {
            deleteTempFile();
            warningView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(getResources().getString(AppStringIds.musciExtractDirectSavePathText, LorvovioPathConfig.getMusicExtractDir()));
        } else {
            warningView.setVisibility(View.VISIBLE);
            warningView.setText(getResources().getString(AppStringIds.musicExtractDirectSaveFailText));
            hintView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPlayProgress(int progress) {
        // Clamps progress to 0 through 100; for example 105 becomes 100 and -3 becomes 0.
        int safeProgress = progress;
        if (safeProgress < 0) {
            safeProgress = 0;
        }
        if (safeProgress > 100) {
            safeProgress = 100;
        }
        // Reaching the end clears the play button's selected state, so the next tap calls play.
        if (safeProgress == 100) {
            playButton.setSelected(false);
        }
        ProgressBar progressBar = this.seekBar;
        if (progressBar != null) {
            progressBar.setProgress(safeProgress);
        }
    }

    @Override
    public void onPlayTime(int time) {
        if (timeView == null) {
            return;
        }
        String timeStr;
        // Zero or negative times show "00:00" instead of being formatted.
        if (time > 0) {
            timeStr = TimeFormatUtils.formatDuration(time);
        } else {
            timeStr = "00:00";
        }
        timeView.setText(timeStr);
    }

    /**
     * The play button's selected state stands for "playing"; each tap flips it and calls pause or
     * play to match.
     */
    public void togglePlay() {
        if (playButton == null || extractor == null) {
            return;
        }
        if (playButton.isSelected()) {
            playButton.setSelected(false);
            extractor.pause();
        } else {
            playButton.setSelected(true);
            extractor.play();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.explorer_extract_music_direct_layout);
        readIntentPath();
        initView();
        initTitle();
        initListeners();
        initExtractor();
        showFileName();
    }

    @Override
    public void onDestroy() {
        // The extractor is released after the superclass teardown; a null extractor is skipped.
        super.onDestroy();
        if (extractor != null) {
            extractor.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (extractor != null) {
            // Each host pause and resume is passed to the extractor.
            extractor.onHostPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (extractor != null) {
            extractor.onHostResume();
        }
    }
}
