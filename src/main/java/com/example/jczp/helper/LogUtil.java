/*
 * Writes debug text to Android's log under the tag "TAG", splitting long messages into fixed-size
 * pieces so each piece is a separate log call. One shared instance comes from getInstance(). Its
 * level field gates output: w() prints when level exceeds WRONG, and e() prints when level exceeds
 * ERROR.
 */
package com.example.jczp.helper;

import android.util.Log;

/*调试log用*/
public class LogUtil
{
    /**
     * volatile lets the unlocked read in getInstance() see the instance written inside the lock by
     * another thread.
     */
    public static volatile LogUtil logUtil;//单例

    /**
     * Chunk size for w() and e(): a message of exactly 2000 characters is logged whole, while 2001
     * or more is split.
     */
    private int logCount = 2000;//单条日志最大长度

    public static LogUtil getInstance()
    {
        if (logUtil == null)
        {
            synchronized (LogUtil.class)
            {
                if (logUtil == null)
                {
                    logUtil = new LogUtil();
                }
            }
        }
        return logUtil;
    }

    //日志级别常量
    private final int NO_INFO = 0x9;
    private final int ALL_INFO = 0x3;
    private final int WRONG = 0x1;
    private final int ERROR = 0x2;

    //日志级别, 少显示一些, 避免卡顿
    private int level = NO_INFO;


    /**
     * Private, so instances come only from getInstance().
     */
    private LogUtil() {
    }

    //黄色
    public void w(String msg)
    { //警告信息
        // level starts at NO_INFO (9), which is above both WRONG (1) and ERROR (2), so as set both
        // w() and e() print. Only a level of 1 or less stops w().
        if (level > WRONG)
        {
            if (msg.length() > logCount)
            {
                // Example with 4500 characters: i = 0 and i = 2000 print full 2000-character
                // slices, and i = 4000 fails the i + logCount test and prints the last 500.
                for (int i = 0; i < msg.length(); i += logCount)
                {
                    if (i + logCount < msg.length())
                    {
                        Log.w("TAG", " 打印内容-1=" + msg.length() + "---" + i + "   " + msg.substring(i, i +
                                logCount));//当剩余长度大于logCount时，打印i-(i+logCount)长度的字符
                    }
                    else
                    {
                        Log.w("TAG", " 打印内容-2=" + msg.length() + "---" + i + "   " + msg.substring(i, msg.length
                                ()));//当剩余长度不大于logCount时，打印剩余长度的字符串
                    }
                }
            }
            else
            {
                Log.w("TAG", msg);
            }
        }
    }

    //红色
    public void e(String msg)
    { //错误信息
        // Requires level above 2, so a level of exactly 2 silences e() but still lets w() print.
        if (level > ERROR)
        {
            if (msg.length() > logCount)
            {
                for (int i = 0; i < msg.length(); i += logCount)
                {
                    if (i + logCount < msg.length())
                    {
                        // Unlike w(), the prefix here carries only the offset, not the total
                        // length.
                        Log.e("TAG", " 打印内容=" + i + "   " + msg.substring(i, i + logCount));//当剩余长度大于logCount时，打印i-(i+logCount)长度的字符
                    }
                    else
                    {
                        Log.e("TAG", " 打印内容=" + i + "   " + msg.substring(i, msg.length()));//当剩余长度不大于logCount时，打印剩余长度的字符串
                    }
                }
            }
            else
            {
                Log.e("TAG", msg);
            }
        }
    }
}
