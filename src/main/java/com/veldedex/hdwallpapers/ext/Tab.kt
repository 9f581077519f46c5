package com.veldedex.hdwallpapers.ext

import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.cherish.basekit.utils.DisplayUtils

/**
 * Makes each TabLayout tab exactly as wide as its text with 10dp margins, and shows the selected
 * tab's text in bold. It does the work in a post so the tabs are already laid out. It reads the
 * tab's private text view through reflection, and a tab listener keeps the bold state current.
 */
fun TabLayout.reflexWidth() {
    post {
        // Child 0 of the TabLayout is read as the strip that holds one view per tab.
        val mTabStrip = getChildAt(0) as LinearLayout
        try {

            var dp10=DisplayUtils.dp2px(context,10f)

            for (index in 0 until mTabStrip.childCount) {
                val tabView = mTabStrip.getChildAt(index)

                // The text view is a private field of the tab view, so it is read by name through
                // reflection; a missing field lands in the NoSuchFieldException catch below.
                val mTextViewField = tabView.javaClass.getDeclaredField("mTextView")
                mTextViewField.isAccessible = true

                val mTextView = mTextViewField.get(tabView) as TextView

                updateTypeface(mTabStrip, selectedTabPosition)


                tabView.setPadding(0, 0, 0, 0)

                var width = mTextView.width
                // A width of 0 means the text view has not been laid out yet, so measure(0, 0)
                // measures it with unspecified size to get its natural width.
                if (width == 0) {
                    mTextView.measure(0, 0)
                    width = mTextView.measuredWidth
                }

                val params = tabView.layoutParams as LinearLayout.LayoutParams
                params.width = width
                params.leftMargin =dp10
                params.rightMargin =dp10
                tabView.layoutParams = params

                tabView.invalidate()
            }

            // Selection and unselection both rebold the whole strip from selectedTabPosition, so
            // the order of the two callbacks does not change the result.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTypeface(mTabStrip, selectedTabPosition)
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTypeface(mTabStrip, selectedTabPosition)
                    }
                }

            })

        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

}

/**
 * Walks every tab, reading its text view through reflection again, and sets bold only where the
 * index equals selectedTabPosition; a value of -1 leaves every tab normal.
 */
private fun updateTypeface(mTabStrip: LinearLayout, selectedTabPosition: Int) {
    for (index in 0 until mTabStrip.childCount) {
        val tabView = mTabStrip.getChildAt(index)

        val mTextViewField = tabView.javaClass.getDeclaredField("mTextView")
        mTextViewField.isAccessible = true

        val mTextView = mTextViewField.get(tabView) as TextView

        mTextView.typeface = if (index == selectedTabPosition) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }

    }
}
