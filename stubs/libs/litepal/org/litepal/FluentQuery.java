// 替身：LitePal 链式查询 order(...).limit(n).find(...)
package org.litepal;

import java.util.List;

/**
 * Supports only order and limit, unlike real LitePal.
 */
public class FluentQuery {
    private String order, limit;

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int n) {
        limit = String.valueOf(n);
        return this;
    }

    public <T> List<T> find(Class<T> c) {
        return LitePal.find(c, order, limit);
    }
}
