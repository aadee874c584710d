/*
 * Reads, changes and checks the audio of the effect behind the timeline's selected item. Each
 * method maps the selected item to its uniqueId and looks the effect up in the project's effect
 * API under that id and the effect type. Type 6 expects an AudioTrackItem selection and type 20 a
 * PipBean; any other type leaves the id null, so the read falls back to 100 and the change does
 * nothing. The volume change is applied by executing an operation on the project, not by writing
 * the model.
 */
package com.selvanex.teldedex.editorx.board.effect.util;

import android.text.TextUtils;

import com.selvanex.teldedex.sdk.effect.AudioVolumeOp;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.supertimeline.bean.AudioTrackItem;
import com.selvanex.teldedex.supertimeline.bean.PipBean;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;

public class EffectAudioUtils {
    // Returns 100 whenever the selected effect cannot be resolved
    public static int getAudioVolume(EngineProject project, TimelineApi timeline, int effectType) {
        if (project != null && timeline != null) {
            String effectPath = null;
            // If the selection is not the class this type expects, the default is returned without
            // touching the project.
            if (6 == effectType) {
                if (!(timeline.getSelectedItem() instanceof AudioTrackItem)) {
                    return 100;
                }
                AudioTrackItem item = (AudioTrackItem) timeline.getSelectedItem();
                effectPath = item.uniqueId;
            } else if (20 == effectType) {
                if (!(timeline.getSelectedItem() instanceof PipBean)) {
                    return 100;
                }
                PipBean item2 = (PipBean) timeline.getSelectedItem();
                effectPath = item2.uniqueId;
            }
            return getAudioVolumeByName(project, timeline, effectType, effectPath);
        }
        return 100;
    }

    /**
     * Looks the effect up directly by id and type; a missing project or timeline, an empty id or
     * no matching effect all give 100, otherwise the stored audioVolume is returned as is.
     */
    public static int getAudioVolumeByName(EngineProject project, TimelineApi timeline, int effectType, String effectPath) {
        if (project == null || timeline == null || TextUtils.isEmpty(effectPath)) {
            return 100;
        }
        EffectDataModel data = project.getEffectApi().getEffect(effectPath, effectType);
        if (data == null) {
            return 100;
        }
        return data.audioVolume;
    }

    public static void changeAudioVolume(EngineProject project, TimelineApi timeline, int effectType, int volume) {
        // Negative volumes are ignored here; no upper bound is checked.
        if (timeline == null || project == null || volume < 0) {
            return;
        }
        String effectPath = null;
        if (6 == effectType) {
            if (!(timeline.getSelectedItem() instanceof AudioTrackItem)) {
                return;
            }
            AudioTrackItem item = (AudioTrackItem) timeline.getSelectedItem();
            effectPath = item.uniqueId;
        } else if (20 == effectType) {
            if (!(timeline.getSelectedItem() instanceof PipBean)) {
                return;
            }
            PipBean item2 = (PipBean) timeline.getSelectedItem();
            effectPath = item2.uniqueId;
        }
        if (TextUtils.isEmpty(effectPath)) {
            return;
        }
        EffectDataModel data = project.getEffectApi().getEffect(effectPath, effectType);
        if (data == null) {
            return;
        }
        // The operation receives the effect's index under the same id and type, the model, the
        // requested volume and the volume the model holds before the change; audioVolume itself is
        // not written in this method.
        project.execute(new AudioVolumeOp(project.getEffectApi().indexOfEffect(effectPath, effectType), data, volume, data.audioVolume));
    }

    public static boolean hasAudio(EngineProject project, TimelineApi timeline, int effectType) {
        AudioTrackItem item;
        String effectPath;
        if (timeline == null || project == null || effectType < 0) {
            return false;
        }
        // Unlike the other methods, effectType only has to be non-negative: an AudioTrackItem or a
        // PipBean selection is accepted whatever the type.
        if (timeline.getSelectedItem() instanceof AudioTrackItem) {
            item = (AudioTrackItem) timeline.getSelectedItem();
            effectPath = item.uniqueId;
        } else if (!(timeline.getSelectedItem() instanceof PipBean)) {
            return false;
        } else {
            PipBean item2 = (PipBean) timeline.getSelectedItem();
            effectPath = item2.uniqueId;
        }
        // The index check runs first, so an id absent under this type returns false; the result is
        // true only when the effect exists and its isHadAudio flag is set.
        if (!TextUtils.isEmpty(effectPath) && project.getEffectApi().indexOfEffect(effectPath, effectType) >= 0) {
            EffectDataModel data = project.getEffectApi().getEffect(effectPath, effectType);
            return (data == null || !data.isHadAudio) ? false : true;
        }
        return false;
    }
}
