/*
 * Builds and immediately shows a Material Dialogs single-choice list from a string-array resource,
 * with an optional title, message and two buttons. The chainable setters in Builder each return
 * the builder through apply. build() then assembles the dialog in one pass. DialogButton carries
 * the resource, text and click handler for one button.
 */
package com.drabelio.android.utils

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.drabelio.android.R

class SingleChoiceListDialog(
    context: Context,
    @ArrayRes choices: Int,
    @StringRes title: Int? = null,
    @StringRes message: Int? = null,
    block: ((MaterialDialog, Int, String) -> Any)?,
    positiveButton: DialogButton? = null,
    negativeButton: DialogButton? = null
) {
    /**
     * Holds the dialog settings. choices defaults to R.array.empty, so a dialog built without
     * choices() shows no list items.
     */
    data class Builder(
        var context: Context? = null,
        @ArrayRes var choices: Int? = R.array.empty,
        @StringRes var title: Int? = null,
        @StringRes var message: Int? = null,
        var block: ((MaterialDialog, Int, String) -> Any)? = null,
        var positiveButton: DialogButton? = null,
        var negativeButton: DialogButton? = null
    ) {
        fun context(context: Context) = apply { this.context = context }
        fun choices(@ArrayRes choices: Int) = apply { this.choices = choices }
        fun title(@StringRes title: Int) = apply { this.title = title }
        fun message(@StringRes message: Int) = apply { this.message = message }
        fun block(block: ((MaterialDialog, Int, String) -> Any)) = apply { this.block = block }
        fun positiveButton(
            @StringRes res: Int? = null,
            text: CharSequence? = null,
            click: ((MaterialDialog) -> Unit)? = null
        ) = apply { this.positiveButton = DialogButton(res, text, click) }

        fun negativeButton(
            @StringRes res: Int? = null,
            text: CharSequence? = null,
            click: ((MaterialDialog) -> Unit)? = null
        ) = apply { this.negativeButton = DialogButton(res, text, click) }

        /**
         * Requires context and block to be set first, because the !! dereferences throw otherwise.
         * Choosing an item passes the dialog, the item's index and its text to block. The dialog
         * is shown before it is returned.
         */
        fun build(): MaterialDialog =
            MaterialDialog(context!!).listItemsSingleChoice(choices) { dialog, index, text -> block!!(dialog, index, text) }.show {
                // Title and message are applied only when set, so unset ones leave the dialog
                // without them.
                title?.let { title(it) }
                message?.let { message(it) }
                // A button is added only if its setter was called. It is configured from the
                // stored res, text and click.
                this@Builder.positiveButton?.apply { positiveButton(res, text, click) }
                this@Builder.negativeButton?.apply { negativeButton(res, text, click) }
            }
    }

    /**
     * Any field may be null; the dialog's button call decides how res and text combine.
     */
    data class DialogButton(
        @StringRes val res: Int? = null,
        val text: CharSequence? = null,
        val click: ((MaterialDialog) -> Unit)? = null
    )
}
