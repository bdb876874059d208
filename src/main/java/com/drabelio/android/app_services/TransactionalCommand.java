/*
 * One unit of work that TransactionalTemplate runs inside a database transaction.
 */
package com.drabelio.android.app_services;

public interface TransactionalCommand {
	public void execute();
}
