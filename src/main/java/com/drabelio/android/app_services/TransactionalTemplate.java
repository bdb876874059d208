/*
 * Runs a command inside a transaction on the registered database service.
 */
package com.drabelio.android.app_services;

public class TransactionalTemplate {
	public void execute(TransactionalCommand command) {
		DBAppService dbAppService = (DBAppService)AppServiceLocator.getInstance().getService(DBAppService.serviceName);
		try {
			dbAppService.beginTransaction();
			command.execute();
			// Reached only when execute returns normally; if it throws, this is skipped, yet the
			// finally block still ends the transaction.
			dbAppService.setTransactionSuccessful();
		} catch (RuntimeException re) {
			throw re;
		} finally {
			dbAppService.endTransaction();
		}
	}
}
