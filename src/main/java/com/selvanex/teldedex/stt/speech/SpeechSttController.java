/*
 * Runs speech-to-text over a storyboard's audio. start resets per-run state, sets up a
 * QAudioProvider with a packet observer, opens a QSessionStream for the storyboard and binds the
 * provider to it. Each packet is hashed into a key. Keys already in the persisted, access-ordered
 * cacheResults are copied into the per-run outputResults, and other packets are queued as
 * AudioModel work items. When a cached packet arrives near the end of the storyboard, the
 * collected results go to the SpeechCallback and everything is released.
 */
package com.selvanex.teldedex.stt.speech;

import teldedex.engine.QEngine;
import teldedex.engine.audioprovider.AudioSourceObserver;
import teldedex.engine.audioprovider.QAudioInfo;
import teldedex.engine.audioprovider.QAudioProvider;
import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QDisplayContext;
import teldedex.engine.base.QSessionState;
import teldedex.engine.base.QSessionStream;
import teldedex.engine.base.QSessionStreamOpenParam;
import teldedex.engine.base.QWatermark;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QRect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.selvanex.mobile.engine.clip.util.StackingBehavior;
import com.selvanex.teldedex.stt.speech.model.AudioModel;
import com.selvanex.teldedex.stt.speech.model.SpeechModel;
import com.selvanex.teldedex.stt.speech.model.SttModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import com.google.gson.reflect.TypeToken;

public class SpeechSttController {
  private String tag = "fuck";
  private QSessionStream sessionStream;
  /**
   * Storyboard length, set in openStream and compared with each packet length to detect the final
   * stretch.
   */
  private int duration;
  private QAudioProvider audioProvider;
  private SpeechCallback callback;

  private AudioModel currentModel;// 当前处理音频
  private Queue<AudioModel> pendingAudio = new LinkedList<>();// 待处理音频队列
  /**
   * Set on every packet and cleared by reset, stopRecognition or a delivered cached result;
   * isRunning reports it.
   */
  private boolean running = false;
  /**
   * While true, cache misses are only queued and no item is taken from pendingAudio.
   */
  private boolean busy = false;// 任务处理中
  private boolean resultReady = false;// 剩余时长小于阈值
  /**
   * Becomes true only after every provider setup step returns 0; start aborts while it is false.
   */
  private boolean providerReady = false;

  // 音频包计数
  private int callCount = 0;
  private Context context;

  /**
   * Returns 0 on success, 2 when no display context is created, or the nonzero open code. The
   * watermark is closed on all three paths, so callers must not reuse it.
   */
  private int openStream(
    QStoryboard storyboard, int decoderType, int width4DisPlay, int height4DisPlay,
    QWatermark watermark) {
    duration = storyboard.getDuration();
    Log.d(tag, "width:" + width4DisPlay + ";height:" + height4DisPlay);
    QDisplayContext displayContext = StackingBehavior.createDisplayContext(width4DisPlay, height4DisPlay, 2, null);
    if (displayContext == null) {
      if (watermark != null) {
        watermark.close();
      }
      return 2;
    }
    Log.d(tag, "createClipStream decoderType=" + decoderType);
    QSessionStreamOpenParam sessionStreamOpenParam = new QSessionStreamOpenParam();
    sessionStreamOpenParam.mDecoderUsageType = decoderType;
    sessionStreamOpenParam.mFrameSize.mWidth = width4DisPlay;
    sessionStreamOpenParam.mFrameSize.mHeight = height4DisPlay;
    // The render target takes the screen rect size; for example, left 0 and right 720 give a width
    // of 720.
    QRect rishtScreenRect = displayContext.getScreenRect();
    sessionStreamOpenParam.mRenderTargetSize.mWidth =
      rishtScreenRect.right - rishtScreenRect.left;
    sessionStreamOpenParam.mRenderTargetSize.mHeight =
      rishtScreenRect.bottom - rishtScreenRect.top;
    sessionStreamOpenParam.mResampleMode = displayContext.getResampleMode();
    sessionStreamOpenParam.mRotation = displayContext.getRotation();
    // The previous stream is closed first, so after a failed open sessionStream is null.
    if (sessionStream != null) {
      sessionStream.close();
      sessionStream = null;
    }
    QSessionStream sessionStream2 = new QSessionStream();
    if (watermark != null) {
      sessionStreamOpenParam.setWatermark(watermark);
    }
    int open_ret = sessionStream2.open(1, storyboard, sessionStreamOpenParam);
    if (open_ret != 0) {
      Log.d(tag, "initSourceStream fail,open stream error =" + open_ret + ",storyboard.getDuration =" + storyboard.getDuration());
      if (watermark != null) {
        watermark.close();
      }
      return open_ret;
    }
    // Only a stream that opened successfully is kept.
    sessionStream = sessionStream2;
    if (watermark != null) {
      watermark.close();
    }
    return open_ret;
  }

  /**
   * Per-run results kept in arrival order and cleared by reset, while cacheResults survives runs
   * and is evicted least-recently-used past 500.
   */
  private ResultCache<String, List<SpeechModel>> outputResults = new ResultCache<>(); //截段结果集
  private ResultCache<String, List<SpeechModel>> cacheResults =
    new ResultCache<>(16, 0.75F, true);//缓存结果集,默认16初始大小,.75默认加载因子，true 基于访问排序

  /**
   * Clears only per-run state; cacheResults is kept, and start clears resultReady itself.
   */
  private void reset() {
    running = false;
    busy = false;
    pendingAudio.clear();
    outputResults.clear();
  }

  /**
   * Stops, deactivates and uninitialises the provider in that order, then closes the stream. It
   * runs on setup failure, on a delivered cached result and from stopRecognition.
   */
  private void release() {
    Log.d("fuck", "destroy");
    audioProvider.stop();
    audioProvider.deactiveStream();
    audioProvider.unInit();
    if (sessionStream != null) {
      sessionStream.close();
      sessionStream = null;
    }
  }

  private final String prefsName = "speech";
  private final String prefsKey = "sttKey";

  public void loadCache() {
    // A missing or empty preference leaves the current cache unchanged.
    String sttString = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(prefsKey, "");
    if (!TextUtils.isEmpty(sttString)) {
      // The anonymous TypeToken subclass keeps the generic type, so Gson can rebuild the nested
      // List<SpeechModel> values.
      TypeToken<ResultCache<String, List<SpeechModel>>> reference =
        new TypeToken<ResultCache<String, List<SpeechModel>>>() {
        };
      ResultCache<String, List<SpeechModel>> loaded = new Gson().fromJson(sttString, reference.getType());
      // A fresh access-ordered cache is built so that lookups drive eviction and putAll trims to
      // 500 entries; if parsing yields null, the cache ends up empty.
      cacheResults = new ResultCache<>(16, 0.75F, true);
      if (loaded != null) {
        cacheResults.putAll(loaded);
      }
    }
  }

  //关闭语音识别，并释放资源
  public void stopRecognition() {
    // audioProvider is created by start, so this must follow a start call.
    this.running = false;
    helper.release();
    audioProvider.cancel();
    release();
  }

  private List<SttModel> sttModels = new ArrayList<>();

  public interface SpeechCallback {
    void onResult(List<SttModel> sttModels);

    /**
     * Every setup failure in this class sends "init fail" with a null list.
     */
    void onError(String error, List<SttModel> sttModels);
  }

  private StringBuffer buffer = new StringBuffer();
  private HashMap<String, String> pendingKeys = new LinkedHashMap<>();
  private SpeechConfig helper;

  /**
   * Clears the text buffer and pending keys before a new item becomes current; the bytes are only
   * used for their logged length.
   */
  private void resetBuffers(byte[] bytes) {
    Log.d("fuck", "length:" + bytes.length);
    buffer.setLength(0);
    pendingKeys.clear();
  }

  // 初始化音频分离器
  private void initAudioProvider(QEngine engine, int threshold) {
    // Each call builds a new provider and restarts providerReady and callCount.
    audioProvider = new QAudioProvider();
    providerReady = false;
    callCount = 0;
    AudioSourceObserver observer = new AudioSourceObserver() {
      @Override
      public int onSourcePacket(byte[] bytes, int length) {
        Log.d("fuck", "counttime:" + (++callCount));
        running = true;
        // For example, duration 10000, length 9500 and threshold 1000 give 500 < 1000, so this
        // packet counts as the final stretch.
        resultReady = (duration - length) < threshold;
        String key = buildKey(bytes, length);
        if (cacheResults.containsKey(key)) {
          // 命中缓存结果
          outputResults.put(key, cacheResults.get(key));
          // A run finishes early only on a cached packet that is also in the final stretch, with
          // helper not enabled and a callback set.
          if (resultReady && !helper.isEnabled() && callback != null) {
            // 直接回调结果并释放
            running = false;
            callback.onResult(SttResultParser.convertSegmentMap(outputResults));
            release();
          }
        } else {
          // 未命中缓存，加入待处理队列
          AudioModel audioModel = new AudioModel(bytes, length);
          pendingAudio.offer(audioModel);
          // Otherwise the item waits in pendingAudio until these conditions hold.
          if (!busy && !helper.isEnabled()) {// 不在任务中
            currentModel = pendingAudio.poll();
            // A polled item with null bytes is dropped without marking busy.
            if (currentModel != null && currentModel.bytes != null) {
              resetBuffers(currentModel.bytes);
              busy = true;
            }
          }
        }
        return 0;
      }
    };
    // Each step below that returns nonzero reports the error and returns, leaving providerReady
    // false.
    int code = audioProvider.setAudioObserver(observer);
    if (code != 0) {
      if (callback != null) {
        callback.onError("init fail", null);
      }
      return;
    }
    code = audioProvider.init(engine, new IQSessionStateListener() {
      @Override
      public int onSessionStatus(QSessionState qSessionState) {
        return 0;
      }
    });
    if (code != 0) {
      if (callback != null) {
        callback.onError("init fail", null);
      }
      return;
    }
    // Describes mono audio at 16000 Hz with 16 bits per sample for the provider.
    QAudioInfo qAudioInfo = new QAudioInfo();
    qAudioInfo.mChannel = 1;
    qAudioInfo.mSampleRate = 16000;
    qAudioInfo.mBitsPerSample = 16;
    code = audioProvider.setProperty(36865, qAudioInfo);
    if (code != 0) {
      if (callback != null) {
        callback.onError("init fail", null);
      }
      return;
    }
    // 设置分段阈值
    code = audioProvider.setProperty(36870, threshold);
    if (code != 0) {
      if (callback != null) {
        callback.onError("init fail", null);
      }
      return;
    }
    providerReady = true;
  }

  //开始语音识别
  public void start(QEngine engine, QStoryboard storyboard, int decoderType, int width4DisPlay,
    int height4DisPlay, QWatermark watermark, SpeechCallback callback, int threshold) {
    // reset runs first, and callback is assigned before initAudioProvider so that setup errors
    // reach this caller.
    reset();// 重置状态
    this.callback = callback;
    resultReady = false;
    initAudioProvider(engine, threshold);// 初始化音频分离器
    if (!providerReady) {
      if (watermark != null) {
        watermark.close();
      }
      release();
      return;
    }
    // openStream has already closed the watermark here, so only the error report and release
    // remain.
    if (openStream(storyboard, decoderType, width4DisPlay, height4DisPlay, watermark) != 0) {
      if (callback != null) {
        callback.onError("init fail", null);
      }
      release();
    } else {
      // Reached only with a non-null sessionStream, which the provider is bound to before it
      // starts.
      audioProvider.activeStream(sessionStream);
      audioProvider.start();
    }
  }

  /**
   * ISO-8859-1 maps each byte to exactly one char, so the whole array is hashed without loss.
   * Appending the length, language and API version gives the same audio under another language or
   * API version a different key.
   */
  private String buildKey(byte[] bytes, int length) {
    return Md5Utils.md5(new String(bytes, StandardCharsets.ISO_8859_1)) + length + helper.getLanguage() + helper.getApiVersion();
  }

  public boolean isRunning() {
    return this.running;
  }

  /**
   * helper and context are set before loadCache, which reads preferences through context.
   */
  public SpeechSttController(QEngine engine, Context context) {
    this.helper = new SpeechConfig(context);
    this.context = context;
    loadCache();// 加载缓存结果集
  }
}
