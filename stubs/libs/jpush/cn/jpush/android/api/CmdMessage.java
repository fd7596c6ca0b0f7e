// 替身：极光推送命令结果
package cn.jpush.android.api;

import java.io.Serializable;

public class CmdMessage implements Serializable {
}
