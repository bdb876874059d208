// Stands in for what the Kotlin Android Extensions plugin generates for layout fragment_select_duel_user: its views by id.
package kotlinx.android.synthetic.main.fragment_select_duel_user.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R

/**
 * Looked up on each access; throws if the view lacks this id.
 */
val View.recycler: RecyclerView get() = findViewById(R.id.recycler)!!
