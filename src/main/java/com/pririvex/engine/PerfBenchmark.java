/*
 * Static timing registry keyed by tag. startBenchmark records a start time in a shared map, and
 * endBenchmark adds the elapsed milliseconds to that tag's total and count. getPerf returns the
 * average, and logPerf prints totals to the log and, for all tags, to perf.txt under the log path.
 * Each tag needs start then end calls in pairs, and the global switch turns every call into a
 * no-op.
 */
package com.pririvex.engine;

import teldedex.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PerfBenchmark {
	/**
	 * Read first by every method; enabled by default. When false, all calls return immediately and
	 * getPerf returns 0.
	 */
	private static boolean m_bEnablePerf = true;
	private static final String LOG_PERF_FILE = "perf.txt";
	private static String mStrLogPath ;
	private static final String TAG = "PerfBenchmark";
	public static class BenchmarkParameter{
		public long lCount;
		public long lTimeConsumpation;
		public long lBenchmarkStart;
		public BenchmarkParameter(){
			if(!m_bEnablePerf){
				return ;
			}
			lCount = 0;
			lTimeConsumpation = 0;
			lBenchmarkStart = 0;
		}
	};
	/**
	 * Shared across callers; lookups, inserts, removals and iteration all synchronize on this map.
	 */
	private static HashMap<String, BenchmarkParameter> mItem
		= new HashMap<String, BenchmarkParameter>(3, 3F);
	
	static public void release(){
		if(!m_bEnablePerf){
			return ;
		}
		synchronized(mItem){
			mItem.clear();
		}
	}
	
	static public void release(String strTag){
		if(!m_bEnablePerf){
			return ;
		}
		if(strTag == null){
			return ;
		}
		synchronized(mItem){
			if(mItem.containsKey(strTag)){
				mItem.remove(strTag);
			}
		}
	}
	
	static public void enableBenchmark(boolean bEnableBenchmark){
		m_bEnablePerf = bEnableBenchmark;
	}

	/**
	 * Ignored when the tag is unknown or no start is pending, so a second end without a new start
	 * is not counted. Example: a start at 1000 ms and an end at 1250 ms add 250 to the total and 1
	 * to the count.
	 */
	static public void endBenchmark(String strTag) {
		if(!m_bEnablePerf){
			return ;
		}
		long lTime = System.currentTimeMillis();
		BenchmarkParameter item = null;
		synchronized(mItem){
			item = mItem.get(strTag);
		}
		if(item == null){
			return ;
		}
		if(item.lBenchmarkStart == 0){
			return ;
		}
		item.lCount++;
		item.lTimeConsumpation += lTime - item.lBenchmarkStart;
		// Zeroing the start closes the pair so it cannot be counted twice.
		item.lBenchmarkStart = 0;	
		
		return;
	}
	 /**
	  * Mean milliseconds per completed pair, for example 750 ms over 3 runs gives 250.0; returns 0
	  * for unknown or never-completed tags.
	  */
	 static public float getPerf(String strTag){
		 if(!m_bEnablePerf){
				return 0;
			}
		 if(strTag == null){
				return 0;
			}
			BenchmarkParameter item = null;
			synchronized (mItem) {			
				item = mItem.get(strTag);
			}
			 
			 if(item == null){
					return 0;
				}
			 float fPerf = 0;
			 if(item.lCount!= 0){
				fPerf = 1F*item.lTimeConsumpation/ item.lCount; 
			 }
			 return fPerf;
		 }
	static public void logPerf(String strTag) {
		if(!m_bEnablePerf){
			return ;
		}
		FileOutputStream fs = null;
		// Only a null tag with a log path set writes the file, and it truncates mStrLogPath +
		// "perf.txt". The path is concatenated directly, so it needs a trailing separator.
		if(mStrLogPath != null && strTag == null){
			File file = new File(mStrLogPath + LOG_PERF_FILE);
			try {
				file.createNewFile();
				fs = new FileOutputStream(file);
			} catch (IOException e) {
				e.printStackTrace();
			}		
		}
		synchronized (mItem) {
			if(strTag == null && mItem.size() > 0){
				Iterator<Map.Entry<String, BenchmarkParameter>> iter = mItem.entrySet().iterator();
				while(iter.hasNext()){
					Map.Entry<String, BenchmarkParameter> entry = iter.next();
					String strLog = null;
					String strKey = entry.getKey();
					BenchmarkParameter val = entry
							.getValue();
					// Tags started but never ended have count 0 and are skipped, which also avoids
					// dividing by zero.
					if(val.lCount != 0){
						strLog = String
								.format("Tag[%s], count=%d, time cost:%d, average=%f ms\r\n",
										strKey, val.lCount,
										val.lTimeConsumpation, 1F*val.lTimeConsumpation/ val.lCount);
						LogUtils.d(TAG, strLog);
						if(fs != null){
							try {
								fs.write(strLog.getBytes());
							} catch (IOException e) {
								e.printStackTrace();
								// A write failure stops the loop, so later tags are neither logged
								// nor written.
								break;
							}										
						}					
					}
				}
			}else if(strTag != null){
				// With a named tag no file was opened, so only the log receives the line.
				BenchmarkParameter item = mItem.get(strTag);
				if(item == null){
					return;
				}
				String strLog = null;
				if(item.lCount != 0){
					strLog = String
							.format("Tag[%s], count=%d, time cost:%d, average=%f ms\r\n",
									strTag, item.lCount,
									item.lTimeConsumpation, 1F*item.lTimeConsumpation/ item.lCount);
					LogUtils.d(TAG, strLog);
					if(fs != null){
						try {
							fs.write(strLog.getBytes());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}		
			}
		}
		
		if(fs != null){
			try {
				fs.flush();
				fs.close();
				fs = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}	
	}
	
	static public void setLogPath(String strLogPath){
		mStrLogPath = strLogPath;
	}

	static public void startBenchmark(String strTag) {
		if(!m_bEnablePerf){
			return ;
		}
		if (strTag == null) {
			return;
		}

		synchronized (mItem) {
			BenchmarkParameter item = mItem.get(strTag);
			// Creates the entry on first use; restarting an open pair overwrites its start time
			// without counting the earlier interval.
			if (item == null) {
				item = new BenchmarkParameter();
				item.lBenchmarkStart = System.currentTimeMillis();
				mItem.put(strTag, item);
			} else {
				item.lBenchmarkStart = System.currentTimeMillis();
			}
		}
		return;
	}
}
