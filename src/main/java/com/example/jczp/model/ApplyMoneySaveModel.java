package com.example.jczp.model;

/**
 * 提交回款申请的回复，调用方只看是否成功
 */
public class ApplyMoneySaveModel {
}
