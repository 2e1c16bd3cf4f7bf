/*
 * Runs a 10 by 10 maze walk on one Android screen, where each cell's walls are stored as bits in
 * the byte array blud. The arrow buttons test the wall bit of the current cell and move the
 * position pxx, pyy only when that side is open. After each move, stenyUpdate reads the new cell,
 * shows or hides the four wall views, and sets a message and image for particular cells. The OK
 * button redraws the walls of the current cell, and the C button shows a credit text. All state
 * lives in the activity fields, which onCreate must set up before any click arrives.
 */
package com.example.hello6

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.experimental.and

/**
 * Every button uses this activity as its click listener, so all input is sorted by view id inside
 * onClick.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var infoMSG: TextView
    lateinit var OKbutton: ImageView
    lateinit var Cbutton: ImageView
    lateinit var UPbutton: ImageView
    lateinit var DOWNbutton: ImageView
    lateinit var LEFTbutton: ImageView
    lateinit var RIGHTbutton: ImageView
    lateinit var TOPstena: ImageView
    lateinit var BOTTOMstena: ImageView
    lateinit var RIGHTstena: ImageView
    lateinit var LEFTstena: ImageView
    lateinit var panak: ImageView

    /**
     * pxx is the column and pyy the row of the current cell, both starting at 0; cell (pxx, pyy)
     * is stored at blud[pyy * 10 + pxx].
     */
    var pxx = 0
    var pyy = 0
    var GameStart = false
    /**
     * Holds the result of the latest wall bit test; it is shared by stenyUpdate and onClick and
     * overwritten on each test.
     */
    var tResult: Byte = 0

    // Bludisko
    lateinit var blud: ByteArray

    /**
     * Binds every view and fills blud; a click before this finishes would hit an uninitialized
     * lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)

        // Pads the root view by the system bar insets, because enableEdgeToEdge lets the content
        // extend under those bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        infoMSG = findViewById(R.id.infoMSGtextView)
        OKbutton = findViewById(R.id.imageViewOK)
        OKbutton.setOnClickListener(this)

        Cbutton = findViewById(R.id.imageViewC)
        Cbutton.setOnClickListener(this)

        UPbutton = findViewById(R.id.imageViewUP)
        UPbutton.setOnClickListener(this)

        DOWNbutton = findViewById(R.id.imageViewDOWN)
        DOWNbutton.setOnClickListener(this)

        LEFTbutton = findViewById(R.id.imageViewLEFT)
        LEFTbutton.setOnClickListener(this)

        RIGHTbutton = findViewById(R.id.imageViewRIGHT)
        RIGHTbutton.setOnClickListener(this)

        TOPstena = findViewById(R.id.wallTop)
        BOTTOMstena = findViewById(R.id.wallBottom)
        RIGHTstena = findViewById(R.id.wallRight)
        LEFTstena = findViewById(R.id.wallLeft)
        panak = findViewById(R.id.imageViewPanak)

        // 100 cells stored row by row, ten per row; the low four bits mark walls: 1 top, 2 right,
        // 4 bottom, 8 left.
        blud = byteArrayOf(
            0x0B, 0x09, 0x03, 0x0D, 0x05, 0x01, 0x01, 0x07, 0x0D, 0x03,
            0x0A, 0x0A, 0x0E, 0x09, 0x03, 0x08, 0x00, 0x05, 0x01, 0x02,
            0x0A, 0x08, 0x05, 0x04, 0x02, 0x0C, 0x00, 0x03, 0x0A, 0x0A,
            0x0A, 0x08, 0x01, 0x03, 0x08, 0x05, 0x02, 0x0E, 0x0A, 0x0E,
            0x0A, 0x08, 0x02, 0x0E, 0x0A, 0x0B, 0x08, 0x03, 0x08, 0x07,
            0x0A, 0x0A, 0x0A, 0x0B, 0x0A, 0x0C, 0x04, 0x02, 0x0A, 0x0B,
            0x0A, 0x0E, 0x0A, 0x0A, 0x08, 0x05, 0x05, 0x02, 0x08, 0x06,
            0x08, 0x07, 0x08, 0x02, 0x0E, 0x09, 0x03, 0x0A, 0x08, 0x07,
            0x08, 0x05, 0x04, 0x04, 0x07, 0x0A, 0x0A, 0x0E, 0x0A, 0x0B,
            0x0E, 0x0D, 0x05, 0x05, 0x05, 0x06, 0x0C, 0x05, 0x04, 0x06
        )
    }

    /**
     * Redraws the current cell after a move: one mask per side shows its wall view if the bit is
     * set and hides it otherwise. For example, a cell value of 6 has bits 2 and 4, so the right
     * and bottom walls show while the top and left walls hide.
     */
    fun stenyUpdate() {
        // Index example: pxx = 3 and pyy = 2 give blud[23].
        tResult = blud[pyy * 10+pxx] and 1 // HORE bit 1
        if (tResult == 1.toByte()) {
            TOPstena.visibility = View.VISIBLE
        } else {
            TOPstena.visibility = View.INVISIBLE
        }
        tResult = blud[pyy * 10+pxx] and 2 // PRAVO bit 2
        if (tResult == 2.toByte()) {
            RIGHTstena.visibility = View.VISIBLE
        } else {
            RIGHTstena.visibility = View.INVISIBLE
        }
        tResult = blud[pyy * 10+pxx] and 4 // DOLE bit 3
        if (tResult == 4.toByte()) {
            BOTTOMstena.visibility = View.VISIBLE
        } else {
            BOTTOMstena.visibility = View.INVISIBLE
        }
        tResult = blud[pyy * 10+pxx] and 8 // LAVO bit 4
        if (tResult == 8.toByte()) {
            LEFTstena.visibility = View.VISIBLE
        } else {
            LEFTstena.visibility = View.INVISIBLE
        }

        // Column 0 shows this message in every row, and column 8 shows it in every row except row
        // 0; no special cell below is in either column, so the text is not overwritten.
        if ((pxx == 0) || (pxx == 8 && pyy !=0 )) {infoMSG.text = " ... vytahova sachta ... "}

        // At most one special cell matches, which sets its own message and image; any other cell
        // restores the walker image, so leaving a special cell undoes its picture.
        if (pxx == 5 && pyy == 4) {infoMSG.text = " JAMA LEVOVA !!! \n  Ja som lev ale nemusis sa bat. Chcem ti len poradit. \n Poklad najdes v bludisku uplne dolu. "
            panak.setImageResource(R.drawable.lev)
        } else
            if (pxx == 1 && pyy == 9) {infoMSG.text = " Nasiel si POKLAD !!! \n Este ale musis najst vychod z bludiska. "
                panak.setImageResource(R.drawable.poklad)
            } else
                if (pxx == 9 && pyy == 8) {infoMSG.text = " !!! VYCHOD !!! \n Nasiel si vychod a mozes odist. \n Alebo mozes zostat a dalej hladat poklad.  "
                    panak.setImageResource(R.drawable.exit)
                } else {panak.setImageResource(R.drawable.panak) }
    }

    /**
     * A null view has a null id, matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Clears the message and redraws the walls of the current cell without moving, using
            // the same bit tests as stenyUpdate but leaving the image unchanged.
            R.id.imageViewOK -> {
                GameStart = true
                infoMSG.text = " "
                tResult = blud[pyy * 10+pxx] and 1 // HORE bit 1
                if (tResult == 1.toByte()) {
                    TOPstena.visibility = View.VISIBLE
                } else {
                    TOPstena.visibility = View.INVISIBLE
                }
                tResult = blud[pyy * 10+pxx] and 2 // PRAVO bit 2
                if (tResult == 2.toByte()) {
                    RIGHTstena.visibility = View.VISIBLE
                } else {
                    RIGHTstena.visibility = View.INVISIBLE
                }
                tResult = blud[pyy * 10+pxx] and 4 // DOLE bit 3
                if (tResult == 4.toByte()) {
                    BOTTOMstena.visibility = View.VISIBLE
                } else {
                    BOTTOMstena.visibility = View.INVISIBLE
                }
                tResult = blud[pyy * 10+pxx] and 8 // LAVO bit 4
                if (tResult == 8.toByte()) {
                    LEFTstena.visibility = View.VISIBLE
                } else {
                    LEFTstena.visibility = View.INVISIBLE
                }

            }

            R.id.imageViewC -> {
                infoMSG.text = " (GPL licence) 1990, Tobor & QRS  \n Originally programmed by Tobor. \n Android port by QRS. "
            }

            // The bottom wall bit of the current cell is tested before the row changes; a blocked
            // move keeps the position and only shows the rejection text. The message is cleared
            // before stenyUpdate so that any cell message it sets stays on screen.
            R.id.imageViewDOWN -> {

                tResult = blud[pyy * 10+pxx] and 4 // DOLE bit 3
                if (tResult != 4.toByte()) {
                    pyy++
                    infoMSG.text = " "
                    stenyUpdate()

                } else {
                    infoMSG.text = " NEDOVOLENY TAH !!!"
                }

            }

            // Moving up lowers pyy, for example from row 4 to row 3, which moves the index from
            // pyy * 10 + pxx back by 10.
            R.id.imageViewUP -> {
                tResult = blud[pyy * 10+pxx] and 1 // HORE bit 1
                if (tResult != 1.toByte()) {
                    pyy--
                    infoMSG.text = " "
                    stenyUpdate()
                } else {
                    infoMSG.text = " NEDOVOLENY TAH !!!"
                }
            }

            // Moving right raises pxx, so the index goes up by one within the same row.
            R.id.imageViewRIGHT -> {
                tResult = blud[pyy * 10+pxx] and 2 // PRAVO bit 2
                if (tResult != 2.toByte()) {
                    pxx++
                    infoMSG.text = " "
                    stenyUpdate()
                } else {
                    infoMSG.text = " NEDOVOLENY TAH !!!"
                }
            }

            // Moving left lowers pxx, which is allowed only when the left wall bit 8 of the
            // current cell is clear.
            R.id.imageViewLEFT -> {
                tResult = blud[pyy * 10+pxx] and 8 // LAVO bit 4
                if (tResult != 8.toByte()) {
                    pxx--
                    infoMSG.text = " "
                    stenyUpdate()
                } else {
                    infoMSG.text = " NEDOVOLENY TAH !!!"
                }
            }

        }
    }


}
