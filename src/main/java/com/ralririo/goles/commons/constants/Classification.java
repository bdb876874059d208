package com.ralririo.goles.commons.constants;

/**
 * Atributes related with view elements with user classification
 * 
 */
public interface Classification{

	/**
	 * Color of the block depending on the number of matches played by the user
	 */
	public interface MATCHES_PLAYED_COLOR {
		/**
		 * Maximun number of matches to have green color
		 */
		public Long MAX = 0L;
		/**
		 * Maximun number of matches to have yellow color
		 */
		public Long LESS = 1L;
	}

	/**
	 * Block of user classification
	 */
	public interface COLOR_BLOCKS {
		/**
		 * Block indexes run from 0 to 4. MIDDLE sits at 3, between THIRD and FOURTH, so ordering
		 * is by value, not by name.
		 */
		public Long FIRST = 0L;
		public Long SECOND = 1L;
		public Long THIRD = 2L;
		public Long MIDDLE = 3L;
		public Long FOURTH = 4L;

	}
}
