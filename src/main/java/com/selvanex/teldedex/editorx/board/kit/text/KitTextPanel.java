/*
 * Lists the current project's text effects from effect group 3, sorted and wrapped, in a vertical
 * RecyclerView driven by KitTextAdapter. attach(true) puts the board in KIT mode aimed at the
 * chosen effect, and attach(false) clears the target and returns to LOCATION mode. A playback
 * listener drops that selection while seeking and restores it when a player seek ends inside the
 * chosen effect's range. Edit requests from the board are forwarded to the host to open the text
 * keyboard. setBoardHost must come before resume, detach and bindProject, which dereference the
 * host.
 */
package com.selvanex.teldedex.editorx.board.kit.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter.ItemSpaceDecoration;
import com.selvanex.teldedex.editorx.board.kit.text.model.EffectDataModelWrapper;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.sdk.edit.action.ClipSwapOperation;
import com.selvanex.teldedex.sdk.edit.action.EffectRefreshOperation;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class KitTextPanel extends RelativeLayout {

  private Request request;
  private KitTextAdapter adapter;

  /**
   * The adapter holds this same list, so it is cleared and refilled in place and followed by
   * notifyDataSetChanged.
   */
  private List<EffectDataModelWrapper> wrappers = new ArrayList<>();
  private RecyclerView recyclerView;
  private EngineProject project;
  private KitTextHost boardHost;

  public KitTextPanel(Context context) {
    this(context, null);
  }

  public KitTextPanel(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KitTextPanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public void refreshItem(int position) {
    if (adapter != null) {
      // A payload is passed so the adapter can rebind just the changed parts of the row.
      adapter.notifyItemChanged(position, "payload");
    }
  }

  public void detach(){
    // Clears the board selection and stops playback callbacks; resume reverses both.
    attach(false);
    if (project != null) {
      project.getPlayerApi().getGroupListeners().unregister(projectListener);
    }
  }

  private void loadEffects(List<EffectDataModel> effectModels) {
    // A null list keeps the current items, while an empty list clears them.
    if (effectModels == null) {
      return;
    }
    wrappers.clear();
    // Sorts a copy so the caller's list keeps its order; the order comes from EffectDataModel's
    // natural ordering.
    List<EffectDataModel> sortedModels = new ArrayList<>(effectModels);
    Collections.sort(sortedModels);
    for (EffectDataModel effectModel : sortedModels) {
      EffectDataModelWrapper model = new EffectDataModelWrapper();
      model.setEffectDataModel(effectModel);
      wrappers.add(model);
    }

  }

  public void onIndexChanged(int index) {

  }

  public void resume() {
    attach(true);
    if (project != null) {
      project.getPlayerApi().getGroupListeners().register(projectListener);
    }
  }

  private void attach(boolean attachSelectedEffect) {

    // Falls back to clearing the selection whenever there is no adapter or chosen item, even when
    // asked to attach.
    if (attachSelectedEffect && adapter != null && adapter.getChosenWrapper() != null) {
      boardHost.getBoardState().setMode(BoardModeHolder.BoardMode.KIT);
      boardHost.getBoardState().setTarget(
          adapter.getChosenWrapper().getEffectDataModel().getScaleRotateViewState().mEffectPosInfo);
    } else {
      boardHost.getBoardState().setTarget(null);
      boardHost.getBoardState().setMode(BoardModeHolder.BoardMode.LOCATION);
    }
  }

  public boolean isKitEnabled() {
    return false;
  }

  private void initAdapter() {
    // initView calls this once, so the adapter exists after construction; later calls only notify,
    // leaving the 12 dp spacing decoration from being added twice.
    if (adapter == null) {
      adapter = new KitTextAdapter(wrappers);
      LinearLayoutManager manager = new LinearLayoutManager(getContext());
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.addItemDecoration(
          new ItemSpaceDecoration(TextSeekBar.dpToPx(getContext(), 12.0f),
              TextSeekBar.dpToPx(getContext(), 12.0f)));
      recyclerView.setLayoutManager(manager);
      adapter.bindToRecyclerView(recyclerView);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  public void setBoardHost(KitTextHost boardHost) {
    this.boardHost = boardHost;
    if (adapter != null) {
      adapter.setHost(boardHost);
    }
    // The kit listener is installed on the host's board state, so the host must be non-null here.
    bindKitListener();
  }

  public void onEngineResult(BaseTask result) {
    boolean resultOk = result != null && result.success();
    // Null, failed or other tasks are ignored; only a successful clip swap or effect refresh
    // reloads the list.
    if (resultOk && (result instanceof ClipSwapOperation || result instanceof EffectRefreshOperation)) {
      loadEffects(boardHost.getCurrentProject().getEffectApi().getEffectList(3));
      adapter.notifyDataSetChanged();
    }

  }

  public void bindProject(EngineProject project, boolean registerListener) {
    this.project = project;
    // Requires a non-null project with the adapter already built in the constructor.
    loadEffects(project.getEffectApi().getEffectList(3));
    adapter.notifyDataSetChanged();
    // Callers that pass false rely on resume to register the playback listener later.
    if (registerListener) {
      project.getPlayerApi().getGroupListeners().register(projectListener);
    }
  }

  private void bindKitListener() {

    boardHost.getBoardState().setKitListener(new BoardModeHolder.KitListener() {
      @Override
      public void onEditRequested() {
        if (boardHost != null && adapter != null) {
          // Nothing opens unless the chosen item has both a model and a view state.
          if (adapter.getChosenWrapper() != null
              && adapter.getChosenWrapper().getEffectDataModel() != null
              && adapter.getChosenWrapper().getEffectDataModel().getScaleRotateViewState() != null) {
            boardHost.showTextKeyboard(
                adapter.getChosenWrapper().getEffectDataModel().getScaleRotateViewState().getTextBubbleText(),
                adapter.getCurrentIndex(), adapter.getChosenWrapper());
          }
        }
      }
    });
  }

  private PlaybackListener projectListener = new PlaybackListener() {
    @Override
    public void onSeekStart(int time, PlayerCallback.SeekSource seekSource) {

    }

    @Override
    public void onSeekProgress(int time, PlayerCallback.SeekSource seekSource) {
      // Every seek step drops the selection, so the frame does not stay on an effect that may be
      // off screen.
      attach(false);
    }

    @Override
    public void onSeekEnd(int time, PlayerCallback.SeekSource seekSource) {
      // Re-select the chosen effect when playback stops inside its range
      if (seekSource == PlayerCallback.SeekSource.PLAYER) {
        // Seeks from other sources never restore it; e.g. if the chosen effect's range includes
        // 3000 and a player seek ends at 3000, it is selected again.
        if (adapter.getChosenWrapper() != null && adapter.getChosenWrapper().getEffectDataModel() != null) {
          if (adapter.getChosenWrapper().getEffectDataModel().getDestRange().contains(time)){
            attach(true);
          }
        }
      }
    }

    @Override
    public void onSeekCancel(int time, PlayerCallback.SeekSource seekSource) {

    }
  };

  public interface Request {

  }

  public void setRequest(Request request) {
    this.request = request;
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxLayoutKitText, this, true);
    recyclerView = findViewById(ViewIds.recyclerview);
    initAdapter();
  }
}
