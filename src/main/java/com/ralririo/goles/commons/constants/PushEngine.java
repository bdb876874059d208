package com.ralririo.goles.commons.constants;

public interface PushEngine {

	/**
	 * ID para PUSH_ENGINES (Grupo de Platform Engines)
	 */
	public static final Long PUSH_ENGINE_ID_APPLE = 1L;
	
	/**
	 * Engine ids are consecutive, running from 1 to 6.
	 */
	public static final Long PUSH_ENGINE_ID_GOOGLE_GCM = 2L;
	
	public static final Long PUSH_ENGINE_ID_GOOGLE_C2DM = 3L;
	
	public static final Long PUSH_ENGINE_ID_WINDOWS_PHONE = 4L;
	
	public static final Long PUSH_ENGINE_ID_APPLE2 = 5L;
	
	public static final Long PUSH_ENGINE_ID_GOOGLE_GCM2 = 6L;
	
	/**
	 * Prefijo para nombres de archivos derivados del id de PUSH ENGINE.
	 * ATENCIÓN: LOS INDICES DEBEN MANTENER LOS IDS DE PUSH ENGINE, DEFINIDOS ARRIBA
	 */
	public static final String[] FILE_PREFIX = new String[] { "APPLE", "GCM", "C2DM", "WPHONE", "APPLE2", "GCM2" };

        /**
         * There is one version string for each GCM engine id.
         */
        public static final String PUSH_ENGINE_GOOGLE_GCM_VERSION = "1.4.2";
	
        public static final String PUSH_ENGINE_GOOGLE_GCM2_VERSION = "5.0.0";
}
