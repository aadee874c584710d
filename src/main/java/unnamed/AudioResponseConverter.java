package unnamed;

import com.selvanex.mobile.platform.template.api.model.AudioClassListResponse;
import com.selvanex.mobile.platform.template.api.model.AudioInfoClassListResponse;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategoryList;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfo;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfoList;

import java.util.ArrayList;

/**
 * Turns the platform's audio catalogue responses (categories, and the tracks of a category) into
 * the music library's category and track lists. A response without data gives an empty list.
 */
public final class AudioResponseConverter {
    public static final AudioResponseConverter INSTANCE = new AudioResponseConverter();

    private AudioResponseConverter() {
    }

    public TemplateAudioCategoryList toAudioClassList(AudioClassListResponse response) {
        TemplateAudioCategoryList result = new TemplateAudioCategoryList();
        result.audioCategoryList = new ArrayList<>();
        if (response.data != null) {
            for (AudioClassListResponse.Data item : response.data) {
                TemplateAudioCategory category = new TemplateAudioCategory();
                category.index = item.audioClassCode;
                category.name = item.className;
                category.coverUrl = item.coverUrl;
                category.order = item.orderNo;
                category.copyrightFlag = item.copyrightFlag;
                result.audioCategoryList.add(category);
            }
        }
        return result;
    }

    public TemplateAudioInfoList toAudioInfoList(AudioInfoClassListResponse response) {
        TemplateAudioInfoList result = new TemplateAudioInfoList();
        result.count = response.count;
        result.audioInfoList = new ArrayList<>();
        if (response.data != null) {
            for (AudioInfoClassListResponse.Data item : response.data) {
                TemplateAudioInfo info = new TemplateAudioInfo();
                info.index = item.audioInfoId;
                info.categoryIndex = item.audioClassCode;
                info.coverUrl = item.coverUrl;
                info.audioUrl = item.audioUrl;
                info.name = item.name;
                try {
                    info.duration = Integer.parseInt(item.duration);
                } catch (NumberFormatException e) {
                    info.duration = 0;
                }
                info.author = item.author;
                info.album = item.album;
                info.newFlag = String.valueOf(item.newFlag);
                info.order = item.orderNoFromRelationship;
                result.audioInfoList.add(info);
            }
        }
        return result;
    }
}
