/*
 * Subclasses the JPush JCommonService and adds no members, so it behaves exactly like the base
 * service.
 */
package com.example.jczp.service;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
