// 替身：LitePal 模型基类，save() 把字段存成一行
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Only save() here; the real class also updates and deletes.
 */
public class LitePalSupport {
    public boolean save() {
        return LitePal.save(this);
    }
}
