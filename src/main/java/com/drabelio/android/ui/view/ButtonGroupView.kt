/*
 * Lays out fifteen bet buttons in a grid of three per row, sizes each square from the view's
 * height, and relays selection. Construction adds the buttons once, and onLayout positions them on
 * every pass and pushes a text size derived from the square size. When one button reports a tap,
 * the others are deselected and the listener registered through addBetSelectedCallback receives
 * the bet's value string. setIsFriend and setMaxPoints pass their argument to every child, which
 * enables or dims itself.
 */
package com.drabelio.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.drabelio.android.utils.BetUtils
import com.drabelio.android.utils.DpUtils

class ButtonGroupView(
        context: Context,
        private val attributeSet: AttributeSet?
) : ViewGroup(context, attributeSet), PointsButtonView.SelectedCallback {

    companion object {
        private const val BUTTON_COUNT = 15
        private const val BUTTON_SIZE = 76
        private const val MAX_BUTTONS_IN_ROW = 3
    }

    private var buttonSize: Int = 0
    private var currentButtonsCountInRow = 0

    private var buttonMargin = 0
    private var extraPadding = 0
    private val buttonHorizontalMargin: Int

    private var betSelectedCallback: BetSelectedCallback? = null

    /**
     * Margins are converted from dp once, and the buttons are created here so they exist before
     * the first layout pass.
     */
    init {
        buttonMargin = DpUtils.dpToPixels(context, 8)
        extraPadding = DpUtils.dpToPixels(context, 24)
        buttonHorizontalMargin = DpUtils.dpToPixels(context, 24)

        getScreenWidth()
        addButtonViews()
    }

    private fun getScreenWidth(): Int {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels
    }

    private fun getButtonSize(layoutWidth: Int): Int {
        val marginSize = buttonMargin * 3
        val padding = paddingLeft * 2 + paddingRight * 2
        return (layoutWidth - marginSize - padding) / MAX_BUTTONS_IN_ROW
    }

    private fun addButtonViews() {
        for (i in 0 until BUTTON_COUNT) {
            addView(getButtonView(i))
        }
    }

    private fun getButtonView(index: Int): View {
        val bet = BetUtils.getBet(index)
        return PointsButtonView(context, bet).apply {
            setCallback(this@ButtonGroupView)
        }
    }

    private fun getMeasure(spec: Int, desired: Int): Int {
        val mode = MeasureSpec.getMode(spec)
        val size = MeasureSpec.getSize(spec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> Math.min(size, desired)
            else -> desired
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // 15 / 3.0 = 5.0, so there are 5 rows; a 500 px tall view gives 100 px squares.
        val rows = Math.ceil(BUTTON_COUNT / 3.0).toInt()
        buttonSize = height / rows

        val buttonWidth = buttonSize
        val buttonHeight = buttonSize

        val maxButtonsRadius = buttonWidth * MAX_BUTTONS_IN_ROW

        // Centres the three-column block: with right = 400 and 100 px squares, start = (400 - 300)
        // / 2 + margin.
        val start = (right - maxButtonsRadius) / 2 + buttonMargin

        var buttonTopCoordinate = 0
        var buttonLeftCoordinate = start
        // Every layout pass starts again from the first row
        currentButtonsCountInRow = 0

        for (i in 0 until childCount) {
            val button = getChildAt(i) as PointsButtonView
            // After three buttons, wraps to the next row by resetting left to start and moving
            // down one square.
            if (currentButtonsCountInRow >= MAX_BUTTONS_IN_ROW) {
                currentButtonsCountInRow = 0
                buttonLeftCoordinate = start
                buttonTopCoordinate += buttonHeight
            }

            // The right edge is pulled in by the margin, and the bottom edge below loses it too,
            // leaving gaps between neighbours.
            var buttonRightCoordinate = buttonLeftCoordinate + buttonWidth
            if (currentButtonsCountInRow < MAX_BUTTONS_IN_ROW) {
                buttonRightCoordinate -= buttonMargin
            }

            button.layout(buttonLeftCoordinate,
                    buttonTopCoordinate,
                    buttonRightCoordinate,
                    buttonTopCoordinate + buttonHeight - buttonMargin)

            // Text size is 35% of the square, so a 100 px square gives 35; setTextSize also
            // invalidates the button.
            val textSize = buttonSize * 0.35
            button.setTextSize(textSize.toFloat())

            buttonLeftCoordinate += buttonWidth
            currentButtonsCountInRow++
        }
    }

    /**
     * Called by a child after it has marked itself selected. Skipping the child whose id equals
     * bet.index keeps that one selected.
     */
    override fun onSelected(bet: BetUtils.BetInfo) {
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? PointsButtonView ?: continue
            if (child.getButtonId() != bet.index) {
                child.isSelected = false
            }
        }
        // Once per tap, after the other buttons are deselected.
        betSelectedCallback?.onBetSelected(bet.value)
    }

    /**
     * Both this and setMaxPoints also clear every button's selection, because the child methods
     * reset isSelected.
     */
    fun setIsFriend(isFriend: Boolean) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? PointsButtonView)?.setIsFriend(isFriend)
        }
    }

    fun setMaxPoints(maxPoints: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? PointsButtonView)?.setMaxPoints(maxPoints)
        }
    }

    interface BetSelectedCallback {
        fun onBetSelected(bet: String)
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    fun addBetSelectedCallback(betSelectedCallback: BetSelectedCallback) {
        this.betSelectedCallback = betSelectedCallback
    }
}
