package com.selvanex.teldedex.editor.studio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drafts of the studio page, as list rows or grid cells. In manage mode each item shows a check
 * box; the checked drafts are kept by id.
 */
public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.ItemHolder> implements StudioItemCallback {
    private static final int TYPE_LIST = 0;
    private static final int TYPE_GRID = 1;

    /** Asked when the shown list no longer matches the drafts, so the page loads them again. */
    public interface ReloadListener {
        void onReload();
    }

    private final Context context;
    private final List<DBProject> dataList = new ArrayList<>();
    private final Set<Long> checkedIds = new HashSet<>();
    private boolean listMode = true;
    private boolean projectSelectMode;
    private boolean manageMode;
    private StudioItemListener itemListener;
    private ReloadListener reloadListener;

    public DraftAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(StudioItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setListMode(boolean listMode) {
        this.listMode = listMode;
        notifyDataSetChanged();
    }

    /** In project select mode a draft is picked for publishing, so its more button stays hidden. */
    public void setProjectSelectMode(boolean projectSelectMode) {
        this.projectSelectMode = projectSelectMode;
        notifyDataSetChanged();
    }

    /** Entering or leaving manage mode starts with nothing checked. */
    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        checkedIds.clear();
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean selected) {
        checkedIds.clear();
        if (selected) {
            for (DBProject project : dataList) {
                checkedIds.add(project._id);
            }
        }
        notifyDataSetChanged();
    }

    public void setDataList(List<DBProject> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<DBProject> getDataList() {
        return dataList;
    }

    public int getProjectCount() {
        return dataList.size();
    }

    /** The position of the draft with this id, or -1 when the list does not hold it. */
    public int indexOfProject(Long projectId) {
        if (projectId == null) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (projectId.equals(dataList.get(i)._id)) {
                return i;
            }
        }
        return -1;
    }

    /** A position outside the list means the list is out of date, so the drafts are reloaded. */
    public void removeItem(int position) {
        if (position < 0 || position >= dataList.size()) {
            if (reloadListener != null) {
                reloadListener.onReload();
            }
            return;
        }
        DBProject removed = dataList.remove(position);
        checkedIds.remove(removed._id);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return listMode ? TYPE_LIST : TYPE_GRID;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_LIST ? new StudioItemView(context) : new StudioCommunityItemView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DBProject project = dataList.get(position);
        boolean checked = manageMode && checkedIds.contains(project._id);
        if (holder.itemView instanceof StudioItemView) {
            StudioItemView itemView = (StudioItemView) holder.itemView;
            itemView.bind(project, projectSelectMode, this);
            itemView.setChecked(checked);
        } else {
            StudioCommunityItemView itemView = (StudioCommunityItemView) holder.itemView;
            itemView.bind(project, projectSelectMode, this);
            itemView.setChecked(checked);
        }
    }

    @Override
    public boolean isSelectionMode() {
        return manageMode;
    }

    @Override
    public int getPosition(DBProject info) {
        return dataList.indexOf(info);
    }

    @Override
    public void onItemClick(DBProject info) {
        if (itemListener != null) {
            itemListener.onItemClick(info);
        }
    }

    @Override
    public void onItemLongClick(DBProject info) {
        if (itemListener != null) {
            itemListener.onItemLongClick(info);
        }
    }

    @Override
    public void onItemMoreClick(DBProject info) {
        if (itemListener != null) {
            itemListener.onItemMoreClick(info);
        }
    }

    @Override
    public void onItemCheckChanged(DBProject info, boolean isReversed) {
        if (isReversed) {
            checkedIds.add(info._id);
        } else {
            checkedIds.remove(info._id);
        }
        if (itemListener != null) {
            itemListener.onItemCheckChanged(info, isReversed);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
