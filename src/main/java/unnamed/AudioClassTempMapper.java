/*
 * Converts an audio-class list response into a list of EeyeFulTempInfo and serves as the RxJava
 * Function that TemplateRepository.queryTemplates hands to map(). For each item, size, type and
 * clarity come from a JSON string nested inside the item's extend JSON. Parse failures there or in
 * the duration fall back to defaults. A null required field or a non-numeric audioClassCode throws
 * and fails the whole mapping. An unsuccessful, null or empty response yields an empty list.
 */
package unnamed;

import com.selvanex.mobile.platform.template.api.model.AudioInfoClassListResponse;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfoType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AudioClassTempMapper<T, R> implements Function {

    public static final AudioClassTempMapper INSTANCE = new AudioClassTempMapper();

    public final List<EeyeFulTempInfo> mapAudioClassTemplates(AudioInfoClassListResponse audioInfoClassListResponse) {
        Intrinsics.checkNotNullParameter(audioInfoClassListResponse, "response");
        // Each condition is checked before data is touched, so a failed call or a response with no
        // items gives an empty list instead of a partial or failing mapping.
        if (audioInfoClassListResponse.success && audioInfoClassListResponse.data != null && (!audioInfoClassListResponse.data.isEmpty())) {
            List<AudioInfoClassListResponse.Data> list = audioInfoClassListResponse.data;
            Intrinsics.checkNotNullExpressionValue(list, "response\n              .data");
            // For a collection, collectionSizeOrDefault returns its size, so the result is
            // presized to the item count; 10 is used only for non-collection iterables.
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (AudioInfoClassListResponse.Data item : list) {
                String clarity = null;
                String typeName = null;
                int width = -1;
                int height = -1;
                try {
                    // extend is a JSON object whose templateInfo field is itself a JSON string,
                    // hence two parses. Any failure, such as unparseable extend or missing
                    // templateInfo, lands in the empty catch with width and height at -1 and type
                    // and clarity null.
                    JSONObject json = new JSONObject(new JSONObject(item.extend).getString("templateInfo"));
                    // optInt falls back per key, so a templateInfo with only "width":720 gives
                    // width 720 and height -1.
                    width = json.optInt("width", -1);
                    height = json.optInt("height", -1);
                    // optString returns "" for a missing key, not null, so a missing type still
                    // reaches the Unknow branch below.
                    typeName = json.optString("type");
                    clarity = json.optString("clarity");
                } catch (Exception unused) {
                }
                String templateId = item.audioInfoId;
                Intrinsics.checkNotNullExpressionValue(templateId, "item.audioInfoId");
                // A hash test followed by equals picks the enum: "img" gives Photo, "video" gives
                // Video, and anything else, including null or "", gives Unknow.
                EeyeFulTempInfoType tempType = typeName != null ? (typeName.hashCode() == 104387) ? typeName.equals("img") ? EeyeFulTempInfoType.Photo : EeyeFulTempInfoType.Unknow : (typeName.hashCode() == 112202875) ? typeName.equals("video") ? EeyeFulTempInfoType.Video : EeyeFulTempInfoType.Unknow : EeyeFulTempInfoType.Unknow : EeyeFulTempInfoType.Unknow;
                int duration = 0;
                try {
                    String durationText = item.duration;
                    Intrinsics.checkNotNullExpressionValue(durationText, "item.duration");
                    // A non-numeric value such as "12.5" is caught and leaves duration 0. A null
                    // duration ends up the same way, because the null check throws inside the try.
                    duration = Integer.parseInt(durationText);
                } catch (Exception unused2) {
                }
                String coverUrl = item.coverUrl;
                Intrinsics.checkNotNullExpressionValue(coverUrl, "item.coverUrl");
                String audioUrl = item.audioUrl;
                Intrinsics.checkNotNullExpressionValue(audioUrl, "item.audioUrl");
                String str9 = item.name;
                String str10 = str9;
                if (str9 == null) {
                    str10 = "";
                }
                String str11 = item.audioClassCode;
                Intrinsics.checkNotNullExpressionValue(str11, "item.audioClassCode");
                // Unlike duration, this parse sits outside any try. A null or non-numeric
                // audioClassCode throws out of apply and fails the whole Single rather than
                // skipping the item.
                int parseInt = Integer.parseInt(str11);
                Number number = item.commodityAmount;
                float f = 0.0f;
                // commodityAmount, or 0 when it is null, fills both float arguments of the
                // constructor below.
                float floatValue = number != null ? number.floatValue() : 0.0f;
                Number number2 = item.commodityAmount;
                if (number2 != null) {
                    f = number2.floatValue();
                }
                String str12 = item.commodityCode;
                String str13 = str12;
                if (str12 == null) {
                    str13 = "";
                }
                String str14 = item.commodityLinkKey;
                String str15 = str14;
                if (str14 == null) {
                    str15 = "";
                }
                // author is reduced to its second '/'-separated segment by parseSegment, for
                // example "x/y" gives "y".
                result.add(new EeyeFulTempInfo(templateId, width, height, tempType, duration, clarity, coverUrl, audioUrl, "", parseInt, str10, floatValue, f, str13, str15, TemplateRepository.parseSegment(TemplateRepository.INSTANCE, item.author)));
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException for any input that is not an
        // AudioInfoClassListResponse.
        return mapAudioClassTemplates((AudioInfoClassListResponse) obj);
    }
}
