/*
 * Holds one process-wide registry that maps service-name keys to service instances. getInstance
 * lazily creates the single locator. resgisterServices reads two base URLs from the application
 * config, builds each default service with them and stores it under that service's serviceName.
 * getService then finds services by that key. resgisterServices has to run before any lookup,
 * because the map starts empty and an unknown key throws.
 */
package com.drabelio.android.app_services;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.app_services.impl.DefaultAdAppService;
import com.drabelio.android.app_services.impl.DefaultAppAdviceService;
import com.drabelio.android.app_services.impl.DefaultFixtureAppService;
import com.drabelio.android.app_services.impl.DefaultNotCachedAppServices;
import com.drabelio.android.app_services.impl.DefaultSettingsAppService;
import com.drabelio.android.app_services.impl.DefaultTeamsAppService;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppServiceLocator {
	
	/**
	 * Filled only by resgisterServices; because it is a HashMap, registering again replaces the
	 * entry for an existing key.
	 */
	private Map<String,AppService> registeredServices = new HashMap<String,AppService>();
	private static AppServiceLocator serviceLocator = null;

	/**
	 * Protected so that instances normally come from getInstance while subclasses can still call
	 * it.
	 */
	protected AppServiceLocator() {	}
	
	public static AppServiceLocator getInstance() {
		// The first check skips the lock once the locator exists; initialize checks again under
		// the class lock, so two threads racing here still create only one instance.
		if (AppServiceLocator.serviceLocator == null) {
			AppServiceLocator.initialize();
		}
		return AppServiceLocator.serviceLocator;
    }
	
	private synchronized static void initialize() {
		if (AppServiceLocator.serviceLocator == null) {
			AppServiceLocator.serviceLocator = new AppServiceLocator();
		}
	}
	
	public void resgisterServices(GolesApplication app) {
		Properties config = GolesApplication.getConfigProperties();

		// A missing property comes back as null, and the concatenations below would then give the
		// text null followed by a slash instead of failing.
		String baseUrl = config.getProperty("rackservices_url");
		String dataServicesUrl = config.getProperty("dataservices_url");
		
		// Teams and fixture services get both bases; the rest get one base, and all of those
		// except the not-cached service also get the application Context.
		DefaultTeamsAppService teamsAppService = new DefaultTeamsAppService(baseUrl+"/",dataServicesUrl+"/", app);
		this.registeredServices.put(DefaultTeamsAppService.serviceName, teamsAppService);
		
		DefaultNotCachedAppServices notCachedAppService = new DefaultNotCachedAppServices(baseUrl+"/");
		this.registeredServices.put(DefaultNotCachedAppServices.serviceName, notCachedAppService);
		
		DefaultFixtureAppService fixtureAppService = new DefaultFixtureAppService(baseUrl+"/",dataServicesUrl+"/");
		this.registeredServices.put(DefaultFixtureAppService.serviceName, fixtureAppService);
		
		DefaultSettingsAppService settingsAppService = new DefaultSettingsAppService(baseUrl+"/",app.getApplicationContext());
		this.registeredServices.put(DefaultSettingsAppService.serviceName, settingsAppService);
		
		DefaultAppAdviceService appAdviceService = new DefaultAppAdviceService(dataServicesUrl+"/",app.getApplicationContext());
		this.registeredServices.put(DefaultAppAdviceService.serviceName, appAdviceService);
		
		DefaultAdAppService adAppService = new DefaultAdAppService(baseUrl+"/",app.getApplicationContext());
		this.registeredServices.put(DefaultAdAppService.serviceName, adAppService);
		
	}
	
	public AppService getService(String serviceName) {
		AppService appService = this.registeredServices.get(serviceName);
		if (appService==null) {
			// An unregistered key fails here with its name in the message instead of handing null
			// to a caller that casts the result.
			throw new RuntimeException("Service "+serviceName + " not registered. ");
		}
		return appService;
	}
}
