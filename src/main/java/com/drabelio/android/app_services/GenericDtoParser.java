package com.drabelio.android.app_services;

import android.content.ContentValues;

import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.drabelio.android.app_services.mappers.SubscriptionMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericDtoParser {
	
	/**
	 * Recibe un GenericDto para transformarlo a la estructura:
	 * Map<Entity, List de ContentValues>
	 * Solo se procesan las entidades "Subscription".
	 * @param dataSourceDto respuesta del servicio de datos
	 * @return el mapa por entidad, o null si la respuesta es nula o no es OK
	 */
	public static Map<String,List<ContentValues>> parseResult(GenericDto dataSourceDto) {
		// A null response and a non-OK status both give null, not an empty map.
		if ((dataSourceDto==null) || (!"OK".equals(dataSourceDto.getStatusCode()))) {
			return null;
		}
		Map<String,List<ContentValues>> result = new HashMap<String,List<ContentValues>>();
		List<OperationDto> ops = Arrays.asList(dataSourceDto.getOps());
		for (OperationDto op : ops) {
			MetadataDto metaDto = op.getMetadata();
			List<ContentValues> contents = new ArrayList<ContentValues>();
			// Operations with zero items or another entity add no key, so an OK response can yield
			// an empty map.
			if (metaDto.getItems()>0) {
				String entity = metaDto.getEntity();
				if (entity.equals("Subscription")) {
					Map<String,Object>[] values = op.getData();
					for(Map<String,Object> value :values) {
						ContentValues newContent = SubscriptionMapper.getContentValuesFromSubscriptionDto(value);
						// Rows mapped to null are dropped. A Subscription operation whose rows are
						// all dropped still stores an empty list.
						if (newContent!=null) {
							contents.add(newContent);
						}
					}
					// A later Subscription operation replaces the list stored by an earlier one.
					result.put(entity, contents);
				}
			}
		}
		return result;
	}
}
