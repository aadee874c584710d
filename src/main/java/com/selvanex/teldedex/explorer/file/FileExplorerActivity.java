/*
 * Lets the user browse external storage and tick files of one media kind (music, image, video, or
 * video plus image) for a SelectionManager to scan. onCreate reads the kind from the intent, wires
 * the buttons and the list, and starts in browse mode at the external storage directory. Every
 * move to a folder goes through loadDirectory, which sets currentDir and then calls showFiles to
 * rebuild the rows. The rows hold folders first and then matching files, each group sorted, and
 * each row is named by its path relative to currentDir. Confirm sends the ticked rows out as
 * absolute paths, the select-mode button instead asks the manager to scan everything, and the
 * manager's finish callback closes the activity.
 */
package com.selvanex.teldedex.explorer.file;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.CommonInitializer;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.explorer.FileTypes;
import com.selvanex.teldedex.explorer.selection.SelectionManager;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.AppStringIds;

public class FileExplorerActivity extends EventActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * This intent extra carries the media kind, and onCreate falls back to FILE_TYPE_MUSIC when it
     * is absent.
     */
    private static final String KEY_EXPLORER_FILE_TYPE = "key_explorer_file_type";
    private static final int FILE_TYPE_MUSIC = 1;
    private static final int FILE_TYPE_IMAGE = 2;
    private static final int FILE_TYPE_VIDEO = 4;
    /**
     * matchesType and getFileIcon treat this value as video files and image files together, and
     * updateTitle gives it its own title.
     */
    private static final int FILE_TYPE_VIDEO_IMAGE = 6;

    /**
     * These rows are handed to the adapter by reference. showFiles refills them as dirItems
     * followed by fileItems.
     */
    private List<FileItem> items = new ArrayList<FileItem>();
    private List<FileItem> fileItems = new ArrayList<FileItem>();
    private List<FileItem> dirItems = new ArrayList<FileItem>();

    private View closeButton;
    private View parentButton;
    private Button confirmButton;
    private Button selectModeButton;
    private Button browseModeButton;

    private ListView listView;
    private ImageView parentIcon;

    private TextView titleText;
    private TextView pathText;

    private CheckBox selectAllBox;
    private ImageView mImgIcon;

    private FileAdapter adapter;
    /**
     * This is the folder being listed. showFiles and getSelectedPaths build full paths by
     * appending each item's relative path to it, so it must change before the rows are rebuilt.
     */
    private File currentDir = Environment.getExternalStorageDirectory();

    private final File storageRoot = Environment.getExternalStorageDirectory();

    private int fileType = FILE_TYPE_MUSIC;

    private RelativeLayout selectBar;
    private RelativeLayout browseBar;

    /**
     * It is false in browse mode and true in select mode, and onKeyUp handles Back itself only
     * while it is false.
     */
    private Boolean atRoot = true;

    private SelectionManager selectionManager;

    /**
     * Mirrors the select-all checkbox. onClick flips it and selectionListener recomputes it from
     * the adapter.
     */
    private boolean allSelected = false;

    private SelectionManager.SelectionFinishListener finishListener = new SelectionManager.SelectionFinishListener() {
        @Override
        public void onFinish() {
            FileExplorerActivity.this.finish();
        }
    };

    /**
     * Runs after each row checkbox click, so the select-all box turns off when any row is unticked
     * and turns on again once every checkable row is ticked. It returns early while the adapter or
     * the box is not yet set.
     */
    private FileAdapter.SelectionListener selectionListener = new FileAdapter.SelectionListener() {
        @Override
        public void onSelectionChanged() {
            if (adapter == null ||  selectAllBox == null) {
                return;
            }

            allSelected = adapter.isAllSelected();
            selectAllBox.setChecked(allSelected);
        }
    };

    /**
     * Select-all is cleared first, so the box is off even when there is no parent. This method
     * does not call canGoUp itself: the parent button is disabled and onKeyUp checks canGoUp
     * wherever moving up must stop.
     */
    private void goToParent() {
        allSelected = false;
        selectAllBox.setChecked(allSelected);
        if ( currentDir.getParent() == null) {
            return;
        }

        loadDirectory(currentDir.getParentFile());
    }

    /**
     * Moving up stops at the filesystem root and at CommonInitializer's root path. The second test
     * is an exact string match against getPath, which has no trailing slash, so a root path that
     * is written differently does not match.
     */
    private boolean canGoUp() {
        String rootPath = CommonInitializer.getRootPath();

        if (currentDir.getParent() == null) {
            return false;
        } else if (currentDir.getPath().equals(rootPath)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The extension comes from FileUtils and is compared with each entry ignoring case, so an
     * upper-case extension matches a lower-case entry. A name with no extension never matches.
     */
    private boolean hasExtension(String strFileName, String[] arrExtensions) {

        String extension = FileUtils.getExtension(strFileName);

        if (TextUtils.isEmpty(extension)) {
            return false;
        }

        for (String strExtension : arrExtensions) {

            if (extension.equalsIgnoreCase(strExtension)) {
                return true;
            }

        }
        return false;
    }

    /**
     * SelectionManager.isExcluded decides this, so the list leaves out whatever the manager
     * reports as excluded.
     */
    private boolean isHidden(File fileOrFolder) {

        return selectionManager.isExcluded(fileOrFolder);
    }

    /**
     * Unknown kinds keep the generic file-pick title.
     */
    private void updateTitle(int type) {

        int resId = AppStringIds.strVeGalleryFilePick;
        switch (type) {
            case FILE_TYPE_MUSIC:
                resId = AppStringIds.strVeGalleryScanMusicTitle;
                break;
            case FILE_TYPE_VIDEO:
                resId = AppStringIds.strVeGalleryScanVideoTitle;
                break;
            case FILE_TYPE_IMAGE:
                resId = AppStringIds.strVeGalleryScanPhotoTitle;
                break;
            case FILE_TYPE_VIDEO_IMAGE:
                resId = AppStringIds.strVeGalleryScanVideoPhotoTitle;
                break;
            default:
                break;
        }

        titleText.setText(resId);
    }

    /**
     * A non-directory does nothing. A null result from listFiles shows the permission tip and
     * keeps the current folder. currentDir is set before showFiles runs, because showFiles uses it
     * for canGoUp, the path bar and the relative row names.
     */
    private void loadDirectory(File directory) {

        if (directory.isDirectory()) {

            File[] files = directory.listFiles();
            if (files == null) {
                ToastUtils.show(this, getString(AppStringIds.strComPermissionDenyTip), Toast.LENGTH_SHORT);
                return;
            }
            // This sets the activity's own title, not titleText.
            setTitle(directory.getAbsolutePath());
            currentDir = directory;

            showFiles(files);
            selectAllBox.setChecked(false);
            allSelected = false;
        }
    }

    /**
     * Unknown kinds match nothing, so for them only folders are listed.
     */
    private boolean matchesType(String fileName, int type) {

        switch (type) {
            case FILE_TYPE_VIDEO:
                return hasExtension(fileName, FileTypes.videoExtensions());
            case FILE_TYPE_MUSIC:
                return hasExtension(fileName, FileTypes.musicExtensions());
            case FILE_TYPE_IMAGE:
                return hasExtension(fileName, FileTypes.imageExtensions());
            case FILE_TYPE_VIDEO_IMAGE:
                return hasExtension(fileName, FileTypes.videoExtensions()) || hasExtension(fileName, FileTypes.imageExtensions());
        }

        return false;
    }

    /**
     * Returns null for unknown kinds, and showFiles skips files that have no icon. For video plus
     * image, an image extension picks the picture icon and any other file gets the video icon.
     */
    private Drawable getFileIcon(String fileName, int type) {

        Drawable icon = null;
        switch (type) {
            case FILE_TYPE_VIDEO:
                icon = getResources().getDrawable(EditorDrawableIds.fileExplorerVideoIcon);
                break;
            case FILE_TYPE_MUSIC:
                icon = getResources().getDrawable(EditorDrawableIds.fileExplorerMusicIcon);
                break;
            case FILE_TYPE_IMAGE:
                icon = getResources().getDrawable(EditorDrawableIds.fileExplorerPicIcon);
                break;
            case FILE_TYPE_VIDEO_IMAGE:
                if (matchesType(fileName, FILE_TYPE_IMAGE)) {
                    icon = getFileIcon(fileName, FILE_TYPE_IMAGE);
                } else {
                    icon = getFileIcon(fileName, FILE_TYPE_VIDEO);
                }

                break;
            default:
                break;
        }

        return icon;
    }

    private void showFiles(File[] files) {

        // On a null array the tip is shown and the view moves to the parent folder.
        if ( files == null ) {
            ToastUtils.show(this, getString(AppStringIds.strComPermissionDenyTip), Toast.LENGTH_SHORT);
            goToParent();
            return;
        }

        items.clear();
        dirItems.clear();
        fileItems.clear();

        // The parent row, its icon and the path text are enabled together, and only where canGoUp
        // allows a move.
        if ( canGoUp() ) {
            parentButton.setEnabled(true);
            parentIcon.setEnabled(true);
            pathText.setEnabled(true);
        } else {
            parentButton.setEnabled(false);
            parentIcon.setEnabled(false);
            pathText.setEnabled(false);
        }

        String strCurPath = currentDir.getAbsolutePath();

        pathText.setText(strCurPath);

        // Hidden entries are dropped first. Folders are always listed, and files only when their
        // extension fits fileType.
        for (File file : files) {
            if (isHidden(file)) {
                continue;
            }
            String fileName = file.getName();
            if (file.isDirectory()) {
                Resources res = getResources();
                Drawable fileIcon = res.getDrawable(EditorDrawableIds.fileExplorerFileIcon);
                // Item paths are kept relative to the current directory
                int index = currentDir.getAbsolutePath().length();
                // Example: currentDir /sdcard and folder /sdcard/Music give the name /Music.
                // getName then shows Music, and getSelectedPaths rebuilds /sdcard/Music.
                String name = file.getAbsolutePath().substring(index);
                dirItems.add(new FileItem(name, fileIcon, FileItem.ItemType.DIREC_OR_FILE));
            } else {
                if (matchesType(fileName, fileType)) {
                    Drawable fileIcon = getFileIcon(fileName, fileType);
                    if (fileIcon == null) {
                        continue;
                    }

                    int index = currentDir.getAbsolutePath().length();
                    String name = file.getAbsolutePath().substring(index);
                    fileItems.add(new FileItem(name, fileIcon, FileItem.ItemType.DIREC_OR_FILE));
                }
            }
        }

        final NameComparator comparator = new NameComparator();

        // Folders and files are sorted separately and then joined, so every folder comes before
        // every file.
        Collections.sort(dirItems, comparator);
        Collections.sort(fileItems, comparator);

        items.addAll(dirItems);
        items.addAll(fileItems);

        // setItems also sets the adapter's count to zero, which matches the new rows because each
        // FileItem starts unticked.
        adapter.setItems(items);
        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * Orders rows by display name with a Collator for the Chinese locale, which ranks by that
     * locale's collation rules instead of by char code. A new Collator is fetched for each
     * comparison.
     */
    public class NameComparator implements Comparator {

        @Override
        public int compare(Object obj1, Object obj2) {
            final FileItem item1 = (FileItem) obj1;
            final FileItem item2 = (FileItem) obj2;
            return Collator.getInstance(java.util.Locale.CHINA).compare(item1.getName(), item2.getName());
        }
    }

    /**
     * Each entry into browse mode starts again at the external storage directory and shows the
     * select-all box.
     */
    private void enterBrowseMode() {
        titleText.setText(AppStringIds.strVeGalleryFilePick);
        atRoot = false;
        selectBar.setVisibility(View.INVISIBLE);
        browseBar.setVisibility(View.VISIBLE);
        loadDirectory(Environment.getExternalStorageDirectory());
        selectAllBox.setVisibility(View.VISIBLE);
    }

    /**
     * Only the bars, the title and the flag change here, and the list is left as it was.
     */
    private void enterSelectMode() {
        updateTitle(fileType);
        atRoot = true;
        selectBar.setVisibility(View.VISIBLE);
        browseBar.setVisibility(View.INVISIBLE);
        selectAllBox.setVisibility(View.INVISIBLE);
    }

    /**
     * The activity stays open here. It closes when the manager calls finishListener or when the
     * user presses close.
     */
    private void confirmSelection() {
        List<String> fileList = getSelectedPaths();
        selectionManager.scan(fileList);
    }

    private void resetSelection() {
        selectionManager.scanAll();
    }

    /**
     * Ticked folders are returned along with files, because both the row checkboxes and select-all
     * cover every DIREC_OR_FILE row.
     */
    private List<String> getSelectedPaths() {
        List<String> filePathList = new ArrayList<String>();
        for (FileItem item : items) {
            if (item.isSelected()) {
                String filePath = currentDir.getAbsolutePath() + item.getPath();
                filePathList.add(filePath);
            }
        }
        return filePathList;
    }

    /**
     * The clicked view picks the action. The select-mode button both switches the screen and
     * starts a full scan.
     */
    @Override
    public void onClick(View arg0) {
        if (arg0.equals(confirmButton)) {
            confirmSelection();
        } else if (arg0.equals(closeButton)) {
            finish();
        } else if (arg0.equals(parentButton)) {
            goToParent();
        } else if (arg0.equals(selectModeButton)) {
            enterSelectMode();
            resetSelection();
        } else if (arg0.equals(browseModeButton)) {
            enterBrowseMode();
        } else if (arg0.equals(selectAllBox)) {
            // LAST_DIR rows are skipped so they are never picked. The adapter count is then set to
            // match the new flags before the redraw.
            allSelected = !allSelected;
            for (FileItem item : items) {
                if (item.getType() == FileItem.ItemType.LAST_DIR) {
                    continue;
                }
                item.setSelected(allSelected);
            }

            if (adapter != null) {
                adapter.setAllSelected(allSelected);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        fileType = intent.getExtras().getInt(KEY_EXPLORER_FILE_TYPE, FILE_TYPE_MUSIC);

        // The manager is built before the views, so isHidden can use it when enterBrowseMode lists
        // the first folder.
        selectionManager = new SelectionManager(this, fileType, finishListener);

        setContentView(LayoutIds2.fileExplorerLayout);
        closeButton = findViewById(ViewIds.btnLeft);
        closeButton.setOnClickListener(this);

        listView = (ListView) findViewById(ViewIds.fileListviewId);
        listView.setOnItemClickListener(this);

        parentButton = findViewById(ViewIds.layoutBackItemId);
        parentButton.setOnClickListener(this);
        pathText = (TextView) findViewById(ViewIds.backFileName);
        parentIcon = (ImageView) findViewById(ViewIds.backFileIcon);

        confirmButton = (Button) findViewById(ViewIds.btnScan);
        confirmButton.setOnClickListener(this);

        selectModeButton = (Button) findViewById(ViewIds.btnQucikScan);
        browseModeButton = (Button) findViewById(ViewIds.btnCustomScanId);

        selectModeButton.setOnClickListener(this);
        browseModeButton.setOnClickListener(this);

        selectBar = (RelativeLayout) findViewById(ViewIds.scanTypeSelectLayoutId);
        browseBar = (RelativeLayout) findViewById(ViewIds.customScanLayoutId);
        browseBar.setVisibility(View.INVISIBLE);

        titleText = (TextView) findViewById(ViewIds.applovinTitle);
        selectAllBox = (CheckBox) findViewById(ViewIds.selectAll);
        selectAllBox.setOnClickListener(this);

        mImgIcon = (ImageView) findViewById(ViewIds.imgIcon);

        // The adapter must exist before enterBrowseMode runs, because showFiles hands the rows to
        // it.
        adapter = new FileAdapter(this, selectionListener);

        enterBrowseMode();
        // Music gets its own large icon, and every other kind shares the clip icon.
        if ( fileType == FILE_TYPE_MUSIC ) {
            mImgIcon.setImageResource(EditorDrawableIds.musicIconBig);
        } else {
            mImgIcon.setImageResource(EditorDrawableIds.clipIconBig);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A LAST_DIR row moves to the parent folder.
        if (items.get(position).getType() == FileItem.ItemType.LAST_DIR) {
            goToParent();
        } else {
            // The File is rebuilt from currentDir and the relative path. Tapping a folder opens
            // it, and tapping a file flips its tick.
            File selectedFile = new File(currentDir.getAbsolutePath() + items.get(position).getPath());
            if (selectedFile.isDirectory()) {
                loadDirectory(selectedFile);
            } else {
                if (adapter != null) {
                    FileItem item = (FileItem) adapter.getItem(position);
                    // notifyDataSetChanged makes getView redraw the checkbox from the item's flag.
                    item.setSelected(item.isSelected() ? false : true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // In browse mode, Back moves up folder by folder until canGoUp fails and then closes the
        // activity. In select mode the default handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (atRoot == false)) {
            if ( canGoUp() ) {
                goToParent();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }
}
