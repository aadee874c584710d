/*
 * Static entry points for the template component that forward each call to the XytManager
 * singleton, so init has to run before any install or lookup. Installs are queued work whose
 * outcome arrives later through InstallCallback, while lookups return stored XytInfo rows at once.
 * findExtraInfo builds on getXytInfo and parseExtraInfo to turn a template's extraInfo JSON into
 * the location of one extra file.
 */
package com.selvanex.mobile.component.template;

import android.content.Context;

import com.google.gson.Gson;
import com.selvanex.mobile.component.template.util.TtidUtils;
import com.selvanex.mobile.component.template.model.FromType;
import com.selvanex.mobile.component.template.model.XytExtraInfo;
import com.selvanex.mobile.component.template.model.XytInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class XytFacade {


    public static void init(Context context, TemplateInfoProvider xytFileParser) {

        XytManager.getInstance().init(context, xytFileParser);
    }


    public static void installZipFromSdCard(String xytZipPath, InstallCallback callback) {
        XytManager.getInstance().installZip(xytZipPath, FromType.SDCard, callback);
    }

    public static void installZipFromDev(String xytZipPath, InstallCallback callback) {
        XytManager.getInstance().installZip(xytZipPath, FromType.DEV, callback);
    }


    public static void installList(List<String> xytPaths, FromType fromType, InstallCallback callback) {
        XytManager.getInstance().installBatch(xytPaths, fromType, callback);
    }


    /**
     * Does nothing, not even calling back, when the saved version already equals the app version.
     */
    public static void installLocalList(List<String> xytPaths, InstallCallback callback) {
        XytManager.getInstance().installLocal(xytPaths, callback);
    }


    @Deprecated
    public static boolean hasXyt(long ttId) {
        return XytManager.getInstance().hasXyt(ttId);
    }


    public static HashMap<Long, XytInfo> getAllXytInfo() {
        return XytManager.getInstance().getAllXytInfo();
    }


    public static XytInfo getXytInfo(long ttId) {
        return XytManager.getInstance().getXytInfo(ttId);
    }




    /**
     * Unlike installZipFromSdCard, this queues a PathInstallTask instead of the zip install task.
     */
    public static void installSdCardZipFile(String zipFilePath, InstallCallback callback) {
        XytManager.getInstance().installFromSdCard(zipFilePath, callback);
    }

    public static void installDevZipFile(String zipFilePath, InstallCallback callback) {
        XytManager.getInstance().installFromDev(zipFilePath, callback);
    }


    public static XytInfo findXytInfo(String filePath) {
        return XytManager.getInstance().findXytInfo(filePath);
    }





    /**
     * Looks up the master template, parses its extraInfo list and returns the first entry with a
     * fileName whose fileID and subTemplateID both match, e.g. subTemplateID 1 and fileID 2 skip
     * an entry (1, 3) and take (1, 2); null when the template, its extraInfo, its file path or any
     * match is missing.
     */
    public static XytExtraInfo findExtraInfo( long masterTtid, int subTemplateID, int fileID) {
        XytInfo xytInfo=getXytInfo(masterTtid);
        if(xytInfo==null || xytInfo.extraInfo==null || xytInfo.getFilePath()==null){
            return null;
        }
        List<XytExtraInfo> xytExtraInfos= parseExtraInfo(xytInfo.extraInfo);
        for(XytExtraInfo item:xytExtraInfos){
            if(item==null || item.fileName==null ){
                continue;
            }
            if(item.fileID==fileID && item.subTemplateID==subTemplateID){
                // The returned entry gets filePath set to the template file's directory, a
                // separator and its fileName.
                item.filePath=TtidUtils.getFileDir(xytInfo.getFilePath())+ File.separator+item.fileName;
                return item;
            }
        }
        return null;
    }

    public static List<XytExtraInfo> parseExtraInfo(String extrajson){

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // XytExtraInfo objects rather than maps.
        Type listType = new TypeToken<ArrayList<XytExtraInfo>>(){}.getType();
        List<XytExtraInfo> extraInfos = new Gson().fromJson(extrajson, listType);
        return extraInfos;
    }

    public static long ttidHexStrToLong(String ttidstr) {

        return TtidUtils.ttidHexStrToLong(ttidstr);
    }

    public static String ttidLongToHex(long value) {

        return TtidUtils.ttidLongToHex(value);
    }


}
