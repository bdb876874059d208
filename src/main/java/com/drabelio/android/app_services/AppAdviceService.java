/*
 * Declares the service that fetches messages and app advices for a package, version, oldest date
 * and user, returned together in one holder.
 */
package com.drabelio.android.app_services;

import android.content.Context;

public interface AppAdviceService extends AppService{
	public static final String serviceName = "appGovernmentService";
	public MensajeAppAdvice getAllMessages(Context ctx,String appPackageName , Integer currentVersion , Long oldestDate , Long idUser);

}
