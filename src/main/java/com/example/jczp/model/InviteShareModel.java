package com.example.jczp.model;

/**
 * 邀请分享信息，与岗位/公司分享信息同形
 */
public class InviteShareModel extends ShareInfoModel {
}
