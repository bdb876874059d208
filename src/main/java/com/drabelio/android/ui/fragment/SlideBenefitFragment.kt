/*
 * Shows one benefit page. newInstance packs a BenefitItem's four Int fields into the arguments
 * bundle, onCreate rebuilds the item from that bundle, and onCreateView inflates the page and
 * fills in the title, subtitle and icon from the resource ids.
 */
package com.drabelio.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.drabelio.android.R
import com.drabelio.android.ui.recycler.model.BenefitItem

class SlideBenefitFragment: Fragment() {
    /**
     * Stays null when the fragment has no arguments, and onCreateView then keeps the layout's
     * default contents.
     */
    private var benefit: BenefitItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key makes getInt return 0, so a partly filled bundle still builds an item.
        arguments?.let {
            benefit = BenefitItem(
                icon = it.getInt(ICON),
                title = it.getInt(TITLE),
                subtitle = it.getInt(SUBTITLE),
                type = it.getInt(TYPE)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.subscription_benefit_page, container, false)
        benefit?.let {
            // Title and subtitle hold string resource ids and icon holds a drawable id, so each is
            // resolved through the fragment's resources here.
            view.findViewById<TextView>(R.id.benefitTitle).text = getString(it.title)
            view.findViewById<TextView>(R.id.benefitSubtitle).text = getString(it.subtitle)
            view.findViewById<ImageView>(R.id.benefitIcon).setImageDrawable(resources.getDrawable(it.icon))
        }
        return view
    }

    companion object {
        private const val ICON = "ICON"
        private const val TITLE = "TITLE"
        private const val SUBTITLE = "SUBTITLE"
        private const val TYPE = "TYPE"

        /**
         * Create the fragment through this factory so its values live in the arguments bundle,
         * which the framework restores when it recreates the fragment. TYPE is stored and read
         * back but not used when drawing.
         */
        fun newInstance(benefitItem: BenefitItem) =
            SlideBenefitFragment().apply {
                arguments = Bundle().apply {
                    putInt(ICON, benefitItem.icon)
                    putInt(TITLE, benefitItem.title)
                    putInt(SUBTITLE, benefitItem.subtitle)
                    putInt(TYPE, benefitItem.type)
                }
            }
    }
}
