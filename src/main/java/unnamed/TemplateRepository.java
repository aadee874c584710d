/*
 * Builds the two template queries and turns their responses into lists of EeyeFulTempInfo.
 * queryTemplates assembles a JSON request from region settings and the template type, then maps
 * the reply with AudioClassTempMapper. queryRightTemplates authenticates with the current user's
 * token, then maps the reply with RightTempMapper. Both mappers call back into parseSegment for
 * each item's author field.
 */
package unnamed;

import com.selvanex.mobile.platform.httpcore.RequestAuthParams;
import com.selvanex.mobile.platform.iap.IapRequestService;
import com.selvanex.mobile.platform.template.api.TemplateRequests;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TemplateRepository {

  public static final TemplateRepository INSTANCE = new TemplateRepository();

  /**
   * Static entry point for the mappers. It simply delegates to extractSecondSegment on the given
   * instance.
   */
  public static final String parseSegment(TemplateRepository repository, String author) {
    return repository.extractSecondSegment(author);
  }

  // Returns the second '/'-separated segment, or the input itself when there is none.
  public final String extractSecondSegment(String author) {
    if (author == null || author.length() == 0) {
      return "";
    }
    try {
      // Examples: "x/y/z" gives "y" and "x/" gives "". "xyz" splits into one element, so get(1)
      // throws and the caught exception leaves the input unchanged.
      List<String> split = StringsKt.split(author, new String[]{"/"}, false, 0);
      author = split.get(1);
    } catch (Exception unused) {
    }
    return author;
  }

  public final Single<List<EeyeFulTempInfo>> queryTemplates(TemplateType templateType,
      int pageNum, int pageSize) {
    Intrinsics.checkNotNullParameter(templateType, "type");
    JSONObject object = new JSONObject();
    // On a JSONException the fields already put stay in the object, and the request below is still
    // sent with them.
    try {
      RegionLocaleInfo regionLocaleInfo = RegionLocaleInfo.INSTANCE;
      object.put("countryCode", regionLocaleInfo.getConfig().getCountryCode());
      object.put("lang", regionLocaleInfo.getConfig().getLanguage());
      // Codes are looked up by the enum ordinal: 1 sends "4", 2 sends "3". Any other value throws
      // NoWhenBranchMatchedException, which is not a JSONException, so it escapes the catch
      // below.
      int classCodeMapping = TypeMappings.audioClassCodes[templateType.ordinal()];
      String audioClassCode;
      if (classCodeMapping != 1) {
        if (classCodeMapping != 2) {
          throw new NoWhenBranchMatchedException();
        }
        audioClassCode = "3";
      } else {
        audioClassCode = "4";
      }
      object.put("audioClassCode", audioClassCode);
      // Same ordinal lookup: 1 sends "102", 2 sends "101", and any other value throws
      // NoWhenBranchMatchedException.
      int typeModelMapping = TypeMappings.audioTypeModels[templateType.ordinal()];
      String audioTypeModel;
      if (typeModelMapping != 1) {
        if (typeModelMapping != 2) {
          throw new NoWhenBranchMatchedException();
        }
        audioTypeModel = "101";
      } else {
        audioTypeModel = "102";
      }
      object.put("audioTypeModel", audioTypeModel);
      object.put("pageNum", pageNum);
      object.put("pageSize", pageSize);
      object.put("type", 1);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // singleOrError makes a Single that fails unless exactly one response arrives. Exceptions
    // thrown by the mapper also surface as errors of this Single.
    Single<List<EeyeFulTempInfo>> map =
        TemplateRequests.requestAudioInfoClassList(object).singleOrError()
            .map(AudioClassTempMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(map, "TemplateApiProxy\n       …              }\n        }");
    return map;
  }

  public final Single<List<EeyeFulTempInfo>> queryRightTemplates(int pageNum, int pageSize) {
    Single<List<EeyeFulTempInfo>> just;
    String str;
    UserCenter userCenter = UserCenter.INSTANCE;
    UserInfo userInfo = userCenter.getUserInfo();
    // Without a logged-in user or a token, no request is made and an already-completed empty list
    // is returned.
    String str2 = userInfo != null ? userInfo.token : null;
    if (str2 != null) {
      String userKey = userCenter.getUserToken(userInfo);
      RequestAuthParams requestAuthParams = new RequestAuthParams();
      // A new id is taken from IdGenerator on each call.
      requestAuthParams.produceId = String.valueOf(IdGenerator.nextId());
      requestAuthParams.uid = userInfo.uid;
      requestAuthParams.token = str2;
      just =
          IapRequestService.queryUserRightTemp(userKey, requestAuthParams, pageNum, pageSize, null)
              .map(RightTempMapper.INSTANCE);
      str = "IapApiProxy.queryUserRig…  )\n          }\n        }";
    } else {
      just = Single.just(Collections.emptyList());
      str = "Single.just(Collections.emptyList())";
    }
    Intrinsics.checkNotNullExpressionValue(just, str);
    return just;
  }
}
