package com.ralririo.dataservices.dao;

/**
 * Tournament a Classification belongs to.
 */
public class Tournament {
}
