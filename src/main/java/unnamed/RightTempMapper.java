/*
 * Converts a right-template response into a list of EeyeFulTempInfo, acting as the RxJava Function
 * that TemplateRepository.queryRightTemplates passes to map(). It reads items from
 * data.eeyefulList and takes size, type and clarity from the same nested templateInfo JSON used
 * for audio classes. The class-code, name and price arguments get fixed zero or empty values. An
 * unsuccessful response, or a missing or empty list, yields an empty list.
 */
package unnamed;

import com.selvanex.mobile.platform.iap.model.RightTempResp;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfoType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RightTempMapper<T, R> implements Function {

    public static final RightTempMapper INSTANCE = new RightTempMapper();

    public final List<EeyeFulTempInfo> mapRightTemplates(RightTempResp rightTempResp) {
        Intrinsics.checkNotNullParameter(rightTempResp, "response");
        // Each level, data and then eeyefulList, is null-checked before use, so a partially empty
        // response gives an empty list instead of a NullPointerException.
        if (rightTempResp.success && rightTempResp.data != null && rightTempResp.data.eeyefulList != null && (!rightTempResp.data.eeyefulList.isEmpty())) {
            List<RightTempResp.EeyefulInfo> list = rightTempResp.data.eeyefulList;
            Intrinsics.checkNotNullExpressionValue(list, "response.data.eeyefulList");
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (RightTempResp.EeyefulInfo item : list) {
                String clarity = null;
                String typeName = null;
                int width = -1;
                int height = -1;
                try {
                    JSONObject json = new JSONObject(new JSONObject(item.extend).getString("templateInfo"));
                    // getInt throws when a key is missing, which skips the remaining reads. For
                    // example, {"width":720,"type":"video"} keeps width 720 but leaves height -1,
                    // type null (so Unknow) and clarity null.
                    width = json.getInt("width");
                    height = json.getInt("height");
                    typeName = json.optString("type");
                    clarity = json.optString("clarity");
                } catch (Exception unused) {
                }
                String templateId = item.audioInfoId;
                Intrinsics.checkNotNullExpressionValue(templateId, "item.audioInfoId");
                EeyeFulTempInfoType tempType = typeName != null ? (typeName.hashCode() == 104387) ? typeName.equals("img") ? EeyeFulTempInfoType.Photo : EeyeFulTempInfoType.Unknow : (typeName.hashCode() == 112202875) ? typeName.equals("video") ? EeyeFulTempInfoType.Video : EeyeFulTempInfoType.Unknow : EeyeFulTempInfoType.Unknow : EeyeFulTempInfoType.Unknow;
                int duration = 0;
                try {
                    String durationText = item.duration;
                    Intrinsics.checkNotNullExpressionValue(durationText, "item.duration");
                    // A null or non-numeric duration is caught here and leaves 0.
                    duration = Integer.parseInt(durationText);
                } catch (Exception unused2) {
                }
                String coverUrl = item.coverUrl;
                Intrinsics.checkNotNullExpressionValue(coverUrl, "item.coverUrl");
                String audioUrl = item.audioUrl;
                Intrinsics.checkNotNullExpressionValue(audioUrl, "item.audioUrl");
                // commodityLinkKey is passed without the null-to-empty replacement the audio
                // mapper applies. The other commodity fields are fixed "" or 0.
                result.add(new EeyeFulTempInfo(templateId, width, height, tempType, duration, clarity, coverUrl, audioUrl, "", 0, "", 0.0f, 0.0f, "", item.commodityLinkKey, TemplateRepository.parseSegment(TemplateRepository.INSTANCE, item.author)));
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException for any input that is not a RightTempResp.
        return mapRightTemplates((RightTempResp) obj);
    }
}
