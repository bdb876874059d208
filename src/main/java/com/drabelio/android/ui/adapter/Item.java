/*
 * Contract for list entries that can report whether they are section headers.
 */
package com.drabelio.android.ui.adapter;

public interface Item{
		public boolean isSection();
	}
