package com.drabelio.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.drabelio.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7005008;
  public static final String VERSION_NAME = "7.5.8";
  // Fields from build type: release
  public static final String BASE_URL = "https://api.matchapp.example/";
  public static final Boolean USE_FILE_LOGGER = Boolean.valueOf(Boolean.parseBoolean("false"));
  public static final String DATA_SERVICES_ADDRESS = "http://api.matchapp.example/data-services/rest/generic/";
  public static final String RACK_SERVICES_ADDRESS = "http://api.matchapp.example/rackservices/rest/v4/";
  public static final String WALL_DOMAIN = "wallpro";
}
