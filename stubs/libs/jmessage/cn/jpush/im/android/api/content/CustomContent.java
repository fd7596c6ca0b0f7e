// 替身：极光 IM 自定义消息内容（键值对）
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

public class CustomContent extends MessageContent {
    private final Map<String, String> values = new HashMap<>();

    public CustomContent() {
        super(ContentType.custom);
    }

    public void setAllValues(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    public Map<String, String> getAllStringValues() {
        return new HashMap<>(values);
    }
}
