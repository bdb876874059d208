/*
 * Turns a nullable PlayOffModel into a flat list of rows: a details header first, then one row for
 * each entry of its grouped matches. Any exception during the build is printed and swallowed, so
 * the caller gets whatever rows were added before it. A null model yields an empty list.
 */
package com.drabelio.android.ui.recycler.playoffs

import com.drabelio.android.repository.model.playoffs.PlayOffMatchModel
import com.drabelio.android.repository.model.playoffs.PlayOffModel

object PlayOffPrintableItemManager {

        fun transformPlayOffModelToPrintableItem(playOffModel: PlayOffModel?): List<PlayOffPrintableItem> {
            val printableItems = ArrayList<PlayOffPrintableItem>()
            tryToTransformModelToPrintableItems(printableItems, playOffModel)
            return printableItems
        }

        private fun tryToTransformModelToPrintableItems(printableItems: MutableList<PlayOffPrintableItem>,
                                                        playOffModel: PlayOffModel?) {
            try {
                addTitle(printableItems, playOffModel)
                iteratePlayOffMatchesAndAddToPrintableList(printableItems, playOffModel)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        private fun addTitle(printableItems: MutableList<PlayOffPrintableItem>,
                             playOffModel: PlayOffModel?) {
            // The header is always created with active set to false; index 0 keeps it first.
            playOffModel?.let { item ->
                printableItems.add(0, PlayOffDetails(item.title, false))
            }
        }

        private fun iteratePlayOffMatchesAndAddToPrintableList(printableItems: MutableList<PlayOffPrintableItem>, playOffModel: PlayOffModel?) {
            // Rows follow the iteration order of groupedMatch's entries; a null groupedMatch adds
            // no rows.
            playOffModel?.groupedMatch?.let { list ->
                for (match in list)
                    printableItems.add(getPrintableItem(match.value))
            }
        }

        private fun getPrintableItem(playOffMatches: List<PlayOffMatchModel>): PlayOffPrintableItem {
            return try {
                // A one-match list becomes a single row and a two-match list a grouped row, e.g.
                // [a, b] gives Pair(a, b). An empty or longer list throws, which ends the loop
                // early with only the earlier rows kept.
                when (playOffMatches.size) {
                    1 -> {
                        PlayOffSingleMatch(playOffMatches[0])
                    }
                    2 -> {
                        PlayOffGroupedMatch(Pair(playOffMatches[0], playOffMatches[1]))
                    }
                    else -> {
                        throw Exception()
                    }
                }
            } catch (exception: Exception) {
                throw exception
            }
        }
    }
