// Stands in for what the Kotlin Android Extensions plugin generates for layout add_mail_dialog: its views by id.
package kotlinx.android.synthetic.main.add_mail_dialog.view

import android.view.View
import android.widget.EditText
import com.drabelio.android.R

/**
 * The !! makes a missing view throw at once instead of yielding null.
 */
val View.email: EditText get() = findViewById(R.id.email)!!
val View.save: View get() = findViewById(R.id.save)!!
val View.omit: View get() = findViewById(R.id.omit)!!
