package com.ralririo.goles.commons.constants;

/** 
 * Class <code>Language</code>
 * Definicion de velores correspondientes a la Tabla de Idiomas
 * Current Package : com.ralririo.goles.commons.constants
 */
public interface Language {


	/**
	 * SPANISH is 0 and ENGLISH is 1.
	 */
	static final Long SPANISH = 0L;
	static final Long ENGLISH = 1L;

	/**
	 * The default language is ENGLISH, which is 1L.
	 */
	public final static Long DEFAULT = ENGLISH;
	
	
	
}
