/*
 * Static helpers for the gallery screens: sizing a thumbnail cell from the screen metrics, turning
 * a yyyy-MM-dd group key into a Today, Yesterday or month-day-year label, and clearing the flag
 * column of media rows through the content provider. getDateLabel builds on getMonthName.
 * resetItemFlags walks every group and item of an ExplorerUtils on a worker thread and sends each
 * non-null item through resetItemFlag to updateItemFlagInDb, one update per item. No state is kept
 * between calls.
 */
package com.selvanex.teldedex.gallery.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.datacenter.DataCenterUris;
import com.selvanex.teldedex.explorer.media.ExplorerUtils;
import com.selvanex.teldedex.videoeditor.model.ExtMediaItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppStringIds;
import unnamed.DimenIds;

public class GalleryHelper {

    /**
     * Returns a cell height in pixels. marginpadding is an eighth of the screen width left after
     * 13 dp, and integer division truncates at each step. For example, width 1080 with dpToPx
     * giving 39 yields 1041 / 4 = 260, then 130.
     */
    public static int getThumbnailSize(Context context) {
        int marginpadding = (ScreenMetrics.getScreenSize().width - DimenUtils.dpToPx(context, 13)) / 4 / 2;
        int imgHeight = 0;
        // Densities at or below 1.5 take 2.5 units. Otherwise, width-to-height ratios above 0.648
        // take 2 units, and narrower screens take 3 units plus a second spacing. At 1080 x 1920
        // and density 3 the ratio is 0.5625, so the last branch gives 390 + 2 spacings, and 50 dp
        // is then added.
        if (ScreenMetrics.getDensity() <= 1.5f) {
            imgHeight = (int) (marginpadding * 2.5f);
            imgHeight += context.getResources().getDimensionPixelSize(DimenIds.gridItemSpacing);
        } else if ((((float) ScreenMetrics.getScreenSize().width) / ScreenMetrics.getScreenSize().height) > 0.648f) {
            imgHeight = marginpadding * 2;
            imgHeight += context.getResources().getDimensionPixelSize(DimenIds.gridItemSpacing);
        } else {
            imgHeight = marginpadding * 3;
            imgHeight += context.getResources().getDimensionPixelSize(DimenIds.gridItemSpacing) * 2;
        }
        imgHeight += DimenUtils.dpToPx(context, 50);
        return imgHeight;
    }

    /**
     * Takes a 1-based month from 1 to 12, and any other value yields an empty string. Callers
     * holding a 0-based Calendar.MONTH must add 1 first, as getDateLabel does.
     */
    public static String getMonthName(Context context, int month) {
        Resources rs = context.getResources();
        String monthName = "";
        switch (month) {
            case 1:
                monthName = rs.getString(AppStringIds.strComDateMonthJanuary);
                break;
            case 2:
                monthName = rs.getString(AppStringIds.strComDateMonthFebruary);
                break;
            case 3:
                monthName = rs.getString(AppStringIds.strComDateMonthMarch);
                break;
            case 4:
                monthName = rs.getString(AppStringIds.strComDateMonthApril);
                break;
            case 5:
                monthName = rs.getString(AppStringIds.strComDateMonthMay);
                break;
            case 6:
                monthName = rs.getString(AppStringIds.strComDateMonthJune);
                break;
            case 7:
                monthName = rs.getString(AppStringIds.strComDateMonthJuly);
                break;
            case 8:
                monthName = rs.getString(AppStringIds.strComDateMonthAugust);
                break;
            case 9:
                monthName = rs.getString(AppStringIds.strComDateMonthSeptember);
                break;
            case 10:
                monthName = rs.getString(AppStringIds.strComDateMonthOctober);
                break;
            case 11:
                monthName = rs.getString(AppStringIds.strComDateMonthNovember);
                break;
            case 12:
                monthName = rs.getString(AppStringIds.strComDateMonthDecember);
                break;
            default:
        }
        return monthName;
    }

    /**
     * Compares the parsed date with today and yesterday by year, month and day only, so the time
     * of day plays no part. If the key cannot be parsed, a stack trace is printed and an empty
     * string is returned.
     */
    public static String getDateLabel(Context context, String strGroupId) {
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Resources rs = context.getResources();

        Calendar calendar = Calendar.getInstance();
        int _year = calendar.get(Calendar.YEAR);
        int _month = calendar.get(Calendar.MONTH);
        int _day = calendar.get(Calendar.DAY_OF_MONTH);

        // Today's fields are read before stepping back one day because the same Calendar is
        // reused. add() carries the step across month and year starts, so yesterday is correct on
        // the first of a month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int y_year = calendar.get(Calendar.YEAR);
        int y_month = calendar.get(Calendar.MONTH);
        int y_day = calendar.get(Calendar.DAY_OF_MONTH);

        try {
            Date date = simpleFormatter.parse(strGroupId);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (year == _year && month == _month && day == _day) {
            return rs.getString(AppStringIds.strComTimeToday);

        } else if (year == y_year && month == y_month && day == y_day) {
            return rs.getString(AppStringIds.strComTimeYesterday);

        } else {
            // Calendar.MONTH is 0-based, hence the +1. The result is the month name, a space, the
            // day, a comma and the year.
            return getMonthName(context, month + 1) + " " + day + ", " + year;
        }
    }

    /**
     * Resets the flag of every media item on a background thread.
     *
     * @param utils source of the grouped media items
     */
    public static void resetItemFlags(final Context context, final ExplorerUtils utils){
        // The thread is started and not awaited, so the method returns before any row is updated.
        // A null utils makes the thread end without work.
        new Thread(){
            @Override
            public void run(){
                if(utils != null){
                    final int groupCount = utils.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        final int groupItemCount = utils.getGroupItemCount(i);
                        for (int j = 0; j < groupItemCount; j++) {
                            ExtMediaItem itemData = utils.getItem(i, j);
                            if (itemData == null) {
                                continue;
                            }
                            resetItemFlag(context, itemData);
                        }
                    }
                }
            }
        }.start();

    }

    public static void resetItemFlag(final Context context, ExtMediaItem itemData) {
        updateItemFlagInDb(context, itemData);
    }

    /**
     * Sets flag to 0 in every MediaItem row whose _data column equals the item's path, with the
     * path passed as a bound selection argument. The update goes through the application context's
     * resolver.
     */
    private static void updateItemFlagInDb(Context context, ExtMediaItem itemDara) {
        Uri queryUri = DataCenterUris.getContentUri("MediaItem");
        String selection = "_data" + " = ?";
        String selectionArgs[] = new String[]{itemDara.path};
        ContentValues item = new ContentValues();
        item.put("flag", 0);//reset flag to zero
        context.getApplicationContext().getContentResolver().update(queryUri, item, selection, selectionArgs);
    }


}
