/*
 * Fetches messages and app advices for a locale and platform through the located app advice
 * service and saves each one through DataBaseManager. The ServiceRequestTask base then posts a
 * GetAppAdviceEvent on the main thread. The base constructor calls initializeServices first.
 * onHandleIntent then calls setRequestParamsFromExtras, doServiceRequest and
 * getResponseEventNotifier in that order, and these methods share the request fields.
 */
package com.drabelio.android.task;

import android.os.Bundle;

import com.drabelio.android.app_services.AppAdviceService;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.MensajeAppAdvice;
import com.drabelio.android.app_services.impl.DefaultAppAdviceService;
import com.drabelio.android.callback.event.GetAppAdviceEvent;
import com.drabelio.android.dao.AppAdvice;
import com.drabelio.android.dao.Message;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.squareup.otto.Produce;

public class GetMessageAdviceAppTask extends ServiceRequestTask {

    public static final String EXTRA_LOCALE = "com.drabelio.android.EXTRA_LOCALE";
    public static final String EXTRA_PLATFORM = "com.drabelio.android.EXTRA_PLATFORM";
    public static final String EXTRA_IDDEVICE = "com.drabelio.android.EXTRA_IDDEVICE";
    public static final String EXTRA_IDPLAYER = "com.drabelio.android.EXTRA_IDPLAYER";

    AppAdviceService appAdviceService;

    public String locale;
    public Integer platform;
    public Long idDevice;
    public Long idPlayer;

    @Override
    public String getServiceName() {
        return GetMessageAdviceAppTask.class.getName();
    }

    @Override
    public boolean extrasContainAllRequestParams(Bundle params) {
        // Only locale and platform are required, and the device and player ids are optional.
        // Because extrasNeeded returns false, the short-circuit in the base onHandleIntent means
        // this check is never called from there.
        return params.containsKey(EXTRA_LOCALE)
                && params.containsKey(EXTRA_PLATFORM);
    }

    @Override
    public void setRequestParamsFromExtras(Bundle params) {
        locale = params.getString(EXTRA_LOCALE);
        platform = params.getInt(EXTRA_PLATFORM);
        // Bundle.getLong returns 0 for a missing key, so absent device or player ids reach the
        // service as 0, not null.
        idDevice = params.getLong(EXTRA_IDDEVICE);
        idPlayer = params.getLong(EXTRA_IDPLAYER);
    }

    @Override
    public void initializeServices() {
        // This runs from the base constructor. The cast throws ClassCastException if the locator
        // returns any other service type.
        appAdviceService = (DefaultAppAdviceService) AppServiceLocator.getInstance().getService("appGovernmentService");
    }

    @Override
    public void doServiceRequest() {


        MensajeAppAdvice mensajeAppAdvice = appAdviceService.getAllMessages(getApplicationContext(), locale, platform, idDevice, idPlayer);

        // Nothing is saved unless the response and both of its lists are present. Messages are
        // saved before advices.
        if (mensajeAppAdvice != null && mensajeAppAdvice.getMensajes() != null && mensajeAppAdvice.getAppAdvices() != null) {

            for (Message mensaje : mensajeAppAdvice.getMensajes()) {
                DataBaseManager.saveMessage(mensaje);
            }

            if (mensajeAppAdvice.getAppAdvices() != null) {
                for (AppAdvice appadvice : mensajeAppAdvice.getAppAdvices()) {
                    DataBaseManager.saveAppAdvice(appadvice);
                }
            }
        }
    }

    @Override
    public Object getResponseEventNotifier() {
        return getAppAdvice();
    }

    @Produce
    public GetAppAdviceEvent getAppAdvice() {
        return new GetAppAdviceEvent();
    }


    @Override
    public boolean extrasNeeded() {
        return false;
    }
}
