package com.drabelio.android.app_services.impl;

import com.ralririo.goles.rackservices.to.ResultBaseTO;
import com.drabelio.android.app_services.CacheableService;

import java.util.HashMap;

/**
 * Keeps results in memory keyed by call parameter and result class, each with the time it was
 * stored; entries live until cleared or replaced and are lost with the instance.
 */
public abstract class DefaultMemoryCacheAppService extends DefaultAppService implements CacheableService {

    @SuppressWarnings("unused")
    private static final String TAG = "com.drabelio.android.app_services.AppService.DefaultMemoryCacheAppService";

    //Cached objects
    protected HashMap<String, Object> memoryCache;
    protected HashMap<String, Long> currentCacheMs;

    public DefaultMemoryCacheAppService(String serverAddress) {
        super(serverAddress);
        memoryCache = new HashMap<String, Object>();
        currentCacheMs = new HashMap<String, Long>();
    }

    /**
     * HashCode generator for calculating cache keys.
     *
     * @param urlParameter The parameter of the call
     * @param className    The object class name is part of the
     *                     key to avoid returning a wrong cast
     * @return The key for the cache
     */
    private String getKeyHashCode(Object urlParameter, Class<?> className) {
        // Combines both hashes the same way hashCode is usually built, so equal parameters of the
        // same class always map to the same key. Two different pairs can still collide on one key.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((urlParameter == null) ? 0 : urlParameter.hashCode());
        // The class name is hashed too, so the same parameter cached for two result classes lands
        // in two entries.
        result = prime * result + ((className == null) ? 0 : className.toString().hashCode());
        return Integer.toString(result);
    }

    /**
     * Algorithm needed to be implemented by its subclasses
     *
     * @return The duration in ms of the cache
     */
    protected abstract long getCacheDurationMs(Class<?> className);


    /**
     * Removes both the value and its timestamp for one key; a key that is not present is ignored.
     */
    public void clearCache(Object urlParameter, Class<?> className) {
        String hash = getKeyHashCode(urlParameter, className);
        if (memoryCache.containsKey(hash))
            memoryCache.remove(hash);

        if (currentCacheMs.containsKey(hash))
            currentCacheMs.remove(hash);
    }


    @Override
    public Object getJSONObjectUsingCache(Object urlParameter, Class<?> className, String url) {
        String hash = getKeyHashCode(urlParameter, className);
        long cacheDuration = getCacheDurationMs(className);

        // An entry counts as fresh only with a positive timestamp and either an endless duration
        // (Long.MAX_VALUE, which would overflow the addition) or a stored time plus duration still
        // in the future. With a duration of 0 this test is always false, so every call goes to the
        // network.
        if (memoryCache.containsKey(hash) && currentCacheMs.containsKey(hash) &&
                currentCacheMs.get(hash) > 0 && (cacheDuration == Long.MAX_VALUE || currentCacheMs.get(hash) + cacheDuration > System
                .currentTimeMillis())) {
            //Not needed to do anything
        } else {
            // A failed call leaves the old value, so a stale or null entry may still be returned
            // below.
            executeJSONCallAndCacheIt(urlParameter, className, url);
        }

        return memoryCache.get(hash);
    }

    @Override
    public void updateCacheWith(Object urlParameter, Object objectToIntroduce, Class<?> className, boolean updateLastUpdate) {
        String hash = getKeyHashCode(urlParameter, className);
        // With false, the value is replaced but its age is kept, so a value with no stored time is
        // never treated as fresh.
        if (updateLastUpdate) {
            currentCacheMs.put(hash, System.currentTimeMillis());
        }
        memoryCache.put(hash, objectToIntroduce);
    }

    /**
     * Method that calls the master service using cache validator.
     *
     * @param urlParameter The URL parameter
     * @param className    The class to cast the url response
     * @param url          the url to be called
     */
    private void executeJSONCallAndCacheIt(Object urlParameter, Class<?> className, String url) {
        String hash = getKeyHashCode(urlParameter, className);
        ResultBaseTO objectReturned = (ResultBaseTO) executeJSONCall(
                urlParameter, className, url);
        // Null results are not cached, so the next call retries the network.
        if (objectReturned != null) {
            memoryCache.put(hash, objectReturned);
            currentCacheMs.put(hash, System.currentTimeMillis());
        }
    }

    @Override
    public boolean isValidCache(Object urlParameter, Class<?> className) {
        String hash = getKeyHashCode(urlParameter, className);
        long cacheDuration = getCacheDurationMs(className);

        return memoryCache.containsKey(hash) && currentCacheMs.containsKey(hash) &&
                currentCacheMs.get(hash) > 0 && (cacheDuration == Long.MAX_VALUE || currentCacheMs.get(hash) + cacheDuration > System
                .currentTimeMillis());
    }

    @Override
    public Object getJSONObjectUsingSimpleCache(Object urlParameter, Class<?> className, String url) {
        // DefaultMemoryCacheAppService does not implement SimpleCache
        return null;
    }

    @Override
    public boolean isValidSimpleCache(Class<?> className) {
        // DefaultMemoryCacheAppService does not implement SimpleCache
        return false;
    }

}
