package com.drabelio.android.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralririo.dataservices.dto.RequestorDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Map;

/**
 * Service Utilities
 *
 */
public class ServiceUtils {
	
	/**
	 * Operation list
	 */
	private static AbstractList<OperationDto> opList;
	
	/**
	 * Return singleton for OperationDto list
	 * @return a OperationDto list
	 */
	private static AbstractList<OperationDto> getOpList() {
		// Lazy creation without synchronization; the list is shared static state that is only ever
		// appended to here and never cleared.
		if (opList == null) {
			opList = new ArrayList<OperationDto>();
		}
		return opList;
	}
	
	/**
	 * Get basic data for filling requestor
	 * @param context Context
	 * @return RequestorDto
	 */
	public static RequestorDto getRequestor(Context context, final long idClient, final long idDeviceClient) {
		//app version
		final Long appVersion = 4004000L;
		
		// The version is the fixed 4004000 here, unlike getRequestorValues, which reads it from
		// the package.
		RequestorDto result = null;

            // An idDeviceClient of -1 means no device and is sent as null; the third field is
            // always 0 and the last is the current time in milliseconds.
            result=new RequestorDto(Long.valueOf(idClient)
                    ,idDeviceClient == -1?null:Long.valueOf(idDeviceClient)
                    ,Long.valueOf(0)
                    , appVersion
                    , Long.valueOf(System.currentTimeMillis()));
		
		return result;
	}
	
	/**
	 * Same five values as getRequestor in positional order: client, device or null, 0, app
	 * version, timestamp.
	 */
	public static Long[] getRequestorValues(Context context, final long idClient, final long idDeviceClient) {
		//get app version
		Long appVersion = ServiceUtils.getAppVersion(context);
		
		Long[] result = new Long[5];
			result[0] = Long.valueOf(idClient);
			result[1] = idDeviceClient == -1?null:Long.valueOf(idDeviceClient);
			result[2] = Long.valueOf(0L);
			result[3] = appVersion;
			result[4] = Long.valueOf(System.currentTimeMillis());
		
		return result;
	}
	
	/**
	 * Returns the live shared list itself, so callers see later additions and can modify it.
	 */
	public static AbstractList<OperationDto> getAllOperations() {
		return getOpList();
	}
	
	public static void addOperation(OperationDto operation) {
		AbstractList<OperationDto> operationList = getOpList();
		operationList.add(operation);
	}
	
	/**
	 * Method to add an operation with data of a DB table
	 * @param tableDto the table's metadata
	 * @param x the data
	 */
	public static void addOperation(MetadataDto tableDto, Map<String, Object>[] x) {
		// It builds a new OperationDto
		OperationDto operation;
		operation = new OperationDto();
		operation.setMetadata(tableDto);
		operation.setData(x);
		// And adds it to the operation list
		addOperation(operation);
	}
	
	/**
	 * Method to return the App version as a number built from the versionName (X.Y or X.Y.Z):
	 * the first two parts are right-padded with zeros to three digits and all parts are concatenated.
	 */
	public static long getAppVersion(Context context) {
		// If the package lookup fails the string stays empty and Long.valueOf throws
		// NumberFormatException.
		String result = "";
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String version = pInfo.versionName;
			// A name without a dot throws ArrayIndexOutOfBoundsException at version_arr[1]; any
			// parts after the third are ignored.
			String[] version_arr = version.split("\\.");
			// Building the version code
			String x, y, z;
			x = version_arr[0];
			// Right-padding turns "4" into "400", so "4.4.0" becomes "400" + "400" + "0" =
			// 4004000. Parts of three or more digits are kept whole.
			for(int i = x.length(); i < 3; ++i) {
				x += "0";
			}
			y = version_arr[1];
			for(int i = y.length(); i < 3; ++i) {
				y += "0";
			}
			// The third part is not padded, so "4.4.1" gives 4004001 while "4.4" gives the shorter
			// 400400.
			if(version_arr.length == 3) {
				z = version_arr[2];
				result = x + y + z;
			} else {
				result = x + y;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return Long.valueOf(result);
	}
	
}
