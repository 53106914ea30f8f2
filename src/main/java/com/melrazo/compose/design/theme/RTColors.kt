/*
 * Holds the palette as ARGB constants in 0xAARRGGBB form, grouped into nested objects by role;
 * RTStatusColor draws its pairs from here.
 */
package com.melrazo.compose.design.theme

import androidx.compose.ui.graphics.Color

object RTColors {
    val error = Color(0xffe64920)
    /**
     * The black shades differ only in alpha; for example 0x4d is 77, and 77/255 is about 30%,
     * matching black30.
     */
    val black5 = Color(0x0a000000)
    val black15 = Color(0x1f000000)
    val black30 = Color(0x4d000000)
    val black60 = Color(0x99000000)
    /** Black at 0.7 alpha (0xb3 of 255). */
    val black_0d7 = Color(0xb3000000)
    val black = Color.Black
    val white = Color.White
    val transparent = Color.Transparent
    val yellowBgs = Color(0xfffff3e2)
    val yellow = Color(0xffffc700)

    val blueBgs: Color = Color(0xFFe7f3ff)

    val statusRed: Color = Color(0xffffeeed)

    val popupBgs: Color = Color(0xFFf0f2f4)

    object Status {
        val orange: Color = Color(0xffe89806)
    }

    object Icons {
        val secondary: Color = Color(0xffcacccf)
    }

    object Strokes {
        val main: Color = Color(0xffe8e8e8)
    }

    object BG {
        val main: Color = Color(0xffffffff)
        val secondary: Color = Color(0xfff9f9fa)
        val addition: Color = Color(0xffedf5fc)
    }

    object Text {
        val main: Color = Color(0xff000000)
        val secondary: Color = Color(0xff52575c)
        val addition: Color = Color(0xffa0a4a8)
        /**
         * Same value as Icons.secondary, but a separate constant, so changing one leaves the other
         * unchanged.
         */
        val disable: Color = Color(0xffcacccf)
        val accent: Color = Color(0xff014898)
    }

    object Accent {
        val brand: Color = Color(0xff0e65b7)
        /**
         * Same RGB as brand with alpha 0x7f (127 of 255), about half opacity.
         */
        val brandHalf: Color = Color(0x7f0e65b7)
        val brandSecondary: Color = Color(0xFFe54a1e)

        val danger: Color = Color(0xffe93c3c)
        val dangerBg: Color = Color(0xfffff8f8)

        val success: Color = Color(0xff1ab759)
        val successBg: Color = Color(0xffe2faec)

        val warning: Color = Color(0xffe89806)
        val warningBg: Color = Color(0xfffffbf5)

        val unknown: Color = Color(0xff69b3e7)
    }

    /**
     * These repeat Accent.brand, Accent.danger and Text.addition by value, not by reference, so
     * palette edits must be made in both places.
     */
    object Button {
        val activeColor: Color = Color(0xff0e65b7)
        val errorColor: Color = Color(0xffe93c3c)
        val disableColor: Color = Color(0xffa0a4a8)
    }
}
