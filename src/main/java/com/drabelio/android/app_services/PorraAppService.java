/*
 * Declares player operations keyed by user or player id: fetch, lookup by user name, anonymous
 * creation with or without an app id, and a contact-settings update. It also declares PIN-based
 * activation and recovery, plus player-info cache calls to check validity, update, invalidate and
 * clear.
 */
package com.drabelio.android.app_services;

import com.ralririo.goles.rackservices.to.ResultBaseTO;
import com.ralririo.goles.rackservices.to.device.PlayerInfoResultTO;

public interface PorraAppService extends AppService {
	public static final String serviceName = "porraAppService";
	public boolean isValidCache(Long idUser);
	public PlayerInfoResultTO getPlayerInfo(Long idUser);
	public PlayerInfoResultTO getPlayerByUserName(String userName);
	public PlayerInfoResultTO createAnonymousPlayer(Long idUser, Long idApp);
	/**
	 * This overload takes no idApp, so the implementation chooses the app id.
	 */
	public PlayerInfoResultTO createAnonymousPlayer(Long idUser);
	public ResultBaseTO updateContactSettings(final Long idUser, final Long idApp, final Long idSmlSubsType);
	public void updatePlayerInfoCache(Long idUser, PlayerInfoResultTO player);
	public void invalidatePlayerInfoCache(Long idUser);
	public void clearPlayerInfoCache(Long idUser);
	public PlayerInfoResultTO activatePlayer(final Long playerId, final String pin);
	public PlayerInfoResultTO recoverPlayer(final Long playerId, final Long idApp, final String pin);
}
