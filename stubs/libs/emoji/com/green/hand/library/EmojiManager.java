// 替身：代替 Emoji 库（com.green.hand.library）的 EmojiManager，初始化表情表供 EmojiBoard 显示
package com.green.hand.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EmojiManager {
    private static final List<String> EMOJIS = new ArrayList<>();

    /**
     * 生成表情表：U+1F600 起的常用表情
     */
    public static void init(Context context) {
        EMOJIS.clear();
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            EMOJIS.add(new String(Character.toChars(cp)));
        }
    }

    public static List<String> getEmojis() {
        return EMOJIS;
    }
}
