/*
 * Turns speech-recognition segments into sentence-level results, each with text, a start time and
 * a duration. convertSegmentMap runs convertSegments on each non-empty list in the map's iteration
 * order and concatenates the results. convertSegments flattens every segment's words and stamps
 * each with its segment's start time. It then starts a new sentence after any word whose first
 * candidate ends in punctuation, and joins each sentence's first candidates into text with the
 * punctuation stripped.
 */
package com.selvanex.teldedex.stt.speech;

import android.text.TextUtils;

import com.selvanex.teldedex.stt.speech.model.CwModel;
import com.selvanex.teldedex.stt.speech.model.SpeechModel;
import com.selvanex.teldedex.stt.speech.model.SttModel;
import com.selvanex.teldedex.stt.speech.model.WsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 结果解析类
 */
public class SttResultParser {


    /**
     * Removes every character in the class, ASCII and full-width punctuation alike. Throws on null
     * text; the caller here checks for empty text first.
     */
    public static String removePunctuation(String text) {
        String punctuationRegex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]";
        text = text.replaceAll(punctuationRegex, "");
        return text;
    }

    /**
     * 对分段解析进行分段解析纠正
     */
    public static List<SttModel> convertSegments(List<SpeechModel> models) {
        List<SttModel> result = new ArrayList<>();
        List<WsModel> wsArray = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            SpeechModel model = models.get(i);
            if (model == null) {
                continue;
            }
            WsModel[] wsModels = model.getWs();
            // 每个词沿用所在分段的开始时间
            if (wsModels != null) {
                for (WsModel wsModel : wsModels) {
                    if (wsModel != null)
                        wsModel.setStartTime(model.getStartTime());
                }
            }
            // The start times are stamped before this check, but segments without words add
            // nothing to the flat list.
            if (wsModels == null || wsModels.length == 0) {
                continue;
            }
            wsArray.addAll(Arrays.asList(wsModels));
        }

        // Keyed by sentence number; LinkedHashMap keeps the sentences in the order their words
        // arrive.
        Map<Integer, List<WsModel>> array = new LinkedHashMap<>();
        int sttNumber = 0;
        for (WsModel wsModel : wsArray) {
            if (wsModel == null) {
                continue;
            }
            CwModel[] cwModels = wsModel.getCw();
            if (cwModels == null || cwModels.length == 0) {
                continue;
            }
            // Only the first candidate decides whether the word is kept and whether it closes a
            // sentence. Words without a non-empty first candidate are dropped entirely.
            CwModel cwModel = cwModels[0];

            if (cwModel == null || TextUtils.isEmpty(cwModel.getW())) {
                continue;
            }
            List<WsModel> temp = array.get(sttNumber);
            if (temp == null) {
                temp = new ArrayList<>();
                array.put(sttNumber, temp);
            }
            temp.add(wsModel);
            // 词以标点结尾时，后面的词归入下一句
            String regex = ".*[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]";
            // Words "hi", "there." and "go" give sentence 0 with "hi" and "there." and sentence 1
            // with "go".
            if(cwModel.getW().matches(regex)){
                sttNumber++;
            }
        }
        Collection<List<WsModel>> temp = array.values();
        for (List<WsModel> ll : temp) {
            if (ll == null || ll.size() == 0) {
                continue;
            }

            StringBuilder builder = new StringBuilder();
            for (WsModel wsModel : ll) {
                if (wsModel == null || wsModel.getCw() == null || wsModel.getCw().length == 0) {
                    continue;
                }
                builder.append(wsModel.getCw()[0].getW());
            }
            SttModel sttModel = new SttModel();
            // The start is the segment start plus bg times 10. A segment starting at 2000 whose
            // first word has bg 35 gives 2350.
            sttModel.startTime = ll.get(0).getStartTime() + ll.get(0).getBg() * 10;
            // Duration runs to the offset of the last word, not past it. If that word's bg is 0,
            // the second-to-last word is used instead, and a lone word gets 500. With start 2350
            // and a last word at 2000 + 80 * 10 = 2800, the duration is 450.
            if(ll.get(ll.size()-1).getBg()!=0){
                sttModel.duration = ll.get(ll.size()-1).getStartTime() + ll.get(ll.size()-1).getBg() * 10 - sttModel.startTime;
            } else{
                if(ll.size() <= 1)
                    sttModel.duration = 500;
                else sttModel.duration = ll.get(ll.size()-2).getStartTime() + ll.get(ll.size()-2).getBg() * 10 -sttModel.startTime;
            }

            sttModel.text = builder.toString();
            // A zero or negative duration, for example when the end word has the same offset as
            // the first, falls back to 500.
            if(sttModel.duration <= 0)sttModel.duration = 500;

            // Stripping happens after the timing is set, so a sentence made only of punctuation
            // becomes empty and the next check drops it.
            if (!TextUtils.isEmpty(sttModel.text)) {
                sttModel.text = SttResultParser.removePunctuation(sttModel.text);//去除发音引擎带的符号
            }
            if (!TextUtils.isEmpty(sttModel.text)) {
                result.add(sttModel);
            }
        }
        return result;
    }

    public static List<SttModel> convertSegmentMap(Map<String, List<SpeechModel>> model) {
        List<SttModel> result = new ArrayList<>();
        Collection<List<SpeechModel>> temp  = model.values();
        for (List<SpeechModel> l : temp) {
            // Null or empty lists in the map are skipped rather than passed to convertSegments.
            if(l == null || l.size() == 0){
                continue;
            }
            List<SttModel> convert = convertSegments(l);
            result.addAll(convert);
        }
        return result;
    }
}
