/*
 * Converts a template search response into EeyeFulTempInfo items and serves as the final map step
 * of the search chain. A failed response, or one with null or empty data, yields an empty list.
 * Every data item becomes one item. Template dimensions, type and clarity are read from JSON
 * nested inside the item's extend field, and malformed or absent values fall back to defaults
 * rather than failing the whole page.
 */
package unnamed;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchResponse1;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchResponse1.Data;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfoType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateResponseMapper<T, R> implements Function {

  public static final TemplateResponseMapper INSTANCE = new TemplateResponseMapper();

  public final List<EeyeFulTempInfo> toTempInfoList(TemplateSearchResponse1 templateResponse) {
    Intrinsics.checkNotNullParameter(templateResponse, "response");
    if (templateResponse.success) {
      Collection<Data> data = templateResponse.data;
      if (!(data == null || data.isEmpty())) {
        List<Data> dataList = templateResponse.data;
        Intrinsics.checkNotNullExpressionValue(dataList, "response.data");
        Iterable<Data> iterable = dataList;
        // Sizing the list to the data count avoids regrowth while adding items.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Data data1 : iterable) {
          int width = -1;
          int height = -1;
          String tempType = null;
          String clarity = null;
          // The extend field holds JSON whose templateInfo entry is itself a JSON string, so it is
          // parsed twice. Any failure leaves width and height at -1 and type and clarity null.
          try {
            JSONObject templateInfo = new JSONObject(
                new JSONObject(data1.extend).getString("templateInfo"));
            width = templateInfo.optInt("width", -1);
            height = templateInfo.optInt("height", -1);
            tempType = templateInfo.optString("type");
            clarity = templateInfo.optString("clarity");
          } catch (Exception e) {
          }
          String templateId = data1.audioInfoId;
          Intrinsics.checkNotNullExpressionValue(templateId, "item.audioInfoId");
          EeyeFulTempInfoType tempInfoType = null;

          // The hash comparison narrows candidates before equals confirms them: "video" maps to
          // Video, "img" to Photo, and anything else, including a type left null by a parse
          // failure, maps to Unknow.
          if (tempType != null) {
            int hashCode = tempType.hashCode();
            if (hashCode != 104387) {
              if (hashCode == 112202875 && tempType.equals("video")) {
                tempInfoType = EeyeFulTempInfoType.Video;
              } else {
                tempInfoType = EeyeFulTempInfoType.Unknow;
              }
            } else if (tempType.equals("img")) {
              tempInfoType = EeyeFulTempInfoType.Photo;
            } else {
              tempInfoType = EeyeFulTempInfoType.Unknow;
            }
          } else {
            tempInfoType = EeyeFulTempInfoType.Unknow;
          }
          int duration = 0;
          // A duration that is null or not a whole number, such as "12.5", leaves duration at 0.
          try {
            String duration2 = data1.duration;
            Intrinsics.checkNotNullExpressionValue(duration2, "item.duration");
            duration = Integer.parseInt(duration2);
          } catch (Exception e2) {
          }
          // A null cover URL or audio URL throws here and ends the whole mapping, unlike the
          // fields that fall back to defaults.
          String coverUrl = data1.coverUrl;
          Intrinsics.checkNotNullExpressionValue(coverUrl, "item.coverUrl");
          String audioUrl = data1.audioUrl;
          Intrinsics.checkNotNullExpressionValue(audioUrl, "item.audioUrl");
          String str4 = data1.commodityTitle;
          if (str4 == null) {
            str4 = "";
          }
          // The same integer commodity amount is passed as both float price arguments, so an
          // amount of 990 gives 990.0 for each.
          int i4 = data1.commodityAmount;
          float f = (float) i4;
          float f2 = (float) i4;
          String str5 = data1.commodityCode;
          if (str5 == null) {
            str5 = "";
          }
          // Null title, code and link key become empty strings.
          String str6 = data1.commodityLinkKey;
          arrayList.add(new EeyeFulTempInfo(templateId, width, height, tempInfoType,
              duration, clarity, coverUrl, audioUrl, "", 0, str4,
              f, f2, str5, str6 != null ? str6 : "", ""));
        }
        return (List) arrayList;
      }
    }
    return CollectionsKt.emptyList();
  }

  @Override public Object apply(Object obj) {
    return this.toTempInfoList((TemplateSearchResponse1) obj);
  }
}
