/*
 * Builds file-system paths for a project's cover cache, exports and screen recordings from the
 * temp and export roots that PathManager supplies, and stores a cover title beside the project
 * file. saveCoverTitle and loadCoverTitle open the same "cover_title" FileCache in the folder
 * holding the project file, so a title written by one is read back by the other for the same
 * projectPath. An empty or null path gives "" instead of a path.
 */
package com.selvanex.teldedex.sdk.effect.util;

import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import com.google.gson.reflect.TypeToken;

import com.selvanex.teldedex.sdk.PathManager;
import com.selvanex.mobile.component.filecache.FileCache;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.geometry.FileUtils;

/**
 * 封面路径工具类
 */
public class CoverPathUtils {

	/**
	 * 封面缓存目录
	 */
	public static String getCoverCacheDir(String projectPath) {
		if (!TextUtils.isEmpty(projectPath)) {
			// Same shape as getProjectDir, but rooted at the export directory instead of the temp
			// directory.
			return PathManager.getExportDir() + FileUtils.getFileName(projectPath) + File.separator;
		}
		return "";
	}

	/**
	 * 保存封面的标题
	 */
	public static void saveCoverTitle(String projectPath, String title) {
		if (!TextUtils.isEmpty(projectPath)) {
			// A null title is stored as "", so a later load reports no title rather than failing.
			if (title == null) {
				title = "";
			}
			Type type = new TypeToken<String>() {
			}.getType();
			// The Absolute strategy with the project file's parent puts the cache file next to the
			// project file, and saveCacheSync finishes writing before returning.
			new FileCache.Builder(EngineHolder.getContext(),
					"cover_title", type).setCacheStrategy(FileCache.CacheStrategy.Absolute, getParentDir(projectPath))
					.build()
					.saveCacheSync(title);
		}
	}

	/**
	 * 导出的封面路径
	 */
	public static String getExportDir(String projectPath) {
		if (!TextUtils.isEmpty(projectPath)) {
			// Unlike getCoverCacheDir, the whole projectPath string is appended here, not only its
			// file name.
			return PathManager.getExportDir() + projectPath + File.separator;
		}
		return "";
	}

	/**
	 * A named working directory under the temp dir (created if missing), with a trailing "/".
	 */
	public static String getDirPath(String dirName) {
		String dir = PathManager.getTempDir() + dirName + File.separator;
		FileUtils.createMultilevelDirectory(dir);
		return dir;
	}

	public static String createRecordPath(String projectDir) {
		String projectPath = projectDir;
		// An empty projectDir maps to "", so the record name then has no directory in front of it.
		projectPath = getProjectDir(projectPath);
		if (projectDir != null && projectDir.length() > 0) {
			FileUtils.createMultilevelDirectory(projectPath);
		}
		Calendar rightNow = new GregorianCalendar();
		rightNow.setTime(new Date());
		// Calendar months start at 0, hence the +1; Locale.US keeps ASCII digits, giving "record_"
		// plus eight date digits, "_", six time digits and ".mp4". Two calls in the same second
		// produce the same name.
		projectPath = projectPath + "record" + String.format(Locale.US, "_%04d%02d%02d_%02d%02d%02d",
				rightNow.get(Calendar.YEAR),
				rightNow.get(Calendar.MONTH) + 1,
				rightNow.get(Calendar.DAY_OF_MONTH),
				rightNow.get(Calendar.HOUR_OF_DAY),
				rightNow.get(Calendar.MINUTE),
				rightNow.get(Calendar.SECOND)
		) + ".mp4";
		return projectPath;
	}

	public static String createRecordPathInDir(String path) {
		// The caller's directory is used as given, not mapped under the temp root as in
		// createRecordPath.
		String recordPath = path + "/";

		if (path != null && path.length() > 0) {
			FileUtils.createMultilevelDirectory(path);
		}

		Calendar rightNow = new GregorianCalendar();
		rightNow.setTime(new Date());
		recordPath = recordPath + "record" + String.format(Locale.US, "_%04d%02d%02d_%02d%02d%02d",
				rightNow.get(Calendar.YEAR),
				rightNow.get(Calendar.MONTH) + 1,
				rightNow.get(Calendar.DAY_OF_MONTH),
				rightNow.get(Calendar.HOUR_OF_DAY),
				rightNow.get(Calendar.MINUTE),
				rightNow.get(Calendar.SECOND)
		) + ".mp4";
		return recordPath;
	}

	/**
	 * 项目的路径
	 * 工程文件根目录名称命名规则 ： 根目录+工程文件夹名+“/”
	 * 例如：
	 * Tempdir：  /mnt/sdcard/vidatemp/
	 * 新建的工程名称：  Diary
	 * 返回：/mnt/sdcard/vidatemp/Diary/
	 */
	public static String getProjectDir(String projectPath) {
		if (!TextUtils.isEmpty(projectPath)) {
			return PathManager.getTempDir() + FileUtils.getFileName(projectPath) + File.separator;
		}
		return "";
	}

	/**
	 * 读取封面的标题
	 */
	public static String loadCoverTitle(String projectPath) {
		if (!TextUtils.isEmpty(projectPath)) {
			// projectPath 就是project.avp的全路径

			Type type = new TypeToken<String>() {
			}.getType();
			String title = (String) new FileCache.Builder(EngineHolder.getContext(),
					"cover_title", type).setCacheStrategy(FileCache.CacheStrategy.Absolute, getParentDir(projectPath))
					.build()
					.getCacheSync();
			// A missing or empty stored title falls back to "".
			if (!TextUtils.isEmpty(title)) {
				return title;
			}
		}
		return "";
	}

	private static String getParentDir(String projectPath) {
		// For "/system/xxx/project.avp" this yields "/system/xxx"; a bare name with no separator
		// gives null.
		File projectFile = new File(projectPath);
		// /system/xxx/project.avp 的parent 就是 /system/xxx
		String parentDir = projectFile.getParent();
		return parentDir;
	}

}
