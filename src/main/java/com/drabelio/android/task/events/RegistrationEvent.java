/*
 * Carries a boxed Long client id as a GolesBaseJob.SuccessEvent payload.
 */
package com.drabelio.android.task.events;

import com.drabelio.android.task.jobs.GolesBaseJob;

public class RegistrationEvent extends GolesBaseJob.SuccessEvent<Long> {
    public RegistrationEvent(Long clientId) {
        // Boxed, so a null id is forwarded unchecked.
        super(clientId);
    }
}
