package com.example.jczp.model;

/**
 * 拼团岗位的分享信息
 */
public class GroupShareInfoModel extends ShareInfoModel {
}
