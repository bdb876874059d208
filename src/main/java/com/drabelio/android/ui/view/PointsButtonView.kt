/*
 * Draws one selectable bet button: the bet's text, optionally with a smaller PTS line beneath,
 * over a selector background. A click selects the button only if it is not already selected, and
 * then reports the bet to the callback. The parent supplies the text size after layout.
 * setMaxPoints and setIsFriend enable or dim the button depending on whether its bet is
 * friends-only.
 */
package com.drabelio.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import com.drabelio.android.R
import com.drabelio.android.utils.BetUtils
import com.drabelio.android.utils.ViewUtil

class PointsButtonView(
        context: Context,
        private val bet: BetUtils.BetInfo
) : View(context) {

    private var callback: SelectedCallback? = null
    private var textSize = 0f

    private val betTextPaint = Paint()
    private val subtitleText = Paint()

    val bounds = RectF()

    init {
        // textSize is still 0 here, so both paints draw zero-size text until setTextSize runs.
        setupBetText()
        setupSubtitleText()
        setupStyle()
        setOnClickListener {
            // Tapping an already selected button does nothing, so the callback fires only on a
            // change.
            if (!isSelected) {
                isSelected = true
                callback?.onSelected(bet)
            }
        }
    }

    private fun setupBetText() {
        betTextPaint.color = Color.BLACK
        betTextPaint.textAlign = Paint.Align.CENTER
        betTextPaint.textSize = textSize
    }

    private fun setupSubtitleText() {
        subtitleText.color = Color.BLACK
        subtitleText.textAlign = Paint.Align.CENTER
        // The subtitle is 2.5 times smaller, so 35 px bet text gives a 14 px subtitle.
        subtitleText.textSize = (textSize / 2.5).toFloat()
    }

    private fun setupStyle() {
        setBackgroundResource(R.drawable.points_button_selector)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.also {
            val xPos = width / 2
            val textMargin = height * 0.05f

            // The !! throws if showPointsLabel is null.
            if (bet.showPointsLabel!!) {
                bounds.set(0f, 0f, width.toFloat(), height.toFloat())

                val betTextHeight = betTextPaint.descent() - betTextPaint.ascent()
                // This is the offset from the centre line to a baseline that vertically centres
                // the text. The two lines are then pushed apart by the other's offset plus 5% of
                // the height.
                val betTextOffset = betTextHeight / 2 - betTextPaint.descent()

                val subtitleTextHeight = subtitleText.descent() - subtitleText.ascent()
                val subtitleTextOffset = subtitleTextHeight / 2 - subtitleText.descent()

                canvas.drawText(bet.textValue, xPos.toFloat(), bounds.centerY() + betTextOffset - subtitleTextOffset - textMargin, betTextPaint)
                canvas.drawText("PTS", xPos.toFloat(), bounds.centerY() + betTextOffset + subtitleTextOffset + textMargin, subtitleText)
            } else {
                // Centres a single line. ascent is negative, so subtracting half of descent +
                // ascent moves the baseline down.
                val yPos = (height / 2 - (betTextPaint.descent() + betTextPaint.ascent()) / 2).toInt()
                canvas.drawText(bet.textValue, xPos.toFloat(), yPos.toFloat(), betTextPaint)
            }
        }
    }

    fun getButtonId(): Int = bet.index

    fun setCallback(callback: SelectedCallback) {
        this.callback = callback
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        setupBetText()
        setupSubtitleText()
        invalidate()
    }

    fun setMaxPoints(maxPoints: Int) {
        isSelected = false
        // Friends-only bets ignore the points cap. Other bets are disabled and dimmed to 30% when
        // their value exceeds maxPoints, for example value 50 with a cap of 40. toInt throws if
        // value is not numeric.
        if (!bet.betOnlyForFriends!!) {
            if (bet.value.toInt() > maxPoints) {
                isEnabled = false
                ViewUtil.setAlpha(this, 0.3f)
            } else {
                isEnabled = true
                ViewUtil.setAlpha(this, 1f)
            }
        }
    }

    fun setIsFriend(isFriend: Boolean) {
        isSelected = false
        // Only friends-only bets react here, and they are enabled only when isFriend is true.
        if (bet.betOnlyForFriends!!) {
            if (isFriend) {
                isEnabled = true
                ViewUtil.setAlpha(this, 1f)
            } else {
                isEnabled = false
                ViewUtil.setAlpha(this, 0.3f)
            }
        }
    }

    interface SelectedCallback {
        fun onSelected(bet: BetUtils.BetInfo)
    }
}
