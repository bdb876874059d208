/*
 * Returns the larger of two nullable Longs, whichever one is non-null, or null when both are null.
 */
package com.ralririo.goles.commons.utils;

public class NumberUtils {
	public static Long getBiggerLong(Long idPartidoAlert1, Long idPartidoAlert2) {
		if (idPartidoAlert1 == null && idPartidoAlert2 == null){
			return null;
		}
		if (idPartidoAlert1 != null && idPartidoAlert2 == null) {
			return  idPartidoAlert1;
		}
		if (idPartidoAlert2 != null && idPartidoAlert1 == null) {
			return idPartidoAlert2;
		}
		return (idPartidoAlert2 >= idPartidoAlert1? idPartidoAlert2: idPartidoAlert1);
	}
}
