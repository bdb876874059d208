// Stands in for what the Kotlin Android Extensions plugin generates for layout fragment_select_duel_bet: its views by id.
package kotlinx.android.synthetic.main.fragment_select_duel_bet.view

import android.view.View
import com.drabelio.android.ui.view.ButtonGroupView
import com.drabelio.android.R

/**
 * A view of another type under this id throws ClassCastException on access.
 */
val View.buttonGroup: ButtonGroupView get() = findViewById(R.id.buttonGroup)!!
val View.createDuel: View get() = findViewById(R.id.createDuel)!!
