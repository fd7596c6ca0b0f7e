package com.example.jczp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Full permission name, prefixed with the app's package.
     */
    public static final String JPUSH_MESSAGE="com.example.jczp.permission.JPUSH_MESSAGE";
  }
}
