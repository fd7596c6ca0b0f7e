// 替身：代替 IndexableRecyclerView 库（me.yokeyword.indexablerv）的 IndexableEntity：按哪个字段建立索引，并接收它的拼音
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
