// Stands in for what the Kotlin Android Extensions plugin generates for layout duel_created_fragment: its views by id.
package kotlinx.android.synthetic.main.duel_created_fragment.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.drabelio.android.R

/**
 * Each getter searches the view tree on every call and throws if the id is absent.
 */
val View.description: TextView get() = findViewById(R.id.description)!!
val View.icon: SimpleDraweeView get() = findViewById(R.id.icon)!!
val View.okButton: View get() = findViewById(R.id.okButton)!!
