/*
 * Robolectric tests launch the app's launcher activity, click its arrow, OK and C views, and
 * compare the activity's pxx/pyy position, the message text, the figure's drawable and the visible
 * wall views with expected values. start() builds a fresh activity before each test, and a test
 * can call it again to restart from cell 0,0. Walls are checked as one bit mask added up from the
 * four wall views.
 */
package com.example.hello6

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Messages are compared verbatim, so their leading and trailing spaces matter.
     */
    private val shaft = " ... vytahova sachta ... "
    private val refused = " NEDOVOLENY TAH !!!"

    /** From the start to column 7 row 4, on the way to the lion, the treasure and the exit. */
    private val middle = "DDDDDDDDRRUUUUULURRRDRR"
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // As the launcher does: the manifest's MAIN/LAUNCHER activity.
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // setup() runs create, start and resume, so the views exist before any test clicks them.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun view(id: Int): View = activity.findViewById(id)

    /**
     * Clicks run in string order, each from the cell the previous one reached, and getValue throws
     * on any letter other than U, D, L or R.
     */
    private fun walk(moves: String) = moves.forEach {
        val arrows = mapOf('U' to R.id.imageViewUP, 'D' to R.id.imageViewDOWN, 'L' to R.id.imageViewLEFT, 'R' to R.id.imageViewRIGHT)
        view(arrows.getValue(it)).performClick()
    }

    /** walls as in the maze: 1 top, 2 right, 4 bottom, 8 left. */
    private fun assertCell(x: Int, y: Int, message: String, picture: Int, walls: Int) {
        // x is the column and y the row, compared as one pair.
        assertEquals(x to y, activity.pxx to activity.pyy)
        assertEquals(message, (view(R.id.infoMSGtextView) as TextView).text.toString())
        assertEquals(picture, shadowOf((view(R.id.imageViewPanak) as ImageView).drawable).createdFromResId)
        val shown = listOf(R.id.wallTop, R.id.wallRight, R.id.wallBottom, R.id.wallLeft)
            .withIndex().sumOf { (bit, id) -> if (view(id).visibility == View.VISIBLE) 1 shl bit else 0 }
        assertEquals(walls, shown)
    }

    @Test
    fun opensTheMazeScreen() {
        assertCell(0, 0, "", R.drawable.panak, 0)
        listOf(R.id.imageViewUP, R.id.imageViewDOWN, R.id.imageViewLEFT, R.id.imageViewRIGHT, R.id.imageViewOK, R.id.imageViewC)
            .forEach { assertTrue(view(it).isClickable) }
        val root = view(R.id.main)
        // Every side has a distinct value, so padding applied to the wrong side fails the
        // comparison.
        val bars = Insets.of(1, 2, 3, 4)
        ViewCompat.dispatchApplyWindowInsets(root,
            WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), bars).build())
        assertEquals(bars, Insets.of(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
    }

    @Test
    fun okShowsTheWallsAndClearsTheMessage() {
        // C sets a non-empty message first, so OK's replacement of it with a single space can be
        // seen.
        view(R.id.imageViewC).performClick()
        view(R.id.imageViewOK).performClick()
        assertCell(0, 0, " ", R.drawable.panak, 0x0B)
    }

    @Test
    fun anArrowMovesOneCellWhereNoWallStands() {
        walk("D")
        // 0x0A is right plus left.
        assertCell(0, 1, shaft, R.drawable.panak, 0x0A)
    }

    @Test
    fun aMoveIntoAWallIsRefused() {
        walk("U")
        // Neither the position nor the hidden walls change.
        assertCell(0, 0, refused, R.drawable.panak, 0)
        walk("DR")
        // After moving down, the right wall is shown, so R is refused and the cell stays 0,1.
        assertCell(0, 1, refused, R.drawable.panak, 0x0A)
    }

    @Test
    fun cShowsTheCredits() {
        view(R.id.imageViewC).performClick()
        assertEquals(" (GPL licence) 1990, Tobor & QRS  \n Originally programmed by Tobor. \n Android port by QRS. ",
            (view(R.id.infoMSGtextView) as TextView).text.toString())
    }

    @Test
    fun theLionTreasureAndExitCellsShowTheirTextAndPicture() {
        walk(middle + "DDLU")
        assertCell(5, 4, " JAMA LEVOVA !!! \n  Ja som lev ale nemusis sa bat. Chcem ti len poradit. \n Poklad najdes v bludisku uplne dolu. ",
            R.drawable.lev, 0x0B)
        walk("D")
        // Leaving the lion cell brings back the plain figure, with bottom and left walls (0x0C).
        assertCell(5, 5, " ", R.drawable.panak, 0x0C)

        // The fresh activity means the next walk starts again from 0,0.
        start()
        walk(middle + "UURRDDDDDDDDLLUULDDLLLL")
        assertCell(1, 9, " Nasiel si POKLAD !!! \n Este ale musis najst vychod z bludiska. ", R.drawable.poklad, 0x0D)

        start()
        walk(middle + "UURRDDDDDDDDRU")
        assertCell(9, 8, " !!! VYCHOD !!! \n Nasiel si vychod a mozes odist. \n Alebo mozes zostat a dalej hladat poklad.  ",
            R.drawable.exit, 0x0B)
    }

    @Test
    fun theShaftInColumnEightStartsBelowRowZero() {
        walk(middle + "UURR")
        assertCell(8, 1, shaft, R.drawable.panak, 0x01)
        walk("RUL")
        // 0x0D is top, bottom and left.
        assertCell(8, 0, " ", R.drawable.panak, 0x0D)
    }
}
