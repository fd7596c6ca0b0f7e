/*
 * Parses two yyyy-MM-dd strings and reports whether the second one falls later than the first.
 */
package com.example.jczp.helper;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 比较两个日期的先后
 */
public class JudgeDateSize
{
    public static boolean getTimeCompareSize(String nowTime, String pastTime)
    {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            Date dt1 = myFormatter.parse(nowTime);
            Date dt2 = myFormatter.parse(pastTime);
            Log.e("TAG", "getTimeCompareSize: 比较时间=" + dt1 + "---获取时间=" + dt2);
            // True only when pastTime is strictly after nowTime. Equal days give false, and text
            // that fails to parse prints the trace and also returns false.
            return (dt2.getTime() > dt1.getTime());
        }
        catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
