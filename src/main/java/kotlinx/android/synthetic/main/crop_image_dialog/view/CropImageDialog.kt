// Stands in for what the Kotlin Android Extensions plugin generates for layout crop_image_dialog: its views by id.
package kotlinx.android.synthetic.main.crop_image_dialog.view

import android.view.View
import android.widget.TextView
import com.steelkiwi.cropiwa.CropIwaView
import com.drabelio.android.R

/**
 * Looked up anew on every access; !! throws if the layout lacks it.
 */
val View.cropView: CropIwaView get() = findViewById(R.id.cropView)!!
val View.makeCropButton: TextView get() = findViewById(R.id.makeCropButton)!!
