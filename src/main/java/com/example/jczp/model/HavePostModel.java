package com.example.jczp.model;

/**
 * 岗位类型，回复与字典同形（只用 posts）
 */
public class HavePostModel extends DictionaryModel {
}
