/*
 * Reads a check from JSON: a name, a description, and whether the classes it names exist. The
 * existence test runs once in the constructor, and isAvailable returns that stored answer.
 */
package unnamed;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;

import java.util.List;

import org.json.JSONObject;

public class SdkClassCheck {

    public final String name;
    public final String description;
    public final boolean classesExist;

    public SdkClassCheck(JSONObject jsonObject, SdkCore sdk) {
        this.name = JsonUtils.getString(jsonObject, "name", "");
        this.description = JsonUtils.getString(jsonObject, "description", "");

        // The list form takes precedence. The null default signals a missing "existence_classes"
        // key.
        List<String> existenceClasses = JsonUtils.getList(jsonObject, "existence_classes", null);
        boolean exist = false;
        if (existenceClasses != null) {
           exist = Utils.checkClassesExistence(existenceClasses);
        } else {
            // The single-class key is read only when the list is missing, and its default is
            // passed on as it is.
            String existenceClass = JsonUtils.getString(jsonObject, "existence_class", "");
            exist = Utils.checkClassExistence(existenceClass);
        }
        this.classesExist = exist;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAvailable() {
        return classesExist;
    }
}
