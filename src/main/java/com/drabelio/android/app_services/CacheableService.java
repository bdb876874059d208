/*
 * Contract for services that cache remote JSON results, either by key and class or by class alone,
 * with durations in milliseconds.
 */
package com.drabelio.android.app_services;

public interface CacheableService {
	public static final long CACHE_DURATION_ONE_SECOND = 1000l;
	/**
	 * Each constant multiplies the previous one: 1000 × 60 = 60000 ms per minute, then × 60 =
	 * 3600000 per hour, then × 24 = 86400000 per day.
	 */
	public static final long CACHE_DURATION_ONE_MINUTE = CACHE_DURATION_ONE_SECOND * 60l;
	public static final long CACHE_DURATION_ONE_HOUR = CACHE_DURATION_ONE_MINUTE * 60l;
	public static final long CACHE_DURATION_ONE_DAY = CACHE_DURATION_ONE_HOUR * 24l;
	public static final long CACHE_DURATION_INFINITE = Long.MAX_VALUE;
	public boolean isValidCache(Object key, Class<?> cacheClass); 
	public Object getJSONObjectUsingCache(Object key, Class<?> cacheClass, String operationCd);
	/**
	 * The simple variants take no key and work by class alone.
	 */
	public Object getJSONObjectUsingSimpleCache(Object key, Class<?> cacheClass, String operationCd);
	public boolean isValidSimpleCache(Class<?> cacheClass);
	public void updateCacheWith(Object key, Object cacheValue, Class < ?> cacheClass, boolean clearPreviousCache);
	public void clearCache(Object key, Class<?> cacheClass);
}
