/*
 * Static helpers that turn gallery picks (TrimedClipItemDataModel) into engine ClipModelV2 clips,
 * fill empty template slots, open the gallery and run the clip-restore step for a selected clip.
 * Picks arrive either as a list or as a parcelable list extra on an Intent. Kit-based paths first
 * call replaceEmptyClipsWithKit, which rewrites the list in place, and then give image clips the
 * kit slot's duration from BoardKit. Project-based paths ignore crop ranges and attach the
 * project's default background parameters. handleClipSelected checks canEditClips, then either
 * executes a ClipRestoreOperate at once or shows a confirm dialog whose primary button comes back
 * through ClipClickListener2 to onLensCropClick.
 */
package com.selvanex.teldedex.editorx.board.clip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.kit.speed.BoardKit;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.teldedex.sdk.edit.action.ClipRestoreOperate;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;
import com.selvanex.mobile.engine.assets.EngineAssetPaths;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.project.EngineProject;
import com.bradalio.gallery.model.MediaSpeedInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;

public class ClipModelUtils {
    /**
     * The source range comes from mTrimVeRange when it is set, otherwise from mVeRangeInRawVideo.
     * The trim window is mCropRange when set, otherwise it starts at 0 and spans the raw range's
     * full length. The unique id is copied only when mId is non-empty, so an empty mId leaves it
     * unset here.
     */
    private static ClipModelV2 createClipModel(TrimedClipItemDataModel trimedClipItemDataModel) {
        ClipModelV2 clipModelV2 = new ClipModelV2();
        clipModelV2.setClipFilePath(trimedClipItemDataModel.mRawFilePath);
        clipModelV2.setVideo(!trimedClipItemDataModel.isImage);
        clipModelV2.setRotateAngle(trimedClipItemDataModel.mRotate);
        // Plain assignment, so the new clip and the pick share one RectF object.
        clipModelV2.cropRect = trimedClipItemDataModel.cropRect;
        String str = trimedClipItemDataModel.mId;
        if (!TextUtils.isEmpty(str)) {
            clipModelV2.setUniqueId(str);
        }
        if (trimedClipItemDataModel.mTrimVeRange != null) {
            clipModelV2.setSrcStart(trimedClipItemDataModel.mTrimVeRange.getmPosition());
            clipModelV2.setSrcLength(trimedClipItemDataModel.mTrimVeRange.getmTimeLength());
        } else {
            clipModelV2.setSrcStart(trimedClipItemDataModel.mVeRangeInRawVideo.getmPosition());
            clipModelV2.setSrcLength(trimedClipItemDataModel.mVeRangeInRawVideo.getmTimeLength());
        }
        int i;
        if (trimedClipItemDataModel.mCropRange != null) {
            clipModelV2.setClipTrimStart(trimedClipItemDataModel.mCropRange.getmPosition());
            i = trimedClipItemDataModel.mCropRange.getmTimeLength();
        } else {
            clipModelV2.setClipTrimStart(0);
            i = trimedClipItemDataModel.mVeRangeInRawVideo.getmTimeLength();
        }
        clipModelV2.setClipTrimLength(i);
        return clipModelV2;
    }

    /**
     * Same as createClipModel except that mCropRange and mId are ignored: the trim window always
     * runs from 0 over the raw range's full length, and no unique id is set.
     */
    private static ClipModelV2 createClipModelWithoutCrop(TrimedClipItemDataModel trimedClipItemDataModel) {
        ClipModelV2 clipModelV2 = new ClipModelV2();
        clipModelV2.setClipFilePath(trimedClipItemDataModel.mRawFilePath);
        clipModelV2.setVideo(!trimedClipItemDataModel.isImage);
        clipModelV2.setRotateAngle(trimedClipItemDataModel.mRotate);
        clipModelV2.cropRect = trimedClipItemDataModel.cropRect;
        if (trimedClipItemDataModel.mTrimVeRange != null) {
            clipModelV2.setSrcStart(trimedClipItemDataModel.mTrimVeRange.getmPosition());
            clipModelV2.setSrcLength(trimedClipItemDataModel.mTrimVeRange.getmTimeLength());
        } else {
            clipModelV2.setSrcStart(trimedClipItemDataModel.mVeRangeInRawVideo.getmPosition());
            clipModelV2.setSrcLength(trimedClipItemDataModel.mVeRangeInRawVideo.getmTimeLength());
        }
        clipModelV2.setClipTrimStart(0);
        clipModelV2.setClipTrimLength(trimedClipItemDataModel.mVeRangeInRawVideo.getmTimeLength());
        return clipModelV2;
    }

    /**
     * Builds a still-image clip from a fixed picture under the engine files directory, using the
     * project's default background parameters; no source or trim range is set here.
     */
    public static ClipModelV2 createEndClipFilm(EngineProject engineProject) {
        ClipModelV2 clipModelV2 = new ClipModelV2();
        clipModelV2.setClipFilePath(EngineAssetPaths.getFilesDirPath() + "engine/ini/videox_default_clip_end_film_pic.png");
        clipModelV2.setVideo(false);
        clipModelV2.setType(ClipModelV2.ClipType.NORMAL);
        EffectPropData[] bgParams = engineProject.getClipApi().getDefaultBgParams();
        clipModelV2.setColorEffect(false);
        clipModelV2.setClipBgParamData(bgParams);
        return clipModelV2;
    }

    /**
     * Converts picks for a kit template; the returned list keeps the input order and has one clip
     * per element of the list after filling.
     */
    public static List<ClipModelV2> createClipModelsWithKit(List<TrimedClipItemDataModel> list, BoardKit boardKit) {
        List<ClipModelV2> arrayList = new ArrayList<>();
        // Runs first because it replaces empty slots in the list, so the loop below converts the
        // filled copies; the toast only shows when at least one slot was empty.
        if (replaceEmptyClipsWithKit(list, boardKit)) {
            Context applicationContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
            ToastUtils.showMessage(applicationContext, applicationContext.getString(AppStringIds.templateAutoFill));
        }
        for (TrimedClipItemDataModel trimedClipItemDataModel : list) {
            ClipModelV2 createClipModel = createClipModel(trimedClipItemDataModel);
            // Image clips take both source and trim ranges from the kit slot duration for their
            // unique id, starting at 0; for example, a 3000 slot gives 0..3000 for both, and the
            // int cast drops any fraction. Video clips keep the ranges set by createClipModel.
            if (MediaTypeUtils.IsImageFileType(MediaTypeUtils.GetFileMediaType(createClipModel.getClipFilePath()))) {
                createClipModel.setClipTrimStart(0);
                createClipModel.setClipTrimLength((int) boardKit.getDurationById(createClipModel.getUniqueId()));
                createClipModel.setSrcStart(0);
                createClipModel.setSrcLength((int) boardKit.getDurationById(createClipModel.getUniqueId()));
            }
            arrayList.add(createClipModel);
        }
        return arrayList;
    }

    // Starting at index i, returns the first image clip or a clip at least a quarter as long as the kit slot.
    public static TrimedClipItemDataModel findSuitableClip(List<TrimedClipItemDataModel> list, int startIndex, BoardKit boardKit, TrimedClipItemDataModel trimedClipItemDataModel) {
        int size = list.size();
        // With no filled clips there is nothing to copy, and the null makes
        // replaceEmptyClipsWithKit fall back to the default picture.
        if (size == 0) {
            return null;
        }
        // The start wraps, so each candidate is checked once. With size 3 and startIndex = 4, the order is
        // 1, 2, 0.
        int i2 = startIndex % size;
        for (int i3 = i2; i3 < i2 + size; i3++) {
            TrimedClipItemDataModel trimedClipItemDataModel2 = list.get(i3 % size);
            if (MediaTypeUtils.IsImageFileType(MediaTypeUtils.GetFileMediaType(trimedClipItemDataModel2.mRawFilePath))) {
                return trimedClipItemDataModel2;
            }
            // The required length is looked up by the slot being filled, not by the candidate. For
            // a 8000 slot, a candidate of 2000 passes (4 × 2000 = 8000), while 1999 fails; a
            // trimmed range, when present, is tested instead of the raw range.
            int requiredLength = (int) boardKit.getDurationById(trimedClipItemDataModel.mId);
            if (trimedClipItemDataModel2.mTrimVeRange != null) {
                if (4 * trimedClipItemDataModel2.mTrimVeRange.getmTimeLength() >= requiredLength) {
                    return trimedClipItemDataModel2;
                }
            } else if (4 * trimedClipItemDataModel2.mVeRangeInRawVideo.getmTimeLength() >= requiredLength) {
                return trimedClipItemDataModel2;
            }
        }
        return null;
    }

    /**
     * The activity must be a FragmentActivity or the cast throws. Only the primary listener is
     * attached, and it executes the restore on the captured location when that button is pressed.
     */
    private static void showConfirmDialog(EngineProject engineProject, Activity activity, ClipLocator.ClipLocation clipLocation) {
        new ExportBottomDialog((FragmentActivity) activity).setTitle(activity.getString(AppStringIds.editorClipDelHint)).setTertiaryText(activity.getString(AppStringIds.strComCancel)).setSecondaryText(activity.getString(AppStringIds.strComDeleteTitle)).setPrimaryListener(new ClipClickListener2(engineProject, clipLocation)).show();
    }

    /**
     * Intent-based twin of createClipModelsWithKit. It returns null for a null intent, an intent
     * without extras, or a missing or empty list, and otherwise fills empty slots and converts the
     * picks the same way.
     */
    public static List<ClipModelV2> getClipsFromIntent(Intent intent, BoardKit boardKit) {
        if (intent != null) {
            if (intent.getExtras() != null) {
                List<TrimedClipItemDataModel> parcelableArrayListExtra = intent.getParcelableArrayListExtra("intent_back_range_list_key");
                if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
                    return null;
                }
                List<ClipModelV2> arrayList;
                if (replaceEmptyClipsWithKit(parcelableArrayListExtra, boardKit)) {
                    Context applicationContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
                    ToastUtils.showMessage(applicationContext, applicationContext.getString(AppStringIds.templateAutoFill));
                }
                arrayList = new ArrayList<>();
                for (TrimedClipItemDataModel trimedClipItemDataModel : parcelableArrayListExtra) {
                    ClipModelV2 createClipModel = createClipModel(trimedClipItemDataModel);
                    if (MediaTypeUtils.IsImageFileType(MediaTypeUtils.GetFileMediaType(createClipModel.getClipFilePath()))) {
                        createClipModel.setClipTrimStart(0);
                        createClipModel.setClipTrimLength((int) boardKit.getDurationById(createClipModel.getUniqueId()));
                        createClipModel.setSrcStart(0);
                        createClipModel.setSrcLength((int) boardKit.getDurationById(createClipModel.getUniqueId()));
                    }
                    arrayList.add(createClipModel);
                }
                return arrayList;
            }
        }
        return null;
    }

    /**
     * The operation gets clip.clone() rather than the live clip. If cloning throws, the stack
     * trace is printed and nothing is executed or logged; the view argument is not read.
     */
    private static void applyLensCrop(EngineProject engineProject, ClipLocator.ClipLocation clipLocation, View view) {
        try {
            engineProject.execute(new ClipRestoreOperate(clipLocation.index, clipLocation.clip.clone()));
            EditorXBehaviour.logFeatureUse("\u955c\u5934\u526a\u8f91\u529f\u80fd");
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Project-based overload: it applies the same null and empty checks, does no kit filling, and
     * converts through createClipModelsForProject.
     */
    public static List<ClipModelV2> getClipsFromIntent(Intent intent, EngineProject engineProject) {
        if (intent != null) {
            if (intent.getExtras() != null) {
                List<TrimedClipItemDataModel> parcelableArrayListExtra = intent.getParcelableArrayListExtra("intent_back_range_list_key");
                if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
                    return null;
                }
                return createClipModelsForProject(parcelableArrayListExtra, engineProject);
            }
        }
        return null;
    }

    /**
     * More than two clips always allows editing, and fewer than two never does. With exactly two,
     * editing is allowed when the located clip is the end film, or when the last clip is not the
     * end film. For example, [A, End] with A selected is refused, [A, End] with End selected is
     * allowed, and [A, B] is allowed.
     */
    public static boolean canEditClips(EngineProject engineProject) {
        List<ClipModelV2> clipList = engineProject.getClipApi().getClipList();
        if (clipList.size() > 2) {
            return true;
        }
        if (clipList.size() < 2) {
            return false;
        }
        ClipLocator.ClipLocation clipLocation = ClipLocator.locate(engineProject);
        if (clipLocation == null || !clipLocation.clip.isEndClipFilm()) {
            return !clipList.get(clipList.size() - 1).isEndClipFilm();
        }
        return true;
    }

    /**
     * Each pick is converted without its crop range and then given the project's default
     * background parameters.
     */
    public static List<ClipModelV2> createClipModelsForProject(List<TrimedClipItemDataModel> list, EngineProject engineProject) {
        List<ClipModelV2> arrayList = new ArrayList<>();
        for (TrimedClipItemDataModel createClipModelWithoutCrop : list) {
            ClipModelV2 createClipModelWithoutCrop2 = createClipModelWithoutCrop(createClipModelWithoutCrop);
            applyDefaultEffectParams(engineProject, createClipModelWithoutCrop2);
            arrayList.add(createClipModelWithoutCrop2);
        }
        return arrayList;
    }

    /**
     * Opens the gallery entry route with request code 24581. launchGalleryWithSpeed uses 24585 and
     * also sets no gallery-enter value.
     */
    public static void launchGallery(Activity activity, boolean mvProject) {
        GalleryIntentInfo.Builder builder = new GalleryIntentInfo.Builder().setSourceMode(0).setAction(2).setGalleryEnter(0).setNewPrj(false);
        builder.setMvProject(mvProject);
        String generateUrl = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build());
        GalleryRouter.getInstance().launchActivity(activity, generateUrl, 24581, false);
    }

    public static void handleClipSelected(EngineProject engineProject, Activity activity, ClipLocator.ClipLocation clipLocation) {
        if (canEditClips(engineProject)) {
            // Clips that carry effects need confirmation first; other clips are restored at once.
            if (engineProject.getClipQuery().hasEffectInClip(clipLocation.clip)) {
                showConfirmDialog(engineProject, activity, clipLocation);
            } else {
                try {
                    engineProject.execute(new ClipRestoreOperate(clipLocation.index, clipLocation.clip.clone()));
                    EditorXBehaviour.logFeatureUse("\u955c\u5934\u526a\u8f91\u529f\u80fd");
                    // The end-film clip logs an extra event on top of the feature-use event.
                    if (clipLocation.clip != null && clipLocation.clip.isEndClipFilm()) {
                        EditorXBehaviour.logEndClipFilmEdit();
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Reached only when canEditClips refuses.
        ToastUtils.showResMessage(activity, AppStringIds.strEditClipDeleteToast, Toast.LENGTH_SHORT);
    }

    public static void onLensCropClick(EngineProject engineProject, ClipLocator.ClipLocation clipLocation, View view) {
        applyLensCrop(engineProject, clipLocation, view);
    }

    /**
     * The default parameter array must hold at least eight entries, since entries 5, 6 and 7 are
     * overwritten with 50, 50 and 0. A null array leaves the clip unchanged.
     */
    private static void applyDefaultEffectParams(EngineProject engineProject, ClipModelV2 clipModelV2) {
        EffectPropData[] bgParams = engineProject.getClipApi().getDefaultBgParams();
        if (bgParams != null) {
            bgParams[5].mValue = 50;
            bgParams[6].mValue = 50;
            bgParams[7].mValue = 0;
            clipModelV2.setColorEffect(false);
            clipModelV2.setClipBgParamData(bgParams);
        }
    }

    /**
     * Like launchGallery, but it passes mediaSpeedInfo into the generated URL and launches with
     * request code 24585.
     */
    public static void launchGalleryWithSpeed(MediaSpeedInfo mediaSpeedInfo, Activity activity, boolean mvProject) {
        GalleryIntentInfo.Builder builder = new GalleryIntentInfo.Builder().setSourceMode(0).setNewPrj(false).setAction(2);
        builder.setMvProject(mvProject);
        String generateUrl = PassThoughUrlGenerator.generateUrl("/gallery/entry", builder.build(), mediaSpeedInfo);
        GalleryRouter.getInstance().launchActivity(activity, generateUrl, 24585, false);
    }

    /**
     * For each non-null source clip with an id, every target that has the same id gets its path,
     * source path, ranges, trim, rotation and crop copied, so several targets can match one
     * source. Its kit real length is read from BoardKit by the target's id. Targets with no match
     * are left untouched.
     */
    public static void syncClipsByUniqueId(List<ClipModelV2> list, List<ClipModelV2> list2, BoardKit boardKit) {
        if (list != null && list2 != null) {
            for (ClipModelV2 clipModelV2 : list) {
                if (clipModelV2 != null) {
                    if (clipModelV2.getUniqueId() != null) {
                        for (ClipModelV2 clipModelV22 : list2) {
                            if (clipModelV2.getUniqueId().equals(clipModelV22.getUniqueId())) {
                                clipModelV22.setClipFilePath(clipModelV2.getClipFilePath());
                                clipModelV22.mClipSourceFilePath = clipModelV2.mClipSourceFilePath;
                                clipModelV22.setSrcStart(clipModelV2.getSrcStart());
                                clipModelV22.setSrcLength(clipModelV2.getSrcLength());
                                clipModelV22.setKitRealLength((int) boardKit.getDurationById(clipModelV22.getUniqueId()));
                                clipModelV22.setClipTrimStart(clipModelV2.getClipTrimStart());
                                clipModelV22.setClipTrimLength(clipModelV2.getClipTrimLength());
                                clipModelV22.setRotateAngle(clipModelV2.getRotateAngle());
                                // A new RectF is built here, so later edits to one clip's crop do
                                // not reach the other.
                                clipModelV22.cropRect = new RectF(clipModelV2.cropRect);
                            }
                        }
                    }
                }
            }
        }
    }

    // Fills clips without a source file with a copy of a suitable filled clip, or with the default kit picture.
    public static boolean replaceEmptyClipsWithKit(List<TrimedClipItemDataModel> list, BoardKit boardKit) {
        // Non-null picks are split into filled ones (non-empty path) and empty ones, and null
        // entries are dropped from both.
        List<TrimedClipItemDataModel> arrayList = new ArrayList<>();
        List arrayList2 = new ArrayList();
        for (TrimedClipItemDataModel trimedClipItemDataModel : list) {
            if (trimedClipItemDataModel != null) {
                if (!TextUtils.isEmpty(trimedClipItemDataModel.mRawFilePath)) {
                    arrayList.add(trimedClipItemDataModel);
                } else {
                    arrayList2.add(trimedClipItemDataModel);
                }
            }
        }
        if (arrayList2.size() != 0) {
            int size = arrayList2.size();
            // Empty slot i starts its search at filled index i, so successive slots rotate through
            // the filled clips. With filled [A, B, C], the first empty slot starts at A and the
            // second at B. The filled list is not updated, so copies never become candidates for
            // later slots.
            for (int i = 0; i < size; i++) {
                try {
                    TrimedClipItemDataModel findSuitableClip = findSuitableClip(arrayList, i, boardKit, (TrimedClipItemDataModel) arrayList2.get(i));
                    if (findSuitableClip == null) {
                        // The fallback mutates the empty pick itself, pointing it at the default
                        // kit picture with a 0..slot-duration range, and that pick is then cloned
                        // like a found clip.
                        findSuitableClip = (TrimedClipItemDataModel) arrayList2.get(i);
                        findSuitableClip.mRawFilePath = EngineAssetPaths.getFilesDirPath() + "engine/ini/kit_default.png";
                        findSuitableClip.mVeRangeInRawVideo = new VeRange(0, (int) boardKit.getDurationById(findSuitableClip.mId));
                    }
                    TrimedClipItemDataModel trimedClipItemDataModel2 = (TrimedClipItemDataModel) findSuitableClip.clone();
                    // The copy takes the empty slot's id so later BoardKit duration lookups
                    // resolve to that slot.
                    trimedClipItemDataModel2.mId = ((TrimedClipItemDataModel) arrayList2.get(i)).mId;
                    // The index is read before removal so the copy goes back into the same
                    // position.
                    int indexOf = list.indexOf(arrayList2.get(i));
                    list.remove(arrayList2.get(i));
                    list.add(indexOf, trimedClipItemDataModel2);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        // True whenever an empty slot existed, even if a clone failed.
        return arrayList2.size() > 0;
    }
}
