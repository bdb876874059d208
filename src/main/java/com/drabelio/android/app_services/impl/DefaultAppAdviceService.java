/*
 * Fetches in-app messages and app advices from the server in one POST and returns them as a
 * MensajeAppAdvice. getAllMessages builds a GenericDto with two operations (Message, then
 * AppAdvice). retrieveStream serializes it with Jackson and posts it through a new
 * DefaultHttpClient. The response body is read back as a GenericDto, whose operations are split by
 * entity name and converted map by map into Message and AppAdvice objects. The parsed lists are
 * also stored in the instance fields, which each successful parse replaces. Network and parse
 * errors are logged and produce an empty result instead of an exception.
 */
package com.drabelio.android.app_services.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralririo.dataservices.dto.RequestorDto;
import com.ralririo.dataservices.dto.generic.FilterDto;
import com.ralririo.dataservices.dto.generic.FilterItemDto;
import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.drabelio.android.app_services.AppAdviceService;
import com.drabelio.android.app_services.MensajeAppAdvice;
import com.drabelio.android.dao.AppAdvice;
import com.drabelio.android.dao.Message;
import com.drabelio.android.service.DataItemAttrByObjectMap;
import com.drabelio.android.service.ServiceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class DefaultAppAdviceService extends DefaultDiskCacheAppService implements AppAdviceService {

	private static final int TIMEOUT_OF_20_SECONDS = 20000;
	
	/**
	 * Rebuilt on each getAllMessages call, as is messages.
	 */
	List<AppAdvice> appAdvices = new ArrayList<AppAdvice>();
	/**
	 * This stays null until the first response is parsed, while appAdvices starts as an empty
	 * list.
	 */
	List<Message> messages;
	
	public DefaultAppAdviceService(String serverAddress, Context context) {
		super(serverAddress, context);
	}
	
	@Override
	protected long getCacheDurationMs(Class<?> responseType) {
		// 24L * 60 * 60 * 1000 * 30 = 2,592,000,000 ms. The leading long literal matters: in int
		// arithmetic this product would overflow past Integer.MAX_VALUE. The comparison is on the
		// exact class, so any other type, including a subclass, gets the one-minute value below.
		if(responseType == GenericDto.class)
			return 24L * 60 * 60 * 1000 * 30; // 30 days
		return 60 * 1000;
	}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private InputStream retrieveStream(String url, GenericDto gdto) {
		ObjectMapper om = new ObjectMapper();
		 
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost postRequest = new HttpPost(url);
		postRequest.setHeader("Accept", "application/json");
		postRequest.setHeader("Content-Type", "application/json");
		
		// If serialization fails, the exception is only printed and the request is still executed
		// with no entity set.
		try {
			//Parse Object to JSON
			String json = om.writeValueAsString(gdto);
			
			//Set Request with json body
			postRequest.setEntity(new StringEntity(json));
		} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
		} catch (JsonProcessingException e) {
				e.printStackTrace();
		}
		
		// On SDK levels above 9, this replaces the calling thread's StrictMode policy with
		// permitAll. That lets the blocking execute below run even when called from the main
		// thread. The relaxed policy stays on that thread after this method returns.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		try {
			HttpResponse response = client.execute(postRequest);
			final int statusCode = response.getStatusLine().getStatusCode();
			
			//Conversion of Response Stream
			if (statusCode != 200) { // 200 = HttpStatus.SC_OK
				Log.w(getClass().getSimpleName(), "Error " + statusCode + " for URL " + url);
				return null;
			}
			return response.getEntity().getContent();
		} catch (IOException e) {
			// Aborting releases the connection held by the failed request before the method falls
			// through to return null.
			postRequest.abort();
			Log.w(getClass().getSimpleName(), "Error for URL " + url, e);
		}
		return null;
	}

	@Override
	public MensajeAppAdvice getAllMessages(Context context, String locale, Integer platform, Long idUser, Long idProfile) {
		InputStream is;
		ObjectMapper om = new ObjectMapper();
		MensajeAppAdvice mensajesYAppAdvices = new MensajeAppAdvice();
		
		//Retrieve Stream from URL
				is = retrieveStream(serverAddress, getMessageGenericDto(context, locale, platform, idUser, idProfile));
													
				//Conversion of Response Stream
				if (is!= null) 
				{	
					try {
						//Conversion of Stream to GenericDto
						GenericDto op = om.readValue(is, GenericDto.class);
						mensajesYAppAdvices = getMessagesAndAppAdviceFromGenericResponse(op);
						
					} catch (JsonParseException e) {
						e.printStackTrace();
					} catch (JsonMappingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
		return mensajesYAppAdvices;
	}

	private GenericDto getMessageGenericDto(Context context, String locale, Integer platform,
			Long idUser, Long idProfile) {
		GenericDto gDto = new GenericDto();
		
		//Return Messages for any country(locale) and current platform
		FilterItemDto filterItemDto = new FilterItemDto("ne", "locale", null);
		// Both operations filter on the same platform value. Passing a null platform puts an
		// eq-null condition into each of them.
		FilterItemDto filterItemDto2 = new FilterItemDto("eq", "platform", platform);
		FilterItemDto filterItemDto3 = new FilterItemDto("ne", "idMessage", null);
				
		FilterDto filterDto = new FilterDto("and", new FilterItemDto[] {filterItemDto, filterItemDto2, filterItemDto3}, new FilterDto[] {});
		MetadataDto metadata = new MetadataDto("retrieve", "Message", false, null, 0L, null, filterDto);
		
		
		// Advices are selected by a non-null modified field and the platform, with no locale or
		// message id condition.
		FilterItemDto filterItemDto4 = new FilterItemDto("ne", "modified", null);
		FilterItemDto filterItemDto5 = new FilterItemDto("eq", "platform", platform);
		FilterDto filterDto2 = new FilterDto("and", new FilterItemDto[] {filterItemDto4, filterItemDto5}, new FilterDto[] {});
		MetadataDto metadata2 = new MetadataDto("retrieve", "AppAdvice", false, null, 0L, null, filterDto2);
		
		OperationDto operationDto = new OperationDto();

		operationDto.setMetadata(metadata);
		operationDto.setData(DataItemAttrByObjectMap.getAttributesByObject("Message"));
		
		OperationDto operationDto2 = new OperationDto();

		operationDto2.setMetadata(metadata2);
		operationDto2.setData(DataItemAttrByObjectMap.getAttributesByObject("AppAdvice"));

		// The response parser dispatches on each operation's entity name, not its position, so
		// this order does not affect parsing.
		gDto.setOps(new OperationDto[] {operationDto, operationDto2});
		gDto.setRequestor(new RequestorDto(idUser, idProfile, 0L, ServiceUtils.getAppVersion(context), System.currentTimeMillis()));
		gDto.setAlias("GET_MESSAGES");
		
		return gDto;
	}
	
	/**
	 * Both fields get new lists before parsing, so an earlier call's results are discarded even
	 * when this response has no ops. Operations for any other entity are skipped. Each operation
	 * must carry metadata with a non-null entity, or the equals call throws NullPointerException.
	 */
	private MensajeAppAdvice getMessagesAndAppAdviceFromGenericResponse(GenericDto op) {
		OperationDto[] ops = op.getOps();
		messages = new ArrayList<Message>();
		appAdvices = new ArrayList<AppAdvice>();
		if (ops != null) {
			for(OperationDto op1 : ops)  {
				MetadataDto meta = op1.getMetadata();
				if (meta.getEntity().equals("AppAdvice")) {
					List<Map<String, Object>> data1 = java.util.Arrays.asList(op1.getData()); 
					for (Map<String, Object> map : data1) {
						appAdvices.add(getAppAdviceFromData(map));
					}
				} else if (meta.getEntity().equals("Message")){
						List<Map<String, Object>> data0 = java.util.Arrays.asList(op1.getData()); 
						for (Map<String, Object> map : data0) {
							messages.add(getMessageFromData(map));
						}
				}
			}
		}
		
		return new MensajeAppAdvice(messages, appAdvices);
	}
	
	private AppAdvice getAppAdviceFromData(Map<String, Object> map) {
		AppAdvice appAdvice = new AppAdvice();
		
		// These casts rely on Jackson's default of mapping whole numbers that fit in an int to
		// Integer and larger ones to Long. Ids are read as Integer and widened with longValue, and
		// date fields are read as Long epoch milliseconds. A value outside the expected range
		// fails its cast with ClassCastException. For example, idAppAdvice 12 becomes the Long 12.
		appAdvice.setId((map.get("idAppAdvice") != null)?((Integer) map.get("idAppAdvice")).longValue():null);
		
		// Path
		appAdvice.setPath((map.get("path") != null)?((String) map.get("path")):null);
		
		// IdMessage
		appAdvice.setIdMessage((map.get("idMessage") != null)?((Integer) map.get("idMessage")).longValue():null);
		
		// Platform
		appAdvice.setPlatform((map.get("platform") != null)?(Integer) map.get("platform"):null);
		
		// Status
		appAdvice.setStatus((map.get("status") != null)?(Integer) map.get("status"):null);
		
		// Start Version
		appAdvice.setStartVersion((map.get("startVersion") != null)?(Integer) map.get("startVersion"):null);
		
		// End Version
		appAdvice.setEndVersion((map.get("endVersion") != null)?(Integer) map.get("endVersion"):null);
		
		// ButtonAction
		appAdvice.setButtonAction((map.get("buttonAction") != null)?((String) map.get("buttonAction")):null);
		
		// VisibleButton
		appAdvice.setVisibleButton((map.get("visibleButton") != null)?(Integer) map.get("visibleButton"):null);
		
		// StartDate
		appAdvice.setStartDate((map.get("startDate") != null)?new Date(((Long)map.get("startDate")).longValue()):null);
		
		// EndDate
		appAdvice.setEndDate((map.get("endDate") != null)?new Date(((Long)map.get("endDate")).longValue()):null);
		
		// Weight
		appAdvice.setWeight((map.get("weight") != null)?((Integer)map.get("weight")).longValue():null);
		
		// Birth
		appAdvice.setCsys_deleted((map.get("birth") != null)?new Date(((Long)map.get("birth")).longValue()):null);
		
		// Deleted
		appAdvice.setCsys_deleted((map.get("deleted") != null)?new Date(((Long)map.get("deleted")).longValue()):null);
		
		// ButtonTextId
		appAdvice.setButtonTextId((map.get("buttonTextId") != null)?((Integer)map.get("buttonTextId")):null);
		
		// ButtonData
		appAdvice.setButtonData((map.get("buttonData") != null)?((String)map.get("buttonData")):null);
		
		// Modified
		appAdvice.setCsys_modified((map.get("modified") != null)?new Date(((Long)map.get("modified")).longValue()):null);
		
		// Revision
		appAdvice.setCsys_revision((map.get("revision") != null)?((Integer)map.get("revision")).longValue():null);
		
		return appAdvice;
	}
	
	private Message getMessageFromData(Map<String, Object> map) {
		Message appInfo = new Message();
		
		// IdMessage
		appInfo.setIdMessage((map.get("idMessage") != null)?(Integer) map.get("idMessage"):null);
		
		// Platform
		appInfo.setPlatform((map.get("platform") != null)?Double.valueOf(((Integer) map.get("platform")).intValue()).intValue():null);
		
		// Locale
		appInfo.setLocale((map.get("locale") != null)?(new String((String) map.get("locale"))):null);
		
		// Message
		appInfo.setMessage((map.get("message") != null)?(new String((String) map.get("message"))):null);
		
		// Birth
		appInfo.setCsys_deleted((map.get("birth") != null)?new Date(((Long)map.get("birth")).longValue()):null);
		
		// Deleted
		appInfo.setCsys_deleted((map.get("deleted") != null)?new Date(((Long)map.get("deleted")).longValue()):null);
		
		// Modified
		appInfo.setCsys_modified((map.get("modified") != null)?new Date(((Long)map.get("modified")).longValue()):null);
		
		// Revision
		appInfo.setCsys_revision((map.get("revision") != null)?((Integer)map.get("revision")).longValue():null);
		
		return appInfo;
	}

	@Override
	public String getName() {
		return "appGovernmentService";
	}

	
}
