/*
 * Base class for services that post JSON to the server through Spring's RestTemplate. A static
 * block builds the shared pieces once per class load: JSON content-type headers and a thread-safe
 * pooled Apache HttpClient with 20-second connect and socket timeouts. Only the plain http scheme
 * on port 80 is registered. Each instance wraps that one client in its own request factory and
 * RestTemplate with a lenient Jackson converter. executeJSONCall posts to serverAddress plus a
 * service path and returns the body, or null on failure. Failures are reported to Crashlytics and
 * announced on the Otto event bus through the main thread.
 */
package com.drabelio.android.app_services.impl;

import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.drabelio.android.app_services.AppService;
import com.drabelio.android.app_services.exception.ServiceException;
import com.drabelio.android.callback.BusProvider;
import com.drabelio.android.callback.event.ServiceRequestError;
import com.squareup.otto.Produce;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.codehaus.jackson.map.DeserializationConfig;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public abstract class DefaultAppService implements AppService {

	private static final int TIMEOUT_OF_20_SECONDS = 20000;
	private static final String USER_AGENT = "DrabeLio-Android"; 
	private static final String TAG = "com.drabelio.android.app_services.AppService.DefaultAppService";
	private static final Handler MAIN_THREAD = new Handler(Looper.getMainLooper());
	
	protected static HttpHeaders requestHeaders;
	protected static ThreadSafeClientConnManager clienConnMngr;
	protected static HttpClient httpclient;
	
	protected HttpComponentsClientHttpRequestFactory requestFactory;
	protected RestTemplate restTemplate;
	protected String serverAddress;
	
	static {
		requestHeaders = new HttpHeaders();
		requestHeaders.setContentType(MediaType.APPLICATION_JSON);
		
		final HttpParams HTTP_PARAMS = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(HTTP_PARAMS, TIMEOUT_OF_20_SECONDS); 
		HttpConnectionParams.setSoTimeout(HTTP_PARAMS, TIMEOUT_OF_20_SECONDS); 
		SchemeRegistry REGISTRY = new SchemeRegistry();
		REGISTRY.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

		clienConnMngr = new ThreadSafeClientConnManager(HTTP_PARAMS, REGISTRY);
        httpclient = new DefaultHttpClient(clienConnMngr, HTTP_PARAMS);
	}
	
	public DefaultAppService(String serverAddress) {
		this.serverAddress = serverAddress;
		
		// Every instance shares the static httpclient and its connection pool; only the factory
		// and RestTemplate are per instance.
		requestFactory = new HttpComponentsClientHttpRequestFactory(httpclient);
		requestFactory.setReadTimeout(TIMEOUT_OF_20_SECONDS);
        requestFactory.setConnectTimeout(TIMEOUT_OF_20_SECONDS);
        
        restTemplate = new RestTemplate(requestFactory);
        MappingJacksonHttpMessageConverter jsonConverter = new MappingJacksonHttpMessageConverter();
        		// With this setting, JSON fields in a response that have no matching property are
        		// ignored instead of failing deserialization.
        		jsonConverter.getObjectMapper().configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        
        restTemplate.getMessageConverters().add(jsonConverter);
	}
	
	protected Object executeJSONCall(Object post, Class<?> responseType, String service) {
		// No separator is added between serverAddress and service, so one of them must supply the
		// slash.
		String url = serverAddress + service;
		
		HttpEntity<?> httpEntity = new HttpEntity<Object>(post, requestHeaders);
		
		ResponseEntity<?> responseEntity;
		try {
			responseEntity = restTemplate.exchange(url, HttpMethod.POST, httpEntity, responseType);
			
			// Error de servidor
			if (responseEntity != null && responseEntity.getStatusCode().value()/100 == 5) {
				Crashlytics.logException(new ServiceException(responseEntity.getStatusCode().value()));
			}
			
			return responseEntity.getBody();
		} catch (RuntimeException e) {
			
			// Excepción en la llamada
			e.printStackTrace();
			// Any RuntimeException thrown by the exchange ends up here. Callers get null and must
			// handle it, while subscribers receive a ServiceRequestError with code 0.
			Crashlytics.logException(e);
			sendEventOverEventBus(caughtErrorFromServer());
			return null;
		}
	}
	
	/**
	 * Annotated as an Otto producer, and also called directly by executeJSONCall to build the
	 * error event it posts.
	 */
	@Produce
    public ServiceRequestError caughtErrorFromServer() {
        return new ServiceRequestError(0);
    }
	
	/**
	 * Posting through a Handler on the main looper makes subscribers run on the main thread
	 * whatever thread calls this. Delivery is therefore asynchronous and happens after the current
	 * main-loop message.
	 */
	public void sendEventOverEventBus(final Object eventProducer) {
		MAIN_THREAD.post(new Runnable() {
			
			@Override
			public void run() {
				BusProvider.getEventBus().post(eventProducer);
			}
		});
	}

}
