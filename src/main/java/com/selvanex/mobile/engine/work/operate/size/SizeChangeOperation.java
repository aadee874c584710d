package com.selvanex.mobile.engine.work.operate.size;

import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.operate.ExtraOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a new stream size after an edit changed it, and reports that the effects must be
 * reloaded, as their positions are relative to the stream.
 */
public class SizeChangeOperation extends ExtraOperation {
    private final EngineProject.ProjectModel project;
    private final VeMSize streamSize;
    private final VeMSize oldNow;
    private final VeMSize newNow;
    private final VeMSize oldBefore;
    private final VeMSize output;
    private boolean applied;

    public SizeChangeOperation(EngineProject.ProjectModel project, VeMSize streamSize, VeMSize oldNow, VeMSize newNow, VeMSize oldBefore, VeMSize output) {
        this.project = project;
        this.streamSize = streamSize;
        this.oldNow = oldNow;
        this.newNow = newNow;
        this.oldBefore = oldBefore;
        this.output = output;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        if (taskContext == null || taskContext.getStoryboard() == null || streamSize == null) {
            return false;
        }
        applied = StoryboardUtil.setStreamSize(taskContext.getStoryboard(), streamSize);
        return applied;
    }

    /** One reload of all effects when the size was applied. */
    public List<ChangeEvent> getChangeListOfSize() {
        List<ChangeEvent> list = new ArrayList<>();
        if (applied) {
            list.add(new EffectModifyData());
        }
        return list;
    }

    @Override
    public List<ChangeEvent> getPendingChanges() {
        return getChangeListOfSize();
    }
}
