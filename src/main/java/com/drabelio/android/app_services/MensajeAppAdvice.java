/*
 * Pairs a message list with an app-advice list from one advice fetch; there are no setters, so
 * only the constructor fills them.
 */
package com.drabelio.android.app_services;

import com.drabelio.android.dao.AppAdvice;
import com.drabelio.android.dao.Message;

import java.util.List;

public class MensajeAppAdvice {
	List<Message> mensajes;
	List<AppAdvice> appAdvices;
	
	/**
	 * Leaves both lists null, so readers must check for null before iterating.
	 */
	public MensajeAppAdvice(){
		
	}
	
	public  MensajeAppAdvice(List<Message> mensajes,List<AppAdvice> appAdvices){
		this.mensajes = mensajes;
		this.appAdvices = appAdvices;
	}

	/**
	 * Returns the stored reference as it is.
	 */
	public List<AppAdvice> getAppAdvices() {
		return appAdvices;
	}

	public List<Message> getMensajes() {
		return mensajes;
	}
	
	
	
}
