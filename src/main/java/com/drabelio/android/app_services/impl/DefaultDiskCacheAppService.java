package com.drabelio.android.app_services.impl;

import android.content.Context;

import com.drabelio.android.app_services.CacheableService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Default abstract class for cacheable app services.  This class provides 
 * an easy way for the subclasses to implement calls that supports a disk
 * caching mechanism. Single cache functionality is also implemented here
 * 
 */
public abstract class DefaultDiskCacheAppService extends DefaultAppService implements  CacheableService {

	private static final String TAG ="com.drabelio.android.app_services.AppService.DefaultCacheableAppService";
	protected Context context;
	protected HashMap<String, SoftReference<Object>> memoryCache;
	protected HashMap<String, Long> currentCacheMs;

	public DefaultDiskCacheAppService(String serviceName, Context context) {
		super(serviceName);
		this.context = context;
		memoryCache = new HashMap<String, SoftReference<Object>>();
		currentCacheMs = new HashMap<String, Long>();
	}
	
	/** Called when we want an existing cache to be invalidated
	 * 	by setting a wrong timestamp
	 * @param key
	 * @param clazz
	 */
	public void clearCache(Object key, Class<?> clazz) {
		// Nulling the soft reference makes the memory lookups treat this entry as missing, and
		// deleting the file stops the disk read from bringing it back.
		String keyString = this.getKeyHashCode(key, clazz);
		if (memoryCache.containsKey(keyString)){
			SoftReference<Object> ref= memoryCache.get(keyString);
			ref.clear();
		}
		context.deleteFile(keyString);
		//Flag the cache as invalidated
		currentCacheMs.put(keyString, (long) -1);
	}
	
	/**
	 * An entry is valid only when it has a positive timestamp and, unless the duration is
	 * Long.MAX_VALUE, less than the duration has passed. With a 30000 ms duration, an entry
	 * stamped at t=1000 stops being valid at t=31000.
	 */
	public boolean isValidCache(Object key, Class<?> clazz) {
		
		String keyString = this.getKeyHashCode(key, clazz);
		long duration = getCacheDurationMs(clazz);
		
		// Long.MAX_VALUE means "never expires"; it is excluded from the sum because timestamp +
		// Long.MAX_VALUE would overflow to a negative value.
		if (!currentCacheMs.containsKey(keyString) || currentCacheMs.get(keyString)<=0
				|| (duration != Long.MAX_VALUE && 
						System.currentTimeMillis() >= currentCacheMs.get(keyString) + duration)) {
			return false;
		}
		return true;
	}
	/**
	 * Calls the remote service at the received path, checking before 
	 * if the value can be found in memory or disk cache. If not found, tries to retrieve it using 
	 *  the received path parameter. Timestamps (default is the duration constant) or
	 *  'forced' timestamp = -1 are used for cache validation
	 * @param key
	 * @param clazz
	 * @param path
	 * @return the cached or retrieved value, or null
	 */
	public Object getJSONObjectUsingCache(Object key, Class<?> clazz, String path) {
		try {
			// The memory map, the timestamp map and the disk file name all use this same string,
			// so the three stay in step.
			String keyString = this.getKeyHashCode(key, clazz);
			long duration = getCacheDurationMs(clazz);
			
			// Expired entry in memory: refresh it from the service
			if (duration != Long.MAX_VALUE && memoryCache.containsKey(keyString) && 
					currentCacheMs.get(keyString)>0 && System.currentTimeMillis() >= currentCacheMs.get(keyString) + duration){
				// The expired in-memory value is kept if the call returns null, so a failed
				// refresh still returns the old value below.
				executeJSONCallAndCacheIt(path, clazz, key);
			}else if (!memoryCache.containsKey(keyString) || memoryCache.get(keyString).get()==null){
				// Search in disk cache
		    	getJSONObjectFromDisk(key, clazz);
		    
		    	// New result call and insert it into the cache
		    	if (!memoryCache.containsKey(keyString) || memoryCache.get(keyString).get()==null || 
		    	currentCacheMs.get(keyString)<=0 || (duration != Long.MAX_VALUE && 
						System.currentTimeMillis() >= currentCacheMs.get(keyString) + duration)) {
		    			executeJSONCallAndCacheIt(path, clazz, key);		    	
		    	} 
			}
	    	// Returning from cache
	    	if (memoryCache.containsKey(keyString) && memoryCache.get(keyString).get()!=null){
	    		return memoryCache.get(keyString).get();
	    	}
		} catch (NullPointerException ex) {}
	
		return null;
	}
	/**
	 * SIMPLE variant of the method above, taking into account only the clazz as key
	 */
	public Object getJSONObjectUsingSimpleCache(Object key, Class<?> clazz, String path){
		
		try {
			String keyString = this.getKeyHashCode(null, clazz);
			long duration = getCacheDurationMs(clazz);
			
			// Expired entry in memory: refresh it from the service
			if (duration != Long.MAX_VALUE && memoryCache.containsKey(keyString) && 
					currentCacheMs.get(keyString)>0 && System.currentTimeMillis() >= currentCacheMs.get(keyString) + duration){
					executeJSONCallAndSimpleCacheIt(path, clazz, key);
			}else if (!memoryCache.containsKey(keyString) || memoryCache.get(keyString).get()==null){
				// Search in disk cache		    
		    	getJSONObjectFromDisk(null, clazz);
		    
		    	// New result call and insert it into the cache
		    	if (!memoryCache.containsKey(keyString) || memoryCache.get(keyString).get()==null || 
		    	currentCacheMs.get(keyString)<=0 || (duration != Long.MAX_VALUE && 
						System.currentTimeMillis() >= currentCacheMs.get(keyString) + duration)) {
		    			executeJSONCallAndSimpleCacheIt(path, clazz, key);		    	
		    	} 
			}
	    	// Returning from cache
	    	if (memoryCache.containsKey(keyString) && memoryCache.get(keyString).get()!=null){
	    				return memoryCache.get(keyString).get();
	    	}
		} catch (NullPointerException ex) {}
	
		return null;
	}
	
	/**
	 * This checks the slot built from a null key, which is the same slot used by
	 * getJSONObjectUsingSimpleCache.
	 */
	public boolean isValidSimpleCache(Class<?> clazz) {
		return isValidCache(null, clazz);
	}
	
	/**
	 * Updates a cache with a calculated value, optionally refreshing its timestamp
	 * @param key
	 * @param value
	 * @param clazz
	 * @param updateTimestamp
	 */
	public void updateCacheWith(Object key, Object value, Class<?> clazz,
			boolean updateTimestamp) {
		
		String keyHashCode = getKeyHashCode(key, clazz);
		if (updateTimestamp) {
			currentCacheMs.put(keyHashCode, System.currentTimeMillis());
		}		
		memoryCache.put(keyHashCode, new SoftReference<Object>(value));
		saveObjectToDisk(value, keyHashCode, clazz);
	}
	/**
	 * Calculate hash code for the objects that will be used as keys.
	 * 
	 * @param key
	 *            one of the available objects
	 * @param clazz
	 *            the class that will be returned by the method call
	 * @return hash of the object
	 */
	private String getKeyHashCode(Object key, Class<?> clazz) {
		// This mixes the key's hashCode with the hash of the class name. Keys whose classes lack
		// value-based hashCode get new slots each time, and two different pairs can collide into
		// the same file.
		final int prime = 31;
	    int result = 1;
	    result = prime * result + ((key == null) ? 0 : key.hashCode());
	    result = prime * result + ((clazz == null) ? 0 : clazz.toString().hashCode());
	    // The decimal string, which may be negative, such as "-12345", is used directly as a file
	    // name under the app's private files.
	    return Integer.toString(result);
	}
	/**
	 *SIMPLE VARIANT: Executes operation against json service and stores the result in the cache
	 * @param path
	 * @param clazz
	 * @param key
	 */
	private void executeJSONCallAndSimpleCacheIt(String path, 
			Class<?> clazz, Object key) {
		
		String newKey = getKeyHashCode(null, clazz);
		// Doing the call and caching the answer
		Object value = executeJSONCall(key, clazz, path);
		
		// A null response leaves the memory, disk and timestamp entries unchanged.
		if (value!=null){
			saveObjectToDisk(value, newKey, clazz);
			memoryCache.put(newKey, new SoftReference<Object>(value));
			currentCacheMs.put(newKey, System.currentTimeMillis());
		}
	}
	/**
	 * Executes operation against json service and stores the result in the cache
	 * @param path
	 * @param clazz
	 * @param key
	 */
	private void executeJSONCallAndCacheIt(String path, 
			Class<?> clazz, Object key) {
		
		String newKey = getKeyHashCode(key, clazz);
		// Doing the call and caching the answer
		Object value = executeJSONCall(key, clazz, path);
		
		if (value!=null){
			saveObjectToDisk(value, newKey, clazz);
			memoryCache.put(newKey, new SoftReference<Object>(value));
			currentCacheMs.put(newKey, System.currentTimeMillis());
		}
	}
	/**
	 * Reads the value of the key in disk, If a new value is read
	 * then is stored in memory(soft references) and updates the
	 * timestamp to the disk value
	 * @param key
	 * @param clazz
	 */
	private void getJSONObjectFromDisk(Object key, Class<?> clazz) {

		String newKey = getKeyHashCode(key, clazz);
		// This resolves to the same private file that openFileOutput/openFileInput use for this
		// name.
		File disk = context.getFileStreamPath(newKey);
		
		if (disk.exists()){

			Object resultObject = readObjectFromDisk(newKey, clazz);
			if (resultObject!=null){
				// The timestamp is set only after a successful parse, so a corrupt file leaves the
				// entry absent and causes a fresh service call.
				currentCacheMs.put(newKey, disk.lastModified());
				memoryCache.put(newKey, new SoftReference<Object>(resultObject));
			}
		}
	}
	private Object readObjectFromDisk(String key, Class<?> clazz){

		ObjectMapper mapper = new ObjectMapper();
		Object  resultObject = null;
		try {
			resultObject = mapper.readValue(context.openFileInput(key), clazz);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resultObject;
	}
	/**
	 * Mode 0 is Context.MODE_PRIVATE, which overwrites any previous content for the key. Any
	 * failure is only printed, so the memory entry can exist without a disk copy.
	 */
	private void saveObjectToDisk(Object input, String key, Class<?> clazz){
		try {
			FileOutputStream fout = context.openFileOutput(key, 0);
			ObjectMapper mapper = new ObjectMapper();
			mapper.writeValue(fout, input);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	abstract protected long getCacheDurationMs(Class<?> clazz);
}
