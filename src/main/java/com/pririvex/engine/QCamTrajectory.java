/*
 * Holds trajectory data: a type, ripple event and point kinds, an update mode, a time-position
 * flag, and optional time, rotation and rectangle lists. QCamTrajectory pairs that data with an
 * index. Both classes have copy constructors, and QCamTrajectory's delegates to
 * QCamTrajectoryData's when the source has data.
 */
package com.pririvex.engine;

import teldedex.utils.QRect;

import java.util.Arrays;

public class QCamTrajectory
{
    public static class QCamTrajectoryData
    {
        public static final int CAM_TRAJ_TYPE_NONE      = 0;
        public static final int CAM_TRAJ_TYPE_LINE      = 1;
        public static final int CAM_TRAJ_TYPE_RIPPLE    = 2;
        
        public static final int CAM_TRAJ_RIPPLE_POINT_NONE  = 0;
        public static final int CAM_TRAJ_RIPPLE_POINT_HEAD  = 1;
        public static final int CAM_TRAJ_RIPPLE_POINT_TAIL  = 2;
        
        public static final int CAM_TRAJ_RIPPLE_EVENT_NONE  = 0;
        public static final int CAM_TRAJ_RIPPLE_EVENT_CLICK = 1;
        public static final int CAM_TRAJ_RIPPLE_EVENT_SLIDE = 2;
        
        public int                      mUpdateMode         = 0;
        public boolean                  mIsUseTimePos       = false;
        public int                      mTrajType           = CAM_TRAJ_TYPE_NONE;

        public int                      mRippleEventType    = CAM_TRAJ_RIPPLE_EVENT_NONE;
        public int                      mRipplePointType    = CAM_TRAJ_RIPPLE_POINT_NONE;
        
        /**
         * Null means no list; the copy constructor also turns an empty array into null.
         */
        public int[]                    mTimeList           = null;
        public float[]                  mRotationList       = null;
        public QRect[]                  mRectRegionList     = null;
        
        /**
         * The field initializers already give these values, and mUpdateMode and mIsUseTimePos keep
         * their defaults of 0 and false.
         */
        public QCamTrajectoryData()
        {
            mTrajType = CAM_TRAJ_TYPE_NONE;
            mRippleEventType = CAM_TRAJ_RIPPLE_EVENT_NONE;
            mRipplePointType = CAM_TRAJ_RIPPLE_POINT_NONE;
            
            mTimeList = null;
            mRotationList = null;
            mRectRegionList = null;
        }
        /**
         * Requires a non-null src. The time and rotation arrays are copied, so later edits to the
         * source arrays do not reach the copy. The rect array is new, but its elements are the
         * same QRect objects as in src. A list of length 0 in src becomes null here.
         */
        public QCamTrajectoryData(QCamTrajectoryData src)
        {
            //set default param
            mUpdateMode = 0;
            mIsUseTimePos = false;
            mTimeList = null;
            mRotationList = null;
            mRectRegionList = null;
            
            mUpdateMode = src.mUpdateMode;
            mIsUseTimePos = src.mIsUseTimePos;
            
            mTrajType = src.mTrajType;
            mRippleEventType = src.mRippleEventType;
            mRipplePointType = src.mRipplePointType;
            if(null!=src.mTimeList && src.mTimeList.length>0)
                mTimeList = Arrays.copyOf(src.mTimeList, src.mTimeList.length);
            if(null!=src.mRotationList && src.mRotationList.length>0)
                mRotationList = Arrays.copyOf(src.mRotationList, src.mRotationList.length);
            if(null!=src.mRectRegionList && src.mRectRegionList.length>0)
            {
                mRectRegionList = new QRect[src.mRectRegionList.length];
                for(int i=0 ; i<src.mRectRegionList.length ; i++)
                    mRectRegionList[i] = src.mRectRegionList[i];
            }
        }
    }
    
    
    public QCamTrajectoryData   mData   = null;
    public int                  mIndex  = 0;
    
    
    public QCamTrajectory() {}
    public QCamTrajectory(QCamTrajectory src)
    {
        // A source without data leaves mData null rather than creating an empty
        // QCamTrajectoryData.
        if(null!=src.mData)
            mData = new QCamTrajectoryData(src.mData);
        mIndex = src.mIndex;
    }
}
