// 替身：极光推送别名操作结果
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Empty in this stub; the real JPushMessage carries alias, tags, sequence and error code.
 */
public class JPushMessage implements Serializable {
}
