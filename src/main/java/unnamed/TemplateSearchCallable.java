/*
 * Builds the JSON request body for a template search as the first, lazily run step of the search
 * chain. Keyword and paging are copied from the constructor, country and language come from
 * RegionLocaleInfo, and the product id comes from IdGenerator. The tab type decides whether
 * purchased templates are searched and which audioTypeModel is sent.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;

public final class TemplateSearchCallable<V> implements Callable {

  public final String keyword;

  public final int pageNum;

  public final int pageSize;

  public final MediaType tabType;

  public TemplateSearchCallable(String keyword, int pageNum, int pageSize,
      MediaType tabType) {
    this.keyword = keyword;
    this.pageNum = pageNum;
    this.pageSize = pageSize;
    this.tabType = tabType;
  }

  public final JSONObject buildRequestBody() throws JSONException {
    JSONObject jSONObject = new JSONObject();
    jSONObject.put("keyword", this.keyword);
    // country code
    jSONObject.put("country", RegionLocaleInfo.INSTANCE.getConfig().getCountryCode());
    jSONObject.put("pageNum", this.pageNum);
    jSONObject.put("pageSize", this.pageSize);
    jSONObject.put("name", "");
    // language code
    jSONObject.put("lang", RegionLocaleInfo.INSTANCE.getConfig().getLanguage());
    jSONObject.put("type", 1);
    jSONObject.put("thirdProductId", IdGenerator.getProductId());
    int audioTypeModel;
    // The tab's ordinal is mapped through TabTypeIndexMap. Index 1 sends audioTypeModel 102 and
    // index 2 sends 101, both without purchased search. Index 3 searches purchased templates and
    // returns early without any audioTypeModel. Any other index throws.
    int i = TabTypeIndexMap.ordinalIndexes[tabType.ordinal()];
    if (i != 1) {
      if (i != 2) {
        if (i != 3) {
          throw new NoWhenBranchMatchedException();
        }
        return jSONObject.put("searchPurchased", true);
      }
      jSONObject.put("searchPurchased", false);
      audioTypeModel = 101;
    } else {
      jSONObject.put("searchPurchased", false);
      audioTypeModel = 102;
    }
    return jSONObject.put("audioTypeModel", audioTypeModel);
  }

  /**
   * Runs only when the Single built from this callable is subscribed, so region and product values
   * are read at that time.
   */
  @Override public Object call() throws JSONException {
    return buildRequestBody();
  }
}
