// Stands in for what the Kotlin Android Extensions plugin generates for layout fragment_prediction_last_week: its views by id.
package kotlinx.android.synthetic.main.fragment_prediction_last_week.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R

/**
 * Searched on every access; !! throws NullPointerException when the view lacks this id.
 */
val View.recycler: RecyclerView get() = findViewById(R.id.recycler)!!
val View.noResults: View get() = findViewById(R.id.noResults)!!
