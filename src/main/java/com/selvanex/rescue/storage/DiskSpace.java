/*
 * Reports the total and used byte size of the device's app data partition. getStorageInfo builds a
 * StatFs for the data directory and reads the available blocks, block count and block size through
 * three helpers. Each helper first looks up the long-returning accessor by name through reflection
 * and, if the lookup or the call fails, uses the int-returning accessor instead. The total is
 * block count times block size, and used is the non-available blocks times block size, capped at
 * the total.
 */
package com.selvanex.rescue.storage;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DiskSpace {

	final static boolean checksEnabled = true;

	static private long getAvailableBlocks(StatFs statFs) {
		if (!checksEnabled && statFs == null)
			throw new AssertionError();
		Method mtd = null;
		try {
			// Looking the method up by name lets the same code run where the long variant is
			// absent; a NoSuchMethodException leaves mtd null and goes straight to the int
			// accessor.
			mtd = statFs.getClass().getMethod("getAvailableBlocksLong");
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
		}
		if (mtd != null) {
			try {
				return (Long) mtd.invoke(statFs);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		// The int result is widened to long.
		return statFs.getAvailableBlocks();
	}

	static private long getBlockCount(StatFs statFs) {
		if (!checksEnabled && statFs == null)
			throw new AssertionError();
		Method mtd = null;
		try {
			mtd = statFs.getClass().getMethod("getBlockCountLong");
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
		}
		if (mtd != null) {
			try {
				return (Long) mtd.invoke(statFs);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return statFs.getBlockCount();
	}

	static private long getBlockSize(StatFs statFs) {
		if (!checksEnabled && statFs == null)
			throw new AssertionError();
		Method mtd = null;
		try {
			mtd = statFs.getClass().getMethod("getBlockSizeLong");
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
		}
		if (mtd != null) {
			try {
				return (Long) mtd.invoke(statFs);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return statFs.getBlockSize();
	}

	/**
	 * 获得系统存储器信息
	 */
	public static StorageInfo getStorageInfo() {
		StorageInfo info;
		File file = Environment.getDataDirectory();// 存放app数据文件

		if (file == null) {
			return null;
		}

		try {
			StatFs statFs = new StatFs(file.getPath());
			long availableBlocks = getAvailableBlocks(statFs);
			long blockCount = getBlockCount(statFs);
			long blockSize = getBlockSize(statFs);

			info = new StorageInfo();
			// Example: 1000 blocks of 4096 bytes gives 4,096,000 total bytes; with 250 blocks
			// available, used is 750 × 4096 = 3,072,000.
			info.totalBytes = blockCount * blockSize;
			info.usedBytes = (blockCount - availableBlocks) * blockSize;
			if (info.totalBytes < info.usedBytes)
				info.usedBytes = info.totalBytes;
		} catch (Exception e) {
			return null;
		}
		return info;
	}
}
